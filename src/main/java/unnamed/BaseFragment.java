/*
 * Base for fragments whose subclass supplies only a layout id and setup code. onCreateView
 * inflates that layout, binds its views with ButterKnife, then calls initViews. onCreateView is
 * final, so every subclass follows this order.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.trello.rxlifecycle.components.support.RxFragment;

public abstract class BaseFragment extends RxFragment {
    protected LayoutInflater inflater;
    protected View rootView;
    public Activity activity;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    public void onDetach() {
        // Views bound in onCreateView are released here, before the fragment detaches.
        ButterKnife.unbind(this);
        super.onDetach();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        this.inflater = inflater;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView =  this.inflater.inflate(getLayoutId(), container, false);
        activity = getActivity();
        // Binding runs before initViews, so bound view fields are already set when the subclass
        // uses them.
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    /**
     * findViewById
     */
    protected View findView(int id) {
        return rootView.findViewById(id);
    }
}

/*
 * Holds the login-button row: the constructor takes the adapter's presenter and that presenter's
 * view, and initViews sets a LoginClickListener built from this holder on mLoginBtn.
 */
package xiao.com.hetang.adapter.viewholder.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;

import unnamed.BaseRecyclerHolder;
import unnamed.GettingAroundView;
import unnamed.GettingAroundPresenter;
import unnamed.GettingAroundRecyclerAdapter;
import unnamed.LoginClickListener;

import xiao.com.hetang.R;

public class  GettingAroundButtonHolder extends BaseRecyclerHolder {
    @Bind(R.id.btn_login) Button mLoginBtn;
    public GettingAroundPresenter imageLoader;
    private GettingAroundView interactor;

    // Accessor used by the login click listener
    public static GettingAroundView getInteractor(GettingAroundButtonHolder holder) {
        return holder.interactor;
    }

    /**
     * adapterContext and its presenter must be non-null, as both fields are read through them.
     */
    public GettingAroundButtonHolder(Context context, GettingAroundRecyclerAdapter adapterContext, ViewGroup viewGroup, View itemView, int viewType) {
        super(context, viewGroup, itemView, viewType);
        this.imageLoader = adapterContext.presenter;
        this.interactor = adapterContext.presenter.view;
    }

    @Override protected void initViews() {
        // The click handler is set by hand here, since no @OnClick is declared for mLoginBtn.
        mLoginBtn.setOnClickListener(new LoginClickListener(this));
    }
}

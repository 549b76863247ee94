/*
 * Abstract base activity that inflates the subclass layout, sets up an action bar from a toolbar
 * when the theme gives none, binds views with ButterKnife and then calls initData. It keeps one
 * fragment container id and a currentFragment reference, which showFragment, switchFragment and
 * replaceFragment use to add, show, hide or replace fragments. Fragments are tagged with their
 * class name so that isFragmentAdded can find them. setContainerId must be given a positive id
 * before any of those three methods, or checkContainerId throws.
 */
package xiao.com.hetang.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import unnamed.DialogManager;

import xiao.com.hetang.R;

public abstract class BaseFragmentActivity extends RxAppCompatActivity {
    protected ActionBar actionBar;
    protected FragmentManager fragmentManager = null;
    protected int containerId;

    @Override
    protected void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the default useBaseLayout of true, the subclass layout goes inside rl_content of
        // activity_base. Inflating with attachToRoot false and then calling addView keeps the
        // parent's layout params and adds the view exactly once.
        if (useBaseLayout()) {
            setContentView(R.layout.activity_base);
            RelativeLayout content = (RelativeLayout) findViewById(R.id.rl_content);
            LayoutInflater inflater = LayoutInflater.from(this);
            View view = inflater.inflate(getLayoutId(), content, false);
            content.addView(view);
        } else {
            setContentView(getLayoutId());
        }
        // initViews runs after setContentView so that the toolbar lookup and ButterKnife.bind find
        // the inflated views.
        initViews();
    }

    protected void initViews() {
        // activity stays null until initViews runs, and setCustomTitle and showQuitDialog both pass
        // it on.
        activity = this;
        fragmentManager = getSupportFragmentManager();
        actionBar = getSupportActionBar();
        // If neither the theme nor the layout supplies an action bar, actionBar stays null, and
        // every action bar helper below then does nothing.
        if (actionBar == null) {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            if (toolbar != null) {
                setSupportActionBar(toolbar);
                actionBar = getSupportActionBar();
                actionBar.setHomeAsUpIndicator(R.drawable.ic_ht_navi_back);
                actionBar.setDisplayHomeAsUpEnabled(true);
                setActionBarTitle("");
            }
        }
        // Binding comes after the action bar setup and before initData, so bound fields are ready
        // when the subclass's initData runs.
        ButterKnife.bind(this);
        initData();
    }

    protected abstract void initData();

    protected abstract int getLayoutId();

    protected void setActionBarTitle(String actionBarTitle) {
        if (actionBar != null) {
            actionBar.setTitle(actionBarTitle);
        }
    }

    protected void setDisplayHomeAsUp(boolean displayHomeAsUp) {
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(displayHomeAsUp);
        }
    }

    public void hideActionBar() {
        final View bottomDivide = findViewById(R.id.toolbar_bottom_divide);
        if (bottomDivide != null) {
            bottomDivide.setVisibility(View.GONE);
        }

        if (actionBar != null) {
            actionBar.hide();
        }
    }

    public void showActionBar() {
        if (actionBar != null) {
            actionBar.show();
        }
    }

    protected void addCustomView(View view, int gravity) {
        if (actionBar != null) {
            ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = gravity;
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(view, layoutParams);
        }
    }

    public void setCustomTitle(String title) {
        // Null or empty titles are ignored; otherwise a 20sp text view is centred horizontally as
        // the action bar's custom view, replacing any earlier custom view.
        if (!TextUtils.isEmpty(title)) {
            if (actionBar != null) {
                TextView titleTV = new TextView(activity);
                titleTV.setText(title);
                titleTV.setTextSize(20);
                titleTV.setTextColor(getResources().getColor(R.color.c_4d4d4d));
                ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                        ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                actionBar.setDisplayShowCustomEnabled(true);
                actionBar.setCustomView(titleTV, layoutParams);
            }
        }
    }

    /**
     * The toolbar's navigation (up) button. Subclasses override one of the back hooks below; each
     * base hook passes on to the next, and the last to the default up navigation.
     */
    @Override
    public boolean onSupportNavigateUp() {
        // The up button runs through the hook chain onUpPressed, handleBackPressed, onBackClick
        // and onNavigateBack; overriding any one hook cuts off the hooks after it.
        return onUpPressed();
    }

    /** Back hook; see onSupportNavigateUp. */
    public boolean onUpPressed() {
        return handleBackPressed();
    }

    /** Back hook; see onSupportNavigateUp. */
    public boolean handleBackPressed() {
        return onBackClick();
    }

    /** Back hook; see onSupportNavigateUp. */
    public boolean onBackClick() {
        return onNavigateBack();
    }

    /** Back hook; see onSupportNavigateUp. */
    public boolean onNavigateBack() {
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Bound fields are cleared before super.onDestroy runs.
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    /**
     * 处理findViewById方法, 总调用activity的findViewById
     *
     * @param pId 目标view的id
     * @return view
     */
    protected View findView(int pId) {
        return findViewById(pId);
    }

    /**
     * 是否使用baseactivity的布局，默认使用
     *
     * @return true-使用 false-不使用
     */
    protected boolean useBaseLayout() {
        return true;
    }

    public boolean isFragmentAdded(Fragment fragment) {
        // The lookup is by class-name tag, so any added instance of the same fragment class counts
        // as added. A null fragment returns false.
        return fragment != null && fragmentManager.findFragmentByTag(fragment.getClass()
                .getName()) != null;
    }

    /**
     * 显示Fragment
     */
    public void showFragment(final Fragment fragment) {
        checkContainerId();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // currentFragment is updated only when the fragment is newly added; when an existing one
        // is just shown, currentFragment keeps its previous value.
        if (!isFragmentAdded(fragment)) {
            transaction.add(containerId, fragment, fragment.getClass()
                    .getName())
                    .commit();
            this.currentFragment = fragment;
        } else {
            transaction.show(fragment)
                    .commit();
        }
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    /**
     * 切换Fragment
     */
    public void switchFragment(final Fragment fragment) {
        checkContainerId();

        // Passing the fragment that is already current does nothing. Example: switching from A to
        // B hides A, adds B under its class-name tag (or shows B if it was already added),
        // commits, and B becomes current.
        if (currentFragment != fragment) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }

            if (!isFragmentAdded(fragment)) {
                transaction.add(containerId, fragment,
                        fragment.getClass()
                                .getName());
            } else {
                transaction.show(fragment);
            }

            transaction.commit();
            currentFragment = fragment;
        }

    }

    /**
     * replaceFragment
     */
    public void replaceFragment(final Fragment fragment, boolean addToStack) {
        checkContainerId();

        if (currentFragment != fragment) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            // replace removes whatever fragments are in the container. With addToStack, the
            // transaction goes on the back stack with no name, so Back reverses it.
            transaction.replace(containerId, fragment);

            if (addToStack) {
                transaction.addToBackStack(null);
            }
            transaction.commit();
            currentFragment = fragment;
        }
    }

    public void removeFragment(final Fragment fragment) {
        // A null fragment is ignored; currentFragment is not changed here, even if it is the
        // fragment being removed.
        if (fragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }
    }

    public void attachFragment(final Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.attach(fragment);
            transaction.commit();
        }
    }

    private void checkContainerId() {
        // A container id of zero or less means none was set, since the field starts at 0.
        if (containerId <= 0) {
            throw new RuntimeException("请调用setFragmentContainerId函数来设置fragment container id");
        }
    }

    public Fragment currentFragment;
    public Activity activity;

    /**
     * 简单统一封装alert弹框
     */

    public void showQuitDialog(String message, String title) {
        // Uses the activity field that initViews sets as the dialog's context.
        DialogManager.getInstance().showAlert(activity, message, title);
    }
}

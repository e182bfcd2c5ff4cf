/*
 * Registers each instance with ActivityManager on create and removes it on destroy, builds the
 * content view, and owns the presenter whose subscriptions are dropped when the activity is
 * destroyed.
 */
package com.qiang.base.baseui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.qiang.base.base.BaseModel;
import com.qiang.base.base.BasePresenter;
import com.qiang.base.base.BaseView;
import com.qiang.base.utils.ActivityManager;
import com.qiang.base.widget.CommonToolbar;

import butterknife.ButterKnife;

/**
 * Template activity. onCreate: setToolbar() (may return null; window flags may be set there),
 * the layout getLayoutId() under that toolbar, ButterKnife.bind, M and P made from the class's
 * type arguments and P wired to getView(), then onInitView(Bundle) and onEvent().
 */
public abstract class BaseActivity<M extends BaseModel, P extends BasePresenter> extends AppCompatActivity {

    protected P mPresenter;
    protected CommonToolbar commonToolbar;
    /**
     * The top view of the screen: either the inflated layout alone, or the vertical LinearLayout
     * that holds the toolbar and the layout.
     */
    protected View rootView;

    protected abstract int getLayoutId();

    protected abstract void onInitView(Bundle savedInstanceState);

    protected abstract void onEvent();

    protected abstract BaseView getView();

    protected abstract CommonToolbar setToolbar();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        commonToolbar = setToolbar();
        if (commonToolbar == null) {
            setContentView(getLayoutId());
            // setContentView puts the inflated layout as the only child of android.R.id.content,
            // so child 0 is the layout's root.
            rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        } else {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            root.addView(commonToolbar);
            // attachToRoot true adds the layout as child 1 of root, after the toolbar at 0, with
            // LinearLayout params built from its XML.
            getLayoutInflater().inflate(getLayoutId(), root, true);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) root.getChildAt(1).getLayoutParams();
            // Height 0 with weight 1 makes the layout fill whatever height the toolbar leaves.
            params.height = 0;
            params.weight = 1;
            setContentView(root);
            rootView = root;
        }
        ButterKnife.bind(this);
        // Null when the class gives no model and presenter type arguments, which is why onDestroy
        // checks for it.
        mPresenter = BasePresenter.attach(this, this, getView());
        onInitView(savedInstanceState);
        onEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        ActivityManager.getInstance().removeActivity(this);
    }
}

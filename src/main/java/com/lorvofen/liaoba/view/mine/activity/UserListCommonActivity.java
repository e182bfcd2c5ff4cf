/*
 * Hosts one shared list fragment that shows the follow, fans or visitor list, selected by a type
 * string passed in the Intent. start puts the type under the "user_list_type" extra, and
 * onInitView reads it back. onInitView maps the type to a toolbar title, then adds the fragment
 * for that type unless one with the same tag already exists.
 */
package com.lorvofen.liaoba.view.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.view.common.activity.ModelActivity;
import com.lorvofen.liaoba.view.mine.fragment.UserListCommonFragment;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.CommonToolbar;

/**
 * 列表公用界面
 */
public class UserListCommonActivity extends ModelActivity {


    /**
     * Callers should pass "followlist", "fanslist" or "visitme", the three values onInitView maps
     * to a title.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context,UserListCommonActivity.class);
        intent.putExtra("user_list_type",type);
        context.startActivity(intent);
    }

    @BindView(R.id.user_list_fragment)
    FrameLayout userListFragment;

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder().build(this);
    }

    @Override
    protected BaseView getView() {
        // Returning null means this screen provides no view for a presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_list_common;
    }


    @Override
    protected void onEvent() {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        String type = getIntent().getStringExtra("user_list_type");
        // A missing or empty type closes the screen at once, since there is no list to show.
        if (type == null || type.isEmpty()){
            finish();
            return;
        }

        // Any other non-empty type leaves the title at 0, and that 0 is still passed to
        // setToolbarTitle.
        int title = 0;
        switch (type){
            case "followlist":
                title = R.string.user_data_follow;
                break;
            case "fanslist":
                title = R.string.fans;
                break;
            case "visitme":
                title = R.string.user_had_look_me;
                break;
        }
        commonToolbar.setToolbarTitle(title);

        init(type);
    }

    private void init(String type) {

        // After a configuration change the fragment manager restores the fragment it already
        // added, so this tag check keeps a second copy from being stacked in the container.
        if (getSupportFragmentManager().findFragmentByTag("fragment") != null) {
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        UserListCommonFragment fragment = UserListCommonFragment.Instance(type);
        fragmentTransaction.add(R.id.user_list_fragment,fragment,"fragment");
        fragmentTransaction.commit();
    }
}

/*
 * Shows a user's profile, addressed by the target_id extra. init validates the id, hides
 * bottomLayout and the more button when the id is the viewer's own, sets up a four-column gift
 * grid, and then asks the presenter for the user data and the gift wall. getUserData and
 * getGiftList fill the views when the results arrive. Clicks on follow, more and send message do
 * nothing until user is set. Follow changes come back through followResult, which updates both the
 * button and the cached User.
 */
package com.lorvofen.liaoba.view.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.GiftWall;
import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.common.networks.traditional.GlideApp;
import com.lorvofen.liaoba.common.utils.CompatUtil;
import com.lorvofen.liaoba.common.utils.DialogUtil;
import com.lorvofen.liaoba.common.utils.LevelUtils;
import com.lorvofen.liaoba.common.utils.StringFormatUtils;
import com.lorvofen.liaoba.common.utils.StringUtils;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.model.mine.UserDetailsPageLogic;
import com.lorvofen.liaoba.presenter.mine.impl.UserDetailsPagePresenterImp;
import com.lorvofen.liaoba.presenter.mine.interfaces.UserDetailsPageContract;
import com.lorvofen.liaoba.rongcloud.RongCloudManager;
import com.lorvofen.liaoba.view.chatRoom.utils.ChatRoomEnterUtil;
import com.lorvofen.liaoba.view.common.Interface.OnResult;
import com.lorvofen.liaoba.view.common.activity.ModelActivity;
import com.lorvofen.liaoba.view.common.helper.DialogHelper;
import com.lorvofen.liaoba.view.mine.adapter.GiftWallAdapter;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.CommonToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class UserDetailActivity extends ModelActivity<UserDetailsPageLogic, UserDetailsPagePresenterImp>
        implements UserDetailsPageContract.View{




    /**
     * The id is the only input; a null or empty id makes the screen close at once.
     */
    public static void start(Context context, String userId){
        Intent intent = new Intent(context, UserDetailActivity.class);
        intent.putExtra("target_id", userId);
        context.startActivity(intent);
    }

    @BindView(R.id.user_avatar)
    CircleImageView userAvatar;
    @BindView(R.id.user_nickname)
    TextView userNickname;
    @BindView(R.id.user_follow)
    TextView userFollow;

    @BindView(R.id.user_no)
    TextView userNo;
    @BindView(R.id.user_chat_room)
    TextView userChatRoom;
    @BindView(R.id.user_info_location)
    TextView userInfoLocation;
    @BindView(R.id.user_info_hobby)
    TextView userInfoHobby;
    @BindView(R.id.user_info_sign)
    TextView userInfoSign;
    @BindView(R.id.user_levels)
    TextView userLevels;
    @BindView(R.id.text_family)
    TextView textFamily;
    @BindView(R.id.user_info_tag)
    TextView userInfoTag;
    @BindView(R.id.recycler_gift)
    RecyclerView recyclerGift;
    @BindView(R.id.more)
    ImageView more;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_details;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return null;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    /**
     * Read from the Intent in init; every presenter call and menu action targets this id.
     */
    private String targetId = "";

    @Override
    protected void onEvent() {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        init();
    }

    private void init() {

        targetId = getIntent().getStringExtra("target_id");
        // Finishing and returning here skips the presenter calls, so no request is sent without an
        // id.
        if (targetId == null || targetId.isEmpty()){
            finish();
            return;
        }

        // For the viewer's own id, bottomLayout becomes INVISIBLE and keeps its space, while the
        // more button is GONE and gives its space up.
        if(targetId.equals(Util.getId())){
            //自己
            bottomLayout.setVisibility(View.INVISIBLE);
            more.setVisibility(View.GONE);
        }

        // With nested scrolling off, the grid scrolls with its parent rather than on its own.
        recyclerGift.setNestedScrollingEnabled(false);
        recyclerGift.setLayoutManager(new GridLayoutManager(UserDetailActivity.this,4));
        giftWallAdapter = new GiftWallAdapter(UserDetailActivity.this);
        recyclerGift.setAdapter(giftWallAdapter);

        // These are two independent requests; getUserData and getGiftList each fill only their own
        // views.
        mPresenter.getUserData(targetId);
        mPresenter.getGiftWall(targetId);
    }

    /**
     * user stays null until getUserData runs. onViewClicked returns early while it is null, so
     * follow, more and chat do nothing before the profile loads.
     */
    User user;
    private GiftWallAdapter giftWallAdapter;

    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;

    @OnClick({R.id.more, R.id.user_follow, R.id.user_send_msg})
    public void onViewClicked(View view) {
        if (user == null) return;
        switch (view.getId()) {
            case R.id.user_follow:
                // Sends the opposite of the current follow state; the button changes only when
                // followResult comes back.
                mPresenter.follow(user.getUser_id(), !user.getIs_follow());
                break;
            case R.id.more:

                DialogHelper dialogHelper = new DialogHelper(this);
                // A super admin viewing a user for whom otherSuper() is false gets both ban
                // options plus report and blacklist; everyone else gets only report and blacklist.
                if (Util.isSuperAdmin() && !user.otherSuper())// 超管与管理员不能禁
                    dialogHelper.showCommonMunuSelect(
                            onResult,
                            DialogHelper.CommonOperation.BANNED_ID,
                            DialogHelper.CommonOperation.BANNED_DEVICE,
                            DialogHelper.CommonOperation.REPORT,
                            DialogHelper.CommonOperation.ADD_TO_BLACK);
                else
                    dialogHelper.showCommonMunuSelect(
                            onResult,
                            DialogHelper.CommonOperation.REPORT,
                            DialogHelper.CommonOperation.ADD_TO_BLACK);

                break;
            case R.id.user_send_msg:
                toChat();
                break;
        }
    }

    /**
     * Handles the item picked in the more menu; every action targets targetId rather than the
     * loaded user's id.
     */
    OnResult<DialogHelper.CommonOperation> onResult=new OnResult<DialogHelper.CommonOperation>() {
        @Override
        public void onResult(DialogHelper.CommonOperation operation) {
            switch (operation) {
                case BANNED_ID://人员封禁
                    // Ban requests are sent from the tip dialog's callback; report opens the
                    // feedback screen.
                    DialogUtil.showTip(UserDetailActivity.this, getString(R.string.super_admin_operation_banned_id_hint), choice -> mPresenter.bannedId(targetId));
                    break;
                case BANNED_DEVICE://设备封禁
                    DialogUtil.showTip(UserDetailActivity.this, getString(R.string.super_admin_operation_banned_device_hint), choice -> mPresenter.bannedDevice(targetId));
                    break;
                case REPORT://举报
                    toReport();
                    break;
                case ADD_TO_BLACK://加入黑名单
                    // The blacklist request goes out at once, with no confirm dialog.
                    mPresenter.addToBlack(targetId);
                    break;
            }

        }
    };



    /**
     * The layout's own back button just closes the screen.
     */
    @OnClick(R.id.ib_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void actionSuccess(int actionCode, String msg) {

    }

    @Override
    public void getUserData(User user) {
        // Stored first so the click handlers and followResult can use it.
        this.user = user;

        // The avatar path goes through StringUtils.getFullImage before Glide loads it.
        GlideApp.with(this).load(StringUtils.getFullImage(user.getAvatar())).into(userAvatar);

        userNickname.setText(user.getNickname());
        // Sex is parsed with Integer.valueOf, so a non-numeric value throws NumberFormatException
        // here.
        userNickname.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                Util.getSexIcon(Integer.valueOf(user.getSex())), null);
        userNo.setText(StringFormatUtils.format(R.string.user_id_format, user.getUser_no()));
        // These rows are only ever made visible here; an empty value leaves whatever visibility
        // the layout gave them.
        if (!user.getCountry().isEmpty()) {
            userInfoLocation.setVisibility(View.VISIBLE);
            userInfoLocation.setText(user.getCountry());
        }
        if (!user.getLove().isEmpty()) {
            userInfoHobby.setVisibility(View.VISIBLE);
            userInfoHobby.setText(user.getLove());
        }
        if (!user.getTip().isEmpty()) {
            userInfoTag.setVisibility(View.VISIBLE);
            userInfoTag.setText(user.getTip());
        }
        if (!user.getSign().isEmpty()) {
            userInfoSign.setVisibility(View.VISIBLE);
            userInfoSign.setText(user.getSign());
        }

        isFollow(user.getIs_follow());


        // The listener reads the user captured by this call; a missing room id or text room shows
        // a hint instead of entering.
        userChatRoom.setOnClickListener(view -> {
            if (user.getRoom_id().isEmpty() || user.getText_room().isEmpty()) {
                LogUtil.toast(UserDetailActivity.this, R.string.user_data_chat_room_hint);
                return;
            }

            ChatRoomEnterUtil.enterRoom(UserDetailActivity.this,
                    user.getRoom_id(), user.getText_room(), user.getPassword());
        });

        // Unlike the rows above, the family row is set both ways, so it hides again when the name
        // is empty.
        if (!user.getFamily_name().isEmpty()){
            textFamily.setVisibility(View.VISIBLE);
            textFamily.setText(user.getFamily_name());
        }else {
            textFamily.setVisibility(View.GONE);
        }

        // LevelUtils turns each raw value into a level, and the three levels are shown together on
        // userLevels.
        LevelUtils.setUserLevel(userLevels,
                LevelUtils.getWealthLevel(user.getContribution_value()),
                LevelUtils.getCharmLevel(user.getCharm_value()),
                LevelUtils.getActiveLevel(user.getActive_value()));
    }

    @Override
    public void getGiftList(List<GiftWall> giftsWalls) {
        // Replaces the adapter's list and redraws the whole grid.
        giftWallAdapter.setList(giftsWalls);
        giftWallAdapter.notifyDataSetChanged();
    }

    @Override
    public void followResult(boolean aBoolean) {
        // The button updates even when user is null; the cached flag is stored as 1 or 0, because
        // setIs_follow takes an int.
        isFollow(aBoolean);
        if (user != null) {
            user.setIs_follow(aBoolean ? 1 : 0);
        }

    }

    /**
     * True shows the cancel-follow text with the pressed icon, and false shows the follow text
     * with the normal icon; the icon sits above the text.
     */
    private void isFollow(boolean isFollow) {
        if (isFollow) {
            userFollow.setText(R.string.user_data_cancel_follow);
            userFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                    CompatUtil.getDrawable(this, R.drawable.icon_date_follow_pre), null, null);
        } else {
            userFollow.setText(R.string.user_data_follow);
            userFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                    CompatUtil.getDrawable(this, R.drawable.icon_date_follow), null, null);
        }
    }


    @Override
    public void showErrorWithStatus(String msg) {
        LogUtil.toast(UserDetailActivity.this, msg);
    }

    /**
     * This is called only from onViewClicked, after the null check on user. For example,
     * familiarity 10 with no follow back shows the hint because the test is strictly greater than
     * 10, while 11 opens the chat.
     */
    private void toChat() {
        // 可以聊天的条件（好友度大于 10 或 对方关注了自己才可以聊天）
        if (user.getFamiliarity() > 10 || user.getOther_follow()) {
            // starChat receives the user's id and nickname.
            RongCloudManager.starChat(this, user.getUser_id(), user.getNickname());
        } else {
            LogUtil.toast(this, R.string.user_detail_send_message_hint);
        }
    }
    private void toReport() {
        // This uses the same FeedBackActivity launcher as the settings feedback row, with codes
        // "2" and "4" and the profile's id.
        FeedBackActivity.start(this,"2","4",targetId,"");
    }

}

/*
 * Hosts a RongCloud one-to-one chat screen. It reads the partner's id and title from the launching
 * intent's data URI, asks the presenter for that user's profile, and shows the returned intimacy
 * value and nickname. A send listener on the shared RongIM instance reads the cached user to
 * decide whether each outgoing message may go out. Sending therefore stays blocked until the
 * profile has arrived and the user field is set.
 */
package com.lorvofen.liaoba.view.news.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.GiftWall;
import com.lorvofen.liaoba.bean.User;
import com.lorvofen.liaoba.common.base.BaseApplication;
import com.lorvofen.liaoba.model.mine.UserDetailsPageLogic;
import com.lorvofen.liaoba.presenter.mine.impl.UserDetailsPagePresenterImp;
import com.lorvofen.liaoba.presenter.mine.interfaces.UserDetailsPageContract;
import com.lorvofen.liaoba.rongcloud.RongCloudManager;
import com.lorvofen.liaoba.view.common.activity.ModelActivity;
import com.lorvofen.liaoba.view.mine.activity.UserDetailActivity;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.CommonToolbar;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;

import java.util.List;

public class RongCloudChatActivity extends ModelActivity<UserDetailsPageLogic,UserDetailsPagePresenterImp>
                                   implements UserDetailsPageContract.View {

    @BindView(R.id.intimacy)
    TextView intimacy;

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.user_detail)
    ImageView userDetail;//查看用户详情


    /**
     * Partner id exactly as given in the URI; the profile request and the detail screen both
     * convert it through RongCloudManager.getRealUserId before use.
     */
    private String targetId;
    private String title;

    /**
     * Null until getUserData runs; MySendMessageListener treats null as not allowed to send.
     */
    private User user;//用户数据


    @Override
    protected int getLayoutId() {
        return R.layout.activity_rong_cloud_chat;
    }

    @Override
    protected BaseView getView() {
        return this;
    }


    @Override
    protected void onInitView(Bundle savedInstanceState) {

        // Both values come from query parameters of the intent data URI; the title set from here
        // is replaced by the nickname once the profile loads.
        targetId = getIntent().getData().getQueryParameter("targetId");
        title = getIntent().getData().getQueryParameter("title");
        // Registered before the profile request, so messages sent while it is pending already pass
        // through onSend and are refused.
        RongIM.getInstance().setSendMessageListener(new MySendMessageListener());

        mPresenter.getUserData(RongCloudManager.getRealUserId(this,targetId));

        toolbarBack.setOnClickListener(v -> finish());
        userDetail.setOnClickListener(v -> startUserDetail());
        toolbarTitle.setText(title);
    }

    private void startUserDetail() {
        UserDetailActivity.start(this, RongCloudManager.getRealUserId(this,targetId));
    }

    @Override
    protected void onEvent() {

    }



    @Override
    protected CommonToolbar setToolbar() {
        return null;
    }

    @Override
    public void showErrorWithStatus(String errorMsg) {

    }

    /**
     * Presenter callback with the partner's profile; storing it here is what unlocks sending in
     * MySendMessageListener.
     */
    @Override
    public void getUserData(User user) {
        this.user = user;
        intimacy.setText(String.valueOf(user.getFamiliarity()));
        toolbarTitle.setText(user.getNickname());
    }

    @Override
    public void getGiftList(List<GiftWall> giftWalls) {

    }

    @Override
    public void actionSuccess(int status, String message) {

    }

    @Override
    public void followResult(boolean isFollow) {

    }

    /**
     * 消息监听
     */
    public class MySendMessageListener implements RongIM.OnSendMessageListener{

        /**
         * 消息发送前的监听：亲密度大于10或对方已关注时才允许发送。
         *
         * @param message
         *         待发送的消息内容。
         * @return 允许发送时返回原消息，否则返回空以放弃本次发送。
         */
        @Override
        public Message onSend(Message message) {
            // Worked case: familiarity 10 without a follow is refused, 11 is allowed, and a follow
            // allows any familiarity.
            if (user != null && (user.getFamiliarity() > 10 || user.getOther_follow())) {
                return message;
            }
            LogUtil.toast(BaseApplication.getInstance(), R.string.user_detail_send_message_hint);
            return null;
        }

        /**
         * 消息发送后的监听。
         *
         * @param message
         *         已发送的消息内容。
         * @param sentMessageErrorCode
         *         发送消息的错误码。
         * @return 消息发送成功是否显示通知。
         */
        @Override
        public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
            // The error code is ignored and false is returned for every sent message.
            return false;
        }
    }
}

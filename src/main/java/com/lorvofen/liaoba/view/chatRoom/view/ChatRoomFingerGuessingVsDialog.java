/*
 * Shows a head-to-head finger-guessing challenge between the current user and a target user, for a
 * gift taken from a finger-guessing chat message. The constructor stores the target and the
 * message data. show() widens the card and fills in both users' avatars, names and sex icons and
 * the gift. The button sends the chosen gesture to the presenter, which answers through
 * getFingerVsResult (closes the dialog) or showErrorWithStatus (shows a toast).
 */
package com.lorvofen.liaoba.view.chatRoom.view;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomMessage;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomUser;
import com.lorvofen.liaoba.bean.chatRoom.FingerGuessingVsResult;
import com.lorvofen.liaoba.common.networks.traditional.GlideApp;
import com.lorvofen.liaoba.common.utils.ScreenUtil;
import com.lorvofen.liaoba.common.utils.TextViewUtils;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.model.chatRoom.FingerGuessingVsLogic;
import com.lorvofen.liaoba.presenter.chatRoom.impl.FingerGuessingVsPresenterImp;
import com.lorvofen.liaoba.presenter.chatRoom.interfaces.FingerGuessingVsDialogContract;
import com.lorvofen.liaoba.view.chatRoom.manager.ChatRoomManager;
import com.lorvofen.liaoba.view.common.wedget.PickerView.BaseMvpDialogView;
import com.lorvofen.liaoba.view.common.wedget.PickerView.PickerOptions;
import com.qiang.base.base.BaseView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatRoomFingerGuessingVsDialog extends BaseMvpDialogView<FingerGuessingVsLogic, FingerGuessingVsPresenterImp> implements FingerGuessingVsDialogContract.View {
    @BindView(R.id.mine_avatar)
    CircleImageView mineAvatar;
    @BindView(R.id.mine_name)
    TextView mineName;
    @BindView(R.id.gift_image)
    TextView giftImage;
    @BindView(R.id.target_avatar)
    CircleImageView targetAvatar;
    @BindView(R.id.target_name)
    TextView targetName;
    @BindView(R.id.to_vs)
    AppCompatButton toVs;
    @BindView(R.id.mine_sex)
    ImageView mineSex;
    @BindView(R.id.target_sex)
    ImageView targetSex;
    @BindView(R.id.finger_radio_group)
    RadioGroup fingerRadioGroup;
    @BindView(R.id.base_layout)
    LinearLayout baseLayout;

    /**
     * Holds 0 until a gesture is picked; onEvent sets it to 1, 2 or 3.
     */
    private int fingerSelected = 0;
    /**
     * A Glide request manager created once from the dialog's context and reused for both avatars.
     */
    private RequestManager requestManager;
    //邀请对象的信息
    private ChatRoomUser targetUser;
    /**
     * Gift data from the chat message; intoData reads its thumbnail and number, and toPk passes
     * the whole object to the presenter.
     */
    private ChatRoomMessage.FingerGuessing fingerGuessing;

    private FingerGuessingVsListener listener;

    public ChatRoomFingerGuessingVsDialog(Context context, ChatRoomUser targetUser, ChatRoomMessage.FingerGuessing fingerGuessing) {
        super(context);
        requestManager = GlideApp.with(context);
        this.targetUser = targetUser;
        this.fingerGuessing = fingerGuessing;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void getFingerVsResult(FingerGuessingVsResult result) {
        // Any result just closes the dialog; none of its contents are shown here.
        dismiss();
    }

    @Override
    public void showErrorWithStatus(String msg) {
        LogUtil.toast(context, msg);
    }

    public interface FingerGuessingVsListener {
        void toFingerVs(int giftId);
    }

    public void setListener(FingerGuessingVsListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initOptions() {
        // Runs as a real dialog with the chat room dialog style, while the game panel only sets a
        // transparent background.
        mPickerOptions = new PickerOptions();
        mPickerOptions.isDialog = true;
        mPickerOptions.dialogStyle = R.style.chat_room_dialog_normal;
    }

    @Override
    protected void initLayoutViews() {
        // Only inflates and binds; the content is filled in later by show().
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_chat_room_finger_guessing_vs_dialog, contentContainer));

    }

    @Override
    protected void onEvent() {
        fingerRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Uses the same button-to-code mapping as the game dialog: a→2, b→1, c→3.
            switch (checkedId) {
                case R.id.finger_a:
                    fingerSelected = 2;
                    break;
                case R.id.finger_b:
                    fingerSelected = 1;
                    break;
                case R.id.finger_c:
                    fingerSelected = 3;
                    break;
                default:
                    break;
            }
        });
        toVs.setOnClickListener(v -> {
            toPk();
        });
    }

    @Override
    public void show() {
        super.show();
        ViewGroup.LayoutParams params = baseLayout.getLayoutParams();
        // Makes the card the screen width less 32 dp. Example: if the screen is 1080 px wide and
        // 32 dp is 96 px, the card becomes 984 px.
        params.width = ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 32);
        baseLayout.setLayoutParams(params);
        // Fills the views on every show, so reopening reads the stored user data again.
        intoData();
    }

    private void intoData() {
        // The current user's profile comes from Util; the target's comes from the ChatRoomUser
        // passed to the constructor, which must not be null here.
        requestManager.load(Util.getUserAvatar()).into(mineAvatar);
        mineName.setText(Util.getUserName());
        mineSex.setImageDrawable(Util.getSexIcon(Util.getUserSex()));

        requestManager.load(targetUser.getAvatar()).into(targetAvatar);
        targetName.setText(targetUser.getName());
        targetSex.setImageDrawable(Util.getSexIcon(targetUser.getSex()));

        // The gift's thumbnail and count come from the message data, which must also be non-null.
        TextViewUtils.getFingerGuessingGiftAndNumber(context, giftImage, "", fingerGuessing.getGift_thumb(), fingerGuessing.getGift_number());
    }

    private void toPk() {
        // A gesture is required; without one a hint is shown and nothing is sent.
        if (fingerSelected < 1) {
            LogUtil.toast(context, R.string.chat_room_game_chose_finger_hint);
            return;
        }
        // Needs ChatRoomManager's current config to be set. Sends the room id, the gesture code,
        // the message's gift data and the target user; the reply arrives in getFingerVsResult.
        mPresenter.toFingerPk(ChatRoomManager.getInstance().getCf().getChatRoomId(), fingerSelected, fingerGuessing, targetUser);
    }
}

/*
 * Edits a chat room's settings, starting from a ChatRoom passed in the launching intent: avatar,
 * name, notice, tag, seat count, dice count and four guest permission switches. Each edit goes to
 * the presenter as editInfo or editAvatar, with the room id, a numeric type and a string value.
 * The presenter answers through editSuccess, which copies the value into ChatRoomManager's shared
 * room info, updates this screen and, for types 5 to 10, sends a room message. On failure it calls
 * showErrorWithStatus instead. Name and notice are edited in ChatRoomInfoEditActivity and the tag
 * in ChatRoomTagSetActivity; their results come back to onActivityResult under request codes 4097,
 * 4098 and 4099.
 */
package com.lorvofen.liaoba.view.chatRoom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.baseuilib.SwitchButton;
import com.gartarex.ksbk.baseprojectlib.UI.ShapeImageView;
import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.ChatRoom;
import com.lorvofen.liaoba.common.utils.GlideUtils;
import com.lorvofen.liaoba.common.widget.TextLay;
import com.lorvofen.liaoba.model.chatRoom.ChatRoonInfoEditLogic;
import com.lorvofen.liaoba.presenter.chatRoom.impl.ChatRoomInfoEditPresenterImp;
import com.lorvofen.liaoba.presenter.chatRoom.interfaces.ChatRoomInfoEditContract;
import com.lorvofen.liaoba.view.chatRoom.manager.ChatRoomManager;
import com.lorvofen.liaoba.view.chatRoom.utils.ChatRoomMessagesUtils;
import com.lorvofen.liaoba.view.chatRoom.view.ChatRoomDiceCountSetDialog;
import com.lorvofen.liaoba.view.chatRoom.view.ChatRoomSeatNumSetDialog;
import com.lorvofen.liaoba.view.common.activity.ModelTakePhotoActivity;
import com.lorvofen.liaoba.view.main.helper.TakePhotoHelper;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.CommonToolbar;

import org.devio.takephoto.model.TResult;

public class ChatRoomSettingActivity extends ModelTakePhotoActivity<ChatRoonInfoEditLogic, ChatRoomInfoEditPresenterImp> implements
    ChatRoomInfoEditContract.View {

    /**
     * Puts the room in the intent under "chat_room_info", the same key onInitView reads back with
     * getSerializableExtra, so the two keys must stay equal.
     */
    public static void start(Context context, ChatRoom chatRoom) {
        Intent intent = new Intent(context, ChatRoomSettingActivity.class);
        intent.putExtra("chat_room_info", chatRoom);
        context.startActivity(intent);
    }

    @BindView(R.id.chat_room_avatar)
    ShapeImageView chatRoomAvatar;
    @BindView(R.id.chat_room_name)
    TextLay chatRoomName;
    @BindView(R.id.chat_room_notice)
    TextLay chatRoomNotice;
    @BindView(R.id.chat_room_type)
    TextLay chatRoomType;
    @BindView(R.id.chat_room_seat_number)
    TextLay seatNumber;
    @BindView(R.id.chat_room_dice_count)
    TextLay diceCount;
    @BindView(R.id.chat_room_tourist_up_seat)
    SwitchButton chatRoomTouristUpSeat;
    @BindView(R.id.chat_room_tourist_send_text)
    SwitchButton chatRoomTouristSendText;
    @BindView(R.id.chat_room_tourist_send_img)
    SwitchButton chatRoomTouristSendImg;
    @BindView(R.id.chat_room_finger_game_only_on_seat)
    SwitchButton chatRoomFistOnSeta;
    @BindView(R.id.chat_room_black_list)
    TextLay chatRoomBlackList;

    /**
     * Room being edited, taken from the launching intent. editSuccess keeps its name, notice, dice
     * count and seat number current, so the edit screens and dialogs open with the latest values.
     */
    private ChatRoom chatRoom;

    @Override
    protected CommonToolbar setToolbar() {
        isShowFloatView = false;
        return new CommonToolbar.Builder()
            .setTitleTextColor(R.color.white)
            .setBackgroundColor(R.color.chat_room_dark_theme_color)
            .setBackButton(R.drawable.icon_arrow_left_withe)
            .setTitle(R.string.chat_room_set)
            .build(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_room_setting;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        chatRoom = (ChatRoom) getIntent().getSerializableExtra("chat_room_info");
        // Without a room there is no id to send edits with, so the screen closes before any view
        // is filled.
        if (chatRoom == null) {
            finish();
            return;
        }
        initChatRoomInfo(chatRoom);
    }

    @Override
    protected void onEvent() {
        // Each switch disables itself until editSuccess re-enables it for the matching type, or
        // showErrorWithStatus re-enables the switches, so only one change per switch is in flight.
        // "1" means on and "2" means off.
        chatRoomTouristUpSeat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            chatRoomTouristUpSeat.setEnabled(false);
            mPresenter.editInfo(chatRoom.getRoom_id(), 5, isChecked ? "1" : "2");
        });
        chatRoomTouristSendText.setOnCheckedChangeListener((buttonView, isChecked) -> {
            chatRoomTouristSendText.setEnabled(false);
            mPresenter.editInfo(chatRoom.getRoom_id(), 6, isChecked ? "1" : "2");
        });
        chatRoomTouristSendImg.setOnCheckedChangeListener((buttonView, isChecked) -> {
            chatRoomTouristSendImg.setEnabled(false);
            mPresenter.editInfo(chatRoom.getRoom_id(), 7, isChecked ? "1" : "2");
        });
        chatRoomFistOnSeta.setOnCheckedChangeListener((buttonView, isChecked) -> {
            chatRoomFistOnSeta.setEnabled(false);
            mPresenter.editInfo(chatRoom.getRoom_id(), 8, isChecked ? "1" : "2");
        });
    }

    /**
     * Fills the views from the room. The first three switches are only ever turned on here; a
     * value other than 1 leaves them in their starting state. The notice and black-list rows get
     * no content. Dice and seat counts are shown as decimal text, for example 6 becomes "6".
     */
    private void initChatRoomInfo(ChatRoom chatRoom) {
        GlideUtils.showWithChatRoomDef(this, chatRoom.getRoom_avatar(), chatRoomAvatar);
        chatRoomName.setContent(chatRoom.getRoom_name());
        if (chatRoom.getSeat_auth() == 1) {
            chatRoomTouristUpSeat.setChecked(true);
        }
        if (chatRoom.getTextAuth() == 1) {
            chatRoomTouristSendText.setChecked(true);
        }
        if (chatRoom.getPicture_auth() == 1) {
            chatRoomTouristSendImg.setChecked(true);
        }
        chatRoomFistOnSeta.setChecked(chatRoom.fingerGameOnSeat());
        chatRoomType.setContent(chatRoom.getTag_name());
        diceCount.setContent(String.valueOf(chatRoom.getDiceCount()));
        seatNumber.setContent(String.valueOf(chatRoom.getSeatNumber()));
    }

    /**
     * Routes row clicks to the matching editor. Name and notice open ChatRoomInfoEditActivity with
     * the current text and request codes 4097 and 4098. The tag row opens ChatRoomTagSetActivity
     * for 4099. Seat and dice counts use dialogs that start at the current value and send types 10
     * and 9.
     */
    @OnClick({R.id.chat_room_avatar, R.id.chat_room_name, R.id.chat_room_notice, R.id.chat_room_black_list, R.id.chat_room_type, R.id.chat_room_dice_count, R.id.chat_room_seat_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chat_room_avatar:
                // The picked image comes back through takeSuccess, which uploads it as type 1.
                TakePhotoHelper takePhotoHelper = new TakePhotoHelper(getTakePhoto());
                takePhotoHelper.getPhoto(1);
                break;
            case R.id.chat_room_name:
                ChatRoomInfoEditActivity.start(this, 1, chatRoom.getRoom_name(), 4097);
                break;
            case R.id.chat_room_notice:
                ChatRoomInfoEditActivity.start(this, 2, chatRoom.getRoom_report(), 4098);
                break;
            case R.id.chat_room_type:
                startActivityForResult(new Intent(this, ChatRoomTagSetActivity.class), 4099);
                break;
            case R.id.chat_room_seat_number:
                if (chatRoom == null) {
                    return;
                }
                ChatRoomSeatNumSetDialog chatRoomSeatNumSetDialog = new ChatRoomSeatNumSetDialog(this);
                chatRoomSeatNumSetDialog.setOnResult(
                    integer -> {
                        // Only 5 or 10 seats are sent; any other dialog result is dropped without
                        // a request.
                        if (mPresenter != null && (integer == 5 || integer == 10)) {
                            mPresenter.editInfo(chatRoom.getRoom_id(), 10, String.valueOf(integer));
                        }
                    });
                chatRoomSeatNumSetDialog.show(chatRoom.getSeatNumber());
                break;
            case R.id.chat_room_dice_count:
                if (chatRoom == null) {
                    return;
                }

                ChatRoomDiceCountSetDialog chatRoomDicCountSetDialog = new ChatRoomDiceCountSetDialog(this);
                chatRoomDicCountSetDialog.setOnResult(
                    integer -> {
                        // Unlike the seat dialog, any integer the dice dialog returns is sent as
                        // type 9.
                        if (mPresenter != null) {
                            mPresenter.editInfo(chatRoom.getRoom_id(), 9, String.valueOf(integer));
                        }
                    });
                chatRoomDicCountSetDialog.show(chatRoom.getDiceCount());
                break;
            case R.id.chat_room_black_list:
                startActivity(new Intent(this, ChatRoomBlackListActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The tag check runs before the null-data check because ChatRoomTagSetActivity returns
        // RESULT_OK without an intent. It has already written the new tag name into
        // ChatRoomManager's room info, so this screen reads the name from there.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4099 && resultCode == RESULT_OK) {
            chatRoomType.setContent(ChatRoomManager.getInstance().getRoomInfo().getTag_name());
        }

        if (data == null) {
            return;
        }
        // Name and notice results carry their edited text under "chat_room_info_edit_content" and
        // are sent as types 2 and 3. The views change only after editSuccess confirms the edit.
        String content = data.getStringExtra("chat_room_info_edit_content");
        if (requestCode == 4097 && resultCode == RESULT_OK) {
            mPresenter.editInfo(chatRoom.getRoom_id(), 2, content);
        } else if (requestCode == 4098 && resultCode == RESULT_OK) {
            mPresenter.editInfo(chatRoom.getRoom_id(), 3, content);
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Any exception here, such as a result with no image, is dropped, so the avatar stays
        // unchanged and no message is shown.
        try {
            mPresenter.editAvatar(chatRoom.getRoom_id(), 1, result.getImage().getCompressPath());
        } catch (Exception e) {
            //可以忽略的异常
        }
    }

    /**
     * Called by the presenter with the type and value that were sent. Each case updates
     * ChatRoomManager's room info only when an instance and its room info exist, and then updates
     * this screen either way. Types 5 to 10 parse the value with Integer.valueOf, so a non-numeric
     * value throws NumberFormatException. For the switches the value is "1" or "2", as built in
     * onEvent.
     */
    @Override
    public void editSuccess(int type, String value) {
        LogUtil.toast(this, R.string.user_info_edit_success);
        switch (type) {
            case 1:
                if (ChatRoomManager.getInstance() != null && ChatRoomManager.getInstance().getRoomInfo() != null) {
                    ChatRoomManager.getInstance().getRoomInfo().setRoom_avatar(value);
                }
                GlideUtils.showWithChatRoomDef(this, value, chatRoomAvatar);
                break;
            case 2:
                if (ChatRoomManager.getInstance() != null && ChatRoomManager.getInstance().getRoomInfo() != null) {
                    ChatRoomManager.getInstance().getRoomInfo().setRoom_name(value);
                }
                chatRoomName.setContent(value);
                chatRoom.setRoom_name(value);
                break;
            case 3:
                if (ChatRoomManager.getInstance() != null && ChatRoomManager.getInstance().getRoomInfo() != null) {
                    ChatRoomManager.getInstance().getRoomInfo().setRoom_report(value);
                }
                // The notice has no field on this screen, so only the room info copies change.
                chatRoom.setRoom_report(value);
                break;
            case 5:
                if (ChatRoomManager.getInstance() != null && ChatRoomManager.getInstance().getRoomInfo() != null) {
                    ChatRoomManager.getInstance().getRoomInfo().setSeatAuth(Integer.valueOf(value));
                    // Switch types 5, 6, 7 and 8 announce the change as auth message kinds 1, 2, 3
                    // and 4 in that order, each carrying the parsed value.
                    ChatRoomManager.getInstance().sendMessage(ChatRoomMessagesUtils.getRoomAuthInfoChangeMessage(1, Integer.valueOf(value)));
                }
                chatRoomTouristUpSeat.setEnabled(true);
                break;
            case 6:
                if (ChatRoomManager.getInstance() != null && ChatRoomManager.getInstance().getRoomInfo() != null) {
                    ChatRoomManager.getInstance().getRoomInfo().setTextAuth(Integer.valueOf(value));
                    ChatRoomManager.getInstance().sendMessage(ChatRoomMessagesUtils.getRoomAuthInfoChangeMessage(2, Integer.valueOf(value)));
                }
                chatRoomTouristSendText.setEnabled(true);
                break;
            case 7:
                if (ChatRoomManager.getInstance() != null && ChatRoomManager.getInstance().getRoomInfo() != null) {
                    ChatRoomManager.getInstance().getRoomInfo().setPicture_auth(Integer.valueOf(value));
                    ChatRoomManager.getInstance().sendMessage(ChatRoomMessagesUtils.getRoomAuthInfoChangeMessage(3, Integer.valueOf(value)));
                }

                chatRoomTouristSendImg.setEnabled(true);
                break;
            case 8:
                if (ChatRoomManager.getInstance() != null && ChatRoomManager.getInstance().getRoomInfo() != null) {
                    ChatRoomManager.getInstance().getRoomInfo().setFingerGameOnSeat(Integer.valueOf(value));
                    ChatRoomManager.getInstance().sendMessage(ChatRoomMessagesUtils.getRoomAuthInfoChangeMessage(4, Integer.valueOf(value)));
                }
                chatRoomFistOnSeta.setEnabled(true);
                break;
            case 9:
                if (ChatRoomManager.getInstance() != null && ChatRoomManager.getInstance().getRoomInfo() != null) {
                    ChatRoomManager.getInstance().getRoomInfo().setDiceCount(Integer.valueOf(value));
                    ChatRoomManager.getInstance().sendMessage(ChatRoomMessagesUtils.getRoomDiceCountChangeMessage(Integer.valueOf(value)));
                }
                // The shown count and the local room both take the new value, so the next dice
                // dialog opens at it.
                diceCount.setContent(value);
                chatRoom.setDiceCount(Integer.valueOf(value));
                break;
            case 10:
                if (ChatRoomManager.getInstance() != null && ChatRoomManager.getInstance().getRoomInfo() != null) {
                    ChatRoomManager.getInstance().getRoomInfo().setSeatNumber(Integer.valueOf(value));
                    // All seats are cleared before the new seat count is broadcast to the room.
                    ChatRoomManager.getInstance().clearAllSeat();
                    ChatRoomManager.getInstance().sendMessage(ChatRoomMessagesUtils.getRoomSeatNumberChangeMessage(Integer.valueOf(value)));
                }
                seatNumber.setContent(value);
                chatRoom.setSeatNumber(Integer.valueOf(value));
                break;
            default:
                break;
        }
    }

    @Override
    public void showErrorWithStatus(String str) {
        LogUtil.toast(this, str);
        chatRoomTouristUpSeat.setEnabled(true);
        chatRoomTouristSendText.setEnabled(true);
        chatRoomTouristSendImg.setEnabled(true);
        chatRoomFistOnSeta.setEnabled(true);
    }
}

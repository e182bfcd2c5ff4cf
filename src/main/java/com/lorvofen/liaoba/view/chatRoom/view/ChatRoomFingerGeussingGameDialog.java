/*
 * Shows the chat room's finger-guessing game panel: a radio group picks a gesture, a four-column
 * grid lists gifts to stake, and a list shows past game records. onEvent asks the presenter for
 * the gift list, and every show asks it for the room's records. The presenter answers through
 * getGameGifts and getGameRecord. Pressing play checks the gesture and the gift, then asks the
 * presenter to play; getToPlayGameResult posts the result into the room as a chat message and
 * closes the panel. The chosen gesture lives in fingerSelected, and the chosen gift lives in the
 * gifts' own select flags.
 */
package com.lorvofen.liaoba.view.chatRoom.view;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.GameRecord;
import com.lorvofen.liaoba.bean.chatRoom.FingerGuessingGameResult;
import com.lorvofen.liaoba.bean.chatRoom.FingerGuessingGift;
import com.lorvofen.liaoba.common.utils.CompatUtil;
import com.lorvofen.liaoba.common.utils.ScreenUtil;
import com.lorvofen.liaoba.common.widget.DefaultItemDecoration;
import com.lorvofen.liaoba.model.chatRoom.FingerGuessingDialogLogic;
import com.lorvofen.liaoba.presenter.chatRoom.impl.FingerGuessingDialogPresenterImp;
import com.lorvofen.liaoba.presenter.chatRoom.interfaces.FingerGuessingDialogContract;
import com.lorvofen.liaoba.view.chatRoom.adapter.FingerGuessingGiftListAdapter;
import com.lorvofen.liaoba.view.chatRoom.adapter.message.GameRecordAdapter;
import com.lorvofen.liaoba.view.chatRoom.manager.ChatRoomManager;
import com.lorvofen.liaoba.view.chatRoom.utils.ChatRoomMessagesUtils;
import com.lorvofen.liaoba.view.common.wedget.PickerView.BaseMvpDialogView;
import com.lorvofen.liaoba.view.common.wedget.PickerView.PickerOptions;
import com.qiang.base.base.BaseView;

import java.util.List;

public class ChatRoomFingerGeussingGameDialog extends BaseMvpDialogView<FingerGuessingDialogLogic, FingerGuessingDialogPresenterImp> implements FingerGuessingDialogContract.View {

    @BindView(R.id.dialog_dismiss)
    ImageView dialogDismiss;
    @BindView(R.id.finger_radio_group)
    RadioGroup fingerRadioGroup;
    @BindView(R.id.gift_recycler)
    RecyclerView giftRecycler;
    @BindView(R.id.to_play)
    AppCompatButton toPlay;
    @BindView(R.id.recycler_finger_game_dynamic)
    RecyclerView recyclerFingerGameDynamic;
    private FingerGuessingGiftListAdapter adapter;
    private GameRecordAdapter gameRecordAdapter;
    //选中的剪刀石头布手势
    private int fingerSelected = 0;

    public ChatRoomFingerGeussingGameDialog(Context context) {
        super(context);
    }


    @Override
    protected void initOptions() {
        mPickerOptions = new PickerOptions();
        mPickerOptions.backgroundId = CompatUtil.getColor(context, R.color.transparent);
    }

    @Override
    protected void initLayoutViews() {
        // Inflates the game layout into contentContainer and binds the annotated fields through
        // ChatRoomFingerGeussingGameDialog_ViewBinding, so every field used below is set by this
        // line.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_chat_room_finger_guessing_game, contentContainer));
        adapter = new FingerGuessingGiftListAdapter(context);
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        giftRecycler.setLayoutManager(manager);
        // Adds spacing between gift cells; the last argument converts 10 dp to pixels for this
        // screen.
        giftRecycler.addItemDecoration(new DefaultItemDecoration(context, R.color.transparent, 10, ScreenUtil.dp2px(context, 10)));
        giftRecycler.setAdapter(adapter);

        //游戏记录
        gameRecordAdapter = new GameRecordAdapter(context, true);
        recyclerFingerGameDynamic.setLayoutManager(new LinearLayoutManager(context));
        recyclerFingerGameDynamic.setAdapter(gameRecordAdapter);

        dialogDismiss.setOnClickListener(v -> dismiss());
    }

    @Override
    protected void onEvent() {
        fingerRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Maps each radio button to a gesture code, not in button order: a→2, b→1, c→3. Any
            // other id keeps the previous choice.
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
        // Asks for the gift list; the reply arrives in getGameGifts.
        mPresenter.getGameGiftList();
    }

    @Override
    public void show() {
        super.show();
        // Refreshes the records for the current room on every show. This needs ChatRoomManager's
        // current config to be set, because getCf() is not null-checked here.
        mPresenter.getGameRecord(ChatRoomManager.getInstance().getCf().getChatRoomId());
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void getGameGift(FingerGuessingGift gift) {

    }

    @Override
    public void getGameGifts(List<FingerGuessingGift> gifts) {
        // Replaces the shown gifts and redraws them. Each call also replaces the item click
        // listener, which works on this gifts list.
        adapter.setList(gifts);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener((adapter, view, position, item) -> {
            // Keeps a single choice by clearing every flag and then setting the tapped one.
            // Example: with gift 0 selected, tapping position 2 clears 0 and marks 2, and
            // toPlayGame then picks gift 2.
            for (FingerGuessingGift gift : gifts) {
                gift.setSelect(false);
            }
            gifts.get(position).setSelect(true);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void getToPlayGameResult(FingerGuessingGameResult result) {
        // Posts the game result into the room as a chat message before closing; isShowing avoids
        // dismissing a dialog that is already closed.
        ChatRoomManager.getInstance().sendMessage(ChatRoomMessagesUtils.getFistFingerGuessingMessage(result));
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void getGameRecord(List<GameRecord> records) {
        // A null reply leaves the previous records on screen.
        if (records == null) {
            return;
        }
        gameRecordAdapter.setList(records);
        gameRecordAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorWithStatus(String msg) {
        LogUtil.toast(context, msg);
    }

    private void toPlayGame() {
        // Checks run in order: gesture, then gift, then room. The first missing one shows its hint
        // and stops, so no request goes out with code 0 or without a gift.
        if (fingerSelected < 1) {
            LogUtil.toast(context, R.string.chat_room_game_chose_finger_hint);
            return;
        }
        FingerGuessingGift selectGift = null;
        List<FingerGuessingGift> gifts = adapter.getList();
        // Scans the adapter's current list. If several gifts were flagged the last one wins,
        // though the click listener in getGameGifts keeps at most one flagged.
        for (FingerGuessingGift gift : gifts) {
            if (gift.isSelect()) {
                selectGift = gift;
            }
        }
        if (selectGift == null) {
            LogUtil.toast(context, R.string.chat_room_gift_gift_select_hint);
            return;
        }
        // Sends the request only when the room config and the presenter exist; otherwise the press
        // does nothing. It passes the room id, the gesture code, and the gift's id and number.
        if (ChatRoomManager.getInstance() != null && ChatRoomManager.getInstance().getCf() != null && mPresenter != null) {
            mPresenter.toPlayGame(ChatRoomManager.getInstance().getCf().getChatRoomId(), fingerSelected, selectGift.getId(), selectGift.getNumber());
        }
    }

    /**
     * The binding class attaches this handler to the play button with a debounced click listener;
     * the switch lets more ids share the handler.
     */
    @OnClick(R.id.to_play)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.to_play:
                toPlayGame();
                break;
        }
    }
}

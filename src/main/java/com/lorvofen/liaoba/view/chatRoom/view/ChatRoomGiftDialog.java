/*
 * Dialog for sending chat-room gifts: it shows a paged horizontal grid of gifts, the user's
 * balance, a count picker and a drop-down of seated members headed by an all entry. show() loads
 * the gift list once and the balance each time, and the presenter answers through getGiftList,
 * getCredit and GiftGibeResult. Sending to one member calls the presenter directly. Sending to all
 * queues one SendGift per seated member on a background LooperThread, which hands them, about 100
 * ms apart, to a Handler that calls the presenter. dismiss resets the count and the gift choice
 * but keeps the chosen member.
 */
package com.lorvofen.liaoba.view.chatRoom.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.Gift;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomMember;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomUser;
import com.lorvofen.liaoba.bean.chatRoom.GiftGiveResult;
import com.lorvofen.liaoba.bean.chatRoom.GiftNum;
import com.lorvofen.liaoba.common.utils.CompatUtil;
import com.lorvofen.liaoba.common.utils.HeapContain;
import com.lorvofen.liaoba.common.utils.ScreenUtil;
import com.lorvofen.liaoba.common.utils.StringFormatUtils;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.common.widget.SpeedRecyclerView;
import com.lorvofen.liaoba.model.chatRoom.ChatRoomGiftDialogLogic;
import com.lorvofen.liaoba.presenter.chatRoom.impl.ChatRoomGiftDialogPresenterImp;
import com.lorvofen.liaoba.presenter.chatRoom.interfaces.ChatRoomGiftDialogContract;
import com.lorvofen.liaoba.view.chatRoom.adapter.GiftDialogMemberSelectAdapter;
import com.lorvofen.liaoba.view.chatRoom.adapter.GiftDialogNumSelectAdapter;
import com.lorvofen.liaoba.view.chatRoom.adapter.GiftListAdapter;
import com.lorvofen.liaoba.view.chatRoom.manager.ChatRoomManager;
import com.lorvofen.liaoba.view.chatRoom.utils.ChatRoomMessagesUtils;
import com.lorvofen.liaoba.view.common.utils.IntentUtils;
import com.lorvofen.liaoba.view.common.wedget.PickerView.BaseMvpDialogView;
import com.lorvofen.liaoba.view.common.wedget.PickerView.PickerOptions;
import com.qiang.base.base.BaseView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChatRoomGiftDialog extends BaseMvpDialogView<ChatRoomGiftDialogLogic, ChatRoomGiftDialogPresenterImp> implements ChatRoomGiftDialogContract.View {

    /**
     * Page geometry for getGoalPage: one page holds columnNum times rowNum gifts, 8 here, and
     * rowNum must match the span count 2 given to the GridLayoutManager.
     */
    private int columnNum = 4;
    private int rowNum = 2;
    /**
     * Id of the all pseudo-user; picking it sends the gift to each seated member instead of to one
     * user.
     */
    public static final String all_of_user_id = "00";

    @BindView(R.id.my_balance)
    TextView myBalance;
    @BindView(R.id.recharge)
    TextView recharge;
    @BindView(R.id.gift_recycler)
    SpeedRecyclerView giftRecycler;
    @BindView(R.id.member_select)
    TextView memberSelect;
    @BindView(R.id.gift_num)
    TextView giftNum;
    @BindView(R.id.gift_give)
    TextView giftGive;
    @BindView(R.id.seat_member)
    RecyclerView seatMember;
    @BindView(R.id.gift_num_select)
    RecyclerView giftNumSelect;

    private GiftListAdapter adapter;
    private List<Gift> giftList = new ArrayList<>();
    private Gift selectGift = null;
    private ChatRoomUser selectUser = null;
    /**
     * Gift count to send, starting at 1 and reset to 1 on dismiss; changed only through
     * setGift_Num so the label stays in step.
     */
    private int gift_Num = 1;
    /**
     * The all entry carries all_of_user_id as its id, which is how giftGive recognises it.
     */
    private ChatRoomUser all = new ChatRoomUser("00", Util.getString(R.string.chat_room_all_of_user_on_seat), "", 0);
    private GiftDialogMemberSelectAdapter memberSelectAdapter;
    /**
     * Local copy of the balance, set from getCredit and lowered after each send result without
     * asking the server again.
     */
    private double credit = 0.0;

    public ChatRoomGiftDialog(Context context) {
        super(context);
        screenWidth = ScreenUtil.getScreenWidth(context);
        isUnbindDimiss = true;
    }

    @Override
    protected void initOptions() {

        // Replaces mPickerOptions with a new object rather than editing the existing one, so only
        // the transparent background differs from its defaults.
        mPickerOptions = new PickerOptions();

        mPickerOptions.backgroundId = CompatUtil.getColor(context, R.color.transparent);
    }

    @Override
    protected void initLayoutViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_chat_room_gift_dialog, contentContainer);
        ButterKnife.bind(this, view);
        giftRecycler.setflingScale(0.7);//控制滑动速度
        // Two rows scrolled sideways, so gifts fill column by column; getGoalPage relies on this
        // when it divides positions by the page size.
        giftRecycler.setLayoutManager(new GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false));
        adapter = new GiftListAdapter(context);
        giftRecycler.setAdapter(adapter);
        memberSelectAdapter = new GiftDialogMemberSelectAdapter(context);
        seatMember.setAdapter(memberSelectAdapter);

        // Choosing a member, including the all entry, updates the label and closes the drop-down.
        memberSelectAdapter.setOnItemClickListener((adapter, view1, position, data) -> {
            setMemberSelect(data);
            seatMember.setVisibility(View.GONE);
        });
        initGiftnumList();
    }

    @Override
    protected void onEvent() {

        // Picking a gift closes whichever drop-down is open so it no longer covers the grid.
        adapter.setOnResult(data -> {
            selectGift = data;
            if (giftNumSelect.getVisibility() == View.VISIBLE) {
                giftNumSelect.setVisibility(View.GONE);
            }
            if (seatMember.getVisibility() == View.VISIBLE) {
                seatMember.setVisibility(View.GONE);
            }
        });


        giftGive.setOnClickListener(view -> {
            giftGive();
        });
    }

    /**
     * Opening the count list hides the member list, and showSeatMemberSelect does the reverse, so
     * at most one drop-down is visible.
     */
    @OnClick({R.id.recharge, R.id.ll_member_select, R.id.gift_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recharge:
                // The dialog closes after starting recharge; the balance is fetched again on the
                // next show().
                IntentUtils.startRecharge(context);
                dismiss();
                break;
            case R.id.ll_member_select:
                showSeatMemberSelect();
                break;
            case R.id.gift_num:
                if (giftNumSelect.getVisibility() == View.VISIBLE) {
                    giftNumSelect.setVisibility(View.GONE);
                } else {
                    giftNumSelect.setVisibility(View.VISIBLE);
                    if (seatMember.getVisibility() == View.VISIBLE) {
                        seatMember.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void show() {
        super.show();
        // Gifts are requested only while the list is empty, so later shows reuse the loaded list;
        // the balance is requested on every show.
        if (giftList.size() == 0) {
            if (mPresenter != null) {
                mPresenter.getGiftList();
            }
        }
        giftRecycler.addOnScrollListener(scrollListener);
        if (mPresenter != null) {
            mPresenter.getCredit();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Resets the count and gift choice and hides both drop-downs; selectUser is left as is and
        // set again by showDialog.
        setGift_Num(1);
        selectGift = null;
        adapter.setSelectId("");
        adapter.notifyDataSetChanged();
        seatMember.setVisibility(View.GONE);
        giftNumSelect.setVisibility(View.GONE);
    }

    /**
     * Drops queued sends that have not yet been posted and stops the worker thread. The next all
     * send starts a new one.
     */
    public void clearLoop(){
        if(looperThread !=null){
            if(looperThread.heapContain !=null){
                looperThread.heapContain.clear();
            }
            looperThread.interrupt();
            looperThread = null;
        }
    }
    @Override
    public void getGiftList(List<Gift> giftList) {
        // The list from the presenter is kept, so its size decides whether show() requests it
        // again.
        this.giftList = giftList;
        this.adapter.setList(giftList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getCredit(double credit) {
        setCredit(credit);
    }

    @Override
    public void GiftGibeResult(GiftGiveResult giftGiveResult, Gift gift, int num) {

        if (ChatRoomManager.getInstance() != null) {
            ChatRoomManager.getInstance().sendMessage(ChatRoomMessagesUtils.getGiftMessage(giftGiveResult));
        }
        // The balance drops locally by price times count, e.g. 100.0 with price 2.5 and count 10
        // gives 75.0; a result below zero is not shown, so the old balance stays.
        double z = credit - gift.getDoublePrice() * num;
        if (z >= 0) {
            setCredit(z);
        }
    }

    @Override
    public void showErrorWithStatus(String msg) {
    }

    public void showDialog(ChatRoomUser user) {
        // A null user preselects the all entry.
        setMemberSelect(user == null ? all : user);
        show();
    }

    /**
     * One queued send on the all path; it is Serializable so it can travel in the Message Bundle
     * to the Handler.
     */
    class SendGift implements Serializable{
        private String room_id;
        private Gift selectGift;
        private String target_id;
        private int gift_num;

        public SendGift(String room_id, String target_id, Gift selectGift, int gift_num) {
            this.room_id = room_id;
            this.selectGift = selectGift;
            this.target_id = target_id;
            this.gift_num = gift_num;
        }

        public String getRoom_id() {
            return room_id;
        }

        public Gift getSelectGift() {
            return selectGift;
        }

        public String getTarget_id() {
            return target_id;
        }

        public int getGift_num() {
            return gift_num;
        }
    }

    /**
     * Null leaves the label empty, and giftGive then refuses to send.
     */
    private void setMemberSelect(ChatRoomUser user) {
        selectUser = user;

        if (selectUser != null) {
            memberSelect.setText(selectUser.getName());
        } else {
            memberSelect.setText("");
        }

    }

    private void setGift_Num(int gift_Num) {
        this.gift_Num = gift_Num;
        giftNum.setText(String.valueOf(this.gift_Num));
    }

    private void setCredit(double credit) {
        this.credit = credit;
        myBalance.setText(StringFormatUtils.format(R.string.numFormat2, credit));
    }

    /**
     * Checks run in order: member, gift, count. Each failure stops the send with a toast, except
     * the count check, which returns silently.
     */
    private void giftGive() {

        if (selectUser == null || selectUser.getId().isEmpty()) {
            LogUtil.toast(context, R.string.chat_room_gift_member_select_hint);
            return;
        }

        if (selectGift == null || selectGift.getId().isEmpty()) {
            LogUtil.toast(context, R.string.chat_room_gift_gift_select_hint);
            return;
        }
        if (gift_Num < 1) {
            return;
        }
        // 余额不够这次送礼：发 credit_is_running_low 广播（ModelActivity 弹出充值提示），礼物照常提交由服务器判定
        if (credit < selectGift.getDoublePrice() * gift_Num) {
            context.sendBroadcast(new Intent("credit_is_running_low").setPackage(context.getPackageName()));
        }

        // A single member goes straight to the presenter with the room id from the manager.
        if (!selectUser.getId().equals(all_of_user_id)) {
            mPresenter.GiftGive(ChatRoomManager.getInstance().getCf().getChatRoomId(), selectUser.getId(), selectGift, gift_Num);
        } else {

            List<ChatRoomUser> selectList = new ArrayList<>();
            // Targets are seated members with a user and a non-empty id, skipping the current user
            // and any seat whose id is "00"; e.g. three seats holding the current user and two
            // others give two sends.
            for (ChatRoomMember m : ChatRoomManager.getInstance().getSeatList()) {
                if (m.getUser() != null && !m.getUser_id().isEmpty() && !Util.getId().equals(m.getUser_id())&&!m.getUser_id().equals("00")) {
                    selectList.add(m.getUser());
                }
            }

            // With nobody else seated, a hint is shown and nothing is queued.
            if(selectList.size() ==0){
                LogUtil.toast(context, R.string.chat_room_all_of_user_on_seat_hint);
                return;
            }

            // One worker is created lazily, again if the previous one has ended, and reused for
            // later all sends.
            if(looperThread == null || !looperThread.isAlive()){
                looperThread = new LooperThread();
                looperThread.start();
            }
            if(looperThread.heapContain !=null){
                try{
                    // One SendGift per target is pushed, all with the same gift and count; the
                    // worker posts them one at a time.
                    for(ChatRoomUser user :selectList){
                        SendGift sendGift = new SendGift(ChatRoomManager.getInstance().getCf().getChatRoomId(),user.getId(),selectGift,gift_Num);
                        looperThread.heapContain.push(sendGift);
                    }
                }catch (Exception e){

                }
            }

        }
    }

    /**
     * Worker for all sends, created in giftGive and discarded by clearLoop.
     */
    private LooperThread looperThread = null;

    class LooperThread extends Thread {

        /**
         * Shared between giftGive, which pushes on the calling thread, and run, which pops on the
         * worker thread.
         */
        public HeapContain<SendGift> heapContain = new HeapContain<>();

        @Override
        public void run() {
            try {
                // Polls the store with a 100 ms sleep after every pass, so sends to N members are
                // spread over about N times 100 ms; e.g. five targets take about half a second. An
                // interrupt during sleep throws InterruptedException, which ends the loop and the
                // thread.
                while (true) {
                    if (heapContain.getCount() > 0) {
                        SendGift sendGift = heapContain.pop();
                        Message msg = new Message();
                        Bundle msgData = new Bundle();
                        msgData.putSerializable("data", sendGift);
                        msg.setData(msgData);
                        if (handler != null) {    //更新主线程
                            handler.sendMessage(msg);
                        }
                        Thread.sleep(100);
                        LogUtil.d("looper_name==",""+looperThread.getName());
                    } else {
                        Thread.sleep(100);
                    }
                }
            } catch (Exception e) {

            }
        }

    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                // Each message carries one SendGift under the key data; a null payload or a
                // missing presenter skips that send.
                SendGift sendGift = (SendGift) msg.getData().getSerializable("data");
                if(mPresenter!=null){
                    if(sendGift!=null){
                        mPresenter.GiftGive(sendGift.getRoom_id(),sendGift.getTarget_id(),sendGift.getSelectGift(),sendGift.getGift_num());
                    }
                }

            } catch (Exception e) {

            }
        }
    };

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LogUtil.w("onScrollStateChanged   :   " + newState);
            super.onScrollStateChanged(recyclerView, newState);
            // When scrolling stops, the grid snaps to a whole page so that one page of gifts fills
            // the screen width.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 计算出最终滑动的页码
                int goalPage = getGoalPage();
                // The target offset assumes each page is exactly screenWidth wide; e.g. page 1
                // with width 1080 and current offset 900 scrolls by 180.
                int smoothXOffset = goalPage * screenWidth;
                // 获取自动滚动的距离，然后平滑的滚过去
                int newDx = smoothXOffset - recyclerView.computeHorizontalScrollOffset();
                giftRecycler.smoothScrollBy(newDx, 0);
            }
        }
    };

    /**
     * Picks the page to snap to from the last visible position. It adds half a page (4), divides
     * by the page size (8) and steps back one page. E.g. position 13 gives 17/8 = 2, so page 1;
     * position 7 gives 11/8 = 1, so page 0; -1 for an empty grid gives 3/8 = 0, which stays 0.
     */
    private int getGoalPage() {
        GridLayoutManager layout = (GridLayoutManager) giftRecycler.getLayoutManager();
        int lastCompletelyVisibleItemPosition = layout.findLastVisibleItemPosition();
        int threshold = rowNum * columnNum / 2;
        lastCompletelyVisibleItemPosition += threshold;
        int currentPage = lastCompletelyVisibleItemPosition / (columnNum * rowNum);
        if (currentPage > 0) {
            currentPage--;
        } else {
            currentPage = 0;
        }
        return currentPage;
    }

    /**
     * Width of one snap page in pixels, set in the constructor from the screen width.
     */
    private int screenWidth;

    /**
     * Fixed count choices for the count drop-down; picking one sets gift_Num and closes the list.
     */
    private void initGiftnumList() {

        List<GiftNum> list = new ArrayList<>();

        list.add(new GiftNum(1, Util.getString(context, R.string.chat_room_gift_num1)));
        list.add(new GiftNum(10, Util.getString(context, R.string.chat_room_gift_num10)));
        list.add(new GiftNum(38, Util.getString(context, R.string.chat_room_gift_num38)));
        list.add(new GiftNum(66, Util.getString(context, R.string.chat_room_gift_num66)));
        list.add(new GiftNum(188, Util.getString(context, R.string.chat_room_gift_num188)));
        list.add(new GiftNum(520, Util.getString(context, R.string.chat_room_gift_num520)));
        list.add(new GiftNum(1314, Util.getString(context, R.string.chat_room_gift_num1314)));

        GiftDialogNumSelectAdapter giftDialogNumSelectAdapter = new GiftDialogNumSelectAdapter(context);
        giftDialogNumSelectAdapter.setList(list);
        giftNumSelect.setAdapter(giftDialogNumSelectAdapter);
        giftDialogNumSelectAdapter.setOnItemClickListener(((adapter, view, position, data) -> {
            setGift_Num(data.getNumber());
            giftNumSelect.setVisibility(View.GONE);
        }));

    }

    //显示成员选择下拉框
    private void showSeatMemberSelect() {
        // A second tap closes the list. Otherwise the list is rebuilt from the current seats on
        // each opening, so it reflects seat changes, and all is inserted at the top.
        if (seatMember.getVisibility() == View.VISIBLE) {
            seatMember.setVisibility(View.GONE);
            return;
        }
        List<ChatRoomUser> users = new ArrayList<>();
        for (ChatRoomMember member : ChatRoomManager.getInstance().getSeatList()) {
            if (member.getUser() != null && !member.getUser_id().isEmpty() && !Util.getId().equals(member.getUser_id())) {
                users.add(member.getUser());
            }
        }
        users.add(0, all);

        memberSelectAdapter.setList(users);
        memberSelectAdapter.notifyDataSetChanged();
        seatMember.setVisibility(View.VISIBLE);
        if (giftNumSelect.getVisibility() == View.VISIBLE) {
            giftNumSelect.setVisibility(View.GONE);
        }

    }

}

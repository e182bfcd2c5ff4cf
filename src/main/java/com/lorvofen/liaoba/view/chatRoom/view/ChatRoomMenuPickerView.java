/*
 * A bottom picker that lists any set of ChatRoomOperation entries in a RecyclerView, with a cancel
 * button below. Callers fill it with setMenu and supply context with setChatRoomMember and
 * setSeatPosition. When an item is tapped, the adapter reports its position and operation, and the
 * view forwards these with the stored member and seat to onMenuSelectListener before closing.
 * Unlike the other dialogs here, it extends BasePickerView and runs its whole setup from the
 * constructor.
 */
package com.lorvofen.liaoba.view.chatRoom.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomMember;
import com.lorvofen.liaoba.common.utils.ScreenUtil;
import com.lorvofen.liaoba.common.widget.DefaultItemDecoration;
import com.lorvofen.liaoba.view.chatRoom.adapter.ChatRoomMenuAdapter;
import com.lorvofen.liaoba.view.chatRoom.manager.usercontroller.ChatRoomOperation;
import com.lorvofen.liaoba.view.common.wedget.PickerView.BasePickerView;
import com.lorvofen.liaoba.view.common.wedget.PickerView.PickerOptions;

import java.util.Arrays;
import java.util.List;

public class ChatRoomMenuPickerView extends BasePickerView implements View.OnClickListener {

    private RecyclerView menuRecycler;

    private ChatRoomMenuAdapter adapter;

    public interface onChatRoomMenuSelectListener {

        void onMenuSelected(int position, ChatRoomOperation operation, ChatRoomMember chatRoomMember,int seatPosition);
    }

    private onChatRoomMenuSelectListener onMenuSelectListener;

    private ChatRoomMember chatRoomMember;

    /**
     * Stays -1 until setSeatPosition is called and is passed on unchanged, so a receiver sees -1
     * when no seat was given.
     */
    private int seatPosition = -1;

    public ChatRoomMenuPickerView(Context context) {
        super(context);
        mPickerOptions = new PickerOptions();
        initView(context);
    }

    private void initView(Context context) {

        // The base setup calls run first, and the menu layout is inflated into contentContainer
        // only after them.
        setDialogOutSideCancelable();
        initViews();
        initAnim();
        initEvents();

        View view = LayoutInflater.from(context).inflate(R.layout.layout_menu_picker, contentContainer);
        menuRecycler = view.findViewById(R.id.recycler_menu);
        TextView cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(this);
        adapter = new ChatRoomMenuAdapter(context);
        menuRecycler.setLayoutManager(new LinearLayoutManager(context));
        menuRecycler.addItemDecoration(new DefaultItemDecoration(context,R.color.view_line_gray, 2,1));
        menuRecycler.setAdapter(adapter);
        // Member and seat are read when the item is tapped, so values set any time before the tap
        // are the ones reported. The dialog closes whether or not a listener is set.
        adapter.setOnItemClickListener((adapter, view1, position, operation) -> {
            if (onMenuSelectListener != null)
                onMenuSelectListener.onMenuSelected(position, operation, chatRoomMember,seatPosition);
            dismiss();
        });

        // Adds the navigation bar height as a bottom margin so the cancel button sits above the
        // bar. The cast requires the parent of cancel to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams) cancel.getLayoutParams();
        layoutParams.bottomMargin= ScreenUtil.getNavigationBarHeight(context);
        cancel.setLayoutParams(layoutParams);
    }

    /**
     * 此处是设置了所有可操作选项
     */
    public void setMenu(ChatRoomOperation... menus) {
        // Arrays.asList wraps the varargs array in a fixed-size list. Calling with no arguments
        // gives an empty menu, and notifyDataSetChanged redraws every row.
        List<ChatRoomOperation> list = Arrays.asList(menus);
        adapter.setList(list);
        adapter.notifyDataSetChanged();
    }

    public void setChatRoomMember(ChatRoomMember chatRoomMember) {
        this.chatRoomMember = chatRoomMember;
    }

    public void setSeatPosition(int seatPosition) {
        this.seatPosition = seatPosition;
    }

    public void setOnMenuSelectListener(onChatRoomMenuSelectListener onMenuSelectListener) {
        this.onMenuSelectListener = onMenuSelectListener;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cancel) {
            dismiss();
        }
    }
}

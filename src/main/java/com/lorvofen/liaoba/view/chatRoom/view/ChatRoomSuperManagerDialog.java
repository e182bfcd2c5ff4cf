/*
 * Offers three room operations in a dialog list: SUPER_ROOM_FIRST, SUPER_ROOM_LOCK and
 * ROOM_CLOSURE. Tapping a row hands that ChatRoomOperation to onResult and closes the dialog. The
 * inner adapter renders each operation's getOperation text into the row's tv_menu view. getView
 * returns null, so no presenter view is attached.
 */
package com.lorvofen.liaoba.view.chatRoom.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.common.widget.DefaultItemDecoration;
import com.lorvofen.liaoba.view.chatRoom.manager.usercontroller.ChatRoomOperation;
import com.lorvofen.liaoba.view.common.Interface.OnResult;
import com.lorvofen.liaoba.view.common.wedget.PickerView.BaseMvpDialogView;
import com.qiang.base.base.BaseView;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomSuperManagerDialog extends BaseMvpDialogView {
    private ChatRoomSuperManagerAdater adater;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Public, and also settable through setOnResult; when it is null, a tap only closes the
     * dialog.
     */
    public OnResult<ChatRoomOperation> onResult;
    public ChatRoomSuperManagerDialog(Context context) {
        super(context);
    }

    @Override
    protected BaseView getView() {
        return null;
    }

    public void setOnResult(OnResult<ChatRoomOperation> onResult) {
        this.onResult = onResult;
    }

    @Override
    protected void initOptions() {
        // Writes into the existing mPickerOptions, so it must already be non-null when initOptions
        // runs.
        mPickerOptions.isDialog = true;
        mPickerOptions.dialogStyle = R.style.chat_room_dialog_normal;


    }

    @Override
    protected void initLayoutViews() {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_chat_room_super_manager, contentContainer));
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.addItemDecoration(new DefaultItemDecoration(context, R.color.chat_room_dark_line_color, 2, 2));
        // List order is row order, and a tapped position maps back to its operation through
        // getItem.
        List<ChatRoomOperation> list = new ArrayList<>();
        list.add(ChatRoomOperation.SUPER_ROOM_FIRST);
        list.add(ChatRoomOperation.SUPER_ROOM_LOCK);
        list.add(ChatRoomOperation.ROOM_CLOSURE);
        adater = new ChatRoomSuperManagerAdater(list);
        recycler.setAdapter(adater);
        // Looks up the operation by position in this adapter's data, reports it if a callback is
        // set, and then dismisses in every case.
        adater.setOnItemClickListener(((adapter, view, position) -> {
            ChatRoomOperation operation=adater.getItem(position);
            if (onResult!=null){
                onResult.onResult(operation);
            }
            dismiss();
        }));
    }

    @Override
    protected void onEvent() {

    }


    /**
     * A non-static inner class, so each instance holds a reference to its dialog; every row uses
     * the item_chat_room_operation layout.
     */
    public class ChatRoomSuperManagerAdater extends BaseQuickAdapter<ChatRoomOperation, BaseViewHolder> {

        public ChatRoomSuperManagerAdater() {
            super(R.layout.item_chat_room_operation);
        }

        public ChatRoomSuperManagerAdater(@Nullable List<ChatRoomOperation> data) {
            super(R.layout.item_chat_room_operation, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChatRoomOperation item) {
            // Each row shows only the operation's getOperation value.
            helper.setText(R.id.tv_menu, item.getOperation());
        }
    }
}

/*
 * Renders each game record as one TextView line built from winner, loser and gift count. One of
 * two result strings is chosen by whether the nicknames match. isDark decides only the text
 * colour.
 */
package com.lorvofen.liaoba.view.chatRoom.adapter.message;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartarex.ksbk.baseprojectlib.Base.BaseRecyclerAdapter;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.GameRecord;
import com.lorvofen.liaoba.common.utils.StringFormatUtils;

/**
 * 猜拳记录：谁赢了谁、几个礼物；点击进入所在房间；isDark 为深色背景
 */
public class GameRecordAdapter extends BaseRecyclerAdapter<GameRecord, GameRecordAdapter.Holder> {

    /**
     * Fixed at construction; true gives white text and false dark grey, so it has to match the
     * list's background.
     */
    private final boolean isDark;

    public GameRecordAdapter(Context context, boolean isDark) {
        super(context);
        this.isDark = isDark;
    }

    /**
     * getWinner_nickname must not be null, since equals is called on it before anything is shown.
     */
    @Override
    protected void onOtherBindViewHolder(Holder holder, int position, GameRecord item) {
        // "A won rock-paper-scissors against B x1"; a draw names the challenger on both sides.
        int result = item.getWinner_nickname().equals(item.getLoser_nickname()) ? R.string.chat_room_finger_result2 : R.string.chat_room_finger_result1;
        // The chosen format string takes the loser's name. With winner Ann, loser Bo and
        // gift_number 2, the row reads "Ann " + the formatted text + " x2".
        holder.text.setText(item.getWinner_nickname() + " " + StringFormatUtils.format(result, item.getLoser_nickname()) + " x" + item.getGift_number());
        // Set on every bind, so creation leaves the colour alone.
        holder.text.setTextColor(isDark ? Color.WHITE : Color.DKGRAY);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are bare TextViews at full width with pixel padding; text and colour come only from
        // binding.
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setPadding(24, 16, 24, 16);
        return new Holder(textView);
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView text;

        Holder(TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }
}

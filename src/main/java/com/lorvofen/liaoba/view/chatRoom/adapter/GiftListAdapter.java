/*
 * Shows gifts in pages of eight cells, four columns by two rows, and tracks one selected gift by
 * id. getItemCount pads the list up to a whole number of pages, and getItem reorders adapter
 * positions into list indexes, returning null for padding cells. onOtherBindViewHolder fills or
 * hides each cell, draws its badge and selection background, and installs a click handler. A click
 * on a selectable gift updates selectId, reports the gift through onResult and redraws every cell
 * so the old highlight disappears.
 */
package com.lorvofen.liaoba.view.chatRoom.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.gartarex.ksbk.baseprojectlib.Base.BaseRecyclerAdapter;
import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.Gift;
import com.lorvofen.liaoba.common.networks.traditional.GlideApp;
import com.lorvofen.liaoba.common.utils.CompatUtil;
import com.lorvofen.liaoba.common.utils.ScreenUtil;
import com.lorvofen.liaoba.view.common.Interface.OnResult;
import com.lorvofen.liaoba.view.common.utils.ReboundUtils;

public class GiftListAdapter extends BaseRecyclerAdapter<Gift,GiftListAdapter.GiftListHolder> {

    private OnResult<Gift> onResult;
    private int screenWidth;
    private int columnNum = 4;
    private int rowNum = 2;

    /**
     * Id of the highlighted gift; each bind calls equals on it, so it must stay non-null.
     */
    private String selectId = "";

    private RequestManager requestManager;

    public GiftListAdapter(Context context) {
        super(context);
        screenWidth = ScreenUtil.getScreenWidth(context);
        requestManager = GlideApp.with(context);
    }

    public void setSelectId(String selectId){
        this.selectId = selectId;
    }

    public void setOnResult(OnResult<Gift> onResult){
        this.onResult = onResult;
    }

    @Override
    protected void onOtherBindViewHolder(GiftListHolder holder, int position, final Gift item) {

        if (item != null){
            // Cells are recycled, so visibility, badge and background are set on every branch to
            // undo a previous item's state.
            holder.itemView.setVisibility(View.VISIBLE);
            requestManager.load(item.getThumb()).into(holder.giftPhoto);
            holder.giftName.setText(item.getName());
            holder.giftPrice.setText(item.getPrice());

            // Badge priority: the fist badge wins, then the effect badge for a big-effect gift
            // that is not active, then the active badge; with none of these the badge is hidden.
            if (item.isFist()){

                holder.isEffect.setVisibility(View.VISIBLE);
                holder.isEffect.setImageDrawable(CompatUtil.getDrawable(getContext(), R.drawable.chat_room_icon_fist_gift));

            } else if (item.isBig_effect() && !item.isActive()) {

                holder.isEffect.setVisibility(View.VISIBLE);
                holder.isEffect.setImageDrawable(CompatUtil.getDrawable(getContext(), R.drawable.is_effect));

            } else {

                if (item.isActive()){

                    holder.isEffect.setVisibility(View.VISIBLE);
                    holder.isEffect.setImageDrawable(CompatUtil.getDrawable(getContext(), R.drawable.is_active));
                } else {
                    holder.isEffect.setVisibility(View.GONE);
                }

            }

            if(selectId.equals(item.getId())){

                holder.giftBody.setBackgroundResource(R.drawable.bg_gift_selected);
                ReboundUtils.giftSelect(holder.giftContent);

            }else {
                holder.giftBody.setBackgroundResource(0);
            }

            // Fist gifts cannot be selected, and clicking one only shows a toast. Other gifts
            // become selected and are passed to onResult when it is set. notifyDataSetChanged then
            // rebinds all cells so only the new selection keeps the highlight.
            holder.itemView.setOnClickListener(v -> {

                if (!item.isFist()){

                    selectId = item.getId();
                    if (onResult != null){
                        onResult.onResult(item);
                    }

                    notifyDataSetChanged();

                }else {
                    LogUtil.toast(getContext(),R.string.finger_guessing_game_gift_tips);
                }

            });

        }else {
            holder.itemView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_gift_list,parent,false);

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Each cell is a quarter of the screen width by integer division: a 1080 px screen gives
        // 270 px cells.
        layoutParams.width = screenWidth / this.columnNum;
        view.setLayoutParams(layoutParams);

        return new GiftListHolder(view);
    }

    @Override
    public int getItemCount() {

        int insertSize;

        // Rounds the page count up: 9 gifts give 2 pages and so 16 cells, while 8 gifts give
        // exactly 8. An empty list gives 0 pages and returns the size, 0.
        if (getList().size() % (columnNum * rowNum) == 0){
            insertSize = getList().size() / (columnNum * rowNum);
        }else {
            insertSize = (getList().size() / (columnNum * rowNum)) + 1;
        }

        if (insertSize == 0){
            return getList().size();
        }

        return insertSize * (columnNum * rowNum);
    }

    @Override
    public Gift getItem(int position) {

        // Within a page, adapter positions come in pairs that take one gift from the first four
        // and one from the last four. Positions 0 to 7 map to list indexes 0, 4, 1, 5, 2, 6, 3, 7,
        // and then the page offset is added, so position 9 gives index 12.
        int pageIndex = position / (columnNum * rowNum);
        int rowIndex = (position % (columnNum * rowNum)) / rowNum;
        int colIndex = position % this.rowNum;
        int index = colIndex * columnNum + rowIndex + pageIndex * (columnNum * rowNum);

        // Indexes past the end of the list belong to padding cells and yield null, and a null item
        // is hidden when bound.
        if (index >= getList().size()){
            return null;
        }else {
            return getList().get(index);
        }
    }

    class GiftListHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.gift_photo)
        ImageView giftPhoto;
        @BindView(R.id.gift_name)
        TextView giftName;
        @BindView(R.id.gift_price)
        TextView giftPrice;
        @BindView(R.id.gift_body)
        RelativeLayout giftBody;
        @BindView(R.id.is_effect)
        ImageView isEffect;
        @BindView(R.id.gift_content)
        LinearLayout giftContent;

        public GiftListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

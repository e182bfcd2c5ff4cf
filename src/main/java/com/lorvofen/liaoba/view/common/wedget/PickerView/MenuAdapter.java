/*
 * Binds DialogHelper.CommonOperation items into rows inflated from item_pickerview_menu. Each row
 * shows either the operation's text or, when it has a drawable resource, only that icon at the
 * start with no text. Rows are recycled, so the binding clears whichever of text or icon the
 * current item does not use.
 */
package com.lorvofen.liaoba.view.common.wedget.PickerView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartarex.ksbk.baseprojectlib.Base.BaseRecyclerAdapter;
import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.view.common.helper.DialogHelper;

public class MenuAdapter extends BaseRecyclerAdapter<DialogHelper.CommonOperation,MenuAdapter.MenuHolder> {
    public MenuAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onOtherBindViewHolder(MenuHolder holder, int position, DialogHelper.CommonOperation commonOperation) {
        // A resource id of 0 means no icon; clearing the drawables matters because a recycled row
        // may have shown an icon before.
        if (commonOperation.getResDrawable() == 0){
            holder.tvMenu.setText(commonOperation.getOperation());
            holder.tvMenu.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }else{
            holder.tvMenu.setText("");
            holder.tvMenu.setCompoundDrawablesRelativeWithIntrinsicBounds(commonOperation.getResDrawable(), 0, 0, 0);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, since
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_pickerview_menu, parent, false);
        return new MenuHolder(view);
    }


    /**
     * Caches the tv_menu TextView so binding does not look it up again.
     */
    class MenuHolder extends RecyclerView.ViewHolder{

        TextView tvMenu;


        public MenuHolder(View itemView) {
            super(itemView);
            tvMenu = itemView.findViewById(R.id.tv_menu);
        }
    }
}

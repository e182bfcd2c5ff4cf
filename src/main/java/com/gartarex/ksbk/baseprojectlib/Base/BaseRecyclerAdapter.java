package com.gartarex.ksbk.baseprojectlib.Base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gartarex.ksbk.baseprojectlib.Interface.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通列表 adapter：保存 Context 和数据，绑定交给 onOtherBindViewHolder，点击交给 OnItemClickListener
 */
public abstract class BaseRecyclerAdapter<T, TH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private List<T> list = new ArrayList<>();
    private OnItemClickListener<T> onItemClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public T getItem(int position) {
        return list.get(position);
    }

    /**
     * 先设置点击监听，子类可在 onOtherBindViewHolder 里覆盖；getItem 可返回 null（占位项）
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(BaseRecyclerAdapter.this, v, pos, getItem(pos));
                }
            }
        });
        onOtherBindViewHolder((TH) holder, position, getItem(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    protected abstract void onOtherBindViewHolder(TH holder, int position, T item);

    public Context getContext() {
        return context;
    }

    public List<T> getList() {
        return list;
    }

    /**
     * 替换数据，调用者负责 notify
     */
    public void setList(List<T> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

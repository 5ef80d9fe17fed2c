/*
 * Makes the list report zero items until an init flag is set, and forwards holder window and
 * recycle callbacks to the RecyclerViewHolder hooks. Changing the flag refreshes the whole list at
 * once. A LayoutInflater is built from the RecyclerView's context on attach and cleared on detach,
 * so subclasses can inflate only while attached. The framework's two-argument bind is final: it
 * looks up the view type and passes it to the abstract three-argument bind.
 */
package com.belbefen.core.widget.recyclerview;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 此类的作用，扩展加载过程状态
 */
public abstract class RecyclerViewAdapter extends RecyclerView.Adapter {

    private LayoutInflater mLayoutInflater;
    private boolean initComplete=false;

    /**
     * 是否完成初始化
     */
    public void setInitComplete(boolean b){
        initComplete=b;
        // A full refresh is needed because getItemCount jumps between 0 and getRealItemCount when
        // the flag changes. Partial notifications would not describe that jump.
        notifyDataSetChanged();
    }

    public boolean isInitComplete(){
        return initComplete;
    }

    /**
     * 获取LayoutInflater，只有当attach到RecyclerView的时候才有值
     */
    protected final LayoutInflater getLayoutInflater() {
        return mLayoutInflater;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mLayoutInflater = LayoutInflater.from(recyclerView.getContext());
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Cleared so getLayoutInflater returns null from detach until the next attach.
        mLayoutInflater = null;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only holders extending RecyclerViewHolder get the hook; other holders are skipped
        // without error.
        if(holder instanceof RecyclerViewHolder){
            ((RecyclerViewHolder)holder).onAttachedToWindow();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if(holder instanceof RecyclerViewHolder){
            ((RecyclerViewHolder)holder).onDetachedFromWindow();
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if(holder instanceof RecyclerViewHolder){
            ((RecyclerViewHolder)holder).onRecycled();
        }
    }

    /**
     * 锁定
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type comes from getItemViewType at bind time, so subclasses that override it see the
        // same type they created the holder for.
        onBindViewHolder(holder,getItemViewType(position),position);
    }

    /**
     * 如果完成初始化，则返回有效的显示item，否则返回0个
     * 注意：此项配合是否加载中状态，能达到，加载中时，显示的效果
     */
    @Override
    public int getItemCount() {
        // For example, with getRealItemCount returning 5, the count is 0 before
        // setInitComplete(true) and 5 after it.
        if(isInitComplete()){
            return getRealItemCount();
        }else{
            return 0;
        }
    }

    public abstract int getRealItemCount();

    public abstract void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int viewType, int position);
}

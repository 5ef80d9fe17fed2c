/*
 * Adds one load-more footer row after the real items once init is complete, and links that row's
 * holder to an adapter-wide LoadConsole. Creation and binding branch on ITEM_TYPE_LOADMORE. That
 * path requires a RecyclerViewLoadMoreHolder and injects the console into it; other types go to
 * the Normall abstract methods. When the footer attaches, its UI console is first synced to the
 * current state, then registered, and then alterState(1) is requested; on detach it is
 * unregistered. The console gets a RepeatInterceptor and an OldStateSpecifiedInterceptor given 3.
 */
package com.belbefen.core.widget.recyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belbefen.core.components.load.LoadConsole;
import com.belbefen.core.components.load.impls.interceptors.OldStateSpecifiedInterceptor;
import com.belbefen.core.components.load.impls.interceptors.RepeatInterceptor;

public abstract class RecyclerViewLoadMoreAdapter extends RecyclerViewAdapter {

    /**
     * 加载更多的type 类型
     */
    public static final int ITEM_TYPE_LOADMORE=-1;

    /**
     * One console per adapter, shared with every footer holder this adapter creates.
     */
    private final LoadConsole mLoadConsole =new LoadConsole();

    public RecyclerViewLoadMoreAdapter(){
        //重复拦截器
        mLoadConsole.addInterceptor(new RepeatInterceptor());
        //指定状态拦截器
        mLoadConsole.addInterceptor(new OldStateSpecifiedInterceptor(3));
    }

    /**
     * 为保证创建的Holder是 RecyclerViewLoadMoreHolder的继承类
     */
    protected abstract RecyclerView.ViewHolder onCreateLoadMoreViewHolder(@NonNull ViewGroup parent, int viewType);

    protected abstract void onBindLoadMoreViewHolder(@NonNull RecyclerViewLoadMoreHolder holder, int viewType, int position);

    protected abstract RecyclerView.ViewHolder onCreateNormallViewHolder(@NonNull ViewGroup parent, int viewType);
    protected abstract void onBindNormallViewHolder(@NonNull RecyclerView.ViewHolder holder, int viewType, int position);

    public final LoadConsole getLoadConsole(){
        return mLoadConsole;
    }

    /**
     * 1. 将 UIConsole 的状态与LoadConsole中的状态一致
     * 2. 注册 UIConsole 到 LoadConsole中去
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if(holder instanceof RecyclerViewLoadMoreHolder){
            RecyclerViewLoadMoreHolder newHolder= (RecyclerViewLoadMoreHolder) holder;
            // Syncing first makes a reused footer show the console's present state instead of
            // whatever it last displayed.
            newHolder.getLoadUiConsole().onStateChange(getLoadConsole().state());
            getLoadConsole().registerLoadUIConsole(newHolder.getLoadUiConsole());
            // Each attach of the footer requests state 1, so scrolling the last row into view is
            // what triggers it.
            getLoadConsole().alterState(1);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if(holder instanceof RecyclerViewLoadMoreHolder){
            RecyclerViewLoadMoreHolder newHolder= (RecyclerViewLoadMoreHolder) holder;
            // After this the detached footer no longer receives state changes.
            getLoadConsole().unregisterLoadUIConsole(newHolder.getLoadUiConsole());
        }
    }

    /**
     * 提供对于 RecyclerViewLoadMoreHolder 类的管理
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int viewType, int position) {
        if(ITEM_TYPE_LOADMORE==viewType){
            if(holder instanceof RecyclerViewLoadMoreHolder){
                onBindLoadMoreViewHolder((RecyclerViewLoadMoreHolder)holder,viewType,position);
            }else{
                // Thrown when the view type is ITEM_TYPE_LOADMORE but the holder is not a
                // RecyclerViewLoadMoreHolder.
                throw new RuntimeException("检查代码，传入的Holder对象是否是BaseLoadMoreRecycleViewHolder的子类。");
            }
        }else{
            onBindNormallViewHolder(holder,viewType,position);
        }
    }

    /**
     * 提供对于 RecyclerViewLoadMoreHolder 类的管理
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(ITEM_TYPE_LOADMORE==viewType){
            RecyclerView.ViewHolder holder=onCreateLoadMoreViewHolder(parent,viewType);
            if(holder instanceof RecyclerViewLoadMoreHolder){
                ((RecyclerViewLoadMoreHolder)holder).mLoadConsole= getLoadConsole();
                return holder;
            }else{
                throw new RuntimeException("检查代码，创建的Holder对象是否是BaseLoadMoreRecycleViewHolder的子类。->"+holder);
            }
        }else{
            return onCreateNormallViewHolder(parent,viewType);
        }
    }

    /**
     * 触发加载更多的多一个，必须初始化完成
     */
    @Override
    public int getItemCount() {
        if(isInitComplete()){
            // For example, 5 real items give 6 rows, with index 5 as the footer. Before init, the
            // count stays 0 with no footer.
            return super.getItemCount()+1;
        }else{
            return super.getItemCount();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(!isInitComplete()){
            return super.getItemViewType(position);
        }else if((getItemCount()-1)==position){
            return ITEM_TYPE_LOADMORE;
        }else{
            return super.getItemViewType(position);
        }
    }
}

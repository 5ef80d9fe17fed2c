/*
 * Gives list holders next/previous navigation. Each method looks itself up in the holder list of
 * the RecyclerView's adapter and walks forward or backward from its own position. It hands focus
 * to the first holder whose sortFlag is even and not one of the excluded values. When no such
 * holder exists, a hint toast is shown and this holder drops its focus.
 */
package so.ttq.holder.from;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import java.util.List;

import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.Record.RecyclerListAdapter;

/**
 * 可以根据RecyclerView来进行滚动
 * */

public abstract  class BasePositionHolderImp<Data,RootView extends View> extends BasePostionHolder<Data, RootView>{
    private static final String TAG = "BasePositionHolderImp";
    /**
     * May be null, in which case skipNext and skipPrev do nothing.
     */
    RecyclerView mRcv;

    protected BasePositionHolderImp(Context context,RecyclerView rcv) {
        super(context);
        this.mRcv = rcv;
    }



    /**处理:使下一个有focus*/
    public void skipNext(){

        if(mRcv != null){
            // Precondition: the RecyclerView's adapter must be a RecyclerListAdapter, otherwise
            // this cast throws ClassCastException.
            RecyclerListAdapter adapter = (RecyclerListAdapter) mRcv.getAdapter();
            if(adapter != null){
                List<BasePostionHolder> data = adapter.getData();

                if(data != null && data.size() > 0){

                    // index is -1 when this holder is not in the adapter's list; then focus does
                    // not move and no hint is shown.
                    int index = data.indexOf(BasePositionHolderImp.this);
                    int size = data.size();
                    if(index != -1){
                        // The test uses the old index and the increment lands before data.get. For
                        // size 5 and index 2 the loop visits positions 3 and 4, then stops.
                        while (index++ < size - 1) {
                            BasePostionHolder postionHolder = data.get(index);

                            if(postionHolder.sortFlag % 2 == 0){//如果是偶数（即保留位置的holder才处理返回上一个有效holder）
                                // Inside this branch sortFlag is even, so newSortFlag always
                                // equals sortFlag.
                                int newSortFlag = postionHolder.sortFlag - postionHolder.sortFlag % 2;
                                if(newSortFlag != 16384
                                        && newSortFlag != 16384
                                        && newSortFlag != 4096//第三个标题分割线也不能跳过去
                                        && newSortFlag != 128 ){
                                    postionHolder.getFocus();/*记住这个地方用的是getFocus，为了考虑背景颜色、滚动的问题*/
                                    return;
                                }
                            }
                        }

                        //表明已经最后一项了就无须跳转,并且不滚动
                        LogManager.e("最后一个了");
                        THintUtil.t("已经是最后一项了！");
                        // Reached only when every later holder was odd or excluded, including when
                        // this holder is already the last one.
                        clearFocus(true);//清除所有当前焦点
                    }
                }
            }
        }

    }



    /**处理:使上一个有focus*/
    public void skipPrev(){

        if(mRcv != null){
            RecyclerListAdapter adapter = (RecyclerListAdapter) mRcv.getAdapter();
            if(adapter != null){
                List<BasePostionHolder> data = adapter.getData();

                if(data!=null && data.size() > 0){
                    int index = data.indexOf(BasePositionHolderImp.this);
                    int size = data.size();

                    if(index !=-1){
                        // Post-decrement visits index-1 down to 0, e.g. from index 2 it checks
                        // positions 1 and then 0.
                        while (index-- > 0) {
                            BasePostionHolder postionHolder = data.get(index);

                            if(postionHolder.sortFlag % 2 == 0){//如果是偶数（即保留位置的holder才处理返回上一个有效holder）
                                int newSortFlag = postionHolder.sortFlag - postionHolder.sortFlag % 2;
                                if(newSortFlag != 16384
                                        && newSortFlag != 16384
                                        && newSortFlag != 4096//第三个标题分割线也不能跳过去
                                        && newSortFlag != 128 ){
                                    postionHolder.getFocus();
                                    return;
                                }
                            }
                        }

                        THintUtil.t("已经是第一项了！");
                        // Mirrors the end case of skipNext: the hint is shown first, then focus
                        // and soft input are cleared.
                        clearFocus(true);
                    }
                }

            }
        }
    }





}

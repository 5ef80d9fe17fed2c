/*
 * Shows RecordBean lists in a ListView through DefualtAdapter and builds DirayFullRecordWrapper
 * holders that carry the click flag. It also adds a clear method that empties the data and
 * refreshes the list.
 */
package so.ttq.adapter.imp;

import android.content.Context;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.adpater.listview.DefualtAdapter;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import com.belbefen.core.kits.ThreadKit;

import java.util.List;

import so.ttq.domain.bean.record.RecordBean;
import so.ttq.holder.wrapper.DirayFullRecordWrapper;

public class FullRecordAdapter extends DefualtAdapter<ListView,RecordBean>{

    /**
     * Set once in the constructor and passed to every holder that getDefualtHolder creates.
     */
    private final boolean itemIsClick;

    public FullRecordAdapter(Context context, ListView targetView, List<RecordBean> data,boolean itemIsClick) {
        super(context, targetView, data);
        this.itemIsClick = itemIsClick;
    }


    @Override
    protected BasePostionHolder getDefualtHolder(Context context) {
        return new DirayFullRecordWrapper(context,itemIsClick,this);
    }


    /**
     * Returns at once when mData is null. Otherwise it empties the list while holding mDataLock,
     * then refreshes the list directly on the UI thread or posts the refresh from any other
     * thread.
     */
    public void clear(){
        if(mData==null){

            return;

        }

        synchronized (mDataLock){

            mData.clear();

            if(ThreadKit.currentThreadIsUi()){

               notifyDataSetChanged();

            }else{

                postNotifyDataSetChanged();

            }

        }
    }
}

/*
 * Adapter for a ListView of SeptRankBean rows; it passes its context, list and data to
 * DefualtAdapter and builds each row holder as a RankListItemHolder.
 */
package so.ttq.step.adpter;

import android.content.Context;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.adpater.listview.DefualtAdapter;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.step.bean.SeptRankBean;

public class RankListAdapter extends DefualtAdapter<ListView, SeptRankBean> {

    public RankListAdapter(Context context, ListView listView, List<SeptRankBean> data) {
        super(context, listView, data);
    }

    /**
     * Factory the base adapter calls to get a holder for a row.
     */
    @Override
    protected BasePostionHolder getDefualtHolder(Context context) {
        return new RankListItemHolder(context);
    }
}

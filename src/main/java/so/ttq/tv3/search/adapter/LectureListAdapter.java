/*
 * List adapter for lecture search results. The base adapter gets each row holder from
 * getDefualtHolder and its load-more holder from getLoadHolder, which carries the search keyword
 * so every page request uses it.
 */
package so.ttq.tv3.search.adapter;

import android.content.Context;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.adapter.BaseLoadAdapter;

public class LectureListAdapter extends BaseLoadAdapter {
    private String keyword;
    public LectureListAdapter(Context context, ListView listview, List mDatas, String keyword) {
        super(context, listview, mDatas);
        this.keyword = keyword;
    }

    @Override
    protected BasePostionHolder getDefualtHolder(Context context) {
        return new LectureListHolder(context);
    }

    @Override
    protected BaseLoadMoreHolder getLoadHolder() {
        // Each loader created here gets the keyword fixed at construction.
        return new LectureLoadHolder(mContext, this, keyword);
    }
}

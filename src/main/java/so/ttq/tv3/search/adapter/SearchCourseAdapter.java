/*
 * List adapter for course search results. Rows are course holders built with the back flag, and
 * the load-more holder gets the keyword plus the no_img view, which it shows or hides after the
 * first page.
 */
package so.ttq.tv3.search.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.adapter.BaseLoadAdapter;

public class SearchCourseAdapter extends BaseLoadAdapter{

    private SearchCourseLoadHolder loader;
    private boolean back;
    private String keyword;
    private ImageView no_img;

    public SearchCourseAdapter(Context context, ListView listview, List mDatas, String keyword, boolean back, ImageView no_img) {
        super(context, listview, mDatas);
        this.back = back;
        this.keyword = keyword;
        this.no_img = no_img;
    }

    @Override
    protected BasePostionHolder getDefualtHolder(Context context) {
        return new SearchCourseListHolder(context, back);
    }

    @Override
    protected BaseLoadMoreHolder getLoadHolder() {
        // The new loader is kept in a field as well as returned to the base adapter.
        return loader = new SearchCourseLoadHolder(mContext, this, keyword, no_img);
    }
}

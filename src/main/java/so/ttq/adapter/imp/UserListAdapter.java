/*
 * Pages member search results. getLoadHolder builds a UserListLoader from the hot flag, the search
 * text and the empty-state image. getDefualtHolder builds a UserListHolder from that loader's
 * search words, the result callback and the return-result flag. The shorter constructor sets
 * isReturnResult to false.
 */
package so.ttq.adapter.imp;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.activites.SearchTypeActivity;
import so.ttq.adapter.BaseLoadAdapter;
import so.ttq.domain.bean.MemberBean;
import so.ttq.holder.item.UserListHolder;
import so.ttq.holder.loader.UserListLoader;

public class UserListAdapter extends BaseLoadAdapter<MemberBean> {
    private UserListLoader loader;
    private boolean isReturnResult;
    private int isHot;
    private String searchtext;
    private ImageView no_img;
    private SearchTypeActivity.OnSearchResultCallback mOnSearchResultCallback;

    public UserListAdapter(Context context, ListView listView, List<MemberBean> data, int isHot, String searchtext, ImageView no_img) {
        this(context, listView, data, isHot, searchtext, no_img, false);
    }


    public UserListAdapter(Context context, ListView listView, List<MemberBean> data, int isHot, String searchtext, ImageView no_img, boolean isReturnResult) {
        super(context, listView, data);
        this.isHot = isHot;
        this.searchtext = searchtext;
        this.no_img = no_img;
        this.isReturnResult = isReturnResult;
    }

    @Override
    protected BaseLoadMoreHolder getLoadHolder() {
        return loader = new UserListLoader(mContext, this, isHot, searchtext, no_img);
    }

    @Override
    protected BasePostionHolder getDefualtHolder(Context context) {
        // Reads the words from the loader, so getLoadHolder must have run first; while loader is
        // still null this line throws NullPointerException.
        UserListHolder userListHolder = new UserListHolder(mContext, loader.getSearchData().words);
        // The callback is read when the holder is created, so setOnReturnResultCallback must be
        // called before rows are built; holders made earlier keep the old value, which is null if
        // none was set.
        userListHolder.setCallback(mOnSearchResultCallback);
        userListHolder.setIsReturnResult(isReturnResult);
        return userListHolder;
    }

    public void setOnReturnResultCallback(SearchTypeActivity.OnSearchResultCallback callback) {
        mOnSearchResultCallback = callback;
    }

}

/*
 * Loads member search results page by page for a load-more list. Each load submits a
 * GetSearchProtocol request for the current page and the search text. It parses the reply into a
 * TtqSearchBean kept in searchData and passes the member list to check. The page counter moves
 * forward only on a successful reply, and reset sets it back to 1. On the first page it also shows
 * or hides the empty-result image and this holder's own view.
 */
package so.ttq.holder.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;
import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;

import java.util.List;

import so.ttq.domain.bean.MemberBean;
import so.ttq.holder.TBaseLoadMoreHolder;
import so.ttq.tv3.search.SearchUtils;
import so.ttq.tv3.search.bean.TtqSearchBean;
import so.ttq.tv3.search.protocol.GetSearchProtocol;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;

public class UserListLoader extends TBaseLoadMoreHolder<MemberBean>{

    private int page = 1;
    private int isHot;
    private String searchtext;
    private ImageView no_img;
    private so.ttq.tv3.search.bean.TtqSearchBean searchData;

    public UserListLoader(Context context,LoadMoreAdapter<MemberBean> loadMoreAdapter, int isHot, String searchtext, ImageView no_img) {
        super(context,loadMoreAdapter);
        this.isHot = isHot;
        this.searchtext = searchtext;
        this.no_img = no_img;
    }

    @Override
    protected BaseLoadMoreHolder<MemberBean, RelativeLayout>.Result load(LoadMoreAdapter<MemberBean> loadMoreAdapter) {
        boolean suc = false;
        try {
            GetSearchProtocol protocol = new GetSearchProtocol(8,page, searchtext);
            AppDataParcel parcel = (AppDataParcel) protocol.submit();
            suc = parcel.isSucceed();
            searchData = SearchUtils.searchParse(mContext, parcel);
            final List<MemberBean> data = searchData.memberList;
            // Only the first page decides these visibilities. With no members, no_img is shown.
            // With more than five members, this holder's view is shown: 5 members hide it and 6
            // show it. The work is posted to no_img so that the visibility changes run on that
            // view's thread.
            if (page == 1){
                no_img.post(new Runnable() {
                    @Override
                    public void run() {
                        if (data == null || data.size() <= 0){
                            no_img.setVisibility(View.VISIBLE);
                        }else{
                            no_img.setVisibility(View.GONE);
                        }

                        if (data != null && data.size()>5){
                            getView().setVisibility(View.VISIBLE);
                        }
                        else{
                            getView().setVisibility(View.GONE);
                        }
                    }
                });
            }

            // A failed request leaves page unchanged, so the next load asks for the same page
            // again.
            if (suc){
                page++;
            }

            if (data != null){
                return check(suc,data);
            }

        } catch (Protocol.ProtocolException e) {
            e.printStackTrace();
        }
        // Reached when data is null or a ProtocolException was thrown; suc keeps whatever value it
        // had before the failure.
        return check(suc, null);
    }

    public TtqSearchBean getSearchData(){
        return searchData;
    }

    @Override
    public void reset() {
        // page goes back to 1 before the base reset runs, so the next load starts from the first
        // page and makes the first-page visibility decisions again.
        page = 1;
        super.reset();
    }
}

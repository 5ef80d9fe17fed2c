/*
 * Loads the share results of a search page by page into a load-more list. Each call to load asks
 * for the next page, submits the category-4 search with the keyword and any member, year and month
 * filters, and parses the response through SearchUtils. The parsed share list and the success flag
 * then go to check, which builds the result for the adapter. On the first page only, work is
 * posted to the empty-state image's thread to show either that image or this loader's own view.
 * The latest parsed bean is kept for getSerachData.
 */
package so.ttq.tv3.search.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;
import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;

import so.ttq.domain.bean.share.NewShareBean;
import so.ttq.holder.TBaseLoadMoreHolder;
import so.ttq.tv3.search.SearchUtils;
import so.ttq.tv3.search.bean.TtqSearchBean;
import so.ttq.tv3.search.protocol.GetSearchProtocol;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;

public class SearchShareLoader extends TBaseLoadMoreHolder<NewShareBean> {

    /**
     * Number of the last page requested; starting at 0 makes the first load ask for page 1.
     */
    private int page = 0;
    private String keyword;
    /**
     * Overwritten by every load and read both by the posted runnable and by getSerachData.
     */
    private TtqSearchBean serachData;
    private ImageView no_img;
    /**
     * The value -1 means no member filter, because GetSearchProtocol leaves memberID out for -1.
     */
    private long memberId;
    private String filterYear;
    private String filterMonth;

    public SearchShareLoader(Context context, LoadMoreAdapter<NewShareBean> adapter, String keyword, ImageView no_img, long memberId, String filterYear, String filterMonth) {
        super(context, adapter);
        this.keyword = keyword;
        this.no_img = no_img;
        this.memberId = memberId;
        this.filterYear = filterYear;
        this.filterMonth = filterMonth;
    }
    /**
     * No member, year or month filter: -1 and nulls make the protocol omit those arguments.
     */
    public SearchShareLoader(Context context, LoadMoreAdapter<NewShareBean> adapter, String keyword, ImageView no_img) {
        this(context,adapter,keyword,no_img,-1,null,null);

    }



    /**
     * The response is used as soon as submit returns, so this runs the request in the calling
     * thread; view changes are therefore posted to no_img rather than made here. Returns null when
     * a ProtocolException is thrown.
     */
    @Override
    protected BaseLoadMoreHolder<NewShareBean, RelativeLayout>.Result load(LoadMoreAdapter<NewShareBean> adapter) {
        BaseLoadMoreHolder<NewShareBean, RelativeLayout>.Result result = null;
        // Incremented before the request, so the page sent is the new value: 0 becomes 1 on the
        // first call.
        page ++;
        try {
            AppDataParcel parcel = (AppDataParcel) new GetSearchProtocol(4,page,keyword,memberId, filterYear, filterMonth).submit();
            serachData = SearchUtils.searchParse(mContext,parcel);
            result = check(parcel.isSucceed(),serachData.shareList);
            // Only the first page decides the empty state, since later pages add to a list that is
            // already showing.
            if(page==1){
                no_img.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty share list shows the empty image; one or more items hide
                        // it.
                        if(serachData.shareList!=null&&serachData.shareList.size()>0){
                            no_img.setVisibility(View.GONE);
                        }else {
                            no_img.setVisibility(View.VISIBLE);
                        }

                        // This loader's view is shown only above three items: 3 results hide it, 4
                        // show it.
                        if(serachData.shareList!=null&&serachData.shareList.size()>3){
                            SearchShareLoader.this.getView().setVisibility(View.VISIBLE);
                        }else {
                            SearchShareLoader.this.getView().setVisibility(View.GONE);
                        }
                    }
                });
            }
        } catch (Protocol.ProtocolException e) {
            // Rolled back so the next load asks for the same page again.
            page --;
            e.printStackTrace();
        }
        return result;
    }


    public TtqSearchBean getSerachData(){
        return serachData;
    }

}

/*
 * Fetches goods search results page by page for the load-more footer. Each load call advances
 * page, submits the keyword search, parses the whole response into searchData, and passes its
 * goods list with the success flag to check. The adapter later reads searchData through
 * getSearchData, and the first page also sets whether the empty-result image and the footer are
 * visible.
 */
package so.ttq.tv3.search.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;

import so.ttq.holder.TBaseLoadMoreHolder;
import so.ttq.tv3.search.SearchUtils;
import so.ttq.tv3.search.bean.TtqSearchBean;
import so.ttq.tv3.search.protocol.GetSearchProtocol;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;

public class SearchGoodsLoadHolder extends TBaseLoadMoreHolder<TtqSearchBean.GoodsList> {
    private String keyword;
    private int page ;

    private TtqSearchBean searchData;
    private ImageView no_img;

    public SearchGoodsLoadHolder(Context context, LoadMoreAdapter<TtqSearchBean.GoodsList> adapter, String keyword, ImageView no_img) {
        super(context, adapter);
        this.keyword = keyword;
        this.no_img = no_img;
    }

    @Override
    protected Result load(LoadMoreAdapter<TtqSearchBean.GoodsList> adapter) {
        Result checkResult = null;
        // page starts at 0, so the first call requests page 1. A protocol failure steps it back so
        // the same page is retried, and null is returned.
        page ++;
        try {
            AppDataParcel parcel = (AppDataParcel) new GetSearchProtocol(64, page, keyword).submit();
            // Replaced on every request that gets this far, so getSearchData returns the latest
            // parse and stays null before the first one.
            searchData = SearchUtils.searchGoodsParse(mContext, parcel);
            checkResult = check(parcel.isSucceed(), searchData.goodsLists);

            if (page == 1) {
                final Result finalCheckResult = checkResult;
                // Runs on the UI thread through post. For example, 0 goods show no_img and hide
                // the footer, 4 hide both, and 6 hide no_img and show the footer.
                no_img.post(new Runnable() {
                    @Override
                    public void run() {
                        if (finalCheckResult.datas != null && finalCheckResult.datas.size() > 0) {
                            no_img.setVisibility(View.GONE);
                        } else {
                            no_img.setVisibility(View.VISIBLE);
                        }

                        if (finalCheckResult.datas != null && finalCheckResult.datas.size()>5) {
                            getView().setVisibility(View.VISIBLE);
                        } else {
                            getView().setVisibility(View.GONE);
                        }
                    }
                });
            }
        } catch (Protocol.ProtocolException e) {
            page --;
            e.printStackTrace();
        }
        return checkResult;
    }

    public TtqSearchBean getSearchData() {
        return searchData;
    }
}

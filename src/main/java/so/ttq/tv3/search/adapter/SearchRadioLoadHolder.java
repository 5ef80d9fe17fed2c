/*
 * Fetches search results page by page for a list's load-more footer. Each load call advances the
 * page, submits a GetSearchProtocol request for opItem and keyword, parses the response into
 * searchData and wraps the list matching opItem through check. After the first page it also shows
 * or hides the empty-state image and the footer itself.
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

public class SearchRadioLoadHolder extends TBaseLoadMoreHolder<TtqSearchBean.ArticleFMList> {

    public SearchRadioLoadHolder(Context context,
                                 LoadMoreAdapter<TtqSearchBean.ArticleFMList> adapter, int opItem, String keyword, ImageView no_img) {
        super(context, adapter);
        this.opItem = opItem;
        this.keyword = keyword;
        this.no_img = no_img;
    }

    private ImageView no_img;
    private TtqSearchBean searchData;
    private int opItem;
    private String keyword;
    private int page;

    @Override
    protected Result load(LoadMoreAdapter<TtqSearchBean.ArticleFMList> adapter) {
        // page starts at 0, so the first call requests page 1. A failed request steps page back,
        // so the next call retries the same page, and this call returns null.
        page++;
        Result checkResult = null;
        AppDataParcel parcel = null;
        try {
            parcel = (AppDataParcel) new GetSearchProtocol(opItem, page,
                    keyword).submit();
            boolean isSuc = parcel.isSucceed();
            searchData = SearchUtils.searchParse(mContext, parcel);
            if (opItem == 16) {
                // 课程
                checkResult = check(isSuc, searchData.lectureList);
            } else if (opItem == 1) {
                // 文章
                checkResult = check(isSuc, searchData.articleList);
            } else if (opItem == 32) {
                // 电台
                checkResult = check(isSuc, searchData.articleFMList);
            }
            if (page == 1) {
                final Result finalCheckResult = checkResult;
                // View.post runs the visibility changes on the UI thread. No data shows no_img.
                // The footer stays visible only when the first page has more than 5 items, so 5
                // items hide it and 6 keep it.
                no_img.post(new Runnable() {
                    @Override
                    public void run() {
                        if (finalCheckResult.datas != null
                                && finalCheckResult.datas.size() > 0) {
                            no_img.setVisibility(View.GONE);
                        } else {
                            no_img.setVisibility(View.VISIBLE);
                        }

                        if (finalCheckResult.datas != null
                                && finalCheckResult.datas.size() > 5) {
                            getView().setVisibility(View.VISIBLE);
                        } else {
                            getView().setVisibility(View.GONE);
                        }
                    }
                });

            }

        } catch (Protocol.ProtocolException e) {
            page--;
            e.printStackTrace();
        }

        return checkResult;
    }

    /**
     * Returns the most recently parsed response, or null before any load has parsed one.
     */
    public TtqSearchBean getSearchData() {
        return searchData;
    }

}

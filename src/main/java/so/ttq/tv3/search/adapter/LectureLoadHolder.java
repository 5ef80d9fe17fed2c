/*
 * Fetches lecture search results page by page for the load-more footer. Each load call advances
 * the page counter, submits a search request with the keyword, and hands the success flag and the
 * parsed lecture list to check.
 */
package so.ttq.tv3.search.adapter;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;

import so.ttq.holder.TBaseLoadMoreHolder;
import so.ttq.tv3.search.SearchUtils;
import so.ttq.tv3.search.protocol.GetSearchProtocol;
import so.ttq.tv3.sweetclass.protocol.SweetClassBean;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;

public class LectureLoadHolder extends TBaseLoadMoreHolder<SweetClassBean>  {
    private int page;
    private String keyword;
    public LectureLoadHolder(Context context, LoadMoreAdapter<SweetClassBean> adapter, String keyword) {
        super(context, adapter);
        this.keyword = keyword;
    }

    @Override
    protected Result load(LoadMoreAdapter<SweetClassBean> adapter) {
        Result checkResult = null;
        // page starts at 0, so the first request asks for page 1. On a protocol failure it is
        // stepped back so the next call retries the same page, and null is returned.
        page++;
        try {
            AppDataParcel parcel = (AppDataParcel) new GetSearchProtocol(16, page, keyword).submit();
            checkResult = check(parcel.isSucceed(), SearchUtils.searchParse(mContext, parcel).articleFMList);
        } catch (Protocol.ProtocolException e) {
            page--;
            e.printStackTrace();
        }
        return checkResult;
    }
}

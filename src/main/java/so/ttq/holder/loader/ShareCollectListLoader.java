/*
 * Pages through the collected shares. A 1-based page counter is advanced after each successful
 * request and restored to 1 by reset. The first page also posts a UI update. The empty-data image
 * is shown when the result is null or empty. The holder's view is shown only when more than three
 * items arrived, which is a lower threshold than the other list loaders use.
 */
package so.ttq.holder.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;
import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;

import so.ttq.domain.bean.share.ShareCollectBean;
import so.ttq.holder.TBaseLoadMoreHolder;
import so.ttq.protocol.iprivate.get.GetShareCollectProtocol;

/**
 * Describe：我的收藏
 */

public class ShareCollectListLoader extends TBaseLoadMoreHolder<ShareCollectBean> {
    private ImageView no_data;
    /**
     * Next page to request. It starts at 1, and reset sets it back to 1.
     */
    private int page=1;

    public ShareCollectListLoader(Context context, LoadMoreAdapter<ShareCollectBean> adapter ,ImageView no_data) {
        super(context, adapter);
        this.no_data=no_data;
    }

    @Override
    protected BaseLoadMoreHolder<ShareCollectBean, RelativeLayout>.Result load(LoadMoreAdapter<ShareCollectBean> adapter) {
         // The request is assigned once and never reassigned, so the Runnable below can capture it
         // as an effectively final local.
         GetShareCollectProtocol getShareCollectProtocol=new GetShareCollectProtocol(mContext,page);
           boolean submit= getShareCollectProtocol.submit();
        if (page==1){
            no_data.post(new Runnable() {
                @Override
                public void run() {
                    if (getShareCollectProtocol.getData() != null && getShareCollectProtocol.getData().size() > 0 ) {
                        no_data.setVisibility(View.GONE);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                    }
                    // Four or more items show the holder view. For example, 3 items hide it, and
                    // so does null data.
                    if (getShareCollectProtocol.getData() != null && getShareCollectProtocol.getData().size() >3 ) {
                        getView().setVisibility(View.VISIBLE);
                    } else {
                        getView().setVisibility(View.GONE);
                    }

                }
            });
        }
        // A failed submit keeps the same page, so the next load asks for it again.
        if (submit){
            page++;
        }
        return check(submit, getShareCollectProtocol.getData());
    }

    @Override
    public void reset() {
        // The counter is reset before the base reset, so the reloaded list restarts at page 1.
        page = 1;
        super.reset();
    }
}

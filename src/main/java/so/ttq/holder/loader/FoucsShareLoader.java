/*
 * Loads shares from followed members, paging by the shareId of the adapter's last item. That
 * cursor is 0 when the adapter is empty. The parent and category ids are read from the
 * ShareContent fragment on every load, so a category change there takes effect on the next
 * request. On the first page, the list view and no_data are swapped on the UI thread depending on
 * whether any shares came back.
 */
package so.ttq.holder.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;
import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import so.ttq.domain.bean.share.NewShareBean;
import so.ttq.framework.fragment.ShareContent;
import so.ttq.holder.TBaseLoadMoreHolder;
import so.ttq.protocol.iprivate.get.GetFocuseProtocol;

/**
 * 关注分享
 */
public class FoucsShareLoader extends TBaseLoadMoreHolder<NewShareBean> {
    ImageView no_data;
    private String parentId, cateId;
    ShareContent fragment;

    public FoucsShareLoader(Context context,
                            LoadMoreAdapter<NewShareBean> adapter, ImageView no_data, String parentId,
                            String cateId, ShareContent fragment) {
        super(context, adapter);
        this.no_data = no_data;
        this.parentId = parentId;
        this.cateId = cateId;
        this.fragment = fragment;
    }

    @Override
    protected BaseLoadMoreHolder<NewShareBean, RelativeLayout>.Result load(LoadMoreAdapter<NewShareBean> adapter) {
        long date = 0;
        try {
            // An empty adapter can make lastData throw either exception; both are caught and date
            // stays 0, which requests the first page.
            date = adapter.lastData().shareId;
        } catch (ArrayIndexOutOfBoundsException | NullPointerException e) {
            LogManager.d("loader", "FoucsShareLoader_" + e.getMessage());
        }
        final GetFocuseProtocol protocol = new GetFocuseProtocol(date, mContext,
                fragment.getParentId_f(), fragment.getCateId_f());
        boolean result = protocol.submit();
        // A cursor of 0 marks the first page, the only case where the empty state is updated.
        if (date == 0) {
            no_data.post(new Runnable() {
                @Override
                public void run() {
                    if (protocol.getData() != null
                            && protocol.getData().size() > 0) {
                        getView().setVisibility(View.VISIBLE);
                        no_data.setVisibility(View.GONE);
                    } else {
                        getView().setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        // The same getData result drives both the empty-state check and the rows given to check.
        return check(result, protocol.getData());
    }

    public void setParentCate(String parentId, String cateId) {
        this.parentId = parentId;
        this.cateId = cateId;
    }
}

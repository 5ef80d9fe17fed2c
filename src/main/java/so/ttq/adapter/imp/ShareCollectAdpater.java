/*
 * A load-more list of collected shares. Rows are drawn by ShareCollectHolder, and paging is done
 * by a ShareCollectListLoader.
 */
package so.ttq.adapter.imp;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.adapter.BaseLoadAdapter;
import so.ttq.domain.bean.share.ShareCollectBean;
import so.ttq.holder.item.ShareCollectHolder;
import so.ttq.holder.loader.ShareCollectListLoader;

public class ShareCollectAdpater  extends BaseLoadAdapter<ShareCollectBean> {

    /**
     * The no-data image view is passed unchanged to each loader made in getLoadHolder; this class
     * never uses it directly.
     */
    private ImageView no_data;

    public ShareCollectAdpater(Context context, ListView listView, List<ShareCollectBean> data,ImageView view) {
        super(context, listView, data);
        this.no_data = view;
    }

    @Override
    protected BaseLoadMoreHolder getLoadHolder() {
        return new ShareCollectListLoader(mContext, this, no_data);
    }

    @Override
    protected BasePostionHolder getDefualtHolder(Context mContext) {
        return new ShareCollectHolder(mContext);
    }
}

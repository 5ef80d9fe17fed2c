/*
 * Loads new shares for a load-more list, deriving its cursor from the adapter's contents. load
 * takes the shareId of the adapter's last item and sends it in mode "2". If reading the last item
 * throws an out-of-bounds or null-pointer exception, it falls back to cursor 0 and mode "1". The
 * parent and category ids for the request are read from the fragment on every call. The stored ids
 * are only assigned by the constructor and setParentCate.
 */
package so.ttq.holder.loader;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;
import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import so.ttq.domain.bean.share.NewShareBean;
import so.ttq.framework.fragment.ShareContent;
import so.ttq.holder.TBaseLoadMoreHolder;
import so.ttq.protocol.iprivate.get.GetShareNewProtocol;

@Deprecated
public class NewShareLoader extends TBaseLoadMoreHolder<NewShareBean> {


    /**
     * 获取方式,FIRST第一次,NEXT第二次以后
     */
    private String loadMode;

    /**
     * Set and read only through the accessors below. load does not consult it.
     */
    private int page;

    private String parentId;

    private String cateId;

    private ShareContent fragment;

    public NewShareLoader(Context context,
                          LoadMoreAdapter<NewShareBean> adapter,
                          String parentId, String cateId, ShareContent fragment) {
        super(context, adapter);
        this.parentId = parentId;
        this.cateId = cateId;
        this.fragment = fragment;
    }


    @Override
    protected BaseLoadMoreHolder<NewShareBean, RelativeLayout>.Result load(LoadMoreAdapter<NewShareBean> adapter) {
        // Mode "2" is assumed first and is switched to "1" only when there is no last item to
        // continue from.
        loadMode = "2";
        long dateline;
        try {
            // lastData can fail on an empty adapter, either by throwing or by returning null. The
            // catch below turns both cases into the first-load branch.
            dateline = adapter.lastData().shareId;
        } catch (ArrayIndexOutOfBoundsException | NullPointerException e) {
            LogManager.d("loader", "NewShareLoader_" + e.getMessage());
            dateline = 0l;
            loadMode = "1";
        }
        // The request takes its parent and category ids from the fragment at call time, not from
        // the fields of this loader.
        GetShareNewProtocol newsProtocol = new GetShareNewProtocol(dateline, mContext,
                loadMode, fragment.getParentId_n(), fragment.getCateId_n());
        return check(newsProtocol.submit(), newsProtocol.getData());
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setParentCate(String parentId, String cateId) {
        this.parentId = parentId;
        this.cateId = cateId;

    }


}

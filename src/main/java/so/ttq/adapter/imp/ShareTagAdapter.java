/*
 * Lists tag search results in a ListView; the inherited DefualtAdapter manages the list and asks
 * getDefualtHolder for a ShareTagHolder per row.
 */
package so.ttq.adapter.imp;

import android.content.Context;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.adpater.listview.DefualtAdapter;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.domain.bean.share.ShareTagBean;
import so.ttq.holder.imp.ShareTagHolder;

/**
 * 标签搜索Adapter
 *
 */

public class ShareTagAdapter extends DefualtAdapter<ListView, ShareTagBean> {

    public ShareTagAdapter(Context context, ListView listView,
                           List<ShareTagBean> shareTagBeans) {
        super(context, listView, shareTagBeans);
    }

    @Override
    protected BasePostionHolder getDefualtHolder(Context context) {
        // A fresh holder is created on each request and receives only the context.
        return new ShareTagHolder(context);
    }
}

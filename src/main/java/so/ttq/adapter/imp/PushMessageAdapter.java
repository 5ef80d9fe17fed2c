/*
 * Binds a list of ChatEntry items to a BaseListView. Row handling is left to the base adapter, and
 * this class supplies PushMessageHolder as the holder that renders each entry.
 */
package so.ttq.adapter.imp;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.adpater.listview.DefualtAdapter;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.domain.entry.ChatEntry;
import so.ttq.holder.item.PushMessageHolder;
import so.ttq.ui.BaseListView;

public class PushMessageAdapter extends DefualtAdapter<BaseListView, ChatEntry> {

    public PushMessageAdapter(Context context, BaseListView list, List<ChatEntry> dataList) {
        super(context, list, dataList);
    }

    @Override
    protected BasePostionHolder getDefualtHolder(Context context) {
        return new PushMessageHolder(context);
    }

}

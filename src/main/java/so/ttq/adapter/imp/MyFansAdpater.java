/*
 * Lists a member's fans in a ListView through BaseLoadAdapter, pairing a MyFansLoader built from
 * the member id and the empty-state image with a new MyFansHolder for each row.
 */
package so.ttq.adapter.imp;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.adapter.BaseLoadAdapter;
import so.ttq.domain.bean.other.MyFansBean;
import so.ttq.holder.item.MyFansHolder;
import so.ttq.holder.loader.MyFansLoader;

public class MyFansAdpater extends BaseLoadAdapter<MyFansBean> {

    private ImageView no_data = null;

    public MyFansAdpater(Context context, ListView listView, List<MyFansBean> datas, long memberId, ImageView no_data) {
        super(context, listView, datas);
        this.memberId = memberId;
        this.no_data = no_data;
    }

    /**
     * Set once in the constructor and handed to every loader that getLoadHolder creates.
     */
    private final long memberId;
    @Override
    protected BaseLoadMoreHolder getLoadHolder() {
        return new MyFansLoader(mContext, this, memberId, no_data);
    }

    @Override
    protected BasePostionHolder getDefualtHolder(Context context) {
        return new MyFansHolder(context);
    }
}

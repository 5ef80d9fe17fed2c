/*
 * Provides record rows for a load-more list, but every call returns an empty list flagged as a
 * success. The constructor stores a member id and a dateline that load does not read.
 */
package so.ttq.holder.loader;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;
import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;

import java.util.ArrayList;
import java.util.List;

import so.ttq.Config;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.holder.TBaseLoadMoreHolder;

public class RecordDetailLoader extends TBaseLoadMoreHolder<RecordBean> {

    private long dateline;
    private long mMemberId;

    public RecordDetailLoader(Context context, LoadMoreAdapter<RecordBean> adapter , long memberId,long dateline) {
        super(context, adapter);
        mMemberId = Config.User.memberID();
        // This assignment replaces the value from Config, so mMemberId always ends up equal to the
        // constructor argument.
        mMemberId = memberId;
        this.dateline = dateline;
    }

    @Override
    protected BaseLoadMoreHolder<RecordBean, RelativeLayout>.Result load(LoadMoreAdapter<RecordBean> adapter) {
        List<RecordBean> result = new ArrayList<>();
        // Reporting true with an empty list gives the base holder a successful load that added
        // nothing.
        return check(true, result);
    }
}

/*
 * Supplies the next page for a load-more sign-history list by running SignHistoryProtocol and
 * handing its success flag and returned list to check, which builds the Result.
 */
package so.ttq.v3.activites.signin.adapter;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;
import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;

import java.util.List;

import so.ttq.holder.TBaseLoadMoreHolder;
import so.ttq.v3.activites.signin.SignHistoryBean;
import so.ttq.v3.activites.signin.SignHistoryProtocol;

public class SignHistoryLoadHolder extends TBaseLoadMoreHolder<SignHistoryBean> {
    protected SignHistoryLoadHolder(Context context, LoadMoreAdapter<SignHistoryBean> adapter) {
        super(context, adapter);
    }

    @Override
    protected BaseLoadMoreHolder<SignHistoryBean, RelativeLayout>.Result load(LoadMoreAdapter<SignHistoryBean> adapter) {
        long time = System.currentTimeMillis();
        SignHistoryBean searchBean = adapter.lastData();
        SignHistoryProtocol protocol = new SignHistoryProtocol(mContext);
        // Java evaluates arguments left to right, so submit() completes before getData() is read.
        // A new protocol is built with only the context on each load.
        return check(protocol.submit(), (List) protocol.getData());
    }
}

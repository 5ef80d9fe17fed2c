/*
 * Loads a member's shares using a cursor instead of a page number. Each call takes the id of the
 * adapter's last item as the issue-time cursor, and an empty adapter gives 0, which means the
 * first batch. Only that first batch posts a UI update. It shows the empty-data image and hides
 * the optional header when nothing came back, and it shows the holder's view only for more than
 * nine items. No counter is stored, so nothing needs resetting.
 */
package so.ttq.holder.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;
import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;

import so.ttq.domain.bean.other.MyShareBean;
import so.ttq.holder.TBaseLoadMoreHolder;
import so.ttq.protocol.iprivate.get.GetMyShareProtocol;

/**
 * Describe：我的分享
 */

public class MyShareLoader extends TBaseLoadMoreHolder<MyShareBean> {
    private final long memberId;
    private ImageView no_data;
    private View headerView;

    public MyShareLoader(Context context, LoadMoreAdapter<MyShareBean> adapter, long memberId, ImageView no_data, View headerView) {
        super(context, adapter);
        this.memberId = memberId;
        this.no_data = no_data;
        this.headerView = headerView;
    }

    @Override
    protected BaseLoadMoreHolder<MyShareBean, RelativeLayout>.Result load(final LoadMoreAdapter<MyShareBean> adapter) {
        // 0 stands for "from the start". It is replaced below whenever the adapter already holds
        // an item.
        long issueTime = 0;
        MyShareBean myShareBean = adapter.lastData();
        if (myShareBean != null){
            // The cursor is the last item's id, so each request continues after the rows already
            // shown.
            issueTime = myShareBean.getId();
        }
        final GetMyShareProtocol protocol = new GetMyShareProtocol(mContext ,issueTime ,memberId);
        boolean submit = protocol.submit();
        // A zero cursor marks the first batch. Later batches leave the empty image, the header and
        // the holder view as they are.
        if (issueTime == 0) {
            no_data.post(new Runnable() {
                @Override
                public void run() {
                    if (protocol.getData() != null && protocol.getData().size() > 0 ) {
                        no_data.setVisibility(View.GONE);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        // headerView may be null, because the constructor accepts it without any
                        // check.
                        if(headerView != null){
                            headerView.setVisibility(View.GONE);
                        }
                    }

                    // The holder view is shown only for ten or more items. For example, 9 items
                    // hide it.
                    if (protocol.getData() != null && protocol.getData().size() > 9 ) {
                        getView().setVisibility(View.VISIBLE);
                    } else {
                        getView().setVisibility(View.GONE);
                    }
                }
            });
        }
        return check(submit,protocol.getData());
    }


}

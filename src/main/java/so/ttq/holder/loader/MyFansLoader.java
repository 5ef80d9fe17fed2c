/*
 * Pages through one member's fans for a load-more list. It keeps a 1-based page counter that
 * advances only after a successful submit, and reset puts it back to 1. On the first page it also
 * posts a visibility update: the empty-data image shows when nothing came back, and the holder's
 * own view shows only when more than nine fans arrived.
 */
package so.ttq.holder.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;
import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;

import java.util.List;

import so.ttq.domain.bean.other.MyFansBean;
import so.ttq.holder.TBaseLoadMoreHolder;
import so.ttq.protocol.iprivate.get.GetMyFansProtocol;

public class MyFansLoader extends TBaseLoadMoreHolder<MyFansBean> {
    private final long memberId;
    private ImageView no_data;
    /**
     * Page number for the next request. It starts at 1 and goes back to 1 on reset.
     */
    private int page = 1;

    public MyFansLoader(Context context, LoadMoreAdapter<MyFansBean> adapter, long memberId,ImageView no_data) {
        super(context, adapter);
        this.memberId=memberId;
        this.no_data=no_data;
    }

    @Override
    protected BaseLoadMoreHolder<MyFansBean, RelativeLayout>.Result load(LoadMoreAdapter<MyFansBean> adapter) {
        final GetMyFansProtocol protocol=new GetMyFansProtocol(mContext,memberId,page);
        boolean submit = protocol.submit();
        if (page==1) {
            // The visibility changes are posted to the image view's message queue instead of being
            // run inline. The Runnable reads the request's data again when it runs, after submit
            // has returned.
            no_data.post(new Runnable() {
                @Override
                public void run() {
                    if (protocol.getData() != null && protocol.getData().size() > 0 ) {
                        no_data.setVisibility(View.GONE);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                    }

                    // The holder view needs at least ten items. For example, 10 fans show it, and
                    // 9, zero or null hide it.
                    if (protocol.getData() != null && protocol.getData().size() >9 ) {
                        getView().setVisibility(View.VISIBLE);
                    } else {
                        getView().setVisibility(View.GONE);
                    }
                }
            });
        }
        List<MyFansBean> data=protocol.getData();
        // A failed submit leaves page unchanged, so the next load asks for the same page again.
        if (submit){
            page++;
        }
        return check(submit, data);
    }

    @Override
    public void reset() {
        // The page counter is set back before the base reset runs, so any load that reset triggers
        // starts from page 1.
        page=1;
        super.reset();
    }

}

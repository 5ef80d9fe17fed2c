/*
 * Pages through a member's followed list, using the same pattern as the fans loader. A 1-based
 * page counter is sent with each friends request and advances only when the submit succeeds, and
 * reset restores it to 1. Only the first page posts a UI update: the empty-data image is shown
 * when the result is null or empty, and the holder's view is shown only for more than nine
 * entries.
 */
package so.ttq.holder.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;
import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;

import so.ttq.domain.bean.other.MyFouscBean;
import so.ttq.holder.TBaseLoadMoreHolder;
import so.ttq.protocol.iprivate.get.GetMyFriendsProtocol;

/**
 * Describe：关注
 */

public class MyFoucsLoader extends TBaseLoadMoreHolder<MyFouscBean> {
    private final long memberID;
    private ImageView no_data;
    /**
     * Next page to request. It starts at 1 and is restored to 1 by reset.
     */
    private int page=1;

    public MyFoucsLoader(Context context, LoadMoreAdapter<MyFouscBean> adapter, long memberID,ImageView no_data) {
        super(context, adapter);
        this.memberID=memberID;
        this.no_data=no_data;
    }

    @Override
    protected BaseLoadMoreHolder<MyFouscBean, RelativeLayout>.Result load(LoadMoreAdapter<MyFouscBean> adapter) {
        GetMyFriendsProtocol friendsProtocol=new GetMyFriendsProtocol(memberID,page,mContext);
          boolean submit=  friendsProtocol.submit();
        if (page==1) {
            // The anonymous Runnable below must capture a final local, so the request object is
            // copied into one here.
            final GetMyFriendsProtocol finalFriendsProtocol = friendsProtocol;
            no_data.post(new Runnable() {
                @Override
                public void run() {
                    if (finalFriendsProtocol.getData() != null && finalFriendsProtocol.getData().size() > 0) {
                        no_data.setVisibility(View.GONE);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                    }

                    // Ten or more entries show the holder view. Nine or fewer, or null data, hide
                    // it.
                    if (finalFriendsProtocol.getData() != null && finalFriendsProtocol.getData().size() >9 ) {
                        getView().setVisibility(View.VISIBLE);
                    } else {
                        getView().setVisibility(View.GONE);
                    }
                }
            });
        }
        // Only a successful submit moves to the next page. A failed call retries the same page
        // next time.
        if (submit){
            page++;
        }
        return check(submit, friendsProtocol.getData());
    }
    @Override
    public void reset() {
        // The page is cleared before super.reset so the reloaded list begins at page 1.
        page=1;
        super.reset();
    }
}

/*
 * Load-more list of items in which the user was mentioned, filtered by atMeType. AtMeLoader does
 * the paging and AtMeHolder draws the rows. Each row holder gets its own listener, which forwards
 * keyboard show and hide requests to the single ShowKeyBorde set on the adapter.
 */
package so.ttq.adapter.imp;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;
import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.domain.bean.share.AtMeBean;
import so.ttq.holder.item.AtMeHolder;
import so.ttq.holder.loader.AtMeLoader;

public class AtMeAdapter extends LoadMoreAdapter<AtMeBean> {
    private ImageView no_data;
    private String atMeType;

    public AtMeAdapter(Context mContext, ListView mDisplayView, List<AtMeBean> mData,ImageView no_data_img ,String atMeType) {
        super(mContext, mDisplayView, mData);
        this.no_data = no_data_img;
        this.atMeType = atMeType;
    }

    @Override
    protected BaseLoadMoreHolder getLoadHolder() {
        return new AtMeLoader(mContext, this,no_data,atMeType);
    }

    @Override
    protected BasePostionHolder getDefualtHolder(Context mContext) {
        AtMeHolder holder = new AtMeHolder(mContext, atMeType);
        // The forwarding listener reads showKeyBorde when a row fires, not when the row is
        // created. A listener set after rows exist still receives events, and while it is null the
        // events are dropped.
        holder.setShowKeyBorde(new AtMeHolder.ShowKeyBorde() {
            @Override
            public void showKey(long shareId, long replyID, long memberId, String nickname) {
                if (showKeyBorde != null)
                    showKeyBorde.showKey(shareId, replyID, memberId, nickname);
            }

            @Override
            public void hideKeyBoder() {
                if (showKeyBorde != null) {
                    showKeyBorde.hideKeyBoder();
                }
            }
        });
        return holder;
    }

    private ShowKeyBorde showKeyBorde;

    public interface ShowKeyBorde {
         void showKey(long shareId,long replyID,long memberId,String nickname);
        void hideKeyBoder();
    }

    public void setShowKeyBorde(ShowKeyBorde showKeyBorde) {
        this.showKeyBorde = showKeyBorde;
    }
}

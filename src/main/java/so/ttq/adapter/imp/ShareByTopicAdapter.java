/*
 * A load-more list of share posts for one topic. A TopicShareLoader built with the topic id
 * fetches the pages, and each row is a NewShareHolder tied to the given fragment. A page counter
 * is kept next to the data: setData resets it to 1, and setPage and getPage let other code advance
 * and read it.
 */
package so.ttq.adapter.imp;

import android.content.Context;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.adapter.BaseLoadAdapter;
import so.ttq.domain.bean.share.NewShareBean;
import so.ttq.holder.item.NewShareHolder;
import so.ttq.holder.loader.TopicShareLoader;

public class ShareByTopicAdapter extends BaseLoadAdapter<NewShareBean> {
    private Fragment fragment;
    private long topicId;
    /**
     * Is 0 until setData first runs, and setData resets it to 1 every time.
     */
    private int page;

    public ShareByTopicAdapter(Context context, ListView listView, List<NewShareBean> data,Fragment fragment,long topicId) {
        super(context, listView, data);
        this.fragment = fragment;
        this.topicId = topicId;
    }

    @Override
    protected BaseLoadMoreHolder getLoadHolder() {
        return new TopicShareLoader(mContext, this,topicId);
    }

    @Override
    protected BasePostionHolder getDefualtHolder(Context mContext) {
        return new NewShareHolder(mContext,this,fragment);
    }

    @Override
    public void remove(NewShareBean shareBean) {
        super.remove(shareBean);
    }

    @Override
    public void setData(List<NewShareBean> data) {
        super.setData(data);
        this.page = 1;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}

/*
 * Pages through the shares for one topic. The page number is kept in the adapter rather than in
 * this loader. load requires the adapter to be a ShareByTopicAdapter. It requests the adapter's
 * page plus one and writes that number back only when the submit succeeds.
 */
package so.ttq.holder.loader;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;
import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;

import so.ttq.adapter.imp.ShareByTopicAdapter;
import so.ttq.domain.bean.share.NewShareBean;
import so.ttq.holder.TBaseLoadMoreHolder;
import so.ttq.protocol.iprivate.get.GetShareByTopicProtocol;

/**
 * Describe：话题列表
 */

public class TopicShareLoader extends TBaseLoadMoreHolder<NewShareBean>{

     public long  topicId;

    public TopicShareLoader(Context context, LoadMoreAdapter<NewShareBean> adapter, long topicid) {
        super(context, adapter);
        this.topicId=topicid;

    }

    @Override
    protected BaseLoadMoreHolder<NewShareBean, RelativeLayout>.Result load(LoadMoreAdapter<NewShareBean> adapter) {
        // The cast fails with a ClassCastException if the list uses any other adapter type.
        ShareByTopicAdapter shareByTopicAdapter= (ShareByTopicAdapter) adapter;

        // The next page is the adapter's stored page plus one. For example, a stored 0 requests
        // page 1.
        int page = shareByTopicAdapter.getPage();
        page++;

        GetShareByTopicProtocol protocol=new GetShareByTopicProtocol(topicId,page,mContext);
         boolean submit= protocol.submit();

        if (submit) {
            // The page is stored back only after success, so a failed request asks for the same
            // page next time.
            shareByTopicAdapter.setPage(page);
        }
        return check(submit, protocol.getData());
    }
}

/*
 * Lists the comments on one article, paged through ArticleCommentLoader, and hides three views in
 * each comment row. getDefualtHolder also writes the current comment count into the given
 * TextView. notifyDataSetChanged reports the data size to an optional listener after each refresh.
 */
package so.ttq.adapter.imp;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.R;
import so.ttq.adapter.BaseLoadAdapter;
import so.ttq.adapter.OnDataSizeChangeListener;
import so.ttq.domain.bean.other.WebCommentBean;
import so.ttq.holder.item.ArticleCommentHolder;
import so.ttq.holder.loader.ArticleCommentLoader;

/**
 * 文章评论列表适配器
 */
public class WebCommentAdapter extends BaseLoadAdapter<WebCommentBean> {
    private String articleID;
    private OnDataSizeChangeListener mListener;
    private TextView tv;

    public WebCommentAdapter(Context context, ListView listView, List<WebCommentBean> data, String articleID, TextView tv) {
        super(context, listView, data);
        this.articleID = articleID;
        this.tv = tv;
    }

    @Override
    protected BasePostionHolder getDefualtHolder(Context context) {
        // The count label changes only when a new holder is built, so it shows the size at that
        // moment, for example "3条评论" when three comments are loaded.
        tv.setText(getData().size() + "条评论");
        ArticleCommentHolder articleCommentHolder = new ArticleCommentHolder(mContext);
        articleCommentHolder.getView().findViewById(R.id.id_img_zhan).setVisibility(View.GONE);
        articleCommentHolder.getView().findViewById(R.id.id_tv_nice).setVisibility(View.GONE);
        articleCommentHolder.getView().findViewById(R.id.id_my_level).setVisibility(View.GONE);
        return articleCommentHolder;
    }

    @Override
    protected BaseLoadMoreHolder getLoadHolder() {
        return new ArticleCommentLoader(mContext, this, articleID);
    }

    public void setOnDataSizeChangeListener(OnDataSizeChangeListener listener) {
        this.mListener = listener;
    }

    /**
     * 通知数据改变
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (mListener != null) {
            // Reports 0 when the inherited data list is null, so the listener is called even
            // before any data exists.
            mListener.onDataSizeChange(mData == null ? 0 : mData.size());
        }
    }
}

/*
 * RecyclerView adapter for recommended articles attached to a blood glucose record. It binds each
 * item's title, cover image, tag, read count and reply count into item_article_list3 rows. The
 * adapter keeps the list it was given, and setData refills that same list in place, so the
 * caller's list object changes as well. Tapping a row opens the article through
 * WebActivityTest.articleInto.
 */
package so.ttq.adapter.imp;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import java.util.List;

import so.ttq.R;
import so.ttq.activites.WebActivityTest;
import so.ttq.domain.bean.record.BloodGlucoseBean;
import so.ttq.v3.helper.imageload.GlideHelper;

public class ArticleRecAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<BloodGlucoseBean.ArticleRecBean> list;
    private Context mcontext;

    public ArticleRecAdapter(Context context, List<BloodGlucoseBean.ArticleRecBean> mlist) {
        list = mlist;
        mcontext = context;
    }

    /**
     * Replaces the contents rather than the reference, then redraws every row.
     */
    public void setData(List<BloodGlucoseBean.ArticleRecBean> datas) {
        list.clear();
        list.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_article_list3, parent, false);
        return new ArticleHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final BloodGlucoseBean.ArticleRecBean articleInfo = list.get(position);

        ((ArticleHolder) holder).title.setText(articleInfo.title);
        // Without an image the drawable is cleared, so a recycled row does not keep the previous
        // item's picture.
        if (articleInfo.title_img != null) {
            GlideHelper.displayRoundCornerImgAtlist(mcontext, articleInfo.title_img, ((ArticleHolder) holder).pic, 0.05f);
        } else {
            ((ArticleHolder) holder).pic.setImageDrawable(null);
        }

        ((ArticleHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id becomes a string by concatenation, so an id of 42 is passed as "42".
                WebActivityTest.articleInto(mcontext, articleInfo.url,articleInfo.title,articleInfo.id+"","1");
            }
        });

        String tag_name = articleInfo.tag_name;
        // A non-empty tag is shown with a leading '#', so "diet" shows "#diet". An empty or null
        // tag clears the field, so a recycled row shows no stale tag.
        if (!TextUtils.isEmpty(tag_name)) {
            ((ArticleHolder) holder).tag.setText("#" + tag_name);
        } else {
            ((ArticleHolder) holder).tag.setText("");
        }

        ((ArticleHolder) holder).count.setText(articleInfo.view_count + "阅读数");
        ((ArticleHolder) holder).reply_count.setText(articleInfo.reply_count + "回复");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Field initializers run after super(itemView), so itemView is already set when the views are
     * looked up, once per holder.
     */
    class ArticleHolder extends RecyclerView.ViewHolder {

        public ArticleHolder(View itemView) {
            super(itemView);
        }

        ImageView pic = (ImageView) ViewUtil.$(itemView, R.id.pic);
        TextView title = (TextView) ViewUtil.$(itemView, R.id.tv_title);
        TextView tag = (TextView) ViewUtil.$(itemView, R.id.tvw_tag);
        TextView count = (TextView) ViewUtil.$(itemView, R.id.tvw_read_count);
        TextView reply_count = (TextView) ViewUtil.$(itemView, R.id.tvw_reply_count);
    }


}

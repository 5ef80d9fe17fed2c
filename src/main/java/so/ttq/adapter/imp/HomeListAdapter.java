/*
 * Shows home-page articles in a RecyclerView followed by one footer row. The footer sits at the
 * index just past the last entry; its tap records an analytics event and opens the study section
 * of the main screen. Each article row shows a title, rounded picture, tag, view count and reply
 * count, and a tap opens the article in the web activity.
 */
package so.ttq.adapter.imp;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.activites.WebActivityTest;
import so.ttq.domain.entry.HomeDisplayEntry;
import so.ttq.domain.info.HomeArticleInfo;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v3.helper.imageload.GlideHelper;

public class HomeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HomeDisplayEntry> list;
    private Context mcontext;
    public static final int TYPE_ARTICLE = 0;
    public static final int TYPE_FOOTER = TYPE_ARTICLE + 1;

    public HomeListAdapter(Context context, List<HomeDisplayEntry> mlist) {
        new ArrayList<>();
        // The adapter keeps and later mutates the caller's list, so the caller and adapter share
        // one list.
        list = mlist;
        mcontext = context;
    }

    /**
     * Empties and refills the shared list in place. The caller must call a notify method
     * afterwards.
     */
    public void setData(List<HomeDisplayEntry> datas){
        list.clear();
        list.addAll(datas);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (i == TYPE_FOOTER) {
            View view = LayoutInflater.from(mcontext).inflate(R.layout.footer_home_list, viewGroup, false);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TTQStatisticsManager.onEvent(mcontext, "num_home_tapAllArticles");
                    // Opens the main screen's study section with the argument 3.
                    BottomNavigationMainActivity.studyInto(mcontext, 3);
                }
            });
            return new FootHolder(view);
        } else {
            View view = LayoutInflater.from(mcontext).inflate(R.layout.item_article_list3, viewGroup, false);
            return new ArticleHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {

        // The footer has no data to bind.
        if (getItemViewType(i) == TYPE_FOOTER) {
            return;
        }
        // Every non-footer entry must be a HomeArticleInfo; any other HomeDisplayEntry type fails
        // this cast.
        final HomeArticleInfo information = (HomeArticleInfo) list.get(i);
        ArticleHolder holder = (ArticleHolder) viewHolder;
        holder.title.setText(information.title());
        // A null URL clears the picture so a recycled row does not keep an earlier article's
        // image.
        if (information.photoUrl() != null){
            GlideHelper.displayRoundCornerImgAtlist(mcontext, information.photoUrl(), holder.pic, 0.05f);
        } else {
            holder.pic.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebActivityTest.articleInto(mcontext, information.clickUrl(),information.title(),information.id()+"","1");
            }
        });
        holder.tag.setText(information.getTag());
        // A non-empty tag is shown with a leading "#"; an empty or null tag shows nothing.
        if (!TextUtils.isEmpty(information.getTag())) {
            holder.tag.setText("#" + information.getTag());
        } else {
            holder.tag.setText("");
        }

        // Labels read "reads" and "replies" after the counts.
        holder.count.setText(information.viewCount() + "阅读数");
        holder.reply_count.setText(list.get(i).replyCount() + "回复");
    }

    @Override
    public int getItemViewType(int position) {
        // Only the index equal to the list size is the footer. For example, with three articles,
        // positions 0–2 are articles and 3 is the footer.
        if (position == list.size()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ARTICLE;
        }
    }

    @Override
    public int getItemCount() {
        // One more than the entries, for the footer, so an empty list still shows the footer.
        return list.size() + 1;
    }

    class FootHolder extends RecyclerView.ViewHolder {
        TextView mTextView;

        public FootHolder(View itemView) {
            super(itemView);
            // The footer layout's root view must be a TextView, or this cast fails.
            mTextView = ((TextView) itemView);

        }
    }

    class ArticleHolder extends RecyclerView.ViewHolder {
        /**
         * Field initializers run after super(view) sets itemView, so these lookups see the
         * inflated row.
         */
        ImageView pic = ViewUtil.$(itemView, R.id.pic);
        TextView title = ViewUtil.$(itemView, R.id.tv_title);
        TextView tag = ViewUtil.$(itemView, R.id.tvw_tag);
        TextView count = ViewUtil.$(itemView, R.id.tvw_read_count);
        TextView reply_count = ViewUtil.$(itemView, R.id.tvw_reply_count);

        public ArticleHolder(View view) {
            super(view);

        }
    }

}

/*
 * RecyclerView adapter for topic rows, with one of two layouts chosen at construction. The preview
 * card shows the title, memo and counts, a circular image and a blurred copy of that image behind
 * it. The choose row shows the title and an optional category. Rows come from an internal list
 * that reset replaces and append extends, and each of these also moves the base class's load
 * console. Clicks on either layout go through internalClickByPosition, which hands the adapter
 * position and its topic to the registered listener.
 */
package com.belbefen.ttq.modules.community.ui.tipic;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbefen.core.kits.GlideWrapper;
import com.belbefen.ttq.bases.AppRecyclerViewHolder;
import com.belbefen.ttq.bases.AppRecyclerViewLoadMoreAdapter;
import com.belbefen.ttq.modules.community.sources.TopicSource;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import so.ttq.R;

public class TopicsAdapter extends AppRecyclerViewLoadMoreAdapter
{
    private final Context context;
    private final List<TopicSource> sources;
    /**
     * Fixed at construction. It selects both the holder type that is created and the binding
     * branch, so the two always match.
     */
    private final boolean isPreviewMode;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Read only while binding, so changing it after rows are bound affects them only when they are
     * rebound.
     */
    private boolean isShowCategory;

    public TopicsAdapter(Context context, boolean isPreviewMode) {
        this.context = context;
        this.isPreviewMode = isPreviewMode;
        sources = new ArrayList<>();
    }

    @Override
    protected void onBindNormallViewHolder(RecyclerView.ViewHolder viewHolder, int position, int index) {
        // index, not position, is what reads from sources. The base class supplies both.
        TopicSource source = sources.get(index);
        if (isPreviewMode) {
            InnerPreviewHolder holder = (InnerPreviewHolder) viewHolder;
            holder.titleTv.setText(context.getString(R.string.m_community_topic_title_format, source.name));
            holder.subTitleTv.setText(source.memo);
            holder.descriptionTv.setText(context.getString(R.string.m_community_topic_counts_format, String.valueOf(source.view_count), String.valueOf(source.content_count)));
            GlideWrapper.showImageOfCircle(context, holder.imv, source.title_img);

            // Cross-fades over 500 ms from the gray placeholder to the image. BlurTransformation
            // is given radius 5 and sampling 2.
            DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder(500).setCrossFadeEnabled(true).build();
            RequestOptions options = new RequestOptions()
                    .transform(new BlurTransformation(5, 2));

            ((RequestBuilder) Glide.with(context).load(source.title_img)
                    .placeholder(new ColorDrawable(Color.GRAY)))
                    .transition(DrawableTransitionOptions.with(factory))
                    .apply(options)
                    .into(holder.bottomImv);

        } else {
            InnerChooseHolder holder = (InnerChooseHolder) viewHolder;
            holder.titleTv.setText(context.getString(R.string.m_community_topic_title_format, source.name));
            holder.categoryTv.setText(context.getString(R.string.m_community_topic_category_format, source.tag_name));
            // The category text is always set, but it is shown only when enabled and when tag_name
            // is non-empty. GONE also removes the view's space from the row.
            if (isShowCategory && !TextUtils.isEmpty(source.tag_name)) {
                holder.categoryTv.setVisibility(View.VISIBLE);
            } else {
                holder.categoryTv.setVisibility(View.GONE);
            }

        }

    }

    @Override
    protected RecyclerView.ViewHolder onCreateNormallViewHolder(ViewGroup parent, int viewType) {
        if (isPreviewMode) {
            View view = getLayoutInflater().inflate(R.layout.m_community_item_topic, parent, false);
            InnerPreviewHolder holder = new InnerPreviewHolder(view);
            // The position is read when the click happens, not when the row is bound, so it
            // reflects any inserts and removals since binding.
            holder.itemView.setOnClickListener((v) -> internalClickByPosition(holder.getAdapterPosition()));
            return holder;
        } else {
            View view = getLayoutInflater().inflate(R.layout.m_community_item_topic_choose, parent, false);
            InnerChooseHolder holder = new InnerChooseHolder(view);
            holder.itemView.setOnClickListener((v) -> internalClickByPosition(holder.getAdapterPosition()));
            return holder;
        }
    }

    @Override
    public int getRealItemCount() {
        return sources.size();
    }

    public void reset(List<TopicSource> topicSources) {
        sources.clear();
        // Forces the load console to state 0 before the new rows are added.
        getLoadConsole().alterStateForce(0, false);
        sources.addAll(topicSources);
        notifyDataSetChanged();
    }

    public void append(List<TopicSource> topicSources) {
        // Moves the load console to state 2 so paging can continue. notifyDataSetChanged rebinds
        // every row, not only the new ones.
        getLoadConsole().alterState(2);
        sources.addAll(topicSources);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private void internalClickByPosition(int adapterPosition) {
        // Ignores NO_POSITION, which a holder reports while it is being removed or during a layout
        // change. Also ignores positions at or beyond sources.size(), which have no topic.
        if (mOnItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION
                && adapterPosition < sources.size()) {
            mOnItemClickListener.onClickItem(adapterPosition, sources.get(adapterPosition));
        }
    }

    public void setShowCategory(boolean showCategory) {
        isShowCategory = showCategory;
    }

    private class InnerChooseHolder extends AppRecyclerViewHolder
    {
        public final TextView titleTv;
        public final TextView categoryTv;

        public InnerChooseHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.m_community_item_title_tv);
            // The category text uses the layout's subtitle view id.
            categoryTv = itemView.findViewById(R.id.m_community_item_subtitle_tv);
        }
    }

    private class InnerPreviewHolder extends AppRecyclerViewHolder
    {
        public final TextView titleTv;
        public final TextView subTitleTv;
        public final TextView descriptionTv;
        public final ImageView bottomImv;
        public final ImageView imv;

        public InnerPreviewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.m_community_item_title_tv);
            subTitleTv = itemView.findViewById(R.id.m_community_item_subtitle_tv);
            descriptionTv = itemView.findViewById(R.id.m_community_item_description_tv);
            bottomImv = itemView.findViewById(R.id.m_community_item_bottom_imv);
            imv = itemView.findViewById(R.id.m_community_item_imv);
        }
    }

    public interface OnItemClickListener
    {
        /**
         * Receives the adapter position and the topic at that position.
         */
        void onClickItem(int position, TopicSource source);
    }
}

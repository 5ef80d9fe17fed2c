/*
 * Shows a horizontally scrolling strip of ad cards inside an included layout. The constructor
 * attaches a horizontal LinearLayoutManager and a private adapter to the recycler view; set()
 * replaces the adapter's list and rebinds every card. Each card shows the title after a type
 * label, plus a rounded image. The label is replaced by an icon when it matches one of four
 * resource strings. Tapping a card opens the entry's url through SampleEnter.
 */
package so.ttq.v3.ui.includers;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import so.ttq.R;
import so.ttq.route.SampleEnter;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.v3.activites.chat.chating.ContentAd;
import so.ttq.v3.ui.holders.recyclerview.AdStyle1ViewHolder;

/**
 * 横滑的广告列表，带有图片
 */
public class AdHorizontalIncluder extends BasicsIncluder {


    public final RecyclerView recyclerView;
    private final  AdHorizontalAdapter adHorizontalAdapter;

    public AdHorizontalIncluder(View root) {
        super(root);


        recyclerView = findViewById(R.id.app_item_recyclerview);
        adHorizontalAdapter = new AdHorizontalAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adHorizontalAdapter);

    }


    /**
     * Entries are copied into the adapter's own list, so later edits to the caller's list are not
     * seen; a null list throws in addAll.
     */
    @SuppressWarnings("unchecked")
    public void set(List<ContentAd.Entry> ads){
        adHorizontalAdapter.ads.clear();
        adHorizontalAdapter.ads.addAll(ads);
        adHorizontalAdapter.notifyDataSetChanged();
    }

    private class AdHorizontalAdapter extends RecyclerView.Adapter{


        private final List<ContentAd.Entry> ads;

        private AdHorizontalAdapter() {
            this.ads = new ArrayList<>();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_ad_style_1, parent, false);
            final AdStyle1ViewHolder  holder = new AdStyle1ViewHolder(root);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time because the holder is reused for other
                    // rows; NO_POSITION, such as for a removed item, is ignored.
                    final int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    ContentAd.Entry entry = ads.get(position);
                    SampleEnter.enterFormApp(v.getContext(), entry.url);
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            final AdStyle1ViewHolder holder = (AdStyle1ViewHolder) viewHolder;

            // Both branches set the width because a recycled card keeps its previous params: a
            // single ad fills the width, while two or more wrap their content.
            if(ads.size() == 1){
                //广告只有一个的时候，宽度撑满
                final ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                holder.itemView.setLayoutParams(layoutParams);
            }else {
                final ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.itemView.setLayoutParams(layoutParams);
            }



            ContentAd.Entry entry = ads.get(position);

            //子标题小icon
            @DrawableRes int iconRes = 0;
            // Zero means no icon. The checks have no else, so the last matching string decides.
            if(Objects.equals(entry.type, ResourcesUtil.getString(R.string.lecture))){
                iconRes = R.mipmap.ic_recommend_tag_lecture;
            }
            if(Objects.equals(entry.type, ResourcesUtil.getString(R.string.course))){
                iconRes = R.mipmap.ic_recommend_tag_course;
            }
            if(Objects.equals(entry.type, ResourcesUtil.getString(R.string.commodity))){
                iconRes = R.mipmap.ic_recommend_tag_commodity;
            }
            if(Objects.equals(entry.type, ResourcesUtil.getString(R.string.article))){
                iconRes = R.mipmap.ic_recommend_tag_articles;
            }

            Drawable drawable = iconRes != 0 ? ContextCompat.getDrawable(holder.titleTv.getContext(), iconRes) : null;
            if (drawable != null) {
                // An ImageSpan needs bounds to draw, so they are set to the drawable's minimum
                // size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
            // For type "course" and title "Intro" the text is "course Intro", and the span covers
            // characters 0 to 6. The icon stands in for the label, while the space and the title
            // remain text.
            SpannableStringBuilder spanString = new SpannableStringBuilder(entry.type + " " + entry.title);
            ImageSpan imageSpan = drawable != null ? new ImageSpan(drawable) : null;
            if (imageSpan != null) {
                spanString.setSpan(imageSpan, 0, entry.type.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }


            holder.titleTv.setText(spanString);
            // The corner radius is the dp_5 dimension in pixels.
            GlideHelper.applyRoundedTransform(entry.title_img, holder.imv.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_5), holder.imv);


        }

        @Override
        public int getItemCount() {
            return ads.size();
        }



    }
}

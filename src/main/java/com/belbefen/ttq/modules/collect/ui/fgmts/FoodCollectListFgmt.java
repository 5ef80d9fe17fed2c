/*
 * Shows the user's collected food items as a swipeable, load-more list on top of CollectListFgmt.
 * The InnerViewModel parses the response JSON into CollectFoodSource items, which InnerListAdapter
 * reads from getData() by position. Each row shows a title, a circular image and a summary whose
 * calory and carbohydrate values get a red color span. Clicking a row either chooses it, or, when
 * choose mode was off at creation, deletes it or opens its html_url in a web article screen.
 */
package com.belbefen.ttq.modules.collect.ui.fgmts;

import android.app.Application;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.belbefen.core.kits.GlideWrapper;
import com.belbefen.core.kits.SpanKit;
import com.belbefen.ttq.bases.AppRecyclerViewHolder;
import com.belbefen.ttq.bases.AppSwipeItemRecyclerViewLoadMoreAdapter;
import com.belbefen.ttq.modules.collect.sources.collect.CollectFoodSource;
import com.belbefen.ttq.modules.collect.sources.collect.CollectSource;
import com.belbefen.ttq.modules.collect.sources.food.NutrientElementSource;
import com.belbefen.ttq.modules.collect.ui.viewmodels.CollectListViewModel;
import com.daimajia.swipe.SwipeLayout;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.activites.WebActivityTest;
import so.ttq.v3.parser.GsonSupport;

public class FoodCollectListFgmt extends CollectListFgmt {
    private InnerListAdapter adapter;

    @Override
    protected CollectListViewModel onCreateCollectListViewModel() {
        InnerViewModel viewModel = ViewModelProviders.of(this).get(InnerViewModel.class);
        // Sets collect type 2 on the view model before it is returned;
        // CommunityPostCollectListFgmt sets 4 at the same point.
        viewModel.setCollectType(2);
        return viewModel;
    }

    @Override
    protected AppSwipeItemRecyclerViewLoadMoreAdapter getListAdapter() {
        // Keeps the created adapter in the field as well as handing it to the base class.
        return adapter = new InnerListAdapter();
    }

    //<editor-fold desc="Listener">

    private void internalEnterDetails(int postion) {
        CollectFoodSource source = (CollectFoodSource) getData().getValue().get(postion);
        // src_id and src_type are turned into strings by concatenating them with an empty string
        // before they are passed on.
        WebActivityTest.articleInto(getContext(), source.html_url, source.title, source.src_id + "",source.src_type + "");
    }

    //</editor-fold>

    //<editor-fold desc="View Model">

    public static class InnerViewModel extends CollectListViewModel {
        public InnerViewModel(Application application) {
            super(application);
        }

        @Override
        protected List<CollectSource> onParse(String dataSource) {
            // The anonymous TypeToken subclass keeps the generic list type at runtime, so Gson
            // builds CollectFoodSource elements, returned as a CollectSource list.
            return GsonSupport.IMPL.parseJson(dataSource, new TypeToken<ArrayList<CollectFoodSource>>() {
            }.getType());
        }
    }
    //</editor-fold>

    //<editor-fold desc="List Adapter">
    private class InnerListAdapter extends AppSwipeItemRecyclerViewLoadMoreAdapter {

        @Override
        protected RecyclerView.ViewHolder onCreateNormallViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.m_collect_item_collect_food, parent, false);
            InnerViewHolder holder = new InnerViewHolder(view);
            // Choose mode is read once, when the holder is created, so the swipe setting and the
            // listeners stay with the holder across rebinds.
            if (isChoosedMode()) {
                holder.swipeLayout.setSwipeEnabled(false);
                // getAdapterPosition is read at click time, so a recycled holder acts on the
                // position it is currently bound to.
                holder.itemView.setOnClickListener(view1 -> internalChoose(holder.getAdapterPosition()));
            } else {
                holder.swipeLayout.setSwipeEnabled(true);
                holder.delBtn.setOnClickListener(v -> internalDel(holder.getAdapterPosition()));
                holder.clickView.setOnClickListener(v -> internalEnterDetails(holder.getAdapterPosition()));
            }
            return holder;
        }

        @Override
        protected void onBindNormallViewHolder(RecyclerView.ViewHolder viewHolder, int viewType, int position) {
            // Binds the row to the swipe item manager before any of the row's views are filled.
            mItemManger.bindView(viewHolder.itemView, position);
            InnerViewHolder holder = (InnerViewHolder) viewHolder;
            CollectFoodSource source = (CollectFoodSource) FoodCollectListFgmt.this.getData().getValue().get(position);
            // extra is dereferenced below without a check, so each bound food item is expected to
            // carry one.
            NutrientElementSource extra = source.extra;

            holder.titleTv.setText(source.title);
            SpannableStringBuilder builder = new SpannableStringBuilder(source.summary);
            // Passes the calory and carbohydrate values to SpanKit.addColor with opaque red in
            // ARGB (0xFFFF0000). The SPANNABLE buffer type below keeps the spans when the text is
            // set.
            SpanKit.addColor(builder, extra.calory, 0xFFFF0000);
            SpanKit.addColor(builder, extra.carbohydrate, 0xFFFF0000);
            holder.descriptionTv.setText(builder, TextView.BufferType.SPANNABLE);
            GlideWrapper.showImageOfCircle(FoodCollectListFgmt.this, holder.imv, source.title_img);
        }

        @Override
        public int getSwipeLayoutResourceId(int position) {
            // Returns the id of the SwipeLayout in the food row layout, the same view
            // InnerViewHolder finds.
            return R.id.m_collect_item_swipelayout;
        }

        @Override
        public int getRealItemCount() {
            // The row count comes straight from the size of the fragment's current data list.
            return FoodCollectListFgmt.this.getData().getValue().size();
        }
    }

    //</editor-fold>

    //<editor-fold desc="View Holder">

    private class InnerViewHolder extends AppRecyclerViewHolder {
        public final View delBtn;
        public final TextView titleTv, descriptionTv;
        public final ImageView imv;
        public final SwipeLayout swipeLayout;
        public final View clickView;

        /**
         * Looks up views by the same m_collect_item ids the post list uses, here inside the food
         * item layout.
         */
        public InnerViewHolder(View itemView) {
            super(itemView);
            imv = (ImageView) itemView.findViewById(R.id.m_collect_item_icon_imv);
            titleTv = (TextView) itemView.findViewById(R.id.m_collect_item_title_tv);
            descriptionTv = (TextView) itemView.findViewById(R.id.m_collect_item_description_tv);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.m_collect_item_swipelayout);
            delBtn = itemView.findViewById(R.id.m_collect_include_delete_btn);
            clickView = itemView.findViewById(R.id.m_collect_item_click);
        }
    }
    //</editor-fold>
}

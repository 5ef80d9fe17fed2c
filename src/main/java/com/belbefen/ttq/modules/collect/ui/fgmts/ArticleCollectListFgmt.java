/*
 * Lists collected articles in a swipe list with load-more support, built on CollectListFgmt. An
 * InnerViewModel scoped to this fragment is given collect type 1 and turns the JSON it receives
 * into a list of CollectSource. The adapter reads each row from that list by position. In choose
 * mode a tap on a row chooses it; otherwise a swipe shows a delete button and a tap opens the
 * article in a web page.
 */
package com.belbefen.ttq.modules.collect.ui.fgmts;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.belbefen.core.kits.GlideWrapper;
import com.belbefen.ttq.bases.AppRecyclerViewHolder;
import com.belbefen.ttq.bases.AppSwipeItemRecyclerViewLoadMoreAdapter;
import com.belbefen.ttq.modules.collect.sources.collect.CollectSource;
import com.belbefen.ttq.modules.collect.ui.viewmodels.CollectListViewModel;
import com.daimajia.swipe.SwipeLayout;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.activites.WebActivityTest;
import so.ttq.v3.parser.GsonSupport;

/**
 * 文章收藏列表
 */
public class ArticleCollectListFgmt extends CollectListFgmt {

    @Override
    protected CollectListViewModel onCreateCollectListViewModel() {
        // Scoped to this fragment, so each fragment instance keeps its own list state.
        InnerViewModel viewModel = ViewModelProviders.of(this).get(InnerViewModel.class);
        viewModel.setCollectType(1);
        return viewModel;
    }

    private InnerListAdapter adapter;

    /**
     * Makes a new adapter on each call and keeps the latest one in the field.
     */
    @Override
    protected AppSwipeItemRecyclerViewLoadMoreAdapter getListAdapter() {
        adapter = new InnerListAdapter();
        return adapter;
    }

    public static class InnerViewModel extends CollectListViewModel {

        public InnerViewModel(Application application) {
            super(application);
        }

        @Override
        protected List<CollectSource> onParse(String dataSource) {
            // Expects a JSON array; the TypeToken keeps the generic element type, so Gson builds
            // CollectSource objects.
            return (List<CollectSource>) GsonSupport.IMPL.parseJson(dataSource, new TypeToken<ArrayList<CollectSource>>(){}.getType());
        }
    }

    private class InnerListAdapter extends AppSwipeItemRecyclerViewLoadMoreAdapter {

        @Override
        protected RecyclerView.ViewHolder onCreateNormallViewHolder(ViewGroup viewGroup, int type) {
            View view = getLayoutInflater().inflate(R.layout.m_collect_item_collect_article, viewGroup, false);
            InnerViewHolder holder = new InnerViewHolder(view);
            // The mode is read when the holder is made, so its listeners stay fixed for the
            // holder's life; a mode change takes effect only on newly made holders.
            if (isChoosedMode()) {
                holder.swipeLayout.setSwipeEnabled(false);
                holder.itemView.setOnClickListener((v) -> {
                    // getAdapterPosition is read at click time, so a row that moved after binding
                    // still maps to its current data.
                    internalChoose(holder.getAdapterPosition());
                });
            } else {
                holder.swipeLayout.setSwipeEnabled(true);
                holder.deleteBtn.setOnClickListener((v) -> {
                    internalDel(holder.getAdapterPosition());
                });
                holder.clickView.setOnClickListener((v)->{
                    internalEnterDetails(holder.getAdapterPosition());
                });
            }
            return holder;
        }

        @Override
        protected void onBindNormallViewHolder(RecyclerView.ViewHolder viewHolder, int type, int position) {
            InnerViewHolder holder = (InnerViewHolder) viewHolder;
            CollectSource source = getData().getValue().get(position);
            // Lets the swipe item manager track this position, then closes any swipe left open on
            // a recycled row, without animation.
            mItemManger.bindView(holder.itemView, position);
            holder.swipeLayout.close(false, true);
            holder.titleTv.setText(source.title);
            holder.descriptionTv.setText(source.summary);
            GlideWrapper.showImageOfCircle(ArticleCollectListFgmt.this, holder.imv, source.title_img);
        }

        @Override
        public int getSwipeLayoutResourceId(int position) {
            return R.id.m_collect_item_swipelayout;
        }

        @Override
        public int getRealItemCount() {
            // The count comes straight from the LiveData value, which must already be set when the
            // list asks for it.
            return getData().getValue().size();
        }
    }

    private void internalEnterDetails(int position) {
        CollectSource source = getData().getValue().get(position);
        // The numeric source id and type are passed as strings.
        WebActivityTest.articleInto(getContext(), source.html_url, source.title, source.src_id+"", source.src_type+"");
    }

    /**
     * Holds the row views, looked up once per inflated row.
     */
    private class InnerViewHolder extends AppRecyclerViewHolder {
        public final View         clickView;
        public final ImageView    imv;
        public final TextView     titleTv;
        public final TextView     descriptionTv;
        public final SwipeLayout  swipeLayout;
        public final View         deleteBtn;

        public InnerViewHolder(View itemView) {
            super(itemView);
            clickView = itemView.findViewById(R.id.m_collect_item_click);
            imv = itemView.findViewById(R.id.m_collect_item_icon_imv);
            titleTv = itemView.findViewById(R.id.m_collect_item_title_tv);
            descriptionTv = itemView.findViewById(R.id.m_collect_item_description_tv);
            swipeLayout = itemView.findViewById(R.id.m_collect_item_swipelayout);
            deleteBtn = itemView.findViewById(R.id.m_collect_include_delete_btn);
        }
    }
}

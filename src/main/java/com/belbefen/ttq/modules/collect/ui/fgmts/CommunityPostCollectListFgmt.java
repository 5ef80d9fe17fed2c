/*
 * Shows the user's collected community posts as a swipeable, load-more list built on
 * CollectListFgmt. onCreateCollectListViewModel supplies an InnerViewModel that parses the
 * response JSON into CollectCommunityPostSource items. getListAdapter supplies an InnerListAdapter
 * that reads those items from getData() by position. Each row's InnerViewHolder shows the author
 * details, the collect date, the post text and either a grid of picture thumbnails or one video
 * cover. Depending on whether choose mode is on when a row is created, clicks on that row either
 * choose the item or delete it and open PostedDetailAty.
 */
package com.belbefen.ttq.modules.collect.ui.fgmts;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.belbefen.core.kits.GlideWrapper;
import com.belbefen.core.widget.Matrix4ImageView;
import com.belbefen.ttq.bases.AppRecyclerViewHolder;
import com.belbefen.ttq.bases.AppSwipeItemRecyclerViewLoadMoreAdapter;
import com.belbefen.ttq.modules.collect.sources.collect.CollectCommunityPostSource;
import com.belbefen.ttq.modules.collect.sources.collect.CollectSource;
import com.belbefen.ttq.modules.collect.sources.community.CommunityImageSource;
import com.belbefen.ttq.modules.collect.sources.community.CommunityVideoSource;
import com.belbefen.ttq.modules.collect.ui.viewmodels.CollectListViewModel;
import com.belbefen.ttq.widget.CommunityTextView;
import com.belbefen.ttq.widget.NickNameTextView;
import com.belbefen.ttq.widget.PointLevelTextView;
import com.belbefen.ttq.widget.UserDescriptionTextView;
import com.bumptech.glide.Glide;
import com.daimajia.swipe.SwipeLayout;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v4.tools.CommonTools;
import so.ttq.v4.ui.community.detail.PostedDetailAty;

public class CommunityPostCollectListFgmt extends CollectListFgmt {
    /**
     * Date pattern for each row's collect date; one formatter instance is shared by every binding
     * in this fragment.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    private InnerListAdapter adapter;

    @Override
    protected AppSwipeItemRecyclerViewLoadMoreAdapter getListAdapter() {
        // Keeps the created adapter in the field as well as handing it to the base class.
        return adapter = new InnerListAdapter();
    }

    @Override
    protected CollectListViewModel onCreateCollectListViewModel() {
        InnerViewModel viewModel = ViewModelProviders.of(this).get(InnerViewModel.class);
        // Sets collect type 4 on the view model before it is returned to the base class;
        // FoodCollectListFgmt sets 2 at the same point.
        viewModel.setCollectType(4);
        return viewModel;
    }

    //<editor-fold desc="Listener">

    private void internalEnterDetails(int position) {
        // Casts the item at the clicked adapter position to a post source and opens the detail
        // screen with the id of its content.
        CollectCommunityPostSource source = (CollectCommunityPostSource) getData().getValue().get(position);
        startActivity(PostedDetailAty.createIntent(getContext(), source.content.id));
    }
    //</editor-fold>

    //<editor-fold desc="Show">

    private void internalShowImage(ImageView imv, String url) {
        // Shared by the video cover and each grid thumbnail, so both load as rectangle images with
        // this fragment passed as owner.
        GlideWrapper.showImageOfRect(this, imv, url);
    }

    //</editor-fold>

    //<editor-fold desc="ViewModel">

    public static class InnerViewModel extends CollectListViewModel {
        public InnerViewModel(Application application) {
            super(application);
        }

        @Override
        protected List<CollectSource> onParse(String dataSource) {
            // The anonymous TypeToken subclass keeps the generic list type at runtime, so Gson
            // builds CollectCommunityPostSource elements; the list is returned as the base class's
            // CollectSource list.
            return GsonSupport.IMPL.parseJson(dataSource, new TypeToken<ArrayList<CollectCommunityPostSource>>() {
            }.getType());
        }
    }

    //</editor-fold>

    //<editor-fold desc="List Adapter">

    private class InnerListAdapter extends AppSwipeItemRecyclerViewLoadMoreAdapter {

        @Override
        public int getRealItemCount() {
            // The row count comes straight from the size of the fragment's current data list.
            return CommunityPostCollectListFgmt.this.getData().getValue().size();
        }

        @Override
        public int getSwipeLayoutResourceId(int position) {
            // Returns the id of the SwipeLayout in each row's layout, the same view
            // InnerViewHolder finds in its constructor.
            return R.id.m_collect_item_swipelayout;
        }

        @Override
        protected RecyclerView.ViewHolder onCreateNormallViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.m_collect_item_collect_post, parent, false);
            InnerViewHolder holder = new InnerViewHolder(view);
            // Choose mode is read once, when the holder is created, so the swipe setting and the
            // listeners stay with the holder across rebinds.
            if (isChoosedMode()) {
                holder.swipeLayout.setSwipeEnabled(false);
                // getAdapterPosition is read at click time, so a holder that was rebound acts on
                // its current position, not the one it had when created.
                holder.itemView.setOnClickListener(view1 -> internalChoose(holder.getAdapterPosition()));
            } else {
                holder.swipeLayout.setSwipeEnabled(true);
                holder.deleteBtn.setOnClickListener(v -> internalDel(holder.getAdapterPosition()));
                holder.clickView.setOnClickListener(v -> internalEnterDetails(holder.getAdapterPosition()));
            }
            return holder;
        }

        @Override
        protected void onBindNormallViewHolder(RecyclerView.ViewHolder viewHolder, int viewType, int position) {
            // Called before the early return below, so the row is bound to the swipe item manager
            // even when source or content is null.
            mItemManger.bindView(viewHolder.itemView, position);
            InnerViewHolder holder = (InnerViewHolder) viewHolder;
            CollectCommunityPostSource source = (CollectCommunityPostSource) CommunityPostCollectListFgmt.this.getData().getValue().get(position);
            // With a null item or content, the views keep whatever an earlier binding put in them.
            if (source == null || source.content == null)
                return;

            GlideWrapper.showImageOfCircle(CommunityPostCollectListFgmt.this, holder.iconImv, source.content.avatar);
            holder.nickNameTv.setText(source.content.nickname);
            holder.integrationTv.setIntegrationLevel(source.content.level);
            // When is_patient is 0, the fifth argument is apply_role_status and the flag is false.
            // When is_patient is 1, both values come from it, giving 1 and true.
            holder.userDescriptionTv.setUserValue(
                    source.content.sex,
                    source.content.birthday,
                    source.content.patient_year,
                    source.content.insulin_plan,
                    source.content.is_patient == 0 ? source.content.apply_role_status : source.content.is_patient,
                    source.content.is_patient != 0);
            // add_time is treated as seconds and scaled to the milliseconds the formatter expects,
            // e.g. 86400 becomes 86400000, one day after the epoch. The long literal makes the
            // multiplication long rather than int.
            String d = dateFormat.format(source.add_time * 1000L);
            holder.dateTv.setText(getString(R.string.m_user_collect_date_format, d));
            holder.showImvGroup(source.content.picList, source.content.videoList);
            holder.contentTv.setCommunityText(source.content.content);

            // Visibility is set in both branches, so a recycled row never keeps the VIP image
            // state of a previous item.
            if (!TextUtils.isEmpty(source.content.shop_vip_img)) {
                holder.vipLevel.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(source.content.shop_vip_img).into(holder.vipLevel);
            } else {
                holder.vipLevel.setVisibility(View.GONE);
            }

            // Set on every bind so the listener captures this item's vip_level; it is attached
            // even when the image is hidden.
            holder.vipLevel.setOnClickListener(view -> CommonTools.intoTTQMemberCenter(getActivity(), source.content.vip_level));
        }
    }
    //</editor-fold>

    //<editor-fold desc="View Holders">

    private class InnerViewHolder extends AppRecyclerViewHolder {
        public final UserDescriptionTextView userDescriptionTv;
        public final NickNameTextView nickNameTv;
        public final PointLevelTextView integrationTv;
        public final ImageView iconImv;
        public final SwipeLayout swipeLayout;
        public final CommunityTextView contentTv;
        public final TextView dateTv;
        public final Matrix4ImageView m4Imv;
        public final View imvGroup;
        public final View clickView;
        private ImageView vipLevel;
        public final ImageView videoPreviewImv;
        public final View videoImv;
        public final View deleteBtn;
        /**
         * One grid adapter per holder, created in the constructor and attached to m4Imv;
         * showImvGroup refills it on each bind.
         */
        public final InnerMatrix4DataAdapter matrix4Adapter;


        public InnerViewHolder(View itemView) {
            super(itemView);
            clickView = itemView.findViewById(R.id.m_collect_item_click);
            deleteBtn = itemView.findViewById(R.id.m_collect_include_delete_btn);

            userDescriptionTv = (UserDescriptionTextView) itemView.findViewById(R.id.m_collect_item_description_tv);
            nickNameTv = (NickNameTextView) itemView.findViewById(R.id.m_collect_item_title_tv);
            integrationTv = (PointLevelTextView) itemView.findViewById(R.id.m_collect_item_integrationtv);
            iconImv = (ImageView) itemView.findViewById(R.id.m_collect_item_icon_imv);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.m_collect_item_swipelayout);
            contentTv = (CommunityTextView) itemView.findViewById(R.id.m_collect_item_content_tv);
            dateTv = (TextView) itemView.findViewById(R.id.m_collect_item_date_tv);
            m4Imv = (Matrix4ImageView) itemView.findViewById(R.id.m_collect_item_matrix4_imv);
            matrix4Adapter = new InnerMatrix4DataAdapter();
            m4Imv.setAdapter(matrix4Adapter);
            imvGroup = itemView.findViewById(R.id.m_collect_item_imv_group);
            videoPreviewImv = (ImageView) itemView.findViewById(R.id.m_collect_item_video_preview_imv);
            videoImv = itemView.findViewById(R.id.m_collect_item_video_imv);
            vipLevel = itemView.findViewById(R.id.id_vip_level);
        }

        /**
         * Pictures take precedence over video. If there are any pictures, the grid shows them and
         * the video views are hidden. Otherwise the first video's cover is shown together with the
         * video marker. With neither, the whole group is gone. For example, 3 pictures and 1 video
         * show only the 3-picture grid.
         */
        public void showImvGroup(List<CommunityImageSource> picList, List<CommunityVideoSource> videoList) {
            if (picList.size() == 0 && videoList.size() == 0) {
                imvGroup.setVisibility(View.GONE);
            } else {
                imvGroup.setVisibility(View.VISIBLE);
                if (picList.size() > 0) {
                    videoImv.setVisibility(View.GONE);
                    videoPreviewImv.setVisibility(View.GONE);
                    m4Imv.setVisibility(View.VISIBLE);
                    matrix4Adapter.setData(picList);
                } else {
                    videoImv.setVisibility(View.VISIBLE);
                    videoPreviewImv.setVisibility(View.VISIBLE);
                    m4Imv.setVisibility(View.GONE);
                    internalShowImage(videoPreviewImv, videoList.get(0).cover_url);
                }
            }
        }
    }

    //</editor-fold>

    //<editor-fold desc="Data Matrix Adapters">
    private class InnerMatrix4DataAdapter extends Matrix4ImageView.DataAdapter {
        /**
         * The adapter's own copy of the current pictures; onFillImage indexes into it by grid
         * position.
         */
        private final List<CommunityImageSource> datas = new ArrayList<>();

        @Override
        protected int getDataCount() {
            return datas.size();
        }

        @Override
        public void onFillImage(ImageView child, int position) {
            CommunityImageSource source = datas.get(position);
            internalShowImage(child, source.thumb_photo);
        }

        public void setData(List<CommunityImageSource> picList) {
            // Clearing first makes a rebind replace the previous post's pictures instead of
            // appending to them; notifyChanged then tells the grid to refill.
            datas.clear();
            datas.addAll(picList);
            getDataSetObservable().notifyChanged();
        }
    }
    //</editor-fold>
}

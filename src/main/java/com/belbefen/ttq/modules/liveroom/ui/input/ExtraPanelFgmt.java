/*
 * Shows a paged grid of extra actions below the edit tool, in the keyboard area, and turns a
 * chosen or captured photo into a file path for the host. The nested ViewModel cuts a flat Extra
 * list into pages of eight, padding the last page with empty items, and posts the result. The
 * fragment observes that LiveData and rebuilds the ViewPager adapter, where each page is a
 * non-scrolling four-column RecyclerView. Clicking the photo extra opens DialogMultimedia, and its
 * gallery or camera choice runs through PictureSelector; both paths end in dispatchPhoto, which
 * hands the first result's real path to the registered OnExtraPhotoCallback.
 */
package com.belbefen.ttq.modules.liveroom.ui.input;

import android.Manifest;
import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.v3.activites.sendshare.DialogMultimedia;
import so.ttq.v3.app.fragment.AppFragment;
import so.ttq.v4.permissions.PermissionTools;
import so.ttq.v4.tools.GlideEngine;
import so.ttq.v4.tools.helper.PictureSelectorUIStyleHelper;
import so.ttq.v4.ui.widgets.ScrollableGridLayoutManager;

/**
 * 在edittool的下面， 显示到键盘区域；
 */
public class ExtraPanelFgmt extends AppFragment implements DialogMultimedia.Callback {

    /**
     * Assigned in onViewCreated; the adapter is replaced each time the extra groups change.
     */
    private ViewPager viewPager;
    /**
     * Scoped to this fragment, so the grid fills only when setExtras is called on this same
     * instance.
     */
    private ViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not resolved against the
        // container.
        return inflater.inflate(R.layout.classroom_fgmt_extra_panel, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ViewModelProviders.of(this) gives each fragment instance its own ViewModel, which
        // survives configuration changes but is not shared with the activity.
        viewModel = ViewModelProviders.of(this).get(ExtraPanelFgmt.ViewModel.class);
        viewPager = view.findViewById(R.id.classroom_extra_viewpager);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onViewCreated has set both fields. It is tied to the view lifecycle, so
        // it stops with the view, and a new view receives the latest posted groups again.
        viewModel.getExtraGroups().observe(getViewLifecycleOwner(), this::internalExtrasChanged);
    }

    private void internalExtrasChanged(@NonNull List<ExtraGroup> extraItems) {
        // A new adapter replaces the old one instead of being notified, so every page is rebuilt
        // from the new list.
        viewPager.setAdapter(new InnerPagerAdapter(extraItems));
    }

    private void internalClickExtra(Extra extra) {
        // Only the photo id reacts; the file, collect, video and padded empty items do nothing
        // when clicked.
        if (ID_EXTRA_PHOTO.equals(extra.id)) {
            internalClickExtraPhoto();
        }
    }

    private void internalClickExtraPhoto(){
        // Shown in the child fragment manager. This class implements DialogMultimedia.Callback,
        // and the option the user chooses arrives through the methods below.
        new DialogMultimedia(1).show(getChildFragmentManager(), DialogMultimedia.TAG);
    }

    @Override
    public void openTakeVideo() {
    }

    @Override
    public void openVideoChooser() {
    }

    @Override
    public void openPhotoChooser() {
        selectPhoto();
    }

    @Override
    public void openTakePic() {
        // The camera permission is requested with an explanatory tip; takePhoto runs only when the
        // request succeeds, and a denial just returns.
        PermissionTools.init(this, getString(R.string.permission_tips_camera_and_storage_to_photo), new PermissionTools.OnRequestListener() {
            @Override
            public void onSuccess(boolean isSuccess) {
                if (!isSuccess) {
                    return;
                }

                takePhoto();
            }
        }, Manifest.permission.CAMERA);
    }

    private void selectPhoto() {
        // Opens an image-only gallery with the in-gallery camera hidden, a single selection, no
        // cropping and compression on; a cancel does nothing.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage()).imageEngine(GlideEngine.createGlideEngine())
                .setPictureUIStyle(PictureSelectorUIStyleHelper.createCustomUIStyle())
                .isCamera(false)
                .maxSelectNum(1)
                .isEnableCrop(false)
                .isCompress(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        dispatchPhoto(result);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void takePhoto() {
        // Captures one image straight from the camera with compression on; a cancel does nothing.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage()).imageEngine(GlideEngine.createGlideEngine())
                .setPictureUIStyle(PictureSelectorUIStyleHelper.createCustomUIStyle())
                .isCompress(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        dispatchPhoto(result);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void dispatchPhoto(List<LocalMedia> result) {
        // A null or empty result, or no registered callback, drops the photo silently. Only item 0
        // is used, which matches the single-selection limit.
        if (result != null && result.size() > 0 && mOnExtraPhotoCallback != null) {
            mOnExtraPhotoCallback.onExtraPhoto(result.get(0).getRealPath());
        }
    }

    /**
     * Null until the host calls setOnExtraPhotoCallback.
     */
    private OnExtraPhotoCallback mOnExtraPhotoCallback;

    public void setOnExtraPhotoCallback(OnExtraPhotoCallback callback) {
        mOnExtraPhotoCallback = callback;
    }

    public interface OnExtraPhotoCallback {
        void onExtraPhoto(String path);
    }

    /**
     * Kept outside ExtraFactory so internalClickExtra can match it; extras are told apart by
     * equals on this id string.
     */
    private static final String ID_EXTRA_PHOTO = "ID.extra_photo";
    /**
     * Outside code can build Extra only through these methods, because the Extra constructor is
     * private and reachable only within the enclosing class.
     */
    public static class ExtraFactory {

        public static Extra createPhoto() {
            return new Extra(ID_EXTRA_PHOTO, R.string.common_photo, R.drawable.app_ic_chat_ext_photo);
        }

        private static final String ID_EXTRA_FILE = "ID.extra_file";
        public static Extra createFile() {
            return new Extra(ID_EXTRA_FILE, R.string.classroom_title_file, R.drawable.app_ic_chat_ext_file);
        }

        private static final String ID_EXTRA_COLLECT = "ID.extra_collect";
        public static Extra createCollect() {
            return new Extra(ID_EXTRA_COLLECT, R.string.classroom_title_collect, R.drawable.app_ic_chat_ext_collect);
        }

        private static final String ID_EXTRA_VIDEO = "ID.extra_video";
        public static Extra createVideo() {
            return new Extra(ID_EXTRA_VIDEO, R.string.video, R.drawable.app_ic_chat_ext_video);
        }

        private static final String ID_EXTRA_EMPTY = "ID.extra_empty";
        public static Extra createEmpty() {
            // The -1 resource ids are never handed to setText or setImageResource, because
            // onBindViewHolder checks this id first and draws a blank cell instead.
            return new Extra(ID_EXTRA_EMPTY, -1, -1);
        }
    }

    /**
     * Turns a flat extra list into fixed-size pages for the pager and exposes them as LiveData.
     */
    public static class ViewModel extends AndroidViewModel {
        private final MutableLiveData<List<ExtraGroup>> extraGroups = new MutableLiveData<>();

        public ViewModel(Application application) {
            super(application);
        }

        public final LiveData<List<ExtraGroup>> getExtraGroups() {
            return extraGroups;
        }

        /**
         * extras must be non-null. The outer loop has no step of its own because the inner loop
         * advances i. For example, 10 extras give page 1 with items 0–7 and page 2 with items 8–9
         * plus six empties. Exactly 8 extras give one page with no padding, and 0 extras give an
         * empty list, so the pager has no pages.
         */
        public void setExtras(List<Extra> extras) {

            // 每页8个, 不足的用空项补齐
            List<ExtraGroup> dest = new ArrayList<>();
            for(int i = 0; i < extras.size(); ) {
                ExtraGroup group = new ExtraGroup();
                for(int j = 0; j < 8; j++, i++) {
                    if ( i < extras.size()) {
                        group.extras.add(extras.get(i));
                    } else {
                        group.extras.add(ExtraFactory.createEmpty());
                    }
                }
                dest.add(group);
            }

            // postValue allows calls from any thread, and delivery happens on the main thread. If
            // several posts land before delivery, only the last one is seen.
            extraGroups.postValue(dest);
        }
    }

    /**
     * One pager page, always holding exactly eight extras as built by setExtras.
     */
    private static class ExtraGroup {
        private final ArrayList<Extra> extras = new ArrayList<>();
    }

    public static class Extra {
        private final int titleId;
        private final int imageResId;
        private final String id;

        private Extra(String id, int titleId, int imageResId) {
            this.titleId = titleId;
            this.imageResId = imageResId;
            this.id = id;
        }
    }

    /**
     * One page per ExtraGroup; the inflated page view itself is the key object returned to
     * ViewPager.
     */
    private class InnerPagerAdapter extends PagerAdapter {
        private final List<ExtraGroup> extraGroups;

        public InnerPagerAdapter(@NonNull List<ExtraGroup> extraItems) {
            this.extraGroups = extraItems;
        }

        @Override
        public int getCount() {
            return extraGroups.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ExtraGroup group = extraGroups.get(position);
            // Inflated with a null parent and then added to the container by hand before it is
            // returned.
            View view = getLayoutInflater().inflate(R.layout.classroom_pager_list, null);
            RecyclerView recyclerView = view.findViewById(R.id.classroom_extra_recyclerview);
            // Four columns over eight items make two rows, and with scrolling turned off in both
            // directions the page shows as a fixed grid.
            ScrollableGridLayoutManager layoutManager = new ScrollableGridLayoutManager(recyclerView.getContext(), 4);
            layoutManager.setCanScrollHorizontally(false);
            layoutManager.setCanScrollVertically(false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(new InnerExtraRecyclerViewAdapter(group.extras));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Because the key object is the page view, destroying a page just detaches that view.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }
    }

    private class InnerExtraRecyclerViewAdapter extends RecyclerView.Adapter<InnerExtraViewHolder> {
        private final List<Extra> extras;

        public InnerExtraRecyclerViewAdapter(List<Extra> extras) {
            this.extras = extras;
        }

        @NonNull
        @Override
        public InnerExtraViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.classroom_item_extra, parent, false);
            InnerExtraViewHolder holder = new InnerExtraViewHolder(view);
            holder.itemView.setOnClickListener(
                    v -> ExtraPanelFgmt.this.internalClickExtra(extras.get(holder.getAdapterPosition())));
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull InnerExtraViewHolder holder, int position) {
            Extra extra = extras.get(position);
            // Empty padding cells clear the text and show a transparent drawable. This keeps a
            // reused holder from showing an earlier item's title or icon, and the blank cell still
            // takes its grid slot.
            if (ExtraFactory.ID_EXTRA_EMPTY.equals(extra.id)) {
                holder.tv.setText("");
                holder.imv.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
            } else {
                holder.tv.setText(extra.titleId);
                holder.imv.setImageResource(extra.imageResId);
            }
        }

        @Override
        public int getItemCount() {
            return extras.size();
        }
    }

    /**
     * Caches the title and icon views so binding avoids repeated findViewById calls.
     */
    private class InnerExtraViewHolder extends RecyclerView.ViewHolder {
        public final TextView tv;
        public final ImageView imv;

        public InnerExtraViewHolder(@NonNull View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.classroom_item_tv);
            imv = itemView.findViewById(R.id.classroom_item_imv);
        }
    }
}

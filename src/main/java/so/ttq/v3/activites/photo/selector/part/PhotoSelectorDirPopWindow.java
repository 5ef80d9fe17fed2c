/*
 * Shows photo folders as a full-width white popup list, each row with a cover image, name, picture
 * count and selected mark. The caller gives it folders through setData, the selected index through
 * setPosition and a listener through setOnDirSelectedChangeListener, then calls show with an
 * anchor view. A tapped row reports its adapter position to the listener and closes the popup.
 * Rows read the shared position field during binding, so a new setPosition shows only on the next
 * bind.
 */
package so.ttq.v3.activites.photo.selector.part;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import java.util.List;

import so.ttq.R;
import so.ttq.manager.WrapContentLinearLayoutManager;
import so.ttq.ui.weiget.BasePopupWindow;
import so.ttq.utils.DeminUtils;
import so.ttq.v3.activites.photo.selector.api.PictureDirBean;
import so.ttq.v3.helper.imageload.GlideHelper;

/**
 * 图片选择器： 分类对话框
 */
public class PhotoSelectorDirPopWindow extends BasePopupWindow {
    private final Context mContext;
    private PhotoSelectorDirAdpater mAdapter;
    private OnPhotoDirSelectedChangeListener mOnPhotoDirSelectedChangeListener;
    /**
     * This is the index of the folder drawn as selected, compared with each row's adapter position
     * in refresh; it defaults to 0.
     */
    private int position;

    public PhotoSelectorDirPopWindow(Context context) {
        super(context);
        this.mContext = context;
        mAdapter = new PhotoSelectorDirAdpater();
        //锁定宽度
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        this.setAnimationStyle(R.style.Animation_PopupWindow_PhotoSelector_Dir);
        this.setFocusable(true);
        this.setTouchable(true);
        RecyclerView view = new RecyclerView(context);
        view.setLayoutManager(new WrapContentLinearLayoutManager(context));
        // The 1 is the VERTICAL orientation value, so dividers are drawn between stacked rows.
        view.addItemDecoration(new DividerItemDecoration(context, 1));
        view.setAdapter(mAdapter);
        this.setContentView(view);
    }

    public void show(View parent) {
        // For example, a 1920 screen, a 168 action bar, a 72 status bar and a 144 anchor give 1920
        // - 336 - 72 - 144 = 1368. The anchor must already be measured, or its height counts as 0.
        int dismininHeight = ViewUtil.getScreenHeight(mContext) - DeminUtils.getActionBarHeight(mContext) * 2 - DeminUtils.getStatusBarHeight(mContext) - parent.getMeasuredHeight();
        this.setHeight(dismininHeight);
        // showAsDropDown puts the popup's top at the anchor's bottom plus the offset. Moving up by
        // height plus anchor height (1368 + 144 = 1512 in the example) makes the popup end exactly
        // at the anchor's top edge.
        this.showAsDropDown(parent, 0, -(dismininHeight + parent.getMeasuredHeight()));
    }

    public void setData(List<PictureDirBean> items) {
        // A null or empty list is ignored, and the adapter keeps its previous folders.
        if (items == null || items.size() == 0) return;
        this.mAdapter.setData(items);
    }

    public void setPosition(int position) {
        // No rebind is triggered, so rows already on screen keep their old selected mark until
        // they are bound again.
        this.position = position;
    }

    public void setOnDirSelectedChangeListener(OnPhotoDirSelectedChangeListener callback) {
        this.mOnPhotoDirSelectedChangeListener = callback;
    }

    /**
     * Holder：
     */
    class PhotoSelectorDirViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView mFastImage;
        private TextView mTitle, mSubTitle;
        private ImageView mSelectedView;
        private PictureDirBean mData;

        public PhotoSelectorDirViewHolder(@NonNull View itemView) {
            super(itemView);
            mFastImage = (ImageView) ViewUtil.$(itemView, R.id.id_photo_selector_item_dir_image);
            mTitle = (TextView) ViewUtil.$(itemView, R.id.id_photo_selector_item_dir_title);
            mSubTitle = (TextView) ViewUtil.$(itemView, R.id.id_photo_selector_item_dir_subtitle);
            mSelectedView = (ImageView) ViewUtil.$(itemView, R.id.id_photo_selector_item_dir_selected);
            itemView.setOnClickListener(this);
        }

        public void setData(PictureDirBean item) {
            this.mData = item;
            if (mData != null) refresh();
        }

        private void refresh() {
            mTitle.setText(mData.getName());
            mSubTitle.setText(mData.size() + "张");
            // At most one row matches the stored position, and only that row gets the selected
            // state.
            mSelectedView.setSelected(position == getAdapterPosition());
            // When a folder has no first picture, the image view is left as it was.
            if (mData.getFastPictureBean() != null)
                GlideHelper.displayNormalAtList(mContext, mData.getFastPictureBean().getPath(), mFastImage);
        }

        @Override
        public void onClick(View view) {
            if (mOnPhotoDirSelectedChangeListener != null) {
                // The listener gets the tapped row's index into the list given to setData. The
                // popup is dismissed whether or not a listener is set.
                mOnPhotoDirSelectedChangeListener.onChange(getAdapterPosition());
            }
            dismiss();
        }
    }

    /**
     * Adapter:
     */
    class PhotoSelectorDirAdpater extends RecyclerView.Adapter<PhotoSelectorDirViewHolder> {

        private List<PictureDirBean> mMoleds;

        @NonNull
        @Override
        public PhotoSelectorDirViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_selector_dir, parent, false);
            return new PhotoSelectorDirViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull PhotoSelectorDirViewHolder holder, int position) {
            // The list is non-null here because getItemCount reports 0 while it is null.
            holder.setData(mMoleds.get(position));
        }

        @Override
        public int getItemCount() {
            return this.mMoleds == null ? 0 : this.mMoleds.size();
        }

        public void setData(List<PictureDirBean> items) {
            this.mMoleds = items;
            this.notifyDataSetChanged();
        }
    }


    public interface OnPhotoDirSelectedChangeListener {
        void onChange(int position);
    }
}

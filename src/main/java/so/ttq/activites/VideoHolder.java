/*
 * Holds one video entry in a list and shows its thumbnail loaded from the item's path. The holder
 * is itself the click listener for its delete, preview and edit views. Each click passes the
 * current adapter position and item to a listener set through bindVideoClickEventListener; until
 * one is set, clicks do nothing.
 */
package so.ttq.activites;

import android.view.View;
import android.widget.ImageView;

import so.ttq.R;
import so.ttq.v3.helper.imageload.GlideHelper;

/**
 * 视频viewholder
 */
class VideoHolder extends ItemHolder {
    private ImageView image;
    private View mEditBtn;
    private OnVideoClickEventListener mOnVideoClickEventListener;

    public VideoHolder(final View itemView) {
        super(itemView);
        image = (ImageView) itemView.findViewById(R.id.imageView);
        mEditBtn=itemView.findViewById(R.id.tv_edit);
        // A GONE view takes no taps, so the tv_edit branch runs only after the button is shown
        // again.
        mEditBtn.setVisibility(View.GONE);
        mEditBtn.setOnClickListener(this);
        itemView.findViewById(R.id.img_deiete).setOnClickListener(this);
        itemView.findViewById(R.id.item_preview).setOnClickListener(this);
    }

    /** 绑定回调接口 */
    public void bindVideoClickEventListener(OnVideoClickEventListener mChlidClickListener) {
        this.mOnVideoClickEventListener = mChlidClickListener;
    }

    @Override
    public void onClick(View v) {
        if (mOnVideoClickEventListener != null) {
            switch (v.getId()) {
                case R.id.img_deiete:
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is
                    // being removed or laid out, so listeners must accept that value.
                    mOnVideoClickEventListener.onRemoveVideo(getAdapterPosition(), item);
                    break;
                case R.id.item_preview:
                    mOnVideoClickEventListener.onPreviewVideo(getAdapterPosition(), item);
                    break;
                case R.id.tv_edit:
                    mOnVideoClickEventListener.onEditVideo(getAdapterPosition(), item);
                    break;
            }
        }
    }

    @Override
    void refresh() {
        super.refresh();
        // item must be set before refresh; the thumbnail is reloaded from its path on every call.
        GlideHelper.displayNormal(image.getContext(), item.getPath(), image);
    }

    /**
     * 内部点击回调接口
     */
    interface OnVideoClickEventListener {
        void onRemoveVideo(int position, Item item);

        void onPreviewVideo(int position, Item item);

        void onEditVideo(int position, Item item);
    }
}

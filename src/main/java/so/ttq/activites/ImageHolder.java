/*
 * Holds one image cell in ItemAdapter. refresh loads the bound item's path into the ImageView.
 * Clicks on the delete control, the edit control or the rest of the cell become remove, edit or
 * preview callbacks with the current adapter position and the item.
 */
package so.ttq.activites;

import android.view.View;
import android.widget.ImageView;

import so.ttq.R;
import so.ttq.v3.helper.imageload.GlideHelper;

class ImageHolder extends ItemHolder {
  private ImageView image;
  private OnImageClickEventListener mOnImageClickEventListener;

  public ImageHolder(View itemView) {
    super(itemView);
    image = (ImageView) itemView.findViewById(R.id.imageView);
    itemView.findViewById(R.id.img_deiete).setOnClickListener(this);
    itemView.findViewById(R.id.tv_edit).setOnClickListener(this);
    itemView.setOnClickListener(this);
  }

  public void bindImageClickEventListener(OnImageClickEventListener mChlidClickListener) {
    this.mOnImageClickEventListener = mChlidClickListener;
  }

  @Override
  public void onClick(View v) {
    // This overrides ItemHolder.onClick, so image cells never reach the generic item listener. If
    // no image listener is bound, clicks are ignored.
    if (mOnImageClickEventListener != null) {
      switch (v.getId()) {
        case R.id.img_deiete:
          mOnImageClickEventListener.onRemoveImage(getAdapterPosition(), item);
          break;
        case R.id.tv_edit:
          mOnImageClickEventListener.onEditImage(getAdapterPosition(), item);
          break;
        default:
          mOnImageClickEventListener.onPreviewImage(getAdapterPosition(), item);
          break;
      }
    }
  }

  @Override
  void refresh() {
    super.refresh();
    // Uses the item set by bind, so bind must run first, as onBindViewHolder does.
    GlideHelper.displayNormal(image.getContext(), item.getPath(), image);
  }

  interface OnImageClickEventListener {
    void onPreviewImage(int position, Item item);

    void onRemoveImage(int position, Item item);

    void onEditImage(int position, Item item);
  }
}

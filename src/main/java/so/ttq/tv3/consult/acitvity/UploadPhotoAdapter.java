/*
 * Shows a list of image paths in a RecyclerView grid, in one of two modes chosen by isShow. In
 * display-only mode each cell shows one image, and a tap opens a preview of all images. In editing
 * mode each image gets a delete button, and a trailing add cell appears while there are fewer than
 * six images. The adapter works directly on the caller's list, so picks and deletions change that
 * list and then refresh the whole grid with notifyDataSetChanged.
 */
package so.ttq.tv3.consult.acitvity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import so.ttq.R;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.utils.DeminUtils;
import so.ttq.v3.activites.photo.preview.PhotoPreviewActivity;
import so.ttq.v3.activites.sendshare.DialogMultimediaPhotoHelper;

public class UploadPhotoAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<String> imgs;
    private boolean isShow;

    public UploadPhotoAdapter(Context context, List<String> imgs, boolean isShow) {
        this.context = context;
        this.imgs = imgs;
        this.isShow = isShow;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_up_load_photo, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Hidden on every bind because holders are recycled. Positions past the end of the list
        // are the add cell.
        holder.imgDel.setVisibility(View.GONE);
        if (i < imgs.size()) {
            GlideHelper.displayRoundTransform(context, imgs.get(i), holder.imageView);
            if (!isShow) {
                holder.imgDel.setVisibility(View.VISIBLE);
            }
        } else {
            holder.imageView.setImageResource(R.drawable.add_evaluate_img);
        }

    }

    @Override
    public int getItemCount() {
        if (isShow) {
            return imgs.size();
        } else {
            // Editing mode caps the grid at six cells. For example, 4 images give 5 cells with an
            // add cell last, and 6 images give 6 cells with no add cell.
            return imgs.size() < 6 ? imgs.size() + 1 : 6;
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView imageView;
        private ImageView imgDel;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.id_imageview);
            imageView.setOnClickListener(this);
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // Each cell is square: one third of the screen width after 44dp is taken off, matching
            // the three-column grid.
            params.width = params.height = (DeminUtils.getSceenWidth(context) - DeminUtils.dip2px(context, 44.0F)) / 3;
            imageView.setLayoutParams(params);
            imgDel = itemView.findViewById(R.id.img_delete);
            imgDel.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            if (imageView == v) {
                // A tap on the add cell asks for at most 6 minus the current count of photos. A
                // null or empty pick changes nothing.
                if (getPosition() >= imgs.size() && !isShow) {
                    DialogMultimediaPhotoHelper.show((FragmentActivity) context, 6 - imgs.size(), upload -> {
                        if (upload == null || upload.size() == 0) {
                            return;
                        }
                        imgs.addAll(upload);
                        UploadPhotoAdapter.this.notifyDataSetChanged();
                    });
                } else {
                    // Any other tap opens the preview with all images, starting at the tapped
                    // position.
                    String[] strings = new String[0];
                    String[] ss = imgs.toArray(strings);
                    PhotoPreviewActivity.into(context, ss, getPosition());
                }
            } else if (imgDel == v) {
                // Removes the tapped image from the caller's list itself, not from a copy.
                imgs.remove(getPosition());
                UploadPhotoAdapter.this.notifyDataSetChanged();
            }
        }
    }

}

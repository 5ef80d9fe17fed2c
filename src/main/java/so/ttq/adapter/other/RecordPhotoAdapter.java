/*
 * Shows a list of photo paths as rounded thumbnails, each with a delete button. A delete removes
 * the path from the list passed to the constructor and rebinds the list. It then rewrites the
 * optional PhotoEntry's path as the remaining paths joined by commas. setPhotoEntry must therefore
 * be called beforehand for the entry to follow deletions.
 */
package so.ttq.adapter.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import so.ttq.R;
import so.ttq.domain.entry.PhotoEntry;
import so.ttq.v3.helper.imageload.GlideHelper;

public class RecordPhotoAdapter extends RecyclerView.Adapter {

    private PhotoEntry photoEntry;
    private Context mContext;
    /**
     * The same list object the caller passed in, so deletions here also shrink the caller's list.
     */
    private List<String> pathsArr;

    public RecordPhotoAdapter(Context mContext, List<String> pathsArr) {
        this.mContext = mContext;
        this.pathsArr = pathsArr;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_record_photo, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        String path = pathsArr.get(i);

        GlideHelper.displayRoundCornerImgAtlist(mContext, path, ((ViewHolder) viewHolder).img_iv, 0.1f);
    }

    @Override
    public int getItemCount() {
        return pathsArr.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView img_iv;
        private ImageButton img_del;

        public ViewHolder(View itemView) {
            super(itemView);

            img_iv = itemView.findViewById(R.id.img_iv);
            img_del = itemView.findViewById(R.id.id_button_01);

            img_iv.setOnClickListener(this);
            img_del.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.img_iv) {
            } else if (v.getId() == R.id.id_button_01) {
                // getPosition gives the holder's current position, so the removal targets the row
                // as it is now laid out. The whole list is then rebound and the entry's path is
                // rebuilt.
                int currentposition = getPosition();
                RecordPhotoAdapter.this.pathsArr.remove(currentposition);
                RecordPhotoAdapter.this.notifyDataSetChanged();
                setPath();
            }
        }
    }


    public void setPhotoEntry(PhotoEntry photoEntry) {
        this.photoEntry = photoEntry;
    }

    /**
     * 个数的改变
     */
    private void setPath() {
        // Joins the remaining paths with commas and no trailing separator. For example, paths a,
        // b, c with b deleted give "a,c". The result is stored only when a PhotoEntry has been
        // set.
        String paths = "";
        for (int i = 0; i < pathsArr.size(); i++) {
            paths += pathsArr.get(i);
            if (pathsArr.size() - 1 != i) {
                paths += ",";
            }
        }
        if (photoEntry != null) {
            photoEntry.path = paths;
        }
    }

}

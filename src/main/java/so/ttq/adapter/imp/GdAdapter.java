/*
 * Binds a list of image paths to thumbnail rows with a delete icon and, in one mode, an edit
 * button. The entry "addMember" is a placeholder that shows a stock picture instead of a loaded
 * image. The integer set through setDeleteTag picks the mode, which controls thumbnail size, edit
 * button, placeholder visibility and delete icon. A delete tap hands the position to the DeleteImg
 * callback, then makes sure the list ends with a placeholder again.
 */
package so.ttq.adapter.imp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.List;

import so.ttq.R;
import so.ttq.tv3.photoedit.PhotoProcessingActivity;
import so.ttq.utils.Util;
import so.ttq.v3.helper.imageload.GlideHelper;

public class GdAdapter extends BaseAdapter {

    private List<String> pathList;
    private Context context;
    /**
     * Screen size from Util.getScreen. Only index 1 is read, to size thumbnails.
     */
    private int[] wh;
    /**
     * Mode selector compared in getView. Only 120 and the values 0x006e, 0x0078 and 0x007b change
     * behaviour; 0x0078 is the same value as 120.
     */
    private int deletetag = 0;
    private ImageView img_deiete = null;
    private ImageView tv_edit = null;
    /**
     * Key for storing the row's ImageView on the recycled row view, so a reused row skips
     * findViewById.
     */
    public static final int HOLDER_TAG = 67108864;
    public GdAdapter(Context context, List<String> listUrls) {
        this.context = context;
        this.pathList = listUrls;
        wh = Util.getScreen(context);
    }

    public GdAdapter(Context context, List<String> listUrls, DeleteImg deleteImg) {
        this.context = context;
        this.pathList = listUrls;
        wh = Util.getScreen(context);
        this.deleteImg = deleteImg;
    }

    public DeleteImg deleteImg;

    /**
     * Call before the grid creates its rows. Thumbnail size is fixed only when a row is inflated,
     * so rows made earlier keep their old size.
     */
    public void setDeleteTag(int tag) {
        this.deletetag = tag;
    }

    @Override
    public int getCount() {
        // The count includes any "addMember" placeholder entries.
        return pathList.size();
    }

    @Override
    public String getItem(int position) {
        return pathList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setPathList(List<String> pathList){
        this.pathList = pathList;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageView img = null;
        // Fresh row: inflate it, cache its ImageView under HOLDER_TAG and size it once. For
        // example, if wh[1] is 1080, mode 120 gives 1080 / 3.5 = 308 px squares and other modes
        // give 1080 / 4.5 = 240 px.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_image, null);
            img = convertView.findViewById(R.id.imageView);
            convertView.setTag(HOLDER_TAG,img);
            if(deletetag == 120) {
                img.setLayoutParams(new RelativeLayout.LayoutParams((int)((wh[1] / 3.5)), (int) (wh[1] / 3.5)));
            }else{
                img.setLayoutParams(new RelativeLayout.LayoutParams((int)((wh[1] / 4.5)), (int) (wh[1] / 4.5)));
            }
        }else{
            img = (ImageView)convertView.getTag(HOLDER_TAG);
        }

        tv_edit = convertView.findViewById(R.id.tv_edit);

        // Edit mode shows the edit button on every real image and hides it on the placeholder.
        // Tapping it opens the photo editor for that path. In other modes its visibility is left
        // as it is.
        if (deletetag == 120) {
            tv_edit.setVisibility(View.VISIBLE);
            if(getItem(position).equals("addMember")){
                tv_edit.setVisibility(View.GONE);
            }
            tv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhotoProcessingActivity.into(context,getItem(position));
                }
            });
        }
        img_deiete = convertView.findViewById(R.id.img_deiete);
        img_deiete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the callback handles the removal, a placeholder is appended if the last
                // entry is not already one, so an add slot comes back at the end.
                if (deleteImg != null) {
                    deleteImg.deleteImg(position);
                    if(!pathList.get(pathList.size() - 1).equals("addMember")){
                        pathList.add("addMember");
                    }
                }
            }
        });

        // The placeholder is shown with a plain resource in modes 0x006e and 0x007b and with
        // rounded corners in mode 120. Every other mode hides it.
        if (getItem(position).equals("addMember")) {
            img.setImageResource(R.mipmap.ic_pic);
            if (deletetag == 0x006e || deletetag == 0x007b) {
                img.setVisibility(View.VISIBLE);
            }else if(deletetag == 120) {
                img.setVisibility(View.VISIBLE);
                GlideHelper.displayRoundLocalImg(context,R.mipmap.ic_pic, img, 5*2.0f);
            } else {
                img.setVisibility(View.GONE);
            }
        }else {
            String path = getItem(position);
            img.setVisibility(View.VISIBLE);
            if(deletetag == 120) {
                GlideHelper.displayRoundTransform(context,path, img);
            }else{
                GlideHelper.displayRoundTransform(context,path, img);
            }
        }

        // The delete icon appears only in the three delete modes, and even then never on a
        // trailing placeholder.
        if (deletetag == 0x006e || deletetag == 0x0078 || deletetag == 0x007b) {
            if (position == (pathList.size() - 1) && getItem(position).equals("addMember")) {
                    img_deiete.setVisibility(View.GONE);
            } else {
                img_deiete.setVisibility(View.VISIBLE);
            }
        } else {
            img_deiete.setVisibility(View.GONE);
        }
        return convertView;
    }

    public interface DeleteImg {
        void deleteImg(int position);
    }

}

/*
 * Backs a grid of image thumbnails built from a list of path or URL strings, where an entry equal
 * to "addMember" is drawn as an add-image tile instead of a loaded picture. Each cell is inflated
 * once, its image view kept under HOLDER_TAG for reuse, and sized to a square a sixth of wh[1].
 * Each cell's delete icon reports its position through the optional DeleteImg callback.
 */
package so.ttq.mall.activites.myOrder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import so.ttq.R;
import so.ttq.utils.Util;
import so.ttq.v3.helper.imageload.GlideHelper;

public class MallGdAdapter extends BaseAdapter {

	private Context context;
	private int[] wh;
	/**
	 * gv适配器设置tag
	 */
	public static final int HOLDER_TAG = 1 << 26;
	private List<String> pathList;
	private int deletetag=0;
	public DeleteImg deleteImg;
	private ImageView img_deiete=null;
	public MallGdAdapter(Context context, List<String> listUrls) {
		this.context = context;
		pathList = listUrls;
		wh = Util.getScreen(context);
	}
	
	public MallGdAdapter(Context context, List<String> listUrls,DeleteImg deleteImg) {
		this.context = context;
		pathList = listUrls;
		wh = Util.getScreen(context);
		this.deleteImg=deleteImg;
	}
	
	public void setDeleteTag(int deletetag){
		this.deletetag=deletetag;
	}

	@Override
	public int getCount() {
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

	
	/**
	 * Replaces the list that getCount, getItem and getView read.
	 */
	public void setPathList(List<String> pathList) {
		this.pathList = pathList;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		// Only a freshly inflated cell is sized; a recycled convertView keeps the square it got
		// before, e.g. wh[1] = 1080 gives 180 by 180.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_image, null);
			imageView = (ImageView) convertView.findViewById(R.id.imageView);
			convertView.setTag(HOLDER_TAG, imageView);
			ViewGroup.LayoutParams lp = imageView.getLayoutParams();
			lp.width = wh[1] / 6;
			lp.height = wh[1] / 6;
			imageView.setLayoutParams(lp);
		} else {
			imageView = (ImageView) convertView.getTag(HOLDER_TAG); 
		}
		// Looked up on every call because only the image view is cached in the tag.
		img_deiete = (ImageView) convertView.findViewById(R.id.img_deiete);
		if(position < getCount()) {
			if (!getItem(position).equals("addMember")) {
				String url = getItem(position);
				GlideHelper.displayNormal(context, url, imageView);
			} else {
				imageView.setImageResource(R.drawable.icon_mall_add_img);
			}

			// The delete icon is hidden only for an "addMember" entry in the last position; an
			// "addMember" entry anywhere else still shows it.
			if(position == pathList.size()-1 && getItem(position).equals("addMember")) {
				img_deiete.setVisibility(View.GONE);
			} else {
				img_deiete.setVisibility(View.VISIBLE);
			}

			img_deiete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Without a callback the click does nothing. The list is checked after
					// deleteImg returns, so any change the callback made is seen; if it no longer
					// ends with "addMember", one is appended so the add tile comes back.
					if (deleteImg!=null){
						deleteImg.deleteImg(position);
						if (!pathList.get(pathList.size()-1).equals("addMember")) {
							pathList.add("addMember");
						}
					}
				}
			});
		}
		return convertView;
	}
	
	public interface DeleteImg{
		void deleteImg(int position);
	}

}

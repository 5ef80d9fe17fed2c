/*
 * Shows a list of image path strings as square thumbnail tiles. Each path is loaded through
 * GlideHelper, except the entry "addMember", which shows a fixed add icon instead. When a
 * DeleteImg callback is given, each tile's delete button reports its position to it and then makes
 * sure the list ends with "addMember" again.
 */
package so.ttq.tv3.mall.activites.myOrder.adapter;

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
	/**
	 * Key under which an inflated row stores its ImageView, so recycled rows skip the lookup.
	 */
	public static final int HOLDER_TAG = 1 << 26;
	private Context context;
	private List<String> pathList;
	/**
	 * Screen dimensions from Util.getScreen, read once in the constructor; only the second value
	 * sizes the tiles.
	 */
	private int[] wh;

	private int deletetag = 0;

	public DeleteImg deleteImg;

	private ImageView img_deiete = null;

	public MallGdAdapter(Context context, List<String> listUrls) {
		this.context = context;
		this.pathList = listUrls;
		wh = Util.getScreen(context);
	}

	public MallGdAdapter(Context context, List<String> listUrls, DeleteImg deleteImg) {
		this.context = context;
		this.pathList = listUrls;
		wh = Util.getScreen(context);
		this.deleteImg = deleteImg;
	}

	public void setDeleteTag(int tag) {
		this.deletetag = tag;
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

	public void setPathList(List<String> pathList) {
		this.pathList = pathList;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ImageView img = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_image, null);
			img = (ImageView) convertView.findViewById(R.id.imageView);
			convertView.setTag(HOLDER_TAG, img);
			ViewGroup.LayoutParams params = img.getLayoutParams();
			// Both sides use the same value, so tiles are square; for example, a wh[1] of 1080
			// gives 216 by 216.
			params.width = wh[1] / 5;
			params.height = wh[1] / 5;
			img.setLayoutParams(params);
		} else {
			img = (ImageView) convertView.getTag(HOLDER_TAG);
		}
		// Looked up on every call because recycled rows cache only the main image.
		img_deiete = (ImageView) convertView.findViewById(R.id.img_deiete);
		if (!getItem(position).equals("addMember")) {
			String pic = getItem(position);
			GlideHelper.displayNormal(context,pic, img);
		} else {
			img.setImageResource(R.drawable.icon_mall_add_img);
		}

		// 隐藏相对应的控件
		if (position == pathList.size() - 1 && getItem(position).equals("addMember")) {
			img_deiete.setVisibility(View.GONE);
		} else {
			img_deiete.setVisibility(View.VISIBLE);
		}
		img_deiete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (deleteImg != null) {
					deleteImg.deleteImg(position);
					// The list is read after the callback runs, so it must not be empty by then;
					// the add entry is appended only when missing, which avoids duplicates.
					if (!pathList.get(pathList.size() - 1).equals("addMember")) {
						pathList.add("addMember");
					}
				}
			}
		});
		return convertView;
	}

	public interface DeleteImg {
		public void deleteImg(int position);
	}

}

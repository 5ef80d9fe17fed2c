/*
 * Pages through preview images in a ViewPager with a row of indicator dots, and offers to save the
 * shown image after a long press. onViewCreated reads the start position and Moled list from the
 * arguments, builds one dot per image, hands the list to PhotoPreviewPagerAdapter and selects the
 * starting page and dot. onPageSelected moves the highlighted dot and keeps selectedPostion
 * current, and saveCurrentPictureToGallery relies on that index once the confirm dialog's ok is
 * pressed. A click on a page finishes the host activity.
 */
package so.ttq.v3.activites.photo.preview.imp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import java.util.List;

import so.ttq.R;
import so.ttq.dialog.imp.ConfirmDialog;
import so.ttq.utils.StorageAccessHelper;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.photo.preview.PhotoPreviewContarct;
import so.ttq.v3.activites.photo.preview.part.PhotoPreviewPagerAdapter;
import so.ttq.v3.base.fragment.V3BasisFragment;

/**
 * 图片预览使用面板{@link PhotoPreviewContarct.Moled}
 */
public class PhotoPreviewFragment extends V3BasisFragment implements PhotoPreviewContarct.View, View.OnLongClickListener,
		ViewPager.OnPageChangeListener, View.OnClickListener {

	private PhotoPreviewPagerAdapter mAdapter;
	private ViewPager mPhotoGroup;
	private ViewGroup mPointGroup;
	private int selectedPostion = 0;
	private List<PhotoPreviewContarct.Moled> paths = null;
	private ConfirmDialog confirmDialog;
	private Activity mContext;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View inflate = inflater.inflate(R.layout.fragment_photo_preview, null);
		mContext = getActivity();
		// The dialog is built here because it needs the host activity; its listener is attached
		// later in onViewCreated.
		confirmDialog = new ConfirmDialog(mContext, "是否保存图片到相册？", true);
		return inflate;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mPhotoGroup = view.findViewById(R.id.id_photo_preview_viewpager);
		mPointGroup = view.findViewById(R.id.id_photo_preview_pointgroup);
		// This fragment is passed for both constructor arguments, since it implements both the
		// click and the long-click listener.
		mAdapter = new PhotoPreviewPagerAdapter(this, this);
		Bundle arguments = getArguments();
		// Without arguments or a list, the pager is left with no adapter and no dots.
		if (arguments == null) {
			return;
		}
		selectedPostion = arguments.getInt(PhotoPreviewContarct.DATA_PREVIEW_POSITION);
		paths = arguments.getParcelableArrayList(PhotoPreviewContarct.DATA_PREVIEW_MOLEDS);
		if (paths == null) {
			return;
		}
		fillPointGroup(paths);
		mAdapter.setData(paths);
		mPhotoGroup.setAdapter(mAdapter);
		mPhotoGroup.setCurrentItem(selectedPostion);
		// Dot indices match page indices because fillPointGroup adds one dot per item, in list
		// order.
		mPointGroup.getChildAt(selectedPostion).setSelected(true);
		mPhotoGroup.addOnPageChangeListener(this);
		if (confirmDialog != null) {
			confirmDialog.setClicklistener(new ConfirmDialog.Operation() {
				@Override
				public void ok() {
					saveCurrentPictureToGallery();
				}

				@Override
				public void cancel() {

				}
			});
		}
	}

	private void saveCurrentPictureToGallery() {
		// Guards the index before reading the list; with three images, only 0 to 2 pass.
		if (paths == null || selectedPostion < 0 || selectedPostion >= paths.size()) {
			THintUtil.t(mContext, "保存失败");
			return;
		}
		// Saves the current item's original path as JPEG at quality 100 under a name made from
		// "ttq_" and the current time in milliseconds; the callback shows success or failure.
		StorageAccessHelper.saveImagePathToGallery(
				(FragmentActivity) mContext, paths.get(selectedPostion).getPath(),
				"ttq_" + System.currentTimeMillis(),
				Bitmap.CompressFormat.JPEG, 100,
				success -> THintUtil.t(mContext, success ? ResourcesUtil.getString(R.string.save_success) : "保存失败"));
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}


	@Override
	public void onPageSelected(int position) {
		// The new dot is selected before the old one is cleared, then the index is stored. Moving
		// from page 2 to page 3 highlights dot 3, clears dot 2 and sets selectedPostion to 3.
		mPointGroup.getChildAt(position).setSelected(true);
		mPointGroup.getChildAt(selectedPostion).setSelected(false);
		selectedPostion = position;
	}

	private void fillPointGroup(List<PhotoPreviewContarct.Moled> paths) {
		// Each dot is a square with this side length and a left margin of half of it; a value of
		// 20 gives a 20 by 20 dot with a 10 pixel gap.
		int dimension = ResourcesUtil.getDimension(R.dimen.guidance_point_radius2x);
		mPointGroup.removeAllViews();
		int size = paths.size();
		for (int i = 0; i < size; i++) {
			View indicator = new View(mPointGroup.getContext());
			indicator.setBackgroundResource(R.drawable.v3_selector_indicator_blue);
			mPointGroup.addView(indicator);
			// The cast works only after addView, which gives the view the container's default
			// layout params.
			ViewGroup.MarginLayoutParams parms = (ViewGroup.MarginLayoutParams) indicator.getLayoutParams();
			parms.height = dimension;
			parms.width = dimension;
			parms.setMargins(dimension / 2, 0, 0, 0);
			indicator.setLayoutParams(parms);
			indicator.setSelected(false);
		}
	}

	@Override
	public void onClick(View v) {
		// Disabling the view stops repeated taps from calling finish again.
		v.setEnabled(false);
		if (getActivity() != null) {
			getActivity().finish();
		}
	}


	@Override
	public boolean onLongClick(View v) {
		if (confirmDialog != null) {
			confirmDialog.show();
		}
		// Returns false, so the long press is reported as not consumed.
		return false;
	}
}

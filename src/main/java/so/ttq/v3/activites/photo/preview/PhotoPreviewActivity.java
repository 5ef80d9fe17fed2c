/*
 * Full-screen image preview host. The static into, into2 and intoString methods turn their input
 * (a Moled list, a path array, PostedImage items or URL strings) into a parcelable list plus a
 * start position, then launch this activity in a new task. onCreate registers a receiver for
 * ACTION_MSG_WITHDRAW and adds a full-size layer that finishes the screen when tapped. On first
 * creation only, it passes the list and position to a PhotoPreviewFragment placed in
 * android.R.id.content. The receiver closes the screen when a withdrawn message matches the first
 * previewed image, and onDestroy unregisters it.
 */
package so.ttq.v3.activites.photo.preview;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import cn.pelnovia.talnelor.android.tools.utils.ContextUtil;

import com.belbefen.ttq.patch.ImagePathPatchKit;

import java.util.ArrayList;
import java.util.List;

import so.ttq.domain.bean.share.PictureBean;
import so.ttq.v3.activites.photo.preview.imp.PhotoPreviewFragment;
import so.ttq.v3.activites.photo.preview.part.SimpleMoled;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v4.domain.bis.community.PostedImage;

/*
 * 图片全屏预览
 */
public class PhotoPreviewActivity extends AppActivity implements View.OnClickListener {

	/**
	 * 撤回消息时，关闭图片预览
	 **/
	public static final String ACTION_MSG_WITHDRAW = PhotoPreviewActivity.class.getName() + ":action_msg_withdraw";
	/**
	 * Kept so onDestroy can unregister the same instance.
	 */
	private MsgWithdrawReceiver withdrawReceiver;
	/**
	 * Set only when savedInstanceState is null; the receiver reads it.
	 */
	private ArrayList<PhotoPreviewContarct.Moled> moleds;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ACTION_MSG_WITHDRAW);
		// On newer platform levels the not-exported flag is passed so that broadcasts from other
		// apps are not delivered.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			registerReceiver(withdrawReceiver = new MsgWithdrawReceiver(), intentFilter, RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(withdrawReceiver = new MsgWithdrawReceiver(), intentFilter);
		}
		ContextUtil.displayStatusBar(this, false);
		// An empty layout matching the parent on both axes (-1 is MATCH_PARENT); a tap on it
		// finishes the activity through onClick.
		View layout = new RelativeLayout(this);
		addContentView(layout, new ViewGroup.LayoutParams(-1, -1));
		layout.setOnClickListener(this);
		// After recreation the fragment manager restores the fragment with its own arguments, so
		// no new one is added.
		if (savedInstanceState == null) {
			Intent intent = getIntent();
			int position = intent.getIntExtra(PhotoPreviewContarct.DATA_PREVIEW_POSITION, 0);
			moleds = intent.getParcelableArrayListExtra(PhotoPreviewContarct.DATA_PREVIEW_MOLEDS);
			// A missing or empty list is rejected here with an exception rather than showing a
			// blank pager.
			if (moleds == null || moleds.size() == 0) {
				throw new IllegalArgumentException("正确的方式进入");
			}
			Bundle bundle = new Bundle();
			bundle.putInt(PhotoPreviewContarct.DATA_PREVIEW_POSITION, position);
			bundle.putParcelableArrayList(PhotoPreviewContarct.DATA_PREVIEW_MOLEDS, moleds);
			Fragment instantiate = Fragment.instantiate(this, PhotoPreviewFragment.class.getCanonicalName(), bundle);
			getSupportFragmentManager().beginTransaction().replace(android.R.id.content, instantiate).commit();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (withdrawReceiver != null) unregisterReceiver(withdrawReceiver);
	}

	/**
	 * @param context
	 * @param moleds   预览的图片
	 * @param position 点中预览的图片位置
	 */
	public static void into(Context context, List<PhotoPreviewContarct.Moled> moleds, int position) {
		Intent intent = new Intent(context, PhotoPreviewActivity.class);
		intent.putExtra(PhotoPreviewContarct.DATA_PREVIEW_POSITION, position);
		// Copied into an ArrayList because the extra requires that type; this also accepts any
		// List implementation from the caller.
		intent.putParcelableArrayListExtra(PhotoPreviewContarct.DATA_PREVIEW_MOLEDS, new ArrayList<>(moleds));
		// NEW_TASK lets callers pass a non-Activity context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * PostedImage 跳转方法兼容
	 *
	 * @param context
	 * @param moleds
	 * @param position
	 */
	public static void into2(Context context, List<PostedImage> moleds, int position) {
		Intent intent = new Intent(context, PhotoPreviewActivity.class);
		List<PictureBean> pictureList = new ArrayList<>();
		// Each PostedImage is copied field by field into a PictureBean: size, source path and
		// thumbnail path.
		for (int i = 0; i < moleds.size(); i++) {
			PictureBean pictureBean = new PictureBean();
			PostedImage postedImage = moleds.get(i);
			pictureBean.width = postedImage.getWidth();
			pictureBean.height = postedImage.getHeight();
			pictureBean.sPhoto = postedImage.getSrcPath();
			pictureBean.tPhoto = postedImage.getThumbPath();
			pictureList.add(pictureBean);
		}
		intent.putExtra(PhotoPreviewContarct.DATA_PREVIEW_POSITION, position);
		intent.putParcelableArrayListExtra(PhotoPreviewContarct.DATA_PREVIEW_MOLEDS, new ArrayList<>(pictureList));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * @param context
	 * @param paths    预览的图片
	 * @param position 点中预览的图片位置
	 */
	public static void into(Context context, String[] paths, int position) {
		List<PhotoPreviewContarct.Moled> moleds = new ArrayList<>();
		for (String path : paths) {
			moleds.add(new SimpleMoled(path));
		}
		into(context, moleds, position);
	}

	public static void intoString(Context context, List<String> paths, int position) {
		List<PhotoPreviewContarct.Moled> moleds = new ArrayList<>();
		for (String path : paths) {
			// Unlike into(String[]), each path first goes through ImagePathPatchKit.patchUrl.
			moleds.add(new SimpleMoled(ImagePathPatchKit.patchUrl(path)));
		}
		into(context, moleds, position);
	}

	/**
	 * @param context
	 * @param path    预览的图片
	 */
	public static void into(Context context, String path) {
		// One image, opened at position 0.
		into(context, new String[]{path}, 0);
	}


	@Override
	public void onClick(View v) {
		finish();
	}

	class MsgWithdrawReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// moleds is only set on first creation, not after the activity is recreated
			if (moleds == null || moleds.isEmpty()) {
				return;
			}
			// Only the first item is compared. With paths [a, b], a broadcast whose path is b
			// leaves the preview open, while one whose path is a closes it.
			PhotoPreviewContarct.Moled moled = moleds.get(0);
			String stringExtra = intent.getStringExtra("path");
			// A missing path extra is null, and equals then returns false.
			if (moled.getPath().equals(stringExtra)) {
				((Activity) context).finish();
			}
		}
	}
}

/*
 * Shows a short-lived, non-interactive bubble over a chart, built in one of three ways: a round
 * info view, a glucose reading coloured by its target range, or a row of icons for the parts a
 * record holds. Each constructor applies setBasicStyle, and a show overload positions the bubble
 * relative to the tapped point. A caller can run this object on a worker thread so the bubble
 * dismisses itself after the delay, while over() closes it at once and stops that later dismiss.
 */
package so.ttq.pop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.android.tools.utils.BitmapUtil;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;
import cn.talnelor.dev.sschart.view.SSTChartView;

import java.text.SimpleDateFormat;

import so.ttq.R;
import so.ttq.domain.bean.device.DybgBean;
import so.ttq.domain.bean.other.BloodSugarTargetBean;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.domain.bean.record.RecordInsulinBean;
import so.ttq.domain.bean.share.ShareBloodSugarBean;
import so.ttq.helper.BloodSugarColorStatusHelper;
import so.ttq.pool.BloodSugarMeasurePointPool;
import so.ttq.ui.weiget.BasePopupWindow;
import so.ttq.ui.weiget.CircleInfoView;
import so.ttq.utils.DeminUtils;
import so.ttq.utils.TDateUtil;

/**
 * 图表上的提示气泡弹窗
 */
public class TTQChartPop extends BasePopupWindow implements Runnable {

	/**
	 * Delay in milliseconds, as SystemClock.sleep expects, before run() dismisses the bubble.
	 */
	private static final long DISMISS_TIME = 3000;

	/**
	 * Set only by the first constructor; setInfo and show(SSTChartView, ...) read it, so they need
	 * a pop built that way.
	 */
	private CircleInfoView infoView;
	/**
	 * Set by over() so that a pending run() skips its dismiss.
	 */
	private boolean isOver = false;

	/**
	 * -2 is wrap content for both sides; measure(0, 0) measures with unspecified size so the
	 * measured width is ready for show(SSTChartView, ...).
	 */
	public TTQChartPop(Context context) {
		super(new CircleInfoView(context), -2, -2, false);
		infoView = (CircleInfoView) getContentView();
		infoView.setAlpha(0.6F);
		infoView.measure(0, 0);
		setBasicStyle();
		infoView.setBottomTextSize(R.dimen.chart_lable_size);
	}

	/**
	 * A null target falls back to the helper's default ranges; the colour also depends on the
	 * default measuring point chosen from the reading's timestamp.
	 */
	public TTQChartPop(Context context, DybgBean dybg, BloodSugarTargetBean bloodSugarTargetBean) {
		super(context);
		View root = LayoutInflater.from(context).inflate(R.layout.chart_pop1, null);
		root.setBackgroundResource(R.drawable.chart_pop);
		setContentView(root);
		setBasicStyle();

		TextView tvwTime = (TextView) root.findViewById(R.id.tvw_time);
		TextView tvwValue = (TextView) root.findViewById(R.id.tvw_value);
		TextView tvwTimeTitle = (TextView) root.findViewById(R.id.tvw_time_title);
		TextView tvwValueTitle = (TextView) root.findViewById(R.id.tvw_bg_title);

		long timestamp = dybg.currentTime;
		String time = TDateUtil.formatType201(timestamp);
		tvwTime.setText(time);
		tvwValue.setText(dybg.bgValue + "mmol/L");
		int defualt = BloodSugarMeasurePointPool.defualtPoint(timestamp);

		BloodSugarColorStatusHelper helper;
		if (bloodSugarTargetBean == null) {
			helper = BloodSugarColorStatusHelper.newInstance();
		} else {
			helper = BloodSugarColorStatusHelper.newInstance(bloodSugarTargetBean);
		}
		int colorRes = helper.vlaueToColor(dybg.bgValue, defualt);
		int color = context.getResources().getColor(colorRes);

		tvwTime.setTextColor(color);
		tvwValue.setTextColor(color);
		tvwTimeTitle.setTextColor(color);
		tvwValueTitle.setTextColor(color);
	}

	/**
	 * Adds one 20dp icon per non-empty part of the record, in a fixed order; a null record leaves
	 * an empty, transparent row.
	 */
	public TTQChartPop(Context context, RecordBean record) {
		super(context);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		// Wrap content in width, match parent in height.
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-2, -1);
		layout.setLayoutParams(params);
		setContentView(layout);
		setBasicStyle();

		if (null == record) {
			return;
		}
		record.clean();

		int drawableDimenValue = DeminUtils.dip2px(context, 20.0F);

		LinearLayout.LayoutParams drawableLayoutParams = new LinearLayout.LayoutParams(drawableDimenValue,
				drawableDimenValue);
		long diff = record.mAlarmTimeDiff;
		if (!record.photoEntry.isEmpty()) {
			addImg(context, layout, R.drawable.record_icon_photo_small, drawableLayoutParams);
		}
		if (!record.bloodSugarEntry.isEmpty()) {
			addImg(context, layout, R.drawable.record_icon_bg, drawableLayoutParams);
		}
		if (!record.insulinEntry.drugIsEmpty()) {
			addImg(context, layout, R.drawable.record_icon_drug, drawableLayoutParams);
		}
		// With plan 1, fasting or adjusted insulin gets the insulin icon and the remaining insulin
		// gets its own icon; any other plan folds all three into one insulin icon.
		if (((RecordInsulinBean) record.insulinEntry).plan == 1) {
			if (!record.insulinEntry.fastingInsulinIsEmpty() || !record.insulinEntry.modifyInsulinIsEmpty()) {
				addImg(context, layout, R.drawable.record_icon_insulin, drawableLayoutParams);
			}
			if (!record.insulinEntry.insulinIsEmpty()) {
				addImg(context, layout, R.drawable.record_icon_tempbasis, drawableLayoutParams);
			}
		} else if (!record.insulinEntry.fastingInsulinIsEmpty() || !record.insulinEntry.insulinIsEmpty()
				|| !record.insulinEntry.modifyInsulinIsEmpty()) {
			addImg(context, layout, R.drawable.record_icon_insulin, drawableLayoutParams);
		}
		if (!record.foodEntry.isEmpty()) {
			addImg(context, layout, R.drawable.record_icon_cho, drawableLayoutParams);
		}
		if (!record.sportEntry.isEmpty()) {
			addImg(context, layout, R.drawable.record_icon_sport, drawableLayoutParams);
		}
		if (!record.memoEntry.isEmpty()) {
			addImg(context, layout, R.drawable.record_icon_memo, drawableLayoutParams);
		}
		if (!record.moodEntry.isEmpty()) {
			ImageView imageView = new ImageView(context);
			imageView.setScaleType(ScaleType.CENTER);

			// The index is 0-based and the file names 1-based, so index 0 loads
			// res/mood/mood1_2.png.
			String name = "res/mood/mood" + (record.moodEntry.icon1Index() + 1) + "_2.png";
			try {
				Bitmap bmp = BitmapUtil.fromAsset(context, name, drawableDimenValue, drawableDimenValue);
				imageView.setBackgroundDrawable(new BitmapDrawable(bmp));
				layout.addView(imageView, drawableLayoutParams);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Four or more icons use the large background and one to three the small one; with none,
		// only the transparent window background remains.
		if (layout.getChildCount() > 3) {
			layout.setBackgroundResource(R.drawable.chart_pop);
		} else if (layout.getChildCount() > 0) {
			layout.setBackgroundResource(R.drawable.chart_pop_small);
		}
	}

	public void setInfo(ShareBloodSugarBean info) {
		infoView.set("" + info.value, new SimpleDateFormat("MM月dd日").format(info.dateline()), info.color());
	}

	public void addImg(Context context, LinearLayout layout, int resourceId, ViewGroup.LayoutParams layoutParams) {
		ImageView imageView = new ImageView(context);
		imageView.setScaleType(ScaleType.CENTER);
		imageView.setBackgroundResource(resourceId);
		layout.addView(imageView, layoutParams);
	}

	/**
	 * Wrap-content size and a transparent window background; not touchable, so touches reach the
	 * chart underneath.
	 */
	public void setBasicStyle() {
		setWidth(-2);
		setHeight(-2);
		setBackgroundDrawable(new ColorDrawable(0));
		setAnimationStyle(R.style.Animation_PopupWindow_Chart);
		setFocusable(false);
		setOutsideTouchable(true);
		setTouchable(false);
	}

	/**
	 * Subtracts half the measured width from both coordinates; with a width of 80, a tap at (200,
	 * 300) places the bubble at (160, 260).
	 */
	public void show(SSTChartView view, float x, float y) {
		float offsetX = infoView.getMeasuredWidth() / 2f;
		showAtLocation(view, Gravity.NO_GRAVITY, (int) (x - offsetX), (int) (y - offsetX));
	}

	/**
	 * Centres the bubble horizontally over the point with its bottom edge on it, reading index 0
	 * as width and 1 as height: a 120x60 view at (300, 200) goes to (240, 140).
	 */
	public void show(View view, float x, float y) {
		int[] viewSize = ViewUtil.getViewDimen(getContentView());
		LogManager.e("chartPop,showAt" + x + ",y=" + y);
		showAtLocation(view, Gravity.NO_GRAVITY, (int) (x - viewSize[0] / 2), (int) (y - viewSize[1]));
	}

	/**
	 * Blocks for the delay, so it belongs on a background thread; the dismiss is posted to the
	 * content view so it runs on that view's thread.
	 */
	@Override
	public void run() {
		SystemClock.sleep(DISMISS_TIME);
		if (!isOver) {
			getContentView().post(new Runnable() {
				@Override
				public void run() {
					dismiss();
				}
			});
		}
	}

	/**
	 * Closes the bubble now and marks it so a run() still sleeping does not dismiss it again.
	 */
	public void over() {
		isOver = true;
		dismiss();
	}
}

/*
 * Shows up to twelve blood-sugar readings as circles in a six-column grid and flips a circle over
 * when it is tapped. initView inflates the item views once, hidden, and setData shows and binds
 * the first readings and recomputes rowCount, which sets the height in onMeasure. A tap disables
 * the circle and rotates it, swapping in the insulin value and time at the halfway point. After it
 * ends, myAnimation waits 2000 ms and rotates it back to the sugar value. myAnimation2 then
 * enables the circle again.
 */
package so.ttq.ui.layout;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import java.util.List;

import so.ttq.R;
import so.ttq.domain.bean.share.ShareBloodSugarBean;
import so.ttq.ui.RotateAnimation;
import so.ttq.ui.weiget.CircleInfoView;
import so.ttq.utils.OtherUtil;

public class BloodSugarGroupTest extends ViewGroup{

	private Context mContext;
	/**
	 * The default is replaced in the constructor by the base_margin_v2v dimension, in pixels.
	 */
	private int verticalSpace = 10; // 纵向间距
	private int horizontalSpace; // 横向间距
	private int columnCount = 6; // 列数
	private int childWidth;
	private int childHeight;
	/**
	 * Set only by setData, so it stays 0 and the group measures zero rows tall until data arrives.
	 */
	private int rowCount; // 行数
	private List<ShareBloodSugarBean> mDatas;
	/**
	 * Number of item views inflated up front; setData never shows more readings than this.
	 */
	private int maxCount = 12;

	public BloodSugarGroupTest(Context context) {
		this(context, null);
	}

	public BloodSugarGroupTest(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BloodSugarGroupTest(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		verticalSpace = mContext.getResources().getDimensionPixelSize(R.dimen.base_margin_v2v);
		initView();
	}

	/**
	 * Creates exactly maxCount hidden children at indices 0 to maxCount-1; setData indexes and
	 * casts them by position, so nothing else should be added to this group.
	 */
	public void initView() {
		for (int i = 0; i < maxCount; i++) {
			View v = LayoutInflater.from(mContext).inflate(R.layout.item_blood_sugar_gridview, null);
			addView(v, i);
			v.setVisibility(View.GONE);
		}
	}

	private int mWidth;

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		mWidth = MeasureSpec.getSize(widthMeasureSpec);
		
		// Each column gets an equal share of the width, e.g. 720 px / 6 columns = 120 px per
		// column.
		childWidth = mWidth / columnCount;
		
		// A throwaway item is measured with spec 0 (UNSPECIFIED, size 0) only to learn its natural
		// height, which sizes every row.
		View v = LayoutInflater.from(mContext).inflate(R.layout.item_blood_sugar_gridview, null);
		v.measure(0, 0);
		childHeight = v.getMeasuredHeight();
		// The requested height covers rowCount rows, each childHeight plus verticalSpace tall.
		setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec((childHeight + verticalSpace) * rowCount,
				MeasureSpec.AT_MOST));

		// Children may be at most one column wide and one item tall.
		int cWidthSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.AT_MOST);
		int cHeightSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.AT_MOST);

		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			child.measure(cWidthSpec, cHeightSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			// Maps the child index to a grid cell, e.g. child 7 goes to column 1, row 1.
			int colIndex = i % columnCount;
			int rowIndex = i / columnCount;

			View view = getChildAt(i);
			int width = view.getMeasuredWidth();
			int height = view.getMeasuredHeight();

			// Centres the child in its column, e.g. column 1, childWidth 120, width 80 gives 120 +
			// 60 - 40 = 140.
			int left = colIndex * childWidth + childWidth / 2 - width / 2;
			int top = rowIndex * (height + verticalSpace);

			view.layout(left, top, left + width, top + height);
		}
	}

	public void setData(List<ShareBloodSugarBean> datas) {
		// Null and empty lists both give 0, which hides every child and collapses the height.
		int count = datas == null || datas.size() == 0 ? 0 : datas.size();
		if (count > maxCount) {
			count = maxCount;
		}
		if (count == 0) {
			rowCount = 0;
		} else {
			// Ceiling division by the column count, e.g. 7 readings give 1 + 1 = 2 rows, 6 give 0
			// + 1 = 1 row.
			rowCount = ((count % columnCount == 0) ? 0 : 1) + count / columnCount;
		}

		// Walks all maxCount children, so children left over from a longer earlier list are hidden
		// again.
		for (int i = 0; i < maxCount; i++) {
			View v = getChildAt(i);
			CircleInfoView circleInfoView = (CircleInfoView) v.findViewById(R.id.share_bg);
			if (i < count) {
				v.setVisibility(View.VISIBLE);
				setData(circleInfoView, datas.get(i));
				
				// Each bind installs a fresh listener holding this reading, replacing the previous
				// one on that circle.
				circleInfoView.setOnClickListener(new myOnclick(circleInfoView, datas.get(i)));
			} else {
				getChildAt(i).setVisibility(View.GONE);
			}
		}
		// Needed so onMeasure runs again with the new rowCount.
		requestLayout();

	}

	/**
	 * Draws the front face (sugar value, measure point, colour); the flip-back also uses it to
	 * restore the circle.
	 */
	public void setData(CircleInfoView circleInfoView, ShareBloodSugarBean shareBloodSugarBean) {
		circleInfoView.set(shareBloodSugarBean.bloodSugarValue(), shareBloodSugarBean.measurePoint(),
				shareBloodSugarBean.color());
	}

	public static class ViewHolder {
		CircleInfoView share_bg;
	}
	
	/**
	 * Runs the first half of the flip: from the sugar face to the insulin and time face.
	 */
	public class myOnclick implements OnClickListener{

		CircleInfoView mCircleInfoView;
		ShareBloodSugarBean shareBloodSugarBean;
		
		/**
		 * Makes the halfway swap happen once per pass over 0.5; it resets whenever time drops back
		 * below 0.5.
		 */
		boolean isFace = true;
		
		myOnclick(CircleInfoView circleInfoView,ShareBloodSugarBean shareBloodSugarBean){
			this.mCircleInfoView = circleInfoView;
			this.shareBloodSugarBean = shareBloodSugarBean;
		}
		
		@Override
		public void onClick(final View v) {
			
			// Disabled views get no clicks, so taps are ignored until myAnimation2 enables the
			// circle again.
			mCircleInfoView.setEnabled(false);
			// Pivot is the centre of the tapped view, which is this circle because the listener is
			// set on it.
			final float cX = (float) v.getWidth() / 2.0f;
			final float cY = (float) v.getHeight() / 2.0f;
			
			RotateAnimation rotateAnimation = new RotateAnimation(cX,cY,true);
			rotateAnimation.setInterpolatedTimeListener(new RotateAnimation.InterpolatedTimeListener() {
				@Override
				public void interpolatedTime(float interpolatedTime) {
					// Past the midpoint the circle is edge-on, so the content change is hidden by
					// the rotation.
					if (interpolatedTime > 0.5f) {
						if (isFace) {
							mCircleInfoView.set(shareBloodSugarBean.fastingInsulinValue()+"",shareBloodSugarBean.localTimeMessage,shareBloodSugarBean.color());
							// With zero fasting insulin, an emoji picked by whether bgStatus is 5
							// is added to the text view.
							if(shareBloodSugarBean.fastingInsulin == 0){
								TextView mTextView = (TextView) mCircleInfoView.findViewById(R.id.id_custom_textview_01);
								if(shareBloodSugarBean.bgStatus == 5){
									OtherUtil.textSetImg(mContext, mTextView, R.drawable.emojicon_1);
								}else{
									OtherUtil.textSetImg(mContext, mTextView, R.drawable.emojicon_6);
								}
							}
							isFace = false;
						}
					} else {
						isFace = true;
					}
				}
			});
			// Keeps the rotated state after the animation ends, until the next animation replaces
			// it.
			rotateAnimation.setFillAfter(true);
			rotateAnimation.setAnimationListener(new myAnimation(mCircleInfoView,cX,cY,shareBloodSugarBean));
			
			mCircleInfoView.startAnimation(rotateAnimation);
			
		}
		
	}
	
	/**
	 * Schedules the flip back 2000 ms after the first rotation ends, swapping the sugar face in at
	 * its midpoint.
	 */
	public class myAnimation implements Animation.AnimationListener{

		CircleInfoView share_bg;
		float cX;
		float cY;
		ShareBloodSugarBean shareBloodSugarBean;
		boolean isFace = true;
		
		myAnimation(CircleInfoView share_bg,float cX,float cY, ShareBloodSugarBean shareBloodSugarBean){
			this.share_bg = share_bg;
			this.cX = cX;
			this.cY = cY;
			this.shareBloodSugarBean = shareBloodSugarBean;
		}
		
		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			animation.cancel();
			// The Handler binds to the looper of the thread that delivers this callback.
			new Handler().postDelayed(new Runnable() {
				
				@Override
				public void run() {
					RotateAnimation rotateAnimation2 = new RotateAnimation(cX,cY,true);
					rotateAnimation2.setInterpolatedTimeListener(new RotateAnimation.InterpolatedTimeListener() {
						@Override
						public void interpolatedTime(float interpolatedTime) {
							if (interpolatedTime > 0.5f) {
								if (isFace) {
									setData(share_bg,shareBloodSugarBean);
									isFace = false;
								}
							} else {
								isFace = true;
							}
						}
					});
					rotateAnimation2.setFillAfter(true);
					rotateAnimation2.setAnimationListener(new myAnimation2(share_bg));
					
					
					
					share_bg.startAnimation(rotateAnimation2);
					rotateAnimation2.start();
				}
			}, 2000);
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}
		
		
		
	}
	
	/**
	 * Ends the flip sequence by enabling the circle so it can be tapped again.
	 */
	public class myAnimation2 implements Animation.AnimationListener{

		CircleInfoView share_bg;
		
		myAnimation2(CircleInfoView share_bg){
			this.share_bg = share_bg;
		}
		
		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			animation.cancel();
			share_bg.setEnabled(true);
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}
	}

}

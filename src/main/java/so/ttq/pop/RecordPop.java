/*
 * Shows a transparent popup next to an anchor view. It picks a bubble background whose pointer
 * faces the anchor and places the popup from the anchor's screen location and the content's
 * measured size. The caller either supplies a content view to the constructor and then calls a
 * show method, or calls showGuide, which builds its own text content. Horizontal placement depends
 * on which quarter of the screen width holds the anchor's centre.
 */
package so.ttq.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import so.ttq.R;
import so.ttq.ui.weiget.BasePopupWindow;

public class RecordPop extends BasePopupWindow {

	private Context mContext;
	private View achor;

	/**
	 * The given view becomes the content, so this popup is ready for any show method.
	 */
	public RecordPop(Context context,View v) {
		super(context);
		this.mContext = context;
		setContentView(v);
		setBasicStyle();
	}
	
	/**
	 * No content view is set here. The show methods call getContentView() directly, so
	 * setContentView or showGuide must come first.
	 */
	public RecordPop(Context context) {
		super(context);
		this.mContext = context;
		setBasicStyle();
	}
	
	
	/**
	 * The popup wraps its content and is transparent, and it closes when touched outside.
	 */
	public void setBasicStyle() {
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new ColorDrawable(0));
		setAnimationStyle(R.style.Animation_PopupWindow_Chart);
		setFocusable(true);
		setOutsideTouchable(true);
	}
	
	/**
	 * Puts the popup above the anchor. If the anchor's centre is in the left quarter of the
	 * screen, the popup's left edge starts at that centre. In the right quarter, its right edge
	 * ends there. Otherwise the popup is centred on it. For example, on a 1080-wide screen the
	 * limits are 270 and 810, so a centre at 200 takes the left branch.
	 */
	public void showUp(View achor){
		this.achor = achor;
		int offsetW = achor.getMeasuredWidth();
		int offsetH = achor.getMeasuredHeight();
		
		int[] location = new int[2];
		achor.getLocationOnScreen(location);
		
		int left = location[0] + (offsetW/2);//控件的中心点
		int screenW = ViewUtil.getScreenWidth(achor.getContext());
		if(left < 1.0f*screenW/4){
			// The background is set before measuring, so the measured size includes any padding
			// the bubble drawable adds.
			getContentView().setBackgroundResource(R.drawable.pop_left);
			int[] dimens = ViewUtil.getViewDimen(getContentView());
			showAtLocation(achor, Gravity.NO_GRAVITY, location[0] + (offsetW/2), location[1] - dimens[1]);
		}else if(left > 3.0f*screenW/4){
			getContentView().setBackgroundResource(R.drawable.pop_right);
			int[] dimens = ViewUtil.getViewDimen(getContentView());
			showAtLocation(achor, Gravity.NO_GRAVITY, location[0] + (offsetW/2) - dimens[0], location[1] - dimens[1]);
		}else{
			getContentView().setBackgroundResource(R.drawable.pop_center);
			int[] dimens = ViewUtil.getViewDimen(getContentView());
			showAtLocation(achor, Gravity.NO_GRAVITY, location[0] + (offsetW/2) - (dimens[0]/2), location[1] - dimens[1]);
		}
		
	}
	
	/**
	 * Puts the popup to the left of the anchor, with its right edge at the anchor's left edge and
	 * its vertical centre on the anchor's vertical centre.
	 */
	public void showLeft(View achor){
		this.achor = achor;
		int offsetH = achor.getMeasuredHeight();
		
		int[] location = new int[2];
		achor.getLocationOnScreen(location);
		getContentView().setBackgroundResource(R.drawable.pop_left_center);
		int[] dimens = ViewUtil.getViewDimen(getContentView());
		showAtLocation(achor, Gravity.NO_GRAVITY,location[0] - dimens[0], location[1] + (offsetH/2) - dimens[1]/2);
	}
	/**
	 * Mirrors showUp below the anchor. The top edge goes at the anchor's bottom and the same
	 * quarter rule picks the horizontal position and the down-pointing bubble.
	 */
	public void showDown(View achor){
		this.achor = achor;
		int offsetW = achor.getMeasuredWidth();
		int offsetH = achor.getMeasuredHeight();
		
		int[] location = new int[2];
		achor.getLocationOnScreen(location);
		
		int left = location[0] + (offsetW/2);//控件的中心点
		int screenW = ViewUtil.getScreenWidth(achor.getContext());
		if(left < 1.0f*screenW/4){
			getContentView().setBackgroundResource(R.drawable.pop_down_left);
			int[] dimens = ViewUtil.getViewDimen(getContentView());
			showAtLocation(achor, Gravity.NO_GRAVITY, location[0] + (offsetW/2), location[1] + offsetH);
		}else if(left > 3.0f*screenW/4){
			getContentView().setBackgroundResource(R.drawable.pop_down_right);
			int[] dimens = ViewUtil.getViewDimen(getContentView());
			showAtLocation(achor, Gravity.NO_GRAVITY, location[0] + (offsetW/2) - dimens[0], location[1] + offsetH);
		}else{
			getContentView().setBackgroundResource(R.drawable.pop_down_center);
			int[] dimens = ViewUtil.getViewDimen(getContentView());
			showAtLocation(achor, Gravity.NO_GRAVITY, location[0] + (offsetW/2) - (dimens[0]/2), location[1] + offsetH);
		}
		
	}
	/**
	 * Centres the popup horizontally on the anchor and puts its bottom edge at the anchor's
	 * vertical middle, so it covers the anchor's upper half.
	 */
	public void showVerticalCenter(View achor){
		this.achor = achor;
		int offsetW = achor.getMeasuredWidth();
		int offsetH = achor.getMeasuredHeight();
		
		int[] location = new int[2];
		achor.getLocationOnScreen(location);
		
		int left = location[0] + (offsetW/2);//控件的中心点
		int screenW = ViewUtil.getScreenWidth(achor.getContext());
		getContentView().setBackgroundResource(R.drawable.pop_center);
		int[] dimens = ViewUtil.getViewDimen(getContentView());
		showAtLocation(achor, Gravity.NO_GRAVITY, location[0] + (offsetW/2) - (dimens[0]/2), location[1] + (offsetH/2) - dimens[1]);
		
	}
	
	/**
	 * Only TOP and LEFT are handled. Any other gravity shows nothing.
	 */
	public void show(View achor,int gravity){
		
		if(gravity == Gravity.TOP){
			showUp(achor);
		}else if(gravity == Gravity.LEFT){
			showLeft(achor);
		}
	}
	
	
	/**
	 * Returns the anchor from the last showUp, showLeft, showDown or showVerticalCenter call.
	 * showGuide does not update it.
	 */
	public View getAchor(){
		return achor;
	}

	/**
	 * Replaces the content with a white, centred, padded text label no wider than half the screen,
	 * wrapped in a RelativeLayout that carries the bubble background. The context is cast to
	 * Activity, so it must be one. LEFT, BOTTOM and CENTER match showLeft, showDown and
	 * showVerticalCenter. Any other gravity, including TOP, follows showUp's quarter rule.
	 */
	public void showGuide(View achor, String content,int gravity) {
	    int barH = ViewUtil.getStatusBarHeight((Activity)mContext);
		int screenW = ViewUtil.getScreenWidth(mContext);
		int padding = mContext.getResources().getDimensionPixelOffset(R.dimen.base_margin_v2v);
		TextView tv = new TextView(mContext);
		tv.setText(content);
		tv.setGravity(Gravity.CENTER);
		tv.setTextColor(mContext.getResources().getColor(R.color.fout_color_white));
		tv.setPadding(padding,padding,padding,padding);
		tv.setMaxWidth(screenW/2);
		
		RelativeLayout rl = new RelativeLayout(mContext);
		rl.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		rl.addView(tv);
		this.setContentView(rl);
		
		int offsetW = achor.getMeasuredWidth();
		int offsetH = achor.getMeasuredHeight();
		
		int[] location = new int[2];
		achor.getLocationOnScreen(location);
		
		int left = location[0] + (offsetW/2);//控件的中心点
		
		if(gravity == Gravity.LEFT){
			rl.setBackgroundResource(R.drawable.pop_left_center);
			int[] dimens = ViewUtil.getViewDimen(rl);
			showAtLocation(achor, Gravity.NO_GRAVITY,location[0] - dimens[0], location[1] + (offsetH/2) - dimens[1]/2);
		}else if(gravity == Gravity.BOTTOM){
			if(left < 1.0f*screenW/4){
				rl.setBackgroundResource(R.drawable.pop_down_left);
				int[] dimens = ViewUtil.getViewDimen(rl);
				showAtLocation(achor, Gravity.NO_GRAVITY, location[0] + (offsetW/2), location[1] + offsetH);
			}else if(left > 3.0f*screenW/4){
				rl.setBackgroundResource(R.drawable.pop_down_right);
				int[] dimens = ViewUtil.getViewDimen(rl);
				showAtLocation(achor, Gravity.NO_GRAVITY, location[0] + (offsetW/2) - dimens[0], location[1] + offsetH);
			}else{
				rl.setBackgroundResource(R.drawable.pop_down_center);
				int[] dimens = ViewUtil.getViewDimen(rl);
				showAtLocation(achor, Gravity.NO_GRAVITY, location[0] + (offsetW/2) - (dimens[0]/2), location[1] + offsetH);
			}
		}else if(gravity == Gravity.CENTER){
			rl.setBackgroundResource(R.drawable.pop_center);
			int[] dimens = ViewUtil.getViewDimen(rl);
			showAtLocation(achor, Gravity.NO_GRAVITY, location[0] + (offsetW/2) - (dimens[0]/2), location[1] + (offsetH/2) - dimens[1]);
		}else{
			if(left < 1.0f*screenW/4){
				rl.setBackgroundResource(R.drawable.pop_left);
				int[] dimens = ViewUtil.getViewDimen(rl);
				showAtLocation(achor, Gravity.NO_GRAVITY, location[0] + (offsetW/2), location[1] - dimens[1]);
			}else if(left > 3.0f*screenW/4){
				rl.setBackgroundResource(R.drawable.pop_right);
				int[] dimens = ViewUtil.getViewDimen(rl);
				showAtLocation(achor, Gravity.NO_GRAVITY, location[0] + (offsetW/2) - dimens[0], location[1] - dimens[1]);
			}else{
				rl.setBackgroundResource(R.drawable.pop_center);
				int[] dimens = ViewUtil.getViewDimen(rl);
				showAtLocation(achor, Gravity.NO_GRAVITY, location[0] + (offsetW/2) - (dimens[0]/2), location[1] - dimens[1]);
			}
		}
		
	}
	
}

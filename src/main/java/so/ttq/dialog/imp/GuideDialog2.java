/*
 * Shows a GuideView overlay that highlights an anchor with a circular shape and shows a bubble
 * holding text and one button. The bubble layout is inflated once in the constructor and reused by
 * every showGuide call. Each call picks a background, builds and shows a new GuideView, and sets
 * the button either to open FoodLibCarbonSetActivity or only to close the overlay.
 */
package so.ttq.dialog.imp;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import so.ttq.R;
import so.ttq.tv3.foodlib.activity.FoodLibCarbonSetActivity;
import so.ttq.ui.GuideView;
import so.ttq.v3.activites.Record.EditRecordv3;

public class GuideDialog2 {
    private Context mContext;
    private View view;
    private GuideView guideView;

    public GuideDialog2(Context mContext) {
        this.mContext = mContext;
        // Inflated without a parent; this one instance is passed to every GuideView that showGuide
        // builds.
        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_guide,null);
    }

    /**
     *
     * @param direction dir有默认的显示方向，direction为对话框箭头的方向
     * @param dir 遮罩方形view显示的方向
     * @param isSet 是否是设置
     */
    public GuideView showGuide(View anchor, String text, int direction, GuideView.Direction dir, int offsetX, int offsetY, final boolean isSet) {
        int width = ViewUtil.getScreenWidth(mContext);
        TextView contentView = (TextView)view.findViewById(R.id.id_textview_content);
        contentView.setText(text);
        contentView.setMaxWidth(width / 2);
        TextView button =(TextView) view.findViewById(R.id.id_button);

        int w = anchor.getMeasuredWidth();
        int h = anchor.getMeasuredHeight();
        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);
        // Anchor's horizontal centre, used only by the fallback branch, which compares it with the
        // screen's middle.
        int cX = loc[0] + w / 2;

        if (direction == Gravity.LEFT) {
            view.setBackgroundResource(R.drawable.pop_left_center);
        } else if (direction == Gravity.RIGHT) {
            view.setBackgroundResource(R.drawable.pop_right);
        } else if (direction == Gravity.BOTTOM) {
            // For BOTTOM the drawable follows the overlay direction: LEFT_BOTTOM gets
            // pop_down_right, RIGHT_BOTTOM gets pop_down_left, and anything else the centred one.
            if (dir == GuideView.Direction.LEFT_BOTTOM) {
                view.setBackgroundResource(R.drawable.pop_down_right);
            } else if (dir == GuideView.Direction.RIGHT_BOTTOM) {
                view.setBackgroundResource(R.drawable.pop_down_left);
            } else {
                view.setBackgroundResource(R.drawable.pop_down_center);
            }
        } else {
            // E.g. a width of 1080 puts the middle at 540: a centre of 300 uses pop_left, 700 uses
            // pop_right, and only exactly 540 uses pop_center.
            if ((float) cX < 2.00f * width / 4) {
                view.setBackgroundResource(R.drawable.pop_left);
            } else if ((float) cX > 2.00f * width / 4) {
                view.setBackgroundResource(R.drawable.pop_right);
            } else {
                view.setBackgroundResource(R.drawable.pop_center);
            }
        }
        // A fresh GuideView is built on every call around the reused bubble view.
        guideView = GuideView.Builder.newInstance(mContext)
                .setTargetView(anchor)//设置目标
                .setCustomGuideView(view)
                .setDirction(dir)
                .setShape(GuideView.MyShape.CIRCULAR)   // 设置圆形显示区域，
                .setBgColor(mContext.getResources().getColor(R.color.shadow))
                .setOnclickExit(true)//点击任意消失
                .setOffset(offsetX, offsetY)
                .build();

        guideView.show();
        if(isSet){
            button.setText("去设置");
        }else{
            button.setText("朕知道了");
            // showOnce is skipped in settings mode and for EditRecordv3 contexts.
            if(!(mContext instanceof EditRecordv3)) {
                guideView.showOnce();
            }
        }
        // The settings button opens FoodLibCarbonSetActivity and then hides the guide; the
        // acknowledge button only hides the guide.
        if(isSet){
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FoodLibCarbonSetActivity.into(mContext);
                    guideView.hide();
                }
            });
        }else{
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    guideView.hide();
                }
            });
        }
        // Returned after it is shown, so the caller may hide it early.
        return guideView;
    }
}

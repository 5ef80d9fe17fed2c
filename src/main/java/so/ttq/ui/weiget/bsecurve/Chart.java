/*
 * Custom chart view that, once inflated, fills itself with sample glucose data wrapped in a
 * DayCurve and raises its glucose ceiling from that curve's maximum. Touch callbacks from
 * TouchView store the horizontal scale and offset, then redraw. onDraw shifts the canvas left by
 * the offset and draws a red cross whose horizontal extent follows the scale.
 */
package so.ttq.ui.weiget.bsecurve;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import so.ttq.domain.bean.device.DybgBean;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.domain.bean.record.RecordBloodSugarBean;
import so.ttq.utils.TDateUtil;

public class Chart extends TouchView {
    Path mPath = new Path();
    PointF[] BezierControls = new PointF[2];
    List<DybgBean> dybgs;
    List<DybgBean> refbgs;
    List<RecordBean> records;
    List<DayCurve> mDayCurves;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        dybgs=new ArrayList<>();
        refbgs=new ArrayList<>();
        records=new ArrayList<>();
        mDayCurves=new ArrayList<>();
        mPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        makeDatas();
    }

    // 生成示例数据
    public void makeDatas(){
        // Appends to the lists on each call, so calling it again adds a second set.
        for (int i = 0; i <200 ; i++) {
            DybgBean dy=new DybgBean();
            dy.bgValue=5+1.0*(i%20)/10;
            // Readings step back 180,000 ms (3 minutes) each from now, and values cycle 5.0, 5.1
            // ... 6.9 every 20 readings.
            dy.currentTime= TDateUtil.getCurrentMills()-(i*60*3000L);
            dybgs.add(dy);
        }

        DybgBean ref=new DybgBean();
        ref.currentTime=TDateUtil.getCurrentMills()-(1000 * 60 * 60*9);
        ref.bgValue=5;
        ref.type=2;
        refbgs.add(ref);

        RecordBean record=new RecordBean();
        // bloodSugarEntry must already be a RecordBloodSugarBean for this cast to succeed.
        record.mDateLine=TDateUtil.getCurrentMills()-1000 * 60*150;
        ((RecordBloodSugarBean)record.bloodSugarEntry).value=6;
        record.clean();
        records.add(record);

        DayCurve dayCurve=new DayCurve(getMeasuredWidth(), getMeasuredHeight());
        dayCurve.setDatas(dybgs, refbgs, records);
        // The sample maximum is 6.9, below the 22.2 default, so mBgMax keeps 22.2 here.
        mBgMax=Math.max(dayCurve.getMaxBg(),mBgMax);
        mDayCurves.add(dayCurve);

    }

    //手势
    float mTransX;
    float mScaleX =1;
    @Override
    public void onTouch(float scaleX, float scaleY, float transX, float transY) {
        // Only the horizontal scale and offset are kept; scaleY and transY do not affect drawing.
        this.mScaleX =scaleX;
        this.mTransX =transX;
        invalidate();
    }


    //画
    Paint mPaint;
    double mBgMax =22.2;

    @Override
    protected void onDraw(Canvas canvas) {


        // A positive offset moves content left; width/2 below is integer division before scaling,
        // e.g. width 1000 and scale 2 put the vertical line at x 1000.
        canvas.translate(-mTransX, 0);
        int width=getMeasuredWidth();
        int height=getMeasuredHeight();

        mPaint.setColor(Color.RED);
        mPaint.setStrokeWidth(10);
        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawLine(0, height / 2, width*mScaleX, height / 2, mPaint);
        canvas.drawLine(width / 2*mScaleX, 0, width / 2*mScaleX, height, mPaint);
    }

}

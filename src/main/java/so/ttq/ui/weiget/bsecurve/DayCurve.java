/*
 * Holds one day's glucose data, merges it into time-sorted BgPoints, finds its highest value and
 * hands curve drawing to BzierHelper. The constructor registers this object as BzierHelper's
 * callback, so BzierHelper can call onDrawPoint. onDrawPoint then sends reference and record
 * points to their own drawing steps. setDatas must come before getBgPoints, and getBgPoints before
 * draw, for the curve to have points.
 */
package so.ttq.ui.weiget.bsecurve;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import so.ttq.domain.bean.device.DybgBean;
import so.ttq.domain.bean.record.RecordBean;

public class DayCurve implements BzierHelper.DrawCallback {

    long dayId;
    List<DybgBean> mDybgs;
    List<DybgBean> mRefbgs;
    List<RecordBean> mRecords;
    List<BgPoint> mBgPoints = new ArrayList<>();
    Paint mPaint;
    BzierHelper mBzierHelper;
    int width;
    int height;
    double mBgMax;
    float mScaleX;
    public DayCurve(int width, int height) {
        this.width=width;
        this.height=height;
        mBzierHelper=new BzierHelper();
        mBzierHelper.setCallback(this);
    }

    public void setDatas(List<DybgBean> bgs, List<DybgBean> refbgs, List<RecordBean> records) {
        // Stores the caller's list references, so later changes to those lists show up here.
        mDybgs =bgs;
        mRefbgs=refbgs;
        mRecords=records;
    }

    public void getBgPoints() {
        // Appends without clearing, so a second call duplicates every point.
        mBgPoints.addAll(BgPoint.getDyBgPoints(mDybgs));
        mBgPoints.addAll(BgPoint.getRefBgPoints(mRefbgs));
        mBgPoints.addAll(BgPoint.getRecordPoints(mRecords, width, height, mBgMax));
        BgPoint.sortByTime(mBgPoints);
    }

    public void getNearestPoint(){

    }

    public void getNewestBg(){

    }

    public double getMaxBg(){
        long start=System.currentTimeMillis();
        // Record values are not considered; only dynamic and reference readings count, e.g. 5.0,
        // 6.9 and a reference 5 give 6.9.
        if(mDybgs==null && mRefbgs==null){
            return 0;
        }
        Comparator<DybgBean> csp=new Comparator<DybgBean>() {
            @Override
            public int compare(DybgBean lhs, DybgBean rhs) {
                return lhs.bgValue>rhs.bgValue?1:(lhs.bgValue<rhs.bgValue?-1:0);
            }
        };

        List<DybgBean> list=new ArrayList<>();
        if(mDybgs!=null){
            list.addAll(mDybgs);
        }
        if(mRefbgs!=null){
            list.addAll(mRefbgs);
        }
        // Collections.max throws NoSuchElementException on an empty list, so an empty list
        // gives 0.
        if(list.isEmpty()){
            return 0;
        }
        DybgBean bean=Collections.max(list, csp);
        long end=System.currentTimeMillis();
        // Prints the elapsed milliseconds to standard output on every call that reaches this line.
        System.out.println("getmaxbg time="+(end-start));
        return (bean!=null)?bean.bgValue:0;
    }

    public void onBgMaxChange(){

    }

    public void onScale(float scaleX){

    }

    public void draw(Canvas canvas){
        drawBezierCurve(canvas);
        drawRefPoints();
        drawRecordPoints();
    }

    public void drawBezierCurve(Canvas canvas) {
        mBzierHelper.drawBzierCurve(canvas, mBgPoints, mPaint);
    }

    public void drawRefPoints() {
        System.out.println("ondraw ref point");
    }

    public void drawRecordPoints() {
        System.out.println("ondraw record point");
    }

    @Override
    public void onDrawPoint(BgPoint point) {
        if (point == null) {
            return;
        }
        // TYPE_DYBG points match neither branch, so nothing extra runs for them.
        if (point.type == BgPoint.TYPE_REF) {
            drawRefPoints();
        } else if (point.type == BgPoint.TYPE_RECORD) {
            drawRecordPoints();
        }
    }
}

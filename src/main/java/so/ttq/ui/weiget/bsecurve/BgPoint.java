/*
 * Turns dynamic, reference and recorded glucose readings into chart points that carry a type, a
 * timestamp and a value. The static factories build lists from the source beans and sortByTime
 * orders them. calcX and calcY then set the inherited PointF coordinates from the time and the
 * value.
 */
package so.ttq.ui.weiget.bsecurve;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import so.ttq.domain.bean.device.DybgBean;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.domain.bean.record.RecordBloodSugarBean;
import so.ttq.utils.TDateUtil;

public class BgPoint extends PointF{

    public static final int TYPE_DYBG =0;   //动态血糖
    public static final int TYPE_REF =1;   //参考血糖
    public static final int TYPE_RECORD =2; //血糖记录
    public int type;   //类型，动态、参考、记录
    public long time;    //横坐标时间
    public double value;  //血糖值

    public BgPoint(RecordBean record) {
        this.type=TYPE_RECORD;
        this.time=record.mDateLine;
        // The record's bloodSugarEntry must be a RecordBloodSugarBean, or this cast throws
        // ClassCastException.
        this.value=((RecordBloodSugarBean)record.bloodSugarEntry).value;
    }

    public BgPoint(DybgBean dybgBean, int type) {
        this.type=type;
        this.time=dybgBean.currentTime;
        this.value=dybgBean.bgValue;
    }

    public static List<BgPoint> getDyBgPoints(List<DybgBean> dys){
        List<BgPoint> points=new ArrayList<>();
        // A null list gives an empty list rather than null, as in the other two factories.
        if(dys!=null){
            for (DybgBean dy : dys){
                BgPoint p=new BgPoint(dy, TYPE_DYBG);
                points.add(p);
            }
        }

        return points;
    }


    public static List<BgPoint> getRefBgPoints(List<DybgBean> refs) {
        List<BgPoint> points=new ArrayList<>();
        if(refs!=null){
            for (DybgBean dy : refs){
                BgPoint p=new BgPoint(dy, TYPE_REF);
                points.add(p);
            }
        }

        return points;
    }

    public static List<BgPoint> getRecordPoints(List<RecordBean> records, int w, int h, double bgMax) {
        List<BgPoint> points=new ArrayList<>();
        if(records!=null){
            for (RecordBean dy : records){
                BgPoint p=new BgPoint(dy);
                points.add(p);
            }
        }

        return points;
    }

    public void calcX(int w, int startX) {
        // Spreads one 86,400,000 ms day across w pixels: if getMillSeconds returns 43,200,000 with
        // w 1000 and startX 20, x is 520.
        x = TDateUtil.getMillSeconds(time)*1.0f/(1000*3600*24)*w+startX;
    }

    public void calcY(int h, double bgMax, int startY) {
        // Screen y grows downward, so value 0 lands at startY+h and bgMax at startY; e.g. h 400,
        // bgMax 20, startY 10 and value 5 give 310.
        y= (float) (startY+h-value/bgMax*h);
    }

    public static void sortByTime(List<BgPoint> bgPoints) {
        Collections.sort(bgPoints, new Comparator<BgPoint>() {
            @Override
            public int compare(BgPoint lhs, BgPoint rhs) {
                // Compares rather than subtracts, so a long difference never overflows an int;
                // Collections.sort is stable, so equal times keep their input order.
                return lhs.time>rhs.time?1:(lhs.time<rhs.time?-1:0);
            }
        });
    }
}

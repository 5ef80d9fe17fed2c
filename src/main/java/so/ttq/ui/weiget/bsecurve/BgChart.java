/*
 * Groups chart-wide state for glucose curves: a per-day map of DayChart entries and default upper
 * bounds of 22.2 for glucose and 3.3 for insulin. It also holds entry points for adding readings
 * and for each drawing pass.
 */
package so.ttq.ui.weiget.bsecurve;

import android.util.SparseArray;

import java.util.List;

import so.ttq.domain.bean.device.DybgBean;
import so.ttq.domain.bean.record.RecordBean;

public class BgChart {

    class DayChart{

    }

    /**
     * Keyed by the int day id that addDayBgs and addBg take.
     */
    SparseArray<DayChart> dayCharts;

    public void addDayBgs(int dayId, List<DybgBean> dybgs, List<DybgBean> refbgs, List<RecordBean> record){

    }

    public void addBg(int position, DybgBean bgBean){

    }

    public void addBg(int dayId, List<DybgBean> bgBeans){

    }

    double bgMax=22.2; //设之前默认最高值
    double insulinMax = 3.3;

    public void getCurrentBg(){

    }

    public void getMaxBg(){

    }

    public void bg2point(){

    }


    public void drawBasis(){

    }
    public void renderCurves(){

    }

    public void renderRecords(){

    }

    public void renderRefBgs(){

    }


    public void drawAxisAndText(){


    }
    public void drawTarget(){

    }
    public void drawDashLines(){

    }

    public void getScreenShot(){

    }
}

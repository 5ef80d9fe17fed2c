/*
 * Sets up and drives one day chart on an SSTChartView: a blood sugar axis on the left, a rate axis
 * on the right, and an x axis from 0 to 1440 labeled 00:00 to 24:00, so each unit is one minute.
 * setArea stores the target band. setBG flattens the line beans into points, rescales the blood
 * sugar axis from the highest point and the band top, then fills the point group and the line
 * group. setRate and setMaxRate feed the rate axis. display and displayRate choose which groups
 * and parts are drawn. Call setArea before setBG, because the axis maximum reads areaMax.
 */
package so.ttq.chart.ChartDataChart;

import android.graphics.Color;

import cn.talnelor.dev.sschart.chart.SSTChartEntry;
import cn.talnelor.dev.sschart.data.SSTChartDataGroup;
import cn.talnelor.dev.sschart.part.axle.imp.x.SSTChartXAxleBottomToRight;
import cn.talnelor.dev.sschart.view.SSTChartView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import so.ttq.chart.ChartXAxleLable;
import so.ttq.chart.ChartYImaginaryLine;
import so.ttq.domain.bean.chart.ChartDayBGLineBean;
import so.ttq.domain.bean.record.RateBean;
import so.ttq.domain.entry.BloodSugarEntry;

public class ChartDataChartOp {
    /**
     * Number of dashed guide lines laid over the blood sugar axis.
     */
    public static final int IMAGINARY_LINE_COUNT = 5;
    /**
     * Headroom added above the highest value. ChartDataYAxleBG also uses it as the top of its
     * compressed lower band.
     */
    public static final float BLOODSUGAR_Y_CONF = 2;

    private final SSTChartEntry chartEntry;
    private ChartDataYAxleBG yAxleBG;
    private ChartDataYAxleRate yAxleRate;
    private SSTChartDataGroup rateGroup;
    private SSTChartDataGroup bloodSugarGroup;
    private SSTChartDataGroup bloodSugarLineGroup;
    private ChartDataYArea yAreaBG;
    private ChartDataYLableRate yLableRate;
    private ChartDataYLableBG yLableBG;
    /**
     * When false, refresh adds the line group. When true, refresh swaps the line group out for the
     * point group.
     */
    private boolean displayTag = false;
    /**
     * Band bounds set by setArea. areaMax starts at 0 until setArea is called, so before that only
     * the data decides the axis maximum.
     */
    private float areaMax;
    private float areaMin;

    /**
     * The entry must be fully built in init before it is attached to the view.
     */
    public ChartDataChartOp(SSTChartView view) {
        chartEntry = new SSTChartEntry(view);
        init();
        view.setSSTChartEntry(chartEntry);
    }

    private void init() {
        chartEntry.setAreaColor(Color.TRANSPARENT);
        yAxleBG = new ChartDataYAxleBG(0, 0);
        yAxleRate = new ChartDataYAxleRate(0, 0);
        SSTChartXAxleBottomToRight xAxle = new SSTChartXAxleBottomToRight(0, 0);
        // The labels, the band and the guide lines all take yAxleBG, so they follow its rescaling.
        yLableBG = new ChartDataYLableBG(yAxleBG);
        yLableRate = new ChartDataYLableRate(yAxleRate);
        ChartXAxleLable xAxleLable = new ChartXAxleLable(xAxle, new String[]{"00:00", "06:00", "12:00", "18:00", "24:00"});
        ChartYImaginaryLine imaginaryLine = new ChartYImaginaryLine(yAxleBG, IMAGINARY_LINE_COUNT);
        yAreaBG = new ChartDataYArea(yAxleBG);

        rateGroup = new SSTChartDataGroup(xAxle, yAxleRate);
        // Both blood sugar groups share the same axes. One holds flattened points and the other
        // holds whole line beans, so display can switch between the two views.
        bloodSugarGroup = new SSTChartDataGroup(xAxle, yAxleBG);
        bloodSugarLineGroup = new SSTChartDataGroup(xAxle, yAxleBG);

        chartEntry.addPart(yAxleBG);
        chartEntry.addPart(xAxle);
        chartEntry.addPart(yAxleRate);
        chartEntry.addPart(xAxleLable);
        chartEntry.addPart(yLableRate);
        chartEntry.addPart(yLableBG);
        chartEntry.addPart(yAreaBG);
        chartEntry.addPart(imaginaryLine);

        chartEntry.addDataGroup(rateGroup);
        chartEntry.addDataGroup(bloodSugarGroup);
        chartEntry.addDataGroup(bloodSugarLineGroup);

        // Sets the x range to 0 to 1440, matching the five hour labels above.
        xAxle.set(0f, 1440);
    }

    private void setBGPoint(List<BloodSugarEntry> chartDayBGLineBean) {
        bloodSugarGroup.clear();
        for (int i = 0, size = chartDayBGLineBean.size(); i < size; i++) {
            bloodSugarGroup.add(chartDayBGLineBean.get(i));
        }
    }

    /**
     * Rescales before filling the groups. This method only redraws when the list is empty, so in
     * other cases the caller must call refresh or display afterwards.
     */
    public void setBG(List<ChartDayBGLineBean> chartDayBGLineBean) {
        List<BloodSugarEntry> bs = cleanPointList(chartDayBGLineBean);
        cleanChartOther(bs);
        setBGPoint(bs);
        setBGLine(chartDayBGLineBean);
    }

    /**
     * With no points, the axis maximum falls back to 33, the same as ChartDataYAxleBG's starting
     * maximum, and the chart redraws at once.
     */
    private void cleanChartOther(List<BloodSugarEntry> bloodSugarPointList) {
        if (bloodSugarPointList.size() == 0) {
            float other = Float.parseFloat("33.0");
            yAxleBG.setMax(other);
            yLableBG.setMax(other);
            yAxleBG.reset();
            yAreaBG.reset();
            bloodSugarGroup.clear();
            chartEntry.refresh();
            return;
        }
        // The comparator returns the sign of the double difference, so close values are never lost
        // by truncating to an int. The empty check above keeps Collections.max from throwing.
        double bgMax = Collections.max(bloodSugarPointList,new Comparator<BloodSugarEntry>() {
            @Override
            public int compare(BloodSugarEntry o1, BloodSugarEntry o2) {
                double a = o1.value - o2.value;
                return (a > 0)? 1: (a < 0)? -1: 0;
            }
        }).value;
        // Examples: areaMax 10 and bgMax 12.4 give 14.4; areaMax 15 and bgMax 8 give 17.
        double maxd = (areaMax > bgMax? areaMax: bgMax) + BLOODSUGAR_Y_CONF;
        // Turns the double into a float by parsing its decimal text.
        String maxs = ""+maxd;
        float max = Float.valueOf(maxs);
        yAxleBG.setMax(max);
        yLableBG.setMax(max);
        // The axis must recompute its ratios before the band maps its bounds through that axis.
        yAxleBG.reset();
        yAreaBG.reset();
    }

    /**
     * Joins each bean's beans list in input order. An empty input gives an empty list.
     */
    private List<BloodSugarEntry> cleanPointList(List<ChartDayBGLineBean> chartDayBGLineBean) {
        List<BloodSugarEntry> pointList = new ArrayList<>();
        for (int i = 0, size = chartDayBGLineBean.size(); i < size; i++) {
            ChartDayBGLineBean bean = chartDayBGLineBean.get(i);
            pointList.addAll(bean.beans);
        }
        return pointList;
    }

    private void setBGLine(List<ChartDayBGLineBean> chartDayBGLineBean) {
        bloodSugarLineGroup.clear();
        for (int i = 0, size = chartDayBGLineBean.size(); i < size; i++) {
            bloodSugarLineGroup.add(chartDayBGLineBean.get(i));
        }
    }

    public void refresh() {
        if (!displayTag) {
            chartEntry.addDataGroup(bloodSugarLineGroup);
        } else {
            chartEntry.remove(bloodSugarLineGroup);
            chartEntry.addDataGroup(bloodSugarGroup);
        }
        chartEntry.refresh();
    }

    /**
     * Stores the bounds for the next setBG and moves the band at once, but does not redraw.
     */
    public void setArea(float min, float max) {
        areaMin = min;
        areaMax = max;
        yAreaBG.set(min, max);
        yAreaBG.reset();
    }

    /**
     * The rate axis always starts at 0. Its reset recomputes the scale, and the top label shows
     * the new maximum.
     */
    public void setMaxRate(float maxContracture) {
        yAxleRate.set(0, maxContracture);
        yAxleRate.reset();
        yLableRate.set(maxContracture);
    }

    /**
     * Replaces all rate data. This does not redraw on its own.
     */
    public void setRate(List<RateBean> contracture) {
        rateGroup.clear();
        for (RateBean obj : contracture) {
            rateGroup.add(obj);
        }
    }

    public void display(boolean isShow) {
        displayTag = isShow;
        refresh();
    }

    /**
     * Adds or removes the rate axis, its label and its data together.
     */
    public void displayRate(boolean isDisplay) {
        if (isDisplay) {
            chartEntry.addPart(yAxleRate);
            chartEntry.addPart(yLableRate);
            chartEntry.addDataGroup(rateGroup);
        } else {
            chartEntry.remove(rateGroup);
            chartEntry.removePart(yLableRate);
            chartEntry.removePart(yAxleRate);
        }
    }
}

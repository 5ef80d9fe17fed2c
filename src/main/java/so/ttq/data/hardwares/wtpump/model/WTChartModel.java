/*
 * Holds the chart data for one calendar date, split into a "big" group and a "rate" group: chart
 * entry series, the inject records behind them, and running totals. The entry lists are final and
 * are filled in place through their getters, and the record lists are reached the same way. The
 * totals start at zero and are replaced only through their setters.
 */
package so.ttq.data.hardwares.wtpump.model;

import com.github.mikephil.charting.data.Entry;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 描述: 图表数据模型
 */
public class WTChartModel {
    /**
     * One inner list per separate "big" series; the outer list starts empty.
     */
    private final List<List<Entry>> bigsEntres = new ArrayList<>();
    private final List<Entry> rateEntres = new ArrayList<>();
    private List<WTInjectRecord> bigInjectRecords = new ArrayList<>();
    private List<WTInjectRecord> rateInjectRecords = new ArrayList<>();

    private BigDecimal totalBigValue = BigDecimal.valueOf(0L);
    private BigDecimal totalRateValue = BigDecimal.valueOf(0L);

    private final Calendar date;

    public WTChartModel(Calendar date) {
        this.date = date;
    }

    public List<List<Entry>> getBigsEntres() {
        return bigsEntres;
    }

    public List<Entry> getRateEntres() {
        return rateEntres;
    }

    public Calendar getDate() {
        return date;
    }

    public BigDecimal getTotalBigValue() {
        return totalBigValue;
    }

    public void setTotalBigValue(BigDecimal data) {
        totalBigValue = data;
    }

    public BigDecimal getTotalRateValue() {
        return totalRateValue;
    }

    public void setTotalRateValue(BigDecimal data) {
        totalRateValue = data;
    }

    public List<WTInjectRecord> getBigInjectRecords() {
        return bigInjectRecords;
    }

    public List<WTInjectRecord> getRateInjectRecords() {
        return rateInjectRecords;
    }
}

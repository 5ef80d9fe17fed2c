package so.ttq.domain.entry;

import so.ttq.db.engine.HomeStatsticsType;

/**
 * Plain holder for home screen totals; counts are whole readings.
 */
public class HomeStatisticsEntry {
    public double totalAvg;//总平均
    public double limosisAvg;// 日间平均/非睡眠
    public double sleepAvg;// 夜间平均/睡眠
    public double deviation;//标准偏差
    public int heightCount;//高血糖
    public int lowCount;//低血糖
    public int count;// 总数
    public HomeStatsticsType homeStatsticsType;

}

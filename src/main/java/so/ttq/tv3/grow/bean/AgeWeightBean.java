/*
 * Age–weight curve tables for boys and girls, each held as a month-keyed list and a day-keyed
 * list.
 */
package so.ttq.tv3.grow.bean;

import java.util.List;

/**
 * 宝宝成长-体重评估曲线数据
 */
public class AgeWeightBean {
    public List<MonthRecord> boy_10;
    public List<DayRecord> boy_5;

    public List<MonthRecord> girl_10;
    public List<DayRecord> girl_5;
}

/*
 * Age–height curve tables for boys and girls, each held as a month-keyed list and a day-keyed
 * list.
 */
package so.ttq.tv3.grow.bean;

import java.util.List;

/**
 * 宝宝成长-年龄身高评估曲线数据
 */
public class AgeHeightBean {
    public List<MonthRecord> boy_19;
    public List<DayRecord> boy_5;

    public List<MonthRecord> girl_19;
    public List<DayRecord> girl_5;
}

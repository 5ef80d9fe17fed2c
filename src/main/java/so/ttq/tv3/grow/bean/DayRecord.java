/*
 * One day-keyed curve row: the day and five float values.
 */
package so.ttq.tv3.grow.bean;

/**
 * 宝宝成长-按天数的数据
 */
public class DayRecord {
    public int Day;
    public float SD0;
    public float SD1;
    public float SD1neg;
    public float SD2;
    public float SD2neg;
}

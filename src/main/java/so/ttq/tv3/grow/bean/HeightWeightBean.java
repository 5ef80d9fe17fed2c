/*
 * Height–weight curve tables for boys and girls, each held as two lists of HeightRecord rows.
 */
package so.ttq.tv3.grow.bean;

import java.util.List;

/**
 * 宝宝成长-身高体重评估曲线数据
 */
public class HeightWeightBean {
    public List<HeightRecord> boy_2;
    public List<HeightRecord> boy_5;

    public List<HeightRecord> girl_2;
    public List<HeightRecord> girl_5;
}

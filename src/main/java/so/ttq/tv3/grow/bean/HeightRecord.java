/*
 * One curve row keyed by length or height, with five float values.
 */
package so.ttq.tv3.grow.bean;

/**
 * 宝宝成长-身长/身高对应数据
 */
public class HeightRecord {
    public double Length;
    public float SD0;
    public float SD1;
    public float SD1neg;
    public float SD2;
    public float SD2neg;
    public double Height;
}

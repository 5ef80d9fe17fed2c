/*
 * A points-shop item as parsed; every field, including price, points and the limit times, is a
 * String.
 */
package so.ttq.domain.bean;

/**
 * 积分商品
 */
public class GoodBean {

    public String id;
    public String name;
    public String goods_img;
    public String price;
    public String inventory;
    public String type;
    public String exchange_point;
    public String limit_time_start;
    public String limit_time_end;
    public String add_time;
}

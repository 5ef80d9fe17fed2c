/*
 * Serializable record of one coupon as filled by CouPonParse, with start and end times held in
 * milliseconds.
 */
package so.ttq.tv3.mall.activites.coupon.protocol;

import java.io.Serializable;

public class CouPonBean implements Serializable {
	private static final long serialVersionUID = 1860000852L;
    public long id;
    public String name;
    public String value;
    public String summary;
    public long start_time;
    public long end_time;
    public int tag = 0;   // 标志位
}

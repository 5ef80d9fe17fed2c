/*
 * Serializable point settings for an order: maximum point price, maximum points usable and
 * exchange rate.
 */
package so.ttq.tv3.mall.activites.createOrder;

import java.io.Serializable;

public class PointBean implements Serializable {
    private static final long serialVersionUID = 152355L;
    public double max_point_price;
    public int max_point_use;
    public int exchange_rate;

}

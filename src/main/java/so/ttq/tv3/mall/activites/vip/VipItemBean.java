/*
 * One VIP tier row, filled by VipItemParser and listed by MallVipActivity.
 */
package so.ttq.tv3.mall.activites.vip;

public class VipItemBean {
    public long id;
    public String name;
    public String grow_up_value;
    public String  discount;
}

/*
 * Holds the VIP level data parsed by VipInfoParser and shown by MallVipActivity, including its
 * list of tier rows.
 */
package so.ttq.tv3.mall.activites.vip;

import java.util.List;

public class VipInfoBean {
    public String vipIcon;
    public String name;
    public String summary;
    public String discount;
    public long value;
    public String next_group;
    public String group_up_value;
    public long max_value;
    public String expire;
    public List<VipItemBean> vipItemBeanList;
}

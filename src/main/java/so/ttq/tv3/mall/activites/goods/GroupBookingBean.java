/*
 * Describes one group-buy order: its ids, end time, required member count and the members already
 * joined.
 */
package so.ttq.tv3.mall.activites.goods;

import java.util.List;

/**
 * 拼单实体类
 */
public class GroupBookingBean {
    public long id;
    public long pdd_id;
    public long end_time;//结束时间
    public long need_count;//拼团需要个数
    public List<MemberInfo> member_list;//参团列表

    /**
     * A non-static inner class, so every MemberInfo belongs to an enclosing GroupBookingBean
     * instance.
     */
    public class MemberInfo {
        public long member_id;//成员id
        public String avatar;//成员头像
    }
}

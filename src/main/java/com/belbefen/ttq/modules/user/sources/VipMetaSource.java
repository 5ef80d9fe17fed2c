package com.belbefen.ttq.modules.user.sources;

public class VipMetaSource {
//vip_data	[] 注意是数组
//	vip_title	String	vip标题类型: 糖护会员  圆夫会员  超级会员
//	effective_year	int	糖护会员 卡券有效期限 （单位 天）
//	sugar_coin	String	糖护会员
//	gift_sugar_coin	String	VIP赠送糖币
//	expire_status	int	即将过期的会员标识  1:即将过期  0:永久糖护

    public static final int STATUS_OVERDUE = 0;
    /**
     * STATUS_OVERDUE and this value are the two expire_status codes compared against.
     */
    public static final int STATUS_BE_ABOUT_TO_OVERDUE = 1;

    public int effective_year;
    public String vip_title;
    public String sugar_coin;
    public String gift_sugar_coin;
    public int expire_status;
}

/*
 * Holds coupons in three lists, filled by CouPonListParse; a list stays null when its JSON array
 * is absent.
 */
package so.ttq.tv3.mall.activites.coupon.protocol;

import java.io.Serializable;
import java.util.List;

public class CouPonListBean implements Serializable {
	private static final long serialVersionUID = 1860090852L;
    public List<CouPonBean> nouseList; //未使用
    public List<CouPonBean> useList;  //已经使用
    public List<CouPonBean> expireList;  //已过期
}

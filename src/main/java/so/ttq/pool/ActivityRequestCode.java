/*
 * Request codes for starting activities for a result, so the result callback can tell which
 * request returned; each code must stay distinct.
 */
package so.ttq.pool;

@Deprecated
public interface ActivityRequestCode {
    int WRITEBASEINFO = 4;
    int NICKNAME = 5;
    int MOBILE = 6;
    int BASERATE = 8;

    /**
     * Values are not in declaration order here, since INSULINTYPE is 9; 7, 19 and 20 do not
     * appear.
     */
    int BEFORE_MEAL = 10;
    int INSULINTYPE = 9;
    int BASEINSULIN = 11;
    int PREMIX = 12;

    int SENDSHARE = 13;
    int LOGIN_DATA = 14;
    int INSERT_RECORD = 15;
    int ALTER_RECORD = 16;

    int ADD_SUBSEGUENT_VISIT = 17;
    int ALTER_RESIDENCE = 18;  // 修改居住地

    int MALL_ORDER = 21;
    int MALL_COUPON = 22;
    int MALL_AFTERSALES = 23;   //申请售后

    int SHARE_LINK = 24;   // 消息列表分享链接处理
    int SHARE_COLLECT = 25;   // 消息列表点击收藏处理
}

/*
 * Requests the getInfo method for one member, sending the member id and an opItem bit mask as text
 * arguments that the superclass sends as a private GET request. Each constant below is a single
 * bit, and callers OR them to pick which sections the server returns; for example, PHONE |
 * BIRTHDAY gives 0x10 | 0x20 = 0x30.
 */
package com.belbefen.ttq.modules.user.protocols;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * Get user info
 */
public class GetUserInfoProtocol extends AppHttpPrivateGetProtocol {
    public static final int ALL_COUNT = 0x00000001;
    public static final int PLAN = 0x00000002;
    public static final int BG_TARGET = 0x00000004; //       空腹血糖和餐后血糖的目标范围
    public static final int INFO = 0x00000008;      //    返回总收藏数量,总收藏文章数量,总收藏火烧数量,总收藏帖子数量/视频数量/分享数量
    public static final int PHONE = 0x00000010;     //     手机号
    public static final int BIRTHDAY = 0x00000020;  //     生日
    public static final int LICH = 0x00000040;      //     返回 lich=1 则有lich 数据
    public static final int GPS = 0x00000080;       //     返回最后定位信息和有效状况
    public static final int OTHER = 0x100;          // 用于返回 nickName,avatar
    public static final int HOSPITAL = 0x200;       // 用于返回 hospital_id,hospital_name
    public static final int OTHER2 = 0x400;         // coupon_num blackout_status apply_role_status return_visit_forms
    public static final int LEVEL = 0x800;          // 返回会员头衔经验相关的,与 OTHER 一同使用;
    public static final int RECORD_ITEM_SORT = 0x1000; //  根据参数返回最近使用的 记录item 顺序;
    private static final int LOCATION_TOGGLE = 0x2000;
    public static final int REGISTER_TIME = 0x4000; // 注册时间
    /**
     * 0x7FFF sets bits 0 through 14, so it covers every flag above, including the private
     * LOCATION_TOGGLE.
     */
    public static final int FLAG_ALL = 0x7FFF;

    private final long userId;
    private int flags;



    /**
     * Asks for every section at once through FLAG_ALL.
     */
    public GetUserInfoProtocol(long userId) {
        this(userId, FLAG_ALL);
    }

    public GetUserInfoProtocol(long userId, int flags) {
        super();
        this.userId = userId;
        this.flags = flags;
    }

    /**
     * Adds method, memberID and opItem in that order, and sends the flags exactly as the caller
     * passed them.
     */
    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs) {
        textArgs.add(ArgumentsFatory.create("method", "getInfo"));
        textArgs.add(ArgumentsFatory.create("memberID", this.userId));
        textArgs.add(ArgumentsFatory.create("opItem", this.flags));
    }


}

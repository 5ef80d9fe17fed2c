package com.belbefen.ttq.modules.user.sources;

import java.util.ArrayList;

/**
 * Field names are the server's keys, so renaming a field stops it being filled. Groups not
 * requested through the GetUserInfoProtocol flags may be absent.
 */
public class FullUserSource {
    public String fans_count;//粉丝数量
    public String friend_count;//关注数量
    public int is_follow;//是否关注 1有,0没有
    public String gps_address;//详细地址
    public long member_id;//用户id
    public String mobile;
    public String nickname;//昵称
    public String avatar;//头像
    public long hospital_id;//医院id
    public String hospital_name;//医院名称
    public long duration_time;//使用糖护时长，用于显示vip剩余时长
    public long reg_time;//创建时间


    public String item_switch_set;
    public int sex;//0未设置1男性2女性
    public int is_patient;//是否糖尿病患者 0:非糖尿病患者 1 是糖尿病患者

    /**
     * Filled when RECORD_ITEM_SORT is requested.
     */
    public String record_item_order;//最近使用的记录排序


    /**
     * Uses the same values as VIP.MEMBER (1) and VIP.UN_MEMBER (0).
     */
    public int vip_status;//vip会员判断 0:非会员 1:会员
    public int vip_level;//1-年费vip 2-永久vip
    /**
     * May be null or empty. Each entry describes one membership type.
     */
    public ArrayList<VipMetaSource> vip_data;


    @Deprecated
    public String complication;
    @Deprecated
    public String labor_degree;
    @Deprecated
    public String heredity;
    public long city_id;
    public long birthday;//生日
    public String show_blood_glucose;


    public String diagnose_time;
    public String experience_current;
    public String experience_upgrade;


    //data control
    public String bg_count;//记录中血糖
    public int fav_article_count;//收藏数量
    public int fav_msg_count;//关注者推文
    public int fav_share_count;


    //other
    public int apply_role_status;//申请角色状态 0 :默认 1审核中 2:已拒绝审核 3:通过
    public String share_bg_count;
    public int fav_food_count;
    public String coupon_num;
    public String return_visit_forms;
    public String mental_course;//心肾课程
    public String patient_year;//病龄
    public String document_progress;//病历进度显示 ，1-默认、录入中（显示文本：完善病历） 2-待签名（显示文本：去签名 （如家长资料里面则显示完善病历）） 3-待确认（显示文本：等待医生确认病历）  4-忘记基础信息（显示文本：完善病历） 5-已完成\取消不显示
    public String component_switch_set;//组件中心 开关 带key 如 "key:value;key:value" 注意分隔符 ";"
    public String lat;
    public String lng;
    public String base_rate_segment;//基础率分段
    public String nutrition_plan_count;
    public String point_current;//等级经验
    //pump & inject
    public int insulin_plan;//方案
    public InsulinInjectionPlanSource insulin_injection;
    public String insulin_sensitizer_list;
    @Deprecated
    public String weight;
    @Deprecated
    public String height;

    public long disabling_start_time;


    /**
     * Filled when BG_TARGET is requested and may be null otherwise.
     */
    public BgLimitSource bg_target_range;
    public CommonInsulinSouce insulin;

    /**
     * Belongs to the LEVEL group, which is requested together with OTHER.
     */
    public int level;//等级
    public String shop_level;//引导会员打开链接用
    public String shop_vip_img;//会员折扣
    public String vip_tips;
    public int blackout_status;//是否销帐 0:没有 1：销帐
}

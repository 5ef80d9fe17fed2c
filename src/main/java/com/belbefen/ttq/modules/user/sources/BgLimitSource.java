/*
 * Holds the start and end of the target blood glucose ranges for fasting, after meals, bedtime and
 * before dawn, each stored as a float.
 */
package com.belbefen.ttq.modules.user.sources;

/*
  目标血糖(也可能为空)
 */
public class BgLimitSource {
    //空腹
    public float target_fasting_start;
    public float target_fasting_end;
    //餐后
    public float target_postprandial_start;
    public float target_postprandial_end;
    //睡前
    public float target_bedtime_start;
    public float target_bedtime_end;
    //凌晨
    public float target_before_dawn_start;
    public float target_before_dawn_end;
}

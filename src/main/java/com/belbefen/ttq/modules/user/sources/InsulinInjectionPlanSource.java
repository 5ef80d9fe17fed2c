package com.belbefen.ttq.modules.user.sources;

/**
 * Dosages arrive as strings and must be parsed before any arithmetic.
 */
public class InsulinInjectionPlanSource {
    public String base_injection_dosage;//餐前剂量
    public String breakfast_injection_dosage;//早餐前注射单位量
    public String lunch_injection_dosage;//午餐前注射单位量
    public String dinner_injection_dosage;//晚餐前注射单位量
    public int base_injection_count;//0只有餐前 1:有基础量
    public String base_injection_time;//基础量 注射时间
}

package so.ttq.v4.domain.bis;

/**
 * Publisher parcels the plan by name() and reads it with valueOf, so names must stay stable.
 */
public enum CurePlan {
    PUMP,//泵
    INJECTION,//针
    PREMIX,//预混
    DRUG,//药
    SPORT,//运动
    AAPS,//aaps闭环
    LOOP//LOOP（loop anroid twin）
}

package com.belbefen.modules.aliyun.constants;

/**
 * 视频录制参数常量
 */

public class ParamConstant {

    /**
     * 默认帧率
     */
    public static final int DEFAULT_FPS=28;

    /**
     * 默认GOP
     */
    public static final int DEFAULT_GOP=15;

    /**
     * 默认视频编码压缩质量
     */
    public static final int DEFAULT_CRF=23;
}

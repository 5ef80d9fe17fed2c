/*
 * Three aspect ratios, 1:1, 3:4 and 9:16, parcelled by constant name.
 */
package com.belbefen.modules.aliyun.domain;

/**
 * 宽高比
 */

public enum VideoRatio {
    _1_1,_3_4,_9_16
}

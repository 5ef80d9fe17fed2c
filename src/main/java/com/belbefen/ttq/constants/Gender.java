/*
 * Gender codes kept as plain ints: 1 is male, 2 is female.
 */
package com.belbefen.ttq.constants;

/** 可兼容Json解析的Integer类型常量 */
public abstract class Gender {
    private Gender() {
    }

    /** 男 */
    public static final int MALE = 1;
    /** 女 */
    public static final int FEMALE = 2;
}

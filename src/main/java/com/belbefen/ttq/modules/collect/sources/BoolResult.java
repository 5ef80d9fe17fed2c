/*
 * Immutable outcome of a favorite-state change: whether it succeeded, plus the message returned
 * with it.
 */
package com.belbefen.ttq.modules.collect.sources;

/** 修改收藏夹状态返回结果 */
public class BoolResult {

    /** 修改结果 */
    public final boolean result;
    /** 返回消息 */
    public final String msg;

    public BoolResult(boolean result, String msg) {
        this.result = result;
        this.msg = msg;
    }
}

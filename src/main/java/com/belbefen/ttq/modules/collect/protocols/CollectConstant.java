/*
 * Favorite-type codes as single-bit values, plus the two favorite states. Each group is paired
 * with an IntDef annotation so lint can check int arguments.
 */
package com.belbefen.ttq.modules.collect.protocols;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** 我的收藏共用定义类 */
public abstract class CollectConstant {
    private CollectConstant() {
    }

    /** 收藏-文章 */
    public static final int TYPE_ARTICLE = 1;
    /** 收藏-食物 */
    public static final int TYPE_FOOD = 2;
    /** 收藏-社群 */
    public static final int TYPE_COMMUNITY_POST = 4;
    /** 收藏-消息 */
    public static final int TYPE_CHAT_MSG = 8;


    /**
     * Source-retained, so only lint flags an int that is not one of the four type codes; any int
     * still passes at runtime.
     */
    @IntDef({TYPE_ARTICLE, TYPE_FOOD, TYPE_COMMUNITY_POST, TYPE_CHAT_MSG})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CollectType {
    }


    /** 未收藏 */
    public static final int STATE_UN_COLLECT = 0;
    /** 已收藏 */
    public static final int STATE_COLLECT = 1;


    /**
     * Same lint-only check for the two state values, which SetCollectStateProtocol sends as
     * isFavorite.
     */
    @IntDef({STATE_UN_COLLECT, STATE_COLLECT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CollectState {
    }


}

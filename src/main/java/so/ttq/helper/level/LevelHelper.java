/*
 * Builds the display strings for levels: an experience line made of a string resource plus
 * now/max, and a level tag prefixed with LV.
 */
package so.ttq.helper.level;

import android.content.Context;

import so.ttq.R;

/**
 * 等级通用
 */
public class LevelHelper {

    /**
     * 选项显示经验的格式化消息
     */
    public static String optionExpMessage(Context context, long nowExp, long maxExp) {
        return context.getString(R.string.other_exp) + nowExp + "/" + maxExp;
    }

    /**
     * 选项显示等级的格式化消息
     */
    public static String optionLevelMessage(int level) {
        return "LV" + level;
    }
}

/*
 * Turns push-sound quiet-period values into display strings. The title format works in hours and
 * wraps past midnight. The text format takes minutes, converts them to hours and shows a fixed
 * string when the duration is 0.
 */
package so.ttq.v3.activites.vocality;

import so.ttq.AppAgentX;
import so.ttq.R;

/**
 * 数据格式化
 */
class VocalitySettingsFormatter {
    /**
     * 格式化推送提醒的标题 - APP里面开始和结束均以小时做为单位。
     *
     * @param start   开始的时间(相对凌晨)
     * @param sustain 持续的时间
     * @return 输出格式化好的字符串
     */
    public static String formatPushTonesTitle(int start, int sustain) {
        // Both values at zero give an empty title, with no time range shown.
        if (start == 0 && sustain == 0)
            return "";
        int end = start + sustain;
        // If the end passes midnight, the second format is used with the end taken mod 24. For
        // example, 22 plus 8 gives 30, shown as 22 to 6.
        if (end <= 24) {
            return AppAgentX.getApplication().getString(R.string.v3_vocalitysettings_disturb_title_format_1, start, end);
        } else {
            return AppAgentX.getApplication().getString(R.string.v3_vocalitysettings_disturb_title_format_2, start, end % 24);
        }
    }

    /**
     * 格式化推送提醒的文本信息 - 参考标题格式化
     *
     * @param start   框架传过来的start是分钟级别的(相对凌晨)
     * @param sustain 框架传过来的sustain是分钟级别
     * @return 输出格式化好的字符串
     */
    public static String formatPushTonesText(int start, int sustain) {
        // A duration of 0 shows the fixed account_info_13 string whatever the start is. Otherwise
        // minutes are cut down to whole hours, so 90 minutes becomes 1.
        if (sustain == 0)
            return AppAgentX.getApplication().getString(R.string.account_info_13);
        return formatPushTonesTitle(start / 60, sustain / 60);
    }
}

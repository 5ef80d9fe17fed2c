/*
 * Holds a custom reminder dialog: a title, content text and a list of buttons, each with a label,
 * an action keyword and that action's data.
 */
package so.ttq.net.outdated;

import java.util.List;

// 自定义的消息提醒
public class Net_PushDlg {

    public String   title;
    public String   content;
    public List<Btn> btn;

    public static class Btn {
        public static final String ACTION_CANCEL = "cancel";
        public static final String ACTION_CALL = "call";
        public static final String ACTION_JUMP = "jump";
        public static final String ACTION_CUSTOM = "custom";

        /**
         * Only cancel, call and jump count as compatible; custom, null and any other string return
         * false.
         */
        public static boolean isCompatAction(String action) {
            return ACTION_CANCEL.equals(action) || ACTION_CALL.equals(action) || ACTION_JUMP.equals(action);
        }

        //name是和UI交互显示的字符串
        //action是动作关键字，取值为：cancel 不处理，直接消除; call 拨打电话; jump 打开指定url
        //value是和action对应的数据
        public String   name;
        public String   action;
        public String   value;
    }
}

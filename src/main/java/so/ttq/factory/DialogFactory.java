/*
 * Creates dialogs by kind. optionDialog rejects a null or non-Activity context and a null type. It
 * then sends RETCODE to a dialog picked by error code, and BAR to a progress dialog whose text
 * comes from a string resource chosen by subType 1 to 5. An unsupported code or subtype throws
 * IllegalArgumentException instead of returning null.
 */
package so.ttq.factory;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import so.ttq.R;
import so.ttq.tv3.mall.dialog.ProgressBarDialog;
import so.ttq.dialog.imp.retcode.AccountFailureDialog;

public class DialogFactory {

    /**
     * 弹窗类型
     */
    public enum Type {
        /**
         * 错误码相关弹窗
         */
        RETCODE,
        /**
         * [等待/提交]进度条弹窗
         */
        BAR
    }

    /**
     * @param subType    弹窗子类别, RetCode相关的弹窗：错误码.
     *                   进度条相关的弹窗：
     *                   1. 进度条-等待
     *                   2. 进度条-提交中.
     *                   3. 进度条-统计中..
     *                   4. 进度条-清理中...
     *                   5. 进度条-删除中...
     */
    public synchronized static <DIALOG extends Dialog> DIALOG optionDialog(Context context, Type dialogType, int subType) {
        // A null context also fails the instanceof test, and the message mentions only the
        // Activity case even when the type is null.
        if (context == null || !(context instanceof Activity) || dialogType == null)
            throw new IllegalArgumentException("context don't Activity");

        Dialog dialog;
        switch (dialogType) {
            case RETCODE:
                dialog = optionRetCodeDialog(context, subType);
                break;
            case BAR:
            // BAR and default share one branch, and since null was rejected above, only the two
            // enum constants arrive here.
            default:
                dialog = optionBarDialog(context, subType);
                break;
        }
        // This is an unchecked cast to the caller's type. A mismatched type compiles but fails
        // with ClassCastException where the result is assigned.
        return (DIALOG) dialog;
    }

    private static Dialog optionBarDialog(Context context, int barType) {
        ProgressBarDialog dialog = new ProgressBarDialog(context);
        int barConfgType = 0;
        switch (barType) {
            case 5:
                barConfgType = R.string.bar_deteleing;
                break;
            case 4:
                barConfgType = R.string.bar_cleanuping;
                break;
            case 3:
                barConfgType = R.string.bar_statsticsing;
                break;
            case 2:
                barConfgType = R.string.bar_submiting;
                break;
            case 1:
                barConfgType = R.string.bar_loading;
                break;
            default:
                throw new IllegalArgumentException("bar type error");
        }
        // The same text serves as both title and content; for example, subType 2 puts
        // R.string.bar_submiting in each.
        String content = context.getString(barConfgType);
        dialog.setContent(content);
        dialog.setTitle(content);
        return dialog;
    }

    private static Dialog optionRetCodeDialog(Context context, int retCode) {
        switch (retCode) {
            // Only -1007 maps to a dialog, and every other code throws.
            case -1007://账户失效
                return new AccountFailureDialog(context);
            default:
                throw new IllegalArgumentException("retCode error");
        }
    }
}

/*
 * Routes a pop-up request to the screen it needs. performPopDialogActivity reads the request's
 * type, and only for the account-failure type casts it to PushAccountFailureTaskBean and hands its
 * dialog content to RetCodeActivity.into1007. Any other type, TYPE_NONE included, does nothing,
 * and isPopDialogActivity is not consulted here.
 */
package so.ttq.factory;

import android.content.Context;

import so.ttq.activites.RetCodeActivity;
import so.ttq.domain.bean.push.PushAccountFailureTaskBean;

/**
 * 弹出界面的工厂
 */
public class DialogActivityFactory {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_ACCOUNT_FALIURE = 1;

    /**
     * 是界面中的必须获得的数据结构
     */
    public interface PopDialogActivityble {
        /**
         * @return 是否弹出
         */
        boolean isPopDialogActivity();

        /**
         * @return 获得类型
         */
        int dialogActivityType();
    }

    /**
     * 对外接口
     * @param context   上下文
     * @param popable   弹出控件必须获得流程数据类型
     */
    public static void performPopDialogActivity(Context context, PopDialogActivityble popable) {
        switch (popable.dialogActivityType()) {
            case TYPE_ACCOUNT_FALIURE:
                // The cast assumes anything reporting TYPE_ACCOUNT_FALIURE is a
                // PushAccountFailureTaskBean; another implementation returning 1 would throw
                // ClassCastException.
                disposeAccountFaliurePopDialogActivity(context, (PushAccountFailureTaskBean) popable);
                break;

            default:
                break;
        }
    }

    /**
     * 处理账号登陆错误，重新登陆提示界面
     * @param context   上下文
     * @param bean      被处理对象 !!!
     */
    private static void disposeAccountFaliurePopDialogActivity(Context context, PushAccountFailureTaskBean bean) {
        popAccountFaliureDialogActivity(context, bean.dialogContent);
    }

    /**
     * 弹出账号错误提示界面，1007
     */
    public static void popAccountFaliureDialogActivity(Context context, String errorContent) {
        // Public so callers can show the same screen with their own text, skipping the type
        // dispatch.
        RetCodeActivity.into1007(context, errorContent);
    }
}

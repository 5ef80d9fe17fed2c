package so.ttq.v3.activites.altermobile;

import so.ttq.v3.app.mvp.Contarct;

/**
 * Contract tying together the view, presenter and model of the change-mobile page.
 */
abstract class AlterMobileContarct {

    interface Moled extends Contarct.Moled {
        /* ----------------------------------------------------------------------->> 回调Key */

        String CALLBACK_SUBMIT = "AlterMobile.Submit";
        /**
         * A success result for this key carries no data. It only starts the countdown.
         */
        String CALLBACK_SMS_CODE = "AlterMobile.SmsCode";

        /* ----------------------------------------------------------------------->> 内部业务逻辑 */

        /**
         * 提交
         *
         * @param areaCode  地区号
         * @param newMobile 新手机号
         * @param smsCode   短信验证码
         * @see #CALLBACK_SUBMIT
         */
        void submit(String areaCode, String newMobile, String smsCode);

        /**
         * 申请短信验证码
         *
         * @param areaCode 地区号
         * @param mobile   手机号
         * @see #CALLBACK_SMS_CODE
         */
        void applySmsCode(String areaCode, String mobile);
    }

    interface View extends Contarct.View<Presenter> {
        /* ----------------------------------------------------------------------->> 方法（主逻辑） */

        /**
         * 获取地区号
         *
         * @return 地区号
         */
        String getAreaCode();

        /**
         * 获取新手机号
         *
         * @return 新手机号
         */
        String getNewMobile();

        /**
         * 获取短信验证码
         *
         * @return 短信验证码
         */
        String getSmsCode();

        /**
         * 结算结果供上一个界面使用
         *
         * @param newMobile 新手机号
         * @see android.content.Intent#getStringExtra(String)
         * @see android.app.Activity#setResult(int, android.content.Intent)
         */
        @Deprecated
        void setResult(String newMobile);

        /**
         * 启动倒计时
         */
        void startCountdown();
    }

    interface Presenter extends Contarct.Presenter {
        /* ----------------------------------------------------------------------->> 事件处理 */

        /**
         * 处理确定
         */
        void disposeSubmit();

        /**
         * 处理获取短信验证码
         */
        void disposeGetSmsCode();
    }

}

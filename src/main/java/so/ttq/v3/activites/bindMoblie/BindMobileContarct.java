/*
 * Groups the three interfaces of the mobile-binding screen. The view exposes the entered area
 * code, number, SMS code and referrer and shows results, the presenter turns button presses into
 * model calls, and the model runs the submit and SMS requests. The model reports back through
 * callbacks registered under the two tag strings.
 */
package so.ttq.v3.activites.bindMoblie;

import so.ttq.v3.app.mvp.Contarct;

final class BindMobileContarct {

    interface Moled extends Contarct.Moled {

        /**
         * The presenter registers a callback under each tag, and the model looks it up by the same
         * string before it starts a task.
         */
        String CALLBACK_SUBMIT="BindPhoneMoled.Callback:Submit";
        String CALLBACK_APPLE_SMS="BindPhoneMoled.Callback:AppleSms";

        /**
         * 前去绑定
         * @param mobileNumbar
         * @param smsCode
         * @param referrer
         */
        void submit(String areaCode,String mobileNumbar, String smsCode, String referrer);

        /**
         * 申请短信
         * @param mobileNumbar
         */
        void appleSmsCode(String areaCode,final String mobileNumbar);
    }

    interface View extends Contarct.View<Presenter> {

        /**
         * 区号
         * @return
         */
        String getAreaCode();

        /**
         * 手机号
         * @return
         */
        String getMobileNumbar();

        /**
         * 短信验证码
         * @return
         */
        String getSmsCode();

        /**
         * 推荐码
         * @return
         */
        String getReferrer();

        /**
         * 显示手机区号
         * @param areaCode
         */
        void showAreaCode(String areaCode);

        /**
         * 显示推荐码
         * @param referrer
         */
        void showReferrer(String referrer);

        /**
         * 显示短信验证码
         * @param smsCode
         */
        void showSmsCode(String smsCode);

        /**
         * 显示手机号码
         * @param mobileNumbar
         */
        void showMobileNumbar(String mobileNumbar);

        /**
         * 显示验证码时倒计时
         */
        void showCountDown();

        /**
         * Hands the account values back to the calling screen as an OK result and closes it.
         */
        void setResutFinish(String openId,int platformType,String nickName,String icon);
    }

    interface Presenter extends Contarct.Presenter {

        /**
         * 前去绑定
         */
        void dispatchBind();

        /**
         * 申请短信
         */
        void dispatchAppleSmsCode();
    }
}

/*
 * Defines the registration screen's contract as three interfaces. View exposes the form fields,
 * their format checks, dialogs, toasts and the countdown. Presenter drives starting, releasing,
 * requesting an SMS code and submitting. Moled performs the SMS code and registration requests and
 * answers through OnCallback.
 */
package so.ttq.v3.activites.register;

import so.ttq.domain.bean.other.LoginResultBean;

public interface RegisterAccountContarct {
    /**
     * submit takes no arguments, while Moled.submit needs the account, area code, password, SMS
     * code and invitation code, all of which View exposes through getters.
     */
    interface Presenter {

        /**
         * 启动
         */
        void start();

        /**
         * 释放资源
         */
        void release();

        /**
         * 请求短信验证码
         */
        void requestSmsCode(String areaCode);

        /**
         * 提交数据
         */
        void submit();

    }


    /**
     * RegisterAccountActivity casts its content fragment to this type before building the
     * presenter for it.
     */
    interface View {

        /**
         * 设置代理者，即设置P
         */
        void setPresenter(Presenter presenter);

        /**
         * 展示验证码
         */
        void showSmsCode(String smsCode);

        /**
         * 获取验证码
         */
        String getSmsCode();

        /**
         * 验证验证码格式；正确则返回true
         */
        boolean checkSmsCode();

        /**
         * 展示账号
         */
        void showAccount(String account);

        /**
         * 获取账号
         */
        String getAccount();

        /**
         * 验证账号格式；正确则返回true
         */
        boolean checkAccount();

        /**
         * 展示密码
         */
        void showPassword(String password);

        /**
         * 获取密码
         */
        String getPassword();

        /**
         * 验证密码格式；正确则返回true
         */
        boolean checkPassword();


        /**
         * 展示邀请码
         */
        void showInvitationCode(String invitationCode);

        /**
         * 获取邀请码
         */
        String getInvitationCode();

        /**
         * 展示对话框
         */
        void showRequestingDialog();

        /**
         * 隐藏对话框
         */
        void dimissRequestingDialog();

        /**
         * 展示Toast
         */
        void showToast(String text);

        /**
         * 展示验证码对话框
         */
        void showVerificationCodeDialog();


        /**
         * 获取地区编码
         */
        String getAreaCode();

        /**
         * 显示倒计时
         */
        void showCountdown(String text);

        /**
         * 执行倒计时
         */
        void executeCountdown();

        /**
         * 完成
         */
        void complete();


    }

    /**
     * requestSmsCode also takes an area type, which View has no getter for.
     */
    interface Moled {


        /**
         * 释放资源
         */
        void release();

        /**
         * 请求获取短信验证码的接口
         */
        void requestSmsCode(String account, String areaCode, String areatype, OnCallback callback);

        /**
         * 注册账号的接口
         */
        void submit(String acount, String areaCode, String password, String smsCode, String invitationCode, OnCallback callback);

        /**
         * Both outcomes carry fromType and fromContent; only success also delivers a
         * LoginResultBean.
         */
        interface OnCallback {
            void onSucceed(int fromType, String fromContent, LoginResultBean bean);

            void onFailure(int fromType, String fromContent);
        }
    }
}

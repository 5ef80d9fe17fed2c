package so.ttq.v3.base.dialog.fragment.verificationcode;

/**
 * MVP规则
 */
public interface VerificationCodeContarct {

    /**
     * View
     */
    interface View{
        /**
         * 设置Presenter
         */
        void setPresenter(Presenter presenter);

        /**
         * 获取输入的图片验证码
         */
        String getVerificationCode();

        /**
         * 显示图片验证码
         */
        void showVerificationCode();

        /**
         * 显示一个等待的对话框
         */
        void showRequestingDialog();

        /**
         * 显示一个提示
         */
        void showToast(String message);

        /**
         * 取消显示等待
         */
        void dismissRequestingDialog();

        /**
         * 成功回调
         */
        void complete();
    }

    /**
     * Presenter
     */
    interface Presenter {
        /**
         * 获取短信验证码
         */
        void sendVerificationCode();

        /**
         * 启动
         */
        void start();

        /**
         * 销毁
         */
        void release();

        /**
         * 获取传入的账号
         */
        String getAccount();

        /**
         * 获取短信验证码的类型
         */
        int getSmsType();
    }

    /**
     * Moled
     */
    interface Moled {
        /**
         * 获取短信验证码
         * @param checkCode 图片验证码
         */
        void sendVerificationCode(String checkCode, OnCallback callback);

        /**
         * 释放短信验证码资源
         */
        void release();

        /**
         * 获取传入的账号
         */
        String getAccount();

        /**
         * 获取短信验证码的类型
         */
        int getSmsType();

        /**
         * 短信请求回调
         */
        interface OnCallback{
            /**
             * 成功请求到短信
             */
            void onSucceed(int retCode, String message, Object object);

            /**
             * 请求短信失败
             */
            void onFailure(int retCode, String message);
        }
    }
}

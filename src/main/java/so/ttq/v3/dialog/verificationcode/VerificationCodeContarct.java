package so.ttq.v3.dialog.verificationcode;

public interface VerificationCodeContarct {
    interface Moled {
        void sendVerificationCode(String verificationCode, OnCallback callback);

        String getAccount();

        int getSmsType();

        void release();


        /**
         * 回调接口
         *
         */
        interface OnCallback {

            /**
             * Action succeed.
             */
            void onSucceed(int code, String message, Object data);

            /**
             * Action failure.
             *
             * @param errorCode    the error code
             * @param errerMessage the error msg
             */
            void onFailure(int errorCode, String errerMessage);
        }
    }

    interface View {
        /**
         * Sets presenter.
         *
         * @param presenter the presenter
         */
        void setPresenter(Presenter presenter);

        /**
         * Show verification code.
         */
        void showVerificationCode();

        /**
         * Show requesting dialog.
         */
        void showRequestingDialog();

        /**
         * @param hinMessage the message to show
         */
        void showToast(String hinMessage);

        void dismissRequestingDialog();

        String getVerificationCode();

        void complete();
    }

    interface Presenter {

        /**
         * Start.
         */
        void start();

        void sendVerificationCode();

        String getAccount();

        int getSmsType();

        void release();

    }
}

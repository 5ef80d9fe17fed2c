/*
 * Defines the account screen's three roles. The presenter handles row clicks through its dispose
 * methods and takes edited values through its setters. The view fills in the fields and opens the
 * editors, and the model reads and stores each profile field.
 */
package so.ttq.v3.activites.accountmssage;

import so.ttq.v3.app.mvp.Contarct;

interface AccountMessageContarct {

    interface Presenter extends Contarct.Presenter {

        void disposeIntoAlterSignature();

        void disposeIntoAlterNickName();

        void disposeIntoAlterPhone();

        void disposeIntoAlterIdentity();

        void disposeIntoAlterHeadIcon();

        void disposeIntoHeadIconZoom();

        /**
         * These setters take results from other screens, passed in by the activity or the
         * fragment.
         */
        void setHeadIconPath(String path);

        void setNickName(String nickName);

        void setPhoneNumber(String str);

        void setIdentity(int identity);

        void setSignature(String signature);

        /**
         * 初始化身份信息
         */
        void loadIdentity();
    }

    interface View extends Contarct.View<Presenter> {

        void showHeadIcon(String path);

        void showNickname(String nickName);

        void showPhone(String phone);

        void showIdentity(String identity);

        void showSignatureTile(int identity);

        void showSignature(String value);

        void showRegTime(String regTime);

        void intoHeadIconZoom(String url);

        void intoAlterHeadIcon();

        void intoAlterSignature(String signature);

        void intoAlterNickName(String nickname);

        void intoAlterPhone();

        void intoAlterIdentity(int identity);
    }

    /**
     * Identity and head icon go through submit methods, while the other fields use save methods.
     */
    interface Moled extends Contarct.Moled {

        void refreshHelper();

        String loadRegTime();

        String loadNickName();

        void saveNickName(String nickName);

        String loadPhone();

        void savePhone(String str);

        int loadIdentity();

        String loadHeadIcon();

        void submitIdentity(int identity);

        void submitHeadIconPath(String path);

        String loadSignature();

        void saveSignature(String signature);

        /**
         * Key strings for the identity and head icon submissions.
         */
        String CALLBACK_SUBMIT_IDENTITY = "AccountMessage.Callback:identity";
        String CALLBACK_SUBMIT_HEAD_ICON ="AccountMessage.Callback:HeadIcon";
    }

}

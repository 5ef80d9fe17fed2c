/*
 * MVP contract for the chat settings page. The View renders user details and the shield switch and
 * opens other screens, the Presenter handles user actions, and the Moled loads the data and
 * performs the shield and report requests.
 */
package so.ttq.v3.activites.chat.chatsettings;

import so.ttq.v3.app.mvp.Contarct;

public interface ChatSettingsContarct {
    interface Presenter extends Contarct.Presenter{
        void disposeIntoZoomIcon();
        void disposeInform(int type, String text);
        void disposeSaveShieldState(boolean isShield);
        void disposeIntoUserInfoAty();
    }
    interface View extends Contarct.View<ChatSettingsContarct.Presenter>{
        void showIcon(String url);
        void showNickname(String nickname);
        void showGender(int gender);
        void showShield(boolean isToggle);
        void showUserInfo(CharSequence infoString);
        void intoZoomIcon(String iconPath);
        void intoUserInfoAty(long userId);
    }
    interface Moled extends Contarct.Moled{
        /**
         * Tags the model passes to findCallbackByTag to find the callback for initialization,
         * shield saving and reporting.
         */
        String CALLBACK_INITALIZE = Moled.class.getCanonicalName() + ".Callback:Initalize";
        String CALLBACK_SAVE_SHIELD_STATE = Moled.class.getCanonicalName() + ".Callback:SaveShieldState";
        String CALLBACK_INFORM = Moled.class.getCanonicalName() + ".Callback:Inform";
        long getUserId();
        void initalize();
        void saveShieldState(boolean isShield);
        void inform(int type, String param);
        String getIconPath();
    }
}

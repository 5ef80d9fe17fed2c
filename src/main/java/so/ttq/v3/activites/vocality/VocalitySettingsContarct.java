/*
 * Declares the three-part MVP contract for the sound-settings page. A Moled loads and saves the
 * push-sound times and two switches, and reports server work under the callback keys CALLBACK_LOAD
 * and CALLBACK_SUBMIT_PUSH. A View renders these values and opens the push-sound picker. A
 * Presenter reacts to user edits. The interface is package-private, and VocalitySettingsActivity
 * wires a VocalitySettingsFragment as the View to a VocalitySettingsPresenterImp with a
 * VocalitySettingsMoledImp.
 */
package so.ttq.v3.activites.vocality;

import so.ttq.v3.app.mvp.Contarct;

interface VocalitySettingsContarct {
    /**
     * MOLD用来保存当前本地数据，服务器端的数据
     */
    interface Moled extends Contarct.Moled {
        /**
         * 推送声音设置
         */
        String CALLBACK_LOAD = "VocalitySettings.Callback:Load";
        /**
         * 提交推送声音设置
         */
        String CALLBACK_SUBMIT_PUSH = "VocalitySettings.Callback:Submit.Push";
        /**
         * 从服务器端获取信息
         */
        void load();
        /**加载保存的 推送声音数据*/
        PushTonesBean loadPushTones();
        /**提交变更过的推送声音数据*/
        void submitPushTones(PushTonesBean bean);
        /**加载系统开关状态*/
        boolean loadSystemTones();
        /**保存系统开关状态*/
        void saveSystemTones(boolean isOpenSystemTones);
        /**加载首页动画开关状态*/
        boolean loadHomeAnimationTones();
        /**保存首页动画开关状态*/
        void saveHomeAnimationTones(boolean isOpenHomeAnimationTones);
    }

    /**
     * VIEW层接口定义
     */
    interface View extends Contarct.View<Presenter> {
        /**
         * 显示推送声音的信息
         */
        void showPushTones(String str);
        /**
         * 显示系统开关状态
         */
        void showSystemTones(boolean isOpenSystemTones);
        /**
         * The View is also read back for each switch, so a presenter can take the toggle state
         * currently on screen rather than the saved one.
         */
        boolean getSystemTones();
        /**
         * 显示首页动画开关状态
         */
        void showHomeAnimationTones(boolean isOpenHomeAnimationTones);
        boolean getHomeAnimtionTones();
        /**
         * 显示推送的弹窗
         */
        void showDialogPushTone(PushTonesBean bean);

    }

    /**
     * PRESENTER层接口定义
     */
    interface Presenter extends Contarct.Presenter {
        /**
         * 响应推送声音的设置
         */
        void disposeAlterPushTones();

        /**
         * 响应推送声音的提交
         */
        void disposeSubmitPushTones(PushTonesBean bean);

        /**
         * 响应系统开关状态的修改
         */
        void disposeAlterSystemTones();

        /**
         * 响应首页动画开关状态的修改
         */
        void disposeAlterHomeAnimtionTones();
    }
}

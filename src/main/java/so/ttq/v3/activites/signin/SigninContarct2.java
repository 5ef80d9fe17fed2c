/*
 * Groups the sign-in screen's presenter, view and model interfaces. The presenter can trigger
 * sign-in again, the view renders results, and the model offers signin and load.
 */
package so.ttq.v3.activites.signin;

import java.util.List;

import so.ttq.v3.app.mvp.Contarct;

interface SigninContarct2 {

    interface Presenter extends Contarct.Presenter {

        void reSignin();

        @Deprecated
        void disposeSignin();
    }

    interface View extends Contarct.View<Presenter> {

        void showDailyLucky(DailyLuckyDrawBean dailyLuckyDrawBean);

        void showAllTask(List<AllTaskBean.Task> tasks1, List<AllTaskBean.Task> tasks2);

        void showRecyclerView(List<SignHistoryBean> list);

        void showTotalScore(String totalScore);

        void showContinueDay(int continueDay, int rank);

        /**
         * Receives the sign-in result text together with the points it earned.
         */
        void showSigninDialog(String result, int integral);

        void playMusic();
    }

    interface Moled extends Contarct.Moled{
        /**
         * Names that tell the signin callback apart from the load callback.
         */
        String CALLBACK_SIGNIN = "Callback.Signin";
        String CALLBACK_LOAD = "Callback.Load";
        void signin();
        void load();
    }
}

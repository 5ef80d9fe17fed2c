/*
 * MVP contract for the sign-in page. The View renders the task lists, lucky draw, streak, score,
 * the sign-in dialog and the history, and plays a sound. The Presenter reloads and re-signs in.
 * The Moled performs load and signIn, and carries two named callback keys.
 */
package so.ttq.v3.activites.signin;

import java.util.List;

import so.ttq.v3.app.mvp.Contarct;

interface SignInContract2{

    interface View extends Contarct.View<Presenter>{
        void showAllTask(List<AllTaskBean.Task> day_task, List<AllTaskBean.Task> newcomer_task);

        void showDailyLucky(DailyLuckyDrawBean data);

        void showContinueDay(int continueDays, int totalDays);

        void showTotalScore(String score);

        void showSigninDialog(String reward, int signinDays);

        void showRecyclerView(List<SignHistoryBean> data);

        void playMusic();
    }

    interface Presenter extends Contarct.Presenter{
        void reLoad();

        void reSignin();

        @Deprecated
        void disposeSignin();
    }

    interface Moled extends Contarct.Moled{

        String CALLBACK_LOAD = "Callback.Load";
        String CALLBACK_SIGNIN = "Callback.Signin";

        void load();

        void signIn();


    }

}

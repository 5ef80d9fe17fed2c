/*
 * Connects the sign-in view to its model. The constructor binds itself to the view and registers
 * two named callbacks on the model. After that, the model's load() and signIn() report their
 * results through those callbacks. "Callback.Load" receives a four-element array (protocol parcel,
 * task bean, history list, daily lucky-draw bean) and sends each part to the view. It opens the
 * sign-in dialog and plays music only when the parcel reports sign_in. "Callback.Signin" only
 * refreshes the history list. onOnce, disposeSignin and reLoad all call load().
 */
package so.ttq.v3.activites.signin;

import java.util.List;

import so.ttq.v3.app.mvp.MvpPresenter;
import so.ttq.v3.app.mvp.callback.LoadCallbackAdapter;

class SigninPresenterImp2 extends MvpPresenter implements SignInContract2.Presenter{
    private final SignInContract2.View mView;
    private final SignInContract2.Moled mMoled;

    public SigninPresenterImp2(SignInContract2.View view,SignInContract2.Moled moled) {
        this.mView = view;
        this.mMoled = moled;

//        MVP依赖注入时候注入view时，要在此类持有，确保V能持有，即：view.setPresenter(this);
        mView.setPresenter(this);

//        把签到P的回调注册到对应的M里
        registerCallback(mMoled);
    }

    private void registerCallback(SignInContract2.Moled model) {
        // Callbacks are looked up by these string names. The model must fill data in the index
        // order cast below; a different order or a shorter array throws at the cast or index.
        mMoled.registerCallback("Callback.Load", new LoadCallbackAdapter(mView) {
            @Override
            public void onSucceed(int what, String message, Object[] data) {
                super.onSucceed(what, message, data);

                GetSignInInfoProtocol2.Parcel signiInfo = (GetSignInInfoProtocol2.Parcel) data[0];
                /**
                 * signInfoBean 里面包含的内容：
                 * - 每天签到任务
                 * - 新手任务
                 */
                AllTaskBean signInfoBean = (AllTaskBean) data[1];
                List historyBeanList = (List) data[2];

                DailyLuckyDrawBean mDailyLuckyDrawBean = (DailyLuckyDrawBean) data[3];
                mView.showDailyLucky(mDailyLuckyDrawBean);

//                展示总积分
                mView.showTotalScore(signiInfo.sign_info.point);
//                展示连续签到天数和百分比
                mView.showContinueDay(signiInfo.sign_info.times, signiInfo.sign_info.percent);
//                展示全部任务
                mView.showAllTask(signInfoBean.everyDayTasks, signInfoBean.newUserTasks);
//                展示签到历史列表
                mView.showRecyclerView(historyBeanList);
//                展示签到dialog
                if (signiInfo.sign_in) {
                    mView.showSigninDialog(signiInfo.sign_info.nickname, signiInfo.sign_info.times);
                    mView.playMusic();
                }
            }
        });
        mMoled.registerCallback("Callback.Signin", new LoadCallbackAdapter(mView) {
            @Override
            public void onSucceed(int what, String message, Object[] data) {
                super.onSucceed(what, message, data);
                List historyBeanList = (List) data[0];
                //更新签到日历
                mView.showRecyclerView(historyBeanList);
            }
        });
    }

    @Override
    protected void onOnce() {
        // The first automatic load comes from this MvpPresenter hook.
        super.onOnce();
        mMoled.load();
    }

    @Override
    public void disposeSignin() {
        mMoled.load();
    }

    /**
     * The result arrives at "Callback.Signin", so only the history list is refreshed, not totals
     * or tasks.
     */
    @Override
    public void reSignin() {
        mMoled.signIn();
    }

    @Override
    public void reLoad() {
        mMoled.load();
    }
}

/*
 * Lock-screen logic over the gesture-lock preferences. It compares entered patterns with the
 * stored password and counts down the remaining attempts. On unlock, reset or a forgotten password
 * it updates GestureLockConfig and tells the view where to go.
 */
package so.ttq.v3.activites.gesture.lock;

import android.content.SharedPreferences;
import android.graphics.Color;

import so.ttq.R;
import so.ttq.v3.activites.gesture.GestureLockConfig;
import so.ttq.v3.app.mvp.MvpPresenter;

class GestureLockPresenterImp extends MvpPresenter implements GestureLockContarct.Presenter{

    /**
     * Attempts left: starting from 5, failures one to four show 4 down to 1 remaining, and the
     * fifth failure opens the reset dialog instead.
     */
    private int mErrorCount=5;
    private final GestureLockContarct.View mView;
    private final SharedPreferences mSharedPreferences;

    public GestureLockPresenterImp(GestureLockContarct.View v,SharedPreferences sharedPreferences){
        this.mView=v;
        this.mSharedPreferences=sharedPreferences;
        // Binds itself to the view so that the view's callbacks reach this presenter.
        v.setPresenter(this);
    }

    @Override
    public void disposeIntoForgetpassword() {
        // Clears the password and stores a status before unlocking; commit writes synchronously,
        // so the change is saved before login opens.
        mSharedPreferences.edit().putString("GestureLock.Password",null)
                .putInt("GestureLock.Status",4).commit();
        GestureLockConfig.Tools.unLock();
        mView.intoLogin();
    }

    @Override
    public void disposeReset() {
        mSharedPreferences.edit().putString("GestureLock.Password",null)
                .putInt("GestureLock.Status",2).commit();
        GestureLockConfig.Tools.unLock();
        mView.intoLogin();
    }

    @Override
    public void disposeUnLock() {
        GestureLockConfig.Tools.unLock();
        mView.back(1);
    }

    @Override
    public boolean checkPassword(String password) {
        return mSharedPreferences.getString("GestureLock.Password",null).equals(password);
    }

    @Override
    public void disposeFailure() {
        --mErrorCount;
        if(mErrorCount<=0){
            mView.showResetDialog();
        }else{
            mView.showHint(true);
            mView.showErrorHint(getString(R.string.v3_gesturelock_lock_error_count,mErrorCount), Color.RED);
            mView.startErrorAnimation();
        }
    }
}

/*
 * Connects the privacy settings View with the Moled. On first run it fills the gesture-lock label
 * and the patient-age switch, and it writes the patient-age choice back into the stored item-set
 * integer. The gesture label also follows later changes to the "GestureLock.Status" preference
 * through a registered listener, which destroy() removes.
 */
package so.ttq.v3.activites.privatesettings;

import android.content.SharedPreferences;

import cn.pelnovia.talnelor.android.libs.util.L;
import cn.pelnovia.talnelor.java.libs.tools.Bit;

import so.ttq.R;
import so.ttq.v3.activites.gesture.GestureLockConfig;
import so.ttq.v3.app.mvp.MvpPresenter;
import so.ttq.v3.app.mvp.callback.CallbackAdapter;

public class PrivateSettingsPresenterImp extends MvpPresenter implements PrivateSettingsContarct.Presenter {

    static final String TAG = "PrivateSettingPresenterImp";

    private final PrivateSettingsContarct.View mView;
    private final SharedPreferences mGestureLockSettings;
    /**
     * The listener is held in a field because SharedPreferences keeps registered listeners only
     * weakly, and without it the listener could be collected and updates would stop.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener mGestureLockSettingsOnChangeListener =
            new SharedPreferences.OnSharedPreferenceChangeListener() {
                public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                    if ("GestureLock.Status".equals(key)) {
                        displayGestureLockMessage();
                    }
                }
            };

    private final PrivateSettingsContarct.Moled mMoled;

    public PrivateSettingsPresenterImp(SharedPreferences settings
            , PrivateSettingsContarct.View view, PrivateSettingsContarct.Moled moled) {
        mView = view;
        mMoled = moled;
        // This gives the View the presenter that it later reaches through getPresenter().
        view.setPresenter(this);
        mGestureLockSettings = settings;
        mGestureLockSettings.registerOnSharedPreferenceChangeListener(mGestureLockSettingsOnChangeListener);
        // The tag must match the one the Moled looks up in saveItemSet. Both overrides only
        // delegate to the adapter.
        moled.registerCallback("SettingsActivity.Callback:loctionSet", new CallbackAdapter() {

            @Override
            public void onFailure(int failureCode, String hintMessage, Object[] obj) {
                super.onFailure(failureCode, hintMessage, obj);
            }

            @Override
            public void onSucceed(int code, String hintMessage, Object[] obj) {
                super.onSucceed(code, hintMessage, obj);
            }
        });
    }

    @Override
    public void disposeIntoGesture() {
        if (GestureLockConfig.Tools.isEmptyPassword(mGestureLockSettings))
            mView.intoGestureLockGuidance();
        else
            mView.intoGestureLockSettings();
    }

    @Override
    public void alterDisplayPatientsTime(boolean open) {
        // Read-modify-write: it loads the whole integer, changes only the patient-time setting
        // through ItemSetAssist, and saves the result, so the other settings in the integer are
        // kept. The result is logged as a 32-bit string.
        int appData = mMoled.loadItemSet();
        ItemSetAssist assist = new ItemSetAssist(appData);
        assist.setDisplayPatientsTime(open);
        mMoled.saveItemSet(assist.itemSet());
        L.d(TAG, "alter PatientsTime:" + Bit.toString32(assist.itemSet()));
    }

    @Override
    protected void onOnce() {
        super.onOnce();
        displayGestureLockMessage();
        // The View's patient-age switch is set from the stored item set each time this runs.
        refresh(mMoled.loadItemSet());
    }

    private void displayGestureLockMessage() {
        int res;
        // With no stored password the label reads "none" whatever the status holds. Only with a
        // password does Bit.contains on the status pick the open or close label.
        if (GestureLockConfig.Tools.isEmptyPassword(mGestureLockSettings)) {
            res = R.string.v3_privatesettings_gesture_none;
        } else {
            res = (Bit.contains(GestureLockConfig.Tools.getStatus(mGestureLockSettings), 1))
                    ? R.string.v3_privatesettings_gesture_open
                    : R.string.v3_privatesettings_gesture_close;
        }
        mView.showGestureToggle(getString(res));
    }

    @Override
    public void destroy() {
        super.destroy();
        // This balances the registration in the constructor, so the preferences stop calling back
        // into a destroyed presenter.
        mGestureLockSettings.unregisterOnSharedPreferenceChangeListener(mGestureLockSettingsOnChangeListener);
    }

    private void refresh(int appData) {
        ItemSetAssist assist = new ItemSetAssist(appData);
        mView.showPatientsTime(assist.isOpenPatientsTime());
    }

    @Override
    public void alterDisplayLocationSet(boolean open) {}
}

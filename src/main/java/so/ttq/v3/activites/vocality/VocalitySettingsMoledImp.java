/*
 * Keeps the sound settings: the two tone flags live in the SharedPreferences passed in, and the
 * push do-not-disturb window lives in the member config helper and is cached in mPushTonesBean.
 * load and submitPushTones do their work through doBackground. They report through callbacks the
 * presenter registered under the same tag strings, so a tag change must be made on both sides.
 * mPushTonesBean stays null until load's work has run, and loadPushTones returns it as it is.
 */
package so.ttq.v3.activites.vocality;

import android.content.SharedPreferences;

import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;

import so.ttq.Config;
import so.ttq.v3.app.mvp.MvpCallback;
import so.ttq.v3.app.mvp.MvpMoled;
import so.ttq.v3.app.mvp.MvpTask;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;

/**
 * 声音管理子页面 Moled 实现
 */

class VocalitySettingsMoledImp
        extends MvpMoled
        implements VocalitySettingsContarct.Moled {


    private final SharedPreferences mPreferences;
    /**
     * Cache of the push window, set by load and replaced only after a successful submit.
     */
    private PushTonesBean mPushTonesBean;

    VocalitySettingsMoledImp(SharedPreferences preferences) {
        mPreferences = preferences;
    }


    @Override
    public void saveSystemTones(final boolean toggle) {
        // commit writes to storage synchronously on the calling thread.
        mPreferences.edit().putBoolean("tone_System", toggle).commit();
    }

    @Override
    public void saveHomeAnimationTones(final boolean toggle) {
        mPreferences.edit().putBoolean("tone_HomeAnimation", toggle).commit();
    }

    @Override
    public boolean loadSystemTones() {
        // Both tone flags default to on (true) when they have never been saved.
        return mPreferences.getBoolean("tone_System", true);
    }

    @Override
    public boolean loadHomeAnimationTones() {
        return mPreferences.getBoolean("tone_HomeAnimation", true);
    }

    @Override
    public PushTonesBean loadPushTones() {
        return mPushTonesBean;
    }

    @Override
    public void load() {
        MvpCallback callback = findCallbackByTag("VocalitySettings.Callback:Load");
        doBackground(new MvpTask(callback) {
            @Override
            protected void onWork(CallbackTask task) {
                SSTDeployHelper deployHelper = Config.User.createMemberHelper();
                // -1 is the value used when either key is absent; both longs are cast to int
                // before building the bean.
                long start = deployHelper.get("disabling_start_time", -1L);
                long sustain = deployHelper.get("duration_time", -1L);
                mPushTonesBean = PushTonesBean.newInstance((int) start, (int) sustain);
                // The bean is placed as element 0 of the data array, which is where the
                // presenter's load callback reads it.
                task.setResult(1);
                task.setData(new Object[]{loadPushTones()});
            }

        });
    }

    @Override
    public void submitPushTones(final PushTonesBean newBean) {
        MvpCallback callback = findCallbackByTag("VocalitySettings.Callback:Submit.Push");
        doBackground(new MvpTask(callback) {
            @Override
            protected void onWork(CallbackTask task) throws Protocol.ProtocolException {
                AppDataParcel parcel = (AppDataParcel) new AlterPushTonesProtocol(newBean).submit();
                task.setAppDataParcel(parcel);

                // Storage and the cache change only when the server reports success; on failure
                // the old bean stays cached and no data is set.
                if (parcel.isSucceed()) {
                    SSTDeployHelper deployHelper = Config.User.createMemberHelper();
                    deployHelper.put("disabling_start_time", newBean.getStart());
                    deployHelper.put("duration_time", newBean.getSustain());
                    deployHelper.save();
                    // The cache is updated so the presenter's next equality check compares against
                    // the values just submitted.
                    mPushTonesBean = newBean;
                    task.setData(new Object[]{newBean});
                }
            }
        });
    }
}

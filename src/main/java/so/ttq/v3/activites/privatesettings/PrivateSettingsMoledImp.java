/*
 * Keeps the user's item-set integer in a per-member SSTDeployHelper under "loctionSet" and submits
 * any change to the server before storing it. loadItemSet reads it synchronously. saveItemSet runs
 * on a background MvpTask and reports to the callback registered under
 * "SettingsActivity.Callback:loctionSet".
 */
package so.ttq.v3.activites.privatesettings;

import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;

import so.ttq.Config;
import so.ttq.v3.activites.settings.SettingLoctionProtocol;
import so.ttq.v3.app.mvp.MvpCallback;
import so.ttq.v3.app.mvp.MvpMoled;
import so.ttq.v3.app.mvp.MvpTask;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;

public class PrivateSettingsMoledImp extends MvpMoled implements PrivateSettingsContarct.Moled {

    private SSTDeployHelper helper;

    @Override
    public int loadItemSet() {
        // Returns 1 when the key has never been stored.
        return disk().get("loctionSet", 1);
    }

    private SSTDeployHelper disk() {
        // The helper is created on first use and reused after that.
        if (helper == null) {
            helper = Config.User.createMemberHelper();
        }
        return helper;
    }

    @Override
    public void saveItemSet(final int itemSet) {
        MvpCallback cb = findCallbackByTag("SettingsActivity.Callback:loctionSet");
        this.doBackground(new MvpTask(cb) {
            @Override
            protected void onWork(CallbackTask task) throws Protocol.ProtocolException {
                SettingLoctionProtocol p = new SettingLoctionProtocol(itemSet);
                AppDataParcel parcel = (AppDataParcel) p.submit();
                task.setAppDataParcel(parcel);
                // On success the new value is stored and reported. Otherwise the value still on
                // disk is reported, so the callback always receives the item set that is actually
                // kept.
                if (parcel.isSucceed()) {
                    disk().put("loctionSet", itemSet);
                    disk().save();
                    task.setData(new Object[]{itemSet});
                } else {
                    task.setData(new Object[]{loadItemSet()});
                }
            }
        });
    }
}

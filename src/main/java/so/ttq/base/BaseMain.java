/*
 * Sets up the app's main screen. Creation starts the push SDK and GPS location before the base
 * activity setup, then fills in day rate lines from the basis rate settings. GPS results come back
 * through onCallback. When a city name is present, the location is submitted on a worker thread
 * and, on success, stored in the member settings. Activity results are passed on to the navigation
 * frame, and the navigation item hooks are left empty for subclasses.
 */
package so.ttq.base;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;

import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.igexin.sdk.PushManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import so.ttq.Config;
import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.domain.entry.RateEntry;
import so.ttq.framework.NavFrame;
import so.ttq.helper.BasisRateHelper;
import so.ttq.manager.gps.GpsManager;
import so.ttq.protocol.iprivate.post.SetLocalProtocol;

@Deprecated
public abstract class BaseMain extends BaseActivity implements NavFrame.OnItemChangeListener,
        GpsManager.Callback {

    public static final String APP_EVENT = "appEvent";
    public static final int APP_EVENT_EXIT = 1;
    public static final int APP_EVENT_EXIT_TO_LOGIN = 2;
    protected NavFrame mNavFrame;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Push initialization and GPS start run before super.onCreate, so they happen ahead of
        // whatever setup the base activity performs.
        PushManager.getInstance().initialize(getApplicationContext());
        // 启动GPS
        new GpsManager(this).setCallback(this).start();

        super.onCreate(savedInstanceState);

        supplemenetDayRateLine();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A subclass may never assign mNavFrame, so results are forwarded only when it exists.
        if (mNavFrame != null) {
            mNavFrame.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 补充日线数据
     */
    private void supplemenetDayRateLine() {
        // The current time is the upper reference handed to breedDayRateLine.
        final Calendar cal = Calendar.getInstance();
        // Reads the member's "plan" setting, falling back to 1 when it is absent.
        final int plan = Config.User.createMemberHelper().get("plan", 1);

        // Rate.
        final List<RateEntry> rateEntrys = new ArrayList<>();
        // formatList fills rateEntrys from the saved basis settings list, and the filled list
        // feeds breedDayRateLine.
        BasisRateHelper.formatList(BasisRateHelper.loadBasisSettingsHelper().list(), rateEntrys);

        // Breed.
        BasisRateHelper.breedDayRateLine(TTQDBCoreEngine.getInstance(), rateEntrys, plan, cal, 20160503L);
    }

    @Override
    public void onItemClick(NavFrame.Item item) {
    }

    @Override
    public void onItemChange(NavFrame.Item item) {

    }

    @Override
    public void onCallback(final double lat, final double lot, final String cityName, final String address) {
        // The protocol submission and the settings save run on a ThreadUtil worker, not on the
        // thread that delivered the GPS callback.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // 获取城市信息成功
                if (cityName != null) {
                    // A callback without a city name is ignored entirely, so nothing is submitted
                    // or stored.
                    SetLocalProtocol protocol = new SetLocalProtocol(BaseMain.this, cityName, lat, lot, address);
                    // Local address, lng and lat are overwritten only when submit returns true, so
                    // a failed submission keeps the previously stored location.
                    if (protocol.submit()) {
                        SSTDeployHelper helper = Config.User.createMemberHelper();
                        helper.put("address", cityName);
                        helper.put("lng", lot);
                        helper.put("lat", lat);
                        // The three puts take effect in storage only through this save call.
                        helper.save();

                    }
                }
            }
        });
    }

}

/*
 * Base activity for the app's main screens that prepares the member's daily rate line on creation
 * and uploads GPS location when the screen stops. On create, a logged-in member triggers a
 * background job that either sends the user back to login when member id or rate settings are
 * missing, or builds the day's rate entries. Location callbacks only store a pending upload task,
 * and onStop runs it on a worker thread. Activity results are forwarded to the Umeng share API.
 */
package so.ttq.v3.activites.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.Calendar;

import so.ttq.Config;
import so.ttq.activites.Login;
import so.ttq.db.dao.imp.DyBGFromDeviceDaoImpl;
import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.domain.entry.RateEntry;
import so.ttq.helper.BasisRateHelper;
import so.ttq.manager.gps.AndroidGpsManager;
import so.ttq.protocol.iprivate.post.SetLocalProtocol;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v3.app.activity.AppActivity;

@SuppressLint("Registered")
public abstract class AbstractMainActivity extends AppActivity implements AndroidGpsManager.Callback {

    /**
     * Event values 1, 2, 4 and 8 each use a single bit, so they can be combined or tested with a
     * mask.
     */
    public static final String APP_EVENT = "appEvent";
    public static final int APP_EVENT_EXIT = 1;
    public static final int APP_EVENT_EXIT_TO_LOGIN = 2;
    public static final int APP_LOGIN = 4;
    public static final int APP_LOGOUT = 8;

    /**
     * Task values are single bits from 0x10 up to 0x400, declared out of numeric order; 0x40 and
     * 0x80 follow the 0x100 pair below.
     */
    public static final int APP_TASK_MALL = 0x00010;
    public static final int APP_TASK_TANGQUAN = 0x00020;

    public static final int APP_TASK_HOME = 0x00100;
    public static final int APP_TASK_VIDEO_LIST = 0x00200;

    public static final int APP_TASK_SERVICE = 0x00040;
    public static final int APP_TASK_STUDY = 0x00080;

    public static final int APP_TASK_TIANJIN = 0x00400;

    /**
     * Pending location upload, set by onCallback and cleared by the task itself after a successful
     * submit.
     */
    private Runnable mRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a member who is already logged in has rate settings to build from.
        if (Config.App.status() == Config.App.STATUS_HAS_USER) {
            supplemenetDayRateLine();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A failed or skipped upload leaves the task in place, so the next stop tries it again.
        if (mRunnable != null) {
            ThreadUtil.execute(mRunnable);
        }
    }

    @Override
    public void onCallback(final double lat, final double lot, final String province, final String city, final String district, final String address) {
        // Each new fix replaces any earlier pending task, so only the latest location is uploaded.
        mRunnable = new Runnable() {
            @Override
            public void run() {
                // Without a city the location is neither submitted nor saved, and the task stays
                // pending.
                if (city != null && !city.equals("")) {
                    boolean success = new SetLocalProtocol(AbstractMainActivity.this, city, lat, lot, address).submit();
                    if (success) {
                        SSTDeployHelper helper = Config.User.createMemberHelper();
                        helper.put("province", province);
                        helper.put("district", district);
                        helper.put("city", city);
                        helper.put("address", city);
                        helper.put("lng", lot);
                        helper.put("lat", lat);
                        helper.save();
                        // Clears the field only if no newer location replaced this task while it
                        // was running, so a newer pending upload is kept.
                        if (mRunnable == this) {
                            mRunnable = null;
                        }
                    }
                }
            }
        };
    }

    private void supplemenetDayRateLine() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                Calendar calendar = Calendar.getInstance();
                // Plan defaults to 1 when the member helper has no stored value.
                int plan = Config.User.createMemberHelper().get("plan", 1);
                ArrayList<RateEntry> rateEntries = new ArrayList<>();
                // A member id of -1 or empty rate settings means no usable session, so the app
                // tears down the main navigation and device data, opens login and finishes this
                // activity.
                if (Config.User.memberID() == -1 || TextUtils.isEmpty(Config.User.loadRateSettings())) {
                    BottomNavigationMainActivity.disposeExit();
                    DyBGFromDeviceDaoImpl.destory();
                    Login.into(AbstractMainActivity.this);
                    AbstractMainActivity.this.finish();
                    return;
                }
                // Flattens the stored basis settings into rateEntries, which then feed the day
                // rate line for the current date and plan.
                BasisRateHelper.formatList(BasisRateHelper.loadBasisSettingsHelper().list(), rateEntries);
                BasisRateHelper.breedDayRateLine(TTQDBCoreEngine.getInstance(), rateEntries, plan, calendar, 20160503L);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on so the share library receives results of screens it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}

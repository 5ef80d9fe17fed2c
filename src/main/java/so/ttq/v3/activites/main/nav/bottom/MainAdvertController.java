/*
 * Fetches the list of ad activities once on a background thread, after registering the device, and
 * keeps the result in memory. It then shows an ad dialog for each entry that matches the selected
 * navigation tab. Each dialog is limited by a minimum interval and a daily count, both stored per
 * user in the activity's shared preferences. The loading flag and requestVersion prevent duplicate
 * fetches and drop results that are no longer current, and invalidate() forces a new fetch.
 */
package so.ttq.v3.activites.main.nav.bottom;

import android.content.SharedPreferences;

import com.belbefen.core.kits.ThreadKit;

import java.util.Calendar;
import java.util.List;
import java.util.function.IntSupplier;

import so.ttq.Config;
import so.ttq.activites.Login;
import so.ttq.domain.bean.other.ActivityBean;
import so.ttq.domain.bean.other.IndexCommonBean;
import so.ttq.protocol.ipublic.get.GetActivityProtocol;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v4.manager.globaldlg.GlobalDlgArgsService;
import so.ttq.v4.ui.dlgs.ad.AdDlg;

final class MainAdvertController {
    private final BottomNavigationMainActivity activity;
    private final LiveBroadcastController liveController;
    /**
     * Read when a fetch completes, because the user may have switched tabs while it was loading.
     */
    private final IntSupplier selectedNavigationType;

    /**
     * Null until the first fetch succeeds, and null again after invalidate().
     */
    private IndexCommonBean advertData;
    private boolean loading;
    private int requestVersion;

    MainAdvertController(
            BottomNavigationMainActivity activity,
            LiveBroadcastController liveController,
            IntSupplier selectedNavigationType
    ) {
        this.activity = activity;
        this.liveController = liveController;
        this.selectedNavigationType = selectedNavigationType;
    }

    /**
     * With cached data the dialog is shown at once for the given tab. While a fetch is running the
     * call returns, and the result is shown for the tab selected at that time.
     */
    void show(int navigationType) {
        if (advertData != null) {
            showDialog(navigationType);
            return;
        }
        if (loading) {
            return;
        }

        loading = true;
        int version = ++requestVersion;
        // The network calls run off the main thread. Fields are read and written only inside
        // runOnUiThread.
        ThreadKit.execute(() -> {
            Login.performRegisterDevice(activity);
            GetActivityProtocol protocol = new GetActivityProtocol(activity);
            IndexCommonBean entity = protocol.submit() ? (IndexCommonBean) protocol.getData() : null;
            activity.runOnUiThread(() -> {
                // If invalidate() ran meanwhile, the version no longer matches and the result is
                // discarded. In that case invalidate() has already reset loading.
                if (version != requestVersion) {
                    return;
                }
                loading = false;
                // On failure advertData stays null, so the next show() tries the fetch again.
                if (entity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                advertData = entity;
                showDialog(selectedNavigationType.getAsInt());
            });
        });
    }

    void invalidate() {
        requestVersion++;
        advertData = null;
        loading = false;
    }

    private void showDialog(int navigationType) {
        List<ActivityBean> activities = advertData == null ? null : advertData.data;
        if (activities == null || activities.isEmpty()) {
            return;
        }

        // The member ID is 0 when none is stored, and the preference keys still include it.
        long userId = Config.User.createMemberHelper().get("memberID", 0L);
        SharedPreferences preferences = BottomNavigationMainActivity.getSharedPreferences(activity);
        for (ActivityBean item : activities) {
            // While the live animation for tab 4 or tab 5 is playing, every item for that tab is
            // skipped.
            if (!matchesNavigation(item, navigationType) || shouldSuppressForLive(navigationType)) {
                continue;
            }
            String key = item.id + "_" + userId;
            long showTime = preferences.getLong("main_ad_show_time_" + key, 0L);
            int showCount = preferences.getInt("main_ad_show_count_" + key, 0);
            // interval_time is in seconds. For example, 3600 with the last show 30 minutes ago
            // gives 3,600,000 > 1,800,000, so the item is skipped. A never-shown item has showTime
            // 0 and passes.
            if (item.interval_time * 1000L > System.currentTimeMillis() - showTime) {
                continue;
            }
            // This is the daily cap. A show dated on an earlier day does not count toward it.
            if (isSameDay(showTime) && showCount >= item.show_count) {
                continue;
            }
            // The show count starts over on a new day.
            int shownToday = isSameDay(showTime) ? showCount : 0;

            // The durations and the start and end times arrive in seconds and are converted to
            // milliseconds here.
            AdDlg dialog = new AdDlg(item.title_img, item.url, item.show_time * 1000L);
            dialog.id = item.id;
            dialog.addressType = item.address_type;
            GlobalDlgArgsService.show(activity, new GlobalDlgArgsService.Args(
                    1,
                    GsonSupport.IMPL.toJson(dialog),
                    item.start_time * 1000L,
                    item.end_time * 1000L
            ));
            // Records the time and count after showing. apply() writes in the background.
            preferences.edit()
                    .putLong("main_ad_show_time_" + key, System.currentTimeMillis())
                    .putInt("main_ad_show_count_" + key, shownToday + 1)
                    .apply();
        }
    }

    private boolean matchesNavigation(ActivityBean activityBean, int navigationType) {
        // Tabs 1 to 5 map to address_type 0 to 4. Any other tab matches nothing.
        switch (navigationType) {
            case 1:
                return activityBean.address_type == 0;
            case 2:
                return activityBean.address_type == 1;
            case 3:
                return activityBean.address_type == 2;
            case 4:
                return activityBean.address_type == 3;
            case 5:
                return activityBean.address_type == 4;
            default:
                return false;
        }
    }

    private boolean shouldSuppressForLive(int navigationType) {
        return (navigationType == 4
                && liveController.isLectureAnimationPlaying())
                || (navigationType == 5
                && liveController.isShopAnimationPlaying());
    }

    /**
     * Uses the device's default time zone. A value of 0 or any time before today's local midnight
     * gives false.
     */
    private boolean isSameDay(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long todayStart = calendar.getTimeInMillis();
        return timeMillis >= todayStart && timeMillis < todayStart + 24L * 60L * 60L * 1000L;
    }
}

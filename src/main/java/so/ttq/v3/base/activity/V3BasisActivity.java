/*
 * Locks subclasses to portrait on every resume. It reports resume, pause and page start and end to
 * TTQStatisticsManager under the concrete class name.
 */
package so.ttq.v3.base.activity;

import android.content.pm.ActivityInfo;

import so.ttq.manager.statisticsapp.TTQStatisticsManager;

public abstract class V3BasisActivity extends V3AbstractActivity {


    @Override
    protected void onResume() {
        // Portrait is requested before super.onResume, and only when it differs, so an activity
        // already in portrait does not request it again.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onResume();

        TTQStatisticsManager.onResume(this);
        TTQStatisticsManager.onPageStart(getClass());
    }

    @Override
    protected void onPause() {
        super.onPause();
        TTQStatisticsManager.onPause(this);
        TTQStatisticsManager.onPageEnd(getClass());
    }
}

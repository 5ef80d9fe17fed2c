/*
 * Shows whether the monitor and medication reminders are on, using the switches and texts kept in
 * the "Owner" preferences, and opens an AlarmDetialFragment over the screen for the tapped row.
 * refreshUI needs the three text views found in createViews, so it runs at the end of initEvents.
 */
package so.ttq.activites;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import so.ttq.R;
import so.ttq.base.BaseSwipeActivity;
import so.ttq.fragment.AlarmDetialFragment;
import so.ttq.utils.DataFormatUtils;
import so.ttq.utils.TSPUtil;

/**
 * 提醒设置: the monitor and medication reminders. Each row opens its AlarmDetialFragment, which
 * saves the reminder and calls refreshUI.
 */
public class AlarmSettingActivity extends BaseSwipeActivity implements View.OnClickListener {

    private TextView mMonitorHint;
    private TextView mMedicationHint;
    /**
     * Left empty while the medication reminder is off.
     */
    private TextView mMedicationTime;

    @Override
    protected void createViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_alarmsetting);
        mMonitorHint = $(R.id.tvw_hint_monitor);
        mMedicationHint = $(R.id.tvw_hint_medication);
        mMedicationTime = $(R.id.tvw_medication_time);
    }

    @Override
    protected void initEvents(Bundle savedInstanceState) {
        $(R.id.id_include_layout_01).setOnClickListener(this);
        $(R.id.id_include_layout_02).setOnClickListener(this);
        refreshUI();
    }

    @Override
    public void onClick(View v) {
        // Only the two rows are given this listener, so any id other than the first row's means
        // the medication row.
        int type = v.getId() == R.id.id_include_layout_01
                ? AlarmDetialFragment.TYPE_MONITOR_REMIND : AlarmDetialFragment.TYPE_MEDICATION_REIND;
        // The fragment is added on top of flt_alarm_root rather than replacing it, so this screen
        // stays beneath it; each tap adds another instance under the same tag.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.flt_alarm_root, AlarmDetialFragment.newInstance(type), "AlarmFragment")
                .commit();
    }

    /**
     * Shows each reminder's saved text, or that it is off.
     */
    public void refreshUI() {
        SharedPreferences sp = TSPUtil.reader("Owner", 0);
        // Both switches default to off, so on a first run both rows show alarmsetting_not_open.
        if (sp.getBoolean("isMonitorAlarmOn", false)) {
            mMonitorHint.setText(sp.getString("monitor_text", getString(R.string.alarmsetting_monitor_text_default)));
        } else {
            mMonitorHint.setText(R.string.alarmsetting_not_open);
        }
        if (sp.getBoolean("isMedicationAlarmOn", false)) {
            mMedicationHint.setText(sp.getString("medication_text", getString(R.string.alarmsetting_medication_text_default)));
            // Hour and minute default to 22 and 20 when never saved; each goes through
            // DataFormatUtils.saveGivenLength, and the two are joined with a colon.
            mMedicationTime.setText(DataFormatUtils.saveGivenLength(sp.getInt("medication_hour", 22)) + ":"
                    + DataFormatUtils.saveGivenLength(sp.getInt("medication_minute", 20)));
        } else {
            mMedicationHint.setText(R.string.alarmsetting_not_open);
            // Cleared so that a time saved earlier does not stay on screen once the reminder is
            // off.
            mMedicationTime.setText("");
        }
    }
}

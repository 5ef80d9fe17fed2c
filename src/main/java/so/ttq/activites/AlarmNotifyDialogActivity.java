/*
 * Shows a full-screen reminder dialog for a monitoring or medication alarm, with its title and
 * body chosen by the "notify_type" extra. The body text comes from the "Owner" preferences and
 * falls back to a default string resource. The confirm button opens record entry stamped with the
 * current time; both buttons close the screen.
 */
package so.ttq.activites;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import so.ttq.R;
import so.ttq.utils.TSPUtil;
import so.ttq.v3.activites.Record.EditRecordv3;
import so.ttq.v3.app.activity.AppActivity;

public class AlarmNotifyDialogActivity extends AppActivity implements View.OnClickListener {
    private TextView tvw_ok, tvw_cancel;

    private TextView tvw_dialog_title, tvw_dialog_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alarm_notify);
        tvw_ok = (TextView) findViewById(R.id.id_dialog_textview_02);
        tvw_cancel = (TextView) findViewById(R.id.id_dialog_textview_03);
        tvw_dialog_title = (TextView) findViewById(R.id.tvw_dialog_title);
        tvw_dialog_content = (TextView) findViewById(R.id.id_dialog_textview_01);

        // 0, also the default when the extra is missing, means monitoring; any other value means
        // medication.
        int type = getIntent().getIntExtra("notify_type", 0);

        // "monitor_text" and "medication_text" hold the reminder texts, falling back to the
        // defaults when unset.
        SharedPreferences sp = TSPUtil.reader("Owner", Context.MODE_PRIVATE);

        if (type == 0) {//监测
            tvw_dialog_title.setText(getString(R.string.alarmsetting_monitor_remind));
            String bodyCheck = sp.getString("monitor_text", getString(R.string.alarmsetting_monitor_text_default));
            tvw_dialog_content.setText(bodyCheck);
        } else {
            tvw_dialog_title.setText(getString(R.string.alarmsetting_medication_remind));
            String bodyCheck = sp.getString("medication_text", getString(R.string.alarmsetting_medication_text_default));
            tvw_dialog_content.setText(bodyCheck);
        }

        tvw_ok.setOnClickListener(this);
        tvw_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_dialog_textview_02) {
            // Only the confirm button starts event entry, passing the current time in
            // milliseconds.
            EditRecordv3.intoEventInsert(this, System.currentTimeMillis());
        }
        // Both buttons close the dialog.
        finish();
    }
}

/*
 * Shows the record-alarm dialog layout as an activity and finishes after either of its two text
 * views is clicked.
 */
package so.ttq.activites;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import so.ttq.R;
import so.ttq.v3.activites.Record.EditRecordv3;
import so.ttq.v3.app.activity.AppActivity;

public class RecordAlarmNotifyActivity extends AppActivity implements View.OnClickListener {

    private TextView tvw_dialog_content;
    private TextView tvw_dialog_title;

    private TextView tvw_ok;
    private TextView tvw_cancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_record_alarm);
        tvw_ok = (TextView) findViewById(R.id.id_dialog_textview_02);
        tvw_cancel = (TextView) findViewById(R.id.id_dialog_textview_03);
        tvw_ok.setOnClickListener(this);
        tvw_cancel.setOnClickListener(this);
    }


    /**
     * A click on the view held in tvw_ok only finishes. A click on the one in tvw_cancel reads
     * record_id from the Intent, logs it and, unless it is the missing value -1, opens
     * EditRecordv3 for that record before finishing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_dialog_textview_02:
                break;
            case R.id.id_dialog_textview_03:
                long record_id = getIntent().getLongExtra("record_id", -1);
                LogManager.e("alarmNotifyActivity localId=" + record_id);
                if (record_id == -1)
                    break;
                EditRecordv3.intoEventAlter(this, record_id);
                break;
        }
        finish();

    }
}

/*
 * A form that adds or edits one child's growth profile: name, sex and birthday. Callers start it
 * through one of two launchers, both with request code 121. A nonzero id extra puts it in edit
 * mode and fills the fields. Taps on the sex icons and the date picker set the sex and birthday
 * fields. The commit tap checks them and hands them to a background task, which submits
 * SaveChildGrowthUserProtocol and on success returns RESULT_OK to the caller.
 */
package so.ttq.tv3.grow.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import java.util.Calendar;
import java.util.concurrent.Executors;

import so.ttq.R;
import so.ttq.tv3.grow.protocol.SaveChildGrowthUserProtocol;
import so.ttq.utils.TDateUtil;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.editbaseinfo.ChooserDate;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v3.utils.ActionBarUtils;

/**
 * 宝宝成长-添加宝宝
 */
public class GrowChildUserActivity extends AppActivity implements View.OnClickListener {
    private ImageView img_men, img_women, img_men_select, img_women_select;
    private EditText edit_name, edit_birthday;
    private Button bt_commit;

    /**
     * Opens an empty form. No extras are set, so onCreate reads an id of 0 and stays in add mode.
     */
    public static void intoResult(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, GrowChildUserActivity.class);
        context.startActivityForResult(intent, 121);
    }

    /**
     * Opens the form in edit mode. birthday is passed in seconds, since onCreate multiplies it by
     * 1000 before formatting. An id of 0 still gives an empty form.
     */
    public static void into(Activity context, long id, String name, int sex, long birthday) {
        Intent intent = new Intent();
        intent.setClass(context, GrowChildUserActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("sex", sex);
        intent.putExtra("birthday", birthday);
        context.startActivityForResult(intent, 121);
    }

    /**
     * 0 means a new child, and the value is sent to the save protocol as it stands.
     */
    private long child_id = 0;
    private String name;
    /**
     * 1 selects the men icon. When the form is filled from extras, any other value shows the women
     * icon, and a women tap sets 2.
     */
    private int sex = 1;
    /**
     * Seconds since the epoch, and 0 means none chosen yet, which blocks commit. For example, a
     * picker value of 1500000000123 ms is stored as 1500000000.
     */
    private long birthday;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grow_child_user);
        ActionBarUtils.initToolbarAndSetTitleText(this, "添加宝宝");

        child_id = getIntent().getLongExtra("id", 0);
        name = getIntent().getStringExtra("name");
        sex = getIntent().getIntExtra("sex", 1);
        birthday = getIntent().getLongExtra("birthday", 0);


        img_men = (ImageView) findViewById(R.id.id_img_men);
        img_women = (ImageView) findViewById(R.id.id_img_women);

        img_men.setOnClickListener(this);
        img_women.setOnClickListener(this);

        img_men_select = (ImageView) findViewById(R.id.id_img_men_select);
        img_women_select = (ImageView) findViewById(R.id.id_img_women_select);

        edit_name = (EditText) findViewById(R.id.id_edit_name);

        edit_birthday = (EditText) findViewById(R.id.id_edit_birthday);
        edit_birthday.setOnClickListener(this);

        bt_commit = (Button) findViewById(R.id.id_button_commit);
        bt_commit.setOnClickListener(this);


        // Only edit mode fills the fields. In add mode neither select icon is changed here and the
        // birthday box stays empty.
        if (child_id != 0) {
            edit_name.setText(name);
            if (sex == 1) {
                img_men_select.setVisibility(View.VISIBLE);
                img_women_select.setVisibility(View.INVISIBLE);
            } else {
                img_men_select.setVisibility(View.INVISIBLE);
                img_women_select.setVisibility(View.VISIBLE);
            }
            edit_birthday.setText(TDateUtil.longformatType1_04(birthday * 1000));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_img_men) {
            img_men_select.setVisibility(View.VISIBLE);
            img_women_select.setVisibility(View.INVISIBLE);
            sex = 1;
        }

        if (v.getId() == R.id.id_img_women) {
            img_men_select.setVisibility(View.INVISIBLE);
            img_women_select.setVisibility(View.VISIBLE);
            sex = 2;
        }

        // The picker is built on the first tap and reused after that. Its callback writes into
        // this activity's birthday field and text box.
        if (v.getId() == R.id.id_edit_birthday) {
            if (dlg == null) {
                dlg = new ChooserDate();
                dlg.setOnDateCallback(new ChooserDate.OnDateCallback() {
                    @Override
                    public void onDateCallback(long mills) {
                        birthday = mills / 1000;
                        edit_birthday.setText(TDateUtil.longformatType1_04(mills));
                    }
                });
            }
            // The picker always opens at the current time, not at the stored birthday.
            Calendar mCalendar = Calendar.getInstance ();
            dlg.def(mCalendar.getTimeInMillis());
            dlg.show(getSupportFragmentManager(), null);
        }

        if (v.getId() == R.id.id_button_commit) {
            name=edit_name.getText().toString();
            // A birthday filled from extras is nonzero, so in edit mode only an empty name fails
            // this check.
            if(TextUtils.isEmpty(name)||birthday==0){
                THintUtil.t("请填写完整的信息");
            }else {
                // The button stays disabled while a task runs, so only one save starts. The 0
                // argument is never read.
                bt_commit.setEnabled(false);
                new PostAsyncTask().executeOnExecutor(Executors.newCachedThreadPool(),0);
            }
        }
    }

    /**
     * Created lazily on the first birthday tap.
     */
    private ChooserDate dlg;

    /**
     * On success it returns RESULT_OK to the caller and closes the form. On failure it shows the
     * server message. An HttpProtocolException is logged and a network hint is shown.
     */
    class PostAsyncTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] objects) {
            AppDataParcel parcel;
            // Reads the activity's fields at the moment the task runs, so it uses their values as
            // they are then.
            SaveChildGrowthUserProtocol protocol = new SaveChildGrowthUserProtocol(child_id,name,sex,birthday);
            try {
                parcel = (AppDataParcel) protocol.submit();
                if (parcel.isSucceed()) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    THintUtil.t(parcel.message());
                }
            } catch (HttpProtocolException e) {
                e.printStackTrace();
                // A non-null result tells onPostExecute to show the network hint.
                return e;
            }
            // Also returned when the server rejects the save, a case that has already shown its
            // own message.
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            // A saved form is closing: its button stays disabled, so a late tap saves nothing twice.
            if (!isFinishing()) bt_commit.setEnabled(true);
            if (o != null) {
                THintUtil.t("网络异常，请稍后重试");
            }
        }
    }
}

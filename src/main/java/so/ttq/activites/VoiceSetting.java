/*
 * Settings screen for three sound switches and a no-disturb time row, stored in the
 * "homeanimvoice" preferences. onCreate loads each switch from preferences, where a missing key
 * counts as on, and onClick flips the flag, the icon and the stored value together. Changes to the
 * first and system switches are also posted to the server as one JSON status object. A failed post
 * is appended as a line to a local log file. uploadHistory later sends all of those lines as one
 * array and deletes the file once that send succeeds.
 */
package so.ttq.activites;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import cn.pelnovia.talnelor.t.tools.helper.DialogHelper;
import cn.pelnovia.talnelor.t.tools.manager.FileManager;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.dialog.imp.voicesetting.NoDisturbSetDialog;
import so.ttq.factory.DialogFactory;
import so.ttq.protocol.iprivate.post.SetSoundStatusProtocol;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.utils.ActionBarUtils;

/**
 *  通知铃声设置
 */
@Deprecated
public class VoiceSetting extends AppActivity implements View.OnClickListener {

    /**
     * Starts this screen from any context.
     */
    public static void into(Context ctx) {
        ctx.startActivity(new Intent(ctx, VoiceSetting.class));
    }

    /**
     * Preference file name and keys, shared with other code through these public constants.
     */
    public static final String SP_VOICE = "homeanimvoice";
    public static final String KEY_SYS_VOICE = "sys_voice";
    public static final String KEY_NOTIFY_VOICE = "notify_voice";
    public static final String KEY_HOME_VOICE = "home_voice";

    private ImageView swich_off, ivw_arrow;
    private ImageView sys_swich_off;
    private ImageView notify_swich_off;
    /**
     * In-memory copies of the stored switch values. onClick reads them to decide which way to
     * flip, so they must stay in step with preferences.
     */
    private boolean tag, sys_voice_tag, notify_voice_tag;
    private SharedPreferences sharedPreferences;

    private TextView tvw_nodisturb_time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_voice);

        ActionBarUtils.initToolbarAndSetTitleText(this, R.string.title_voice);

        initView();
        sharedPreferences = getSharedPreferences(SP_VOICE, Context.MODE_PRIVATE);
        // The first switch uses the literal key "voicetag" rather than KEY_HOME_VOICE.
        tag = sharedPreferences.getBoolean("voicetag", true);
        if (tag) {
            swich_off.setImageResource(R.drawable.lock_on);
        } else {
            swich_off.setImageResource(R.drawable.lock_off);
        }
        // sys notify
        sys_voice_tag = sharedPreferences.getBoolean(KEY_SYS_VOICE, true);
        if (sys_voice_tag) {
            sys_swich_off.setImageResource(R.drawable.lock_on);
        } else {
            sys_swich_off.setImageResource(R.drawable.lock_off);
        }
        notify_voice_tag = sharedPreferences.getBoolean(KEY_NOTIFY_VOICE, true);
        if (notify_voice_tag) {
            notify_swich_off.setImageResource(R.drawable.lock_on);
        } else {
            notify_swich_off.setImageResource(R.drawable.lock_off);
        }

        // Must be set before any click can fail an upload, because writeLogToLocal appends to this
        // path.
        log_path = Config.USER_PATH + "click_log.txt";
    }

    void initView() {
        swich_off = (ImageView) findViewById(R.id.swich_off);
        swich_off.setOnClickListener(this);

        //系统消息
        sys_swich_off = (ImageView) findViewById(R.id.sys_swich_off);
        sys_swich_off.setOnClickListener(this);

        //消息通知
        notify_swich_off = (ImageView) findViewById(R.id.notify_swich_off);
        notify_swich_off.setOnClickListener(this);

        tvw_nodisturb_time = (TextView) findViewById(R.id.tvw_nodisturb_time);
        tvw_nodisturb_time.setOnClickListener(this);
        // The no-disturb text is read once here. changeNodisturbTime refreshes it later.
        tvw_nodisturb_time.setText(NoDisturbSetDialog.getNodisturbTimeText(this));

        ivw_arrow = (ImageView) findViewById(R.id.arrow_right);
        ivw_arrow.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A new editor is made on each click. commit writes to storage synchronously before the
        // upload starts.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        JSONObject jsonObject = new JSONObject();
        if (v.getId() == R.id.swich_off) {
            if (tag) {
                swich_off.setImageResource(R.drawable.lock_off);
                tag = false;
                editor.putBoolean("voicetag", false);
            } else {
                swich_off.setImageResource(R.drawable.lock_on);
                editor.putBoolean("voicetag", true);
                tag = true;
            }
            editor.commit();
            try {
                // Server status code: 1 means on and 2 means off. The id names the switch, and
                // this first switch uses id 2.
                int status = tag ? 1 : 2;
                jsonObject.put("id", 2);
                jsonObject.put("status", status);
                // The timestamp is in whole seconds. For example, 12345678 ms becomes 12345.
                long dateline = System.currentTimeMillis() / 1000;
                jsonObject.put("dateline", dateline);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.sys_swich_off) {
            if (sys_voice_tag) {
                sys_swich_off.setImageResource(R.drawable.lock_off);
                sys_voice_tag = false;
                editor.putBoolean(KEY_SYS_VOICE, false);
            } else {
                sys_swich_off.setImageResource(R.drawable.lock_on);
                editor.putBoolean(KEY_SYS_VOICE, true);
                sys_voice_tag = true;
            }
            editor.commit();
            try {
                int status = sys_voice_tag ? 1 : 2;
                // The system switch reports itself as id 1, with the same status codes.
                jsonObject.put("id", 1);
                jsonObject.put("status", status);
                long dateline = System.currentTimeMillis() / 1000;
                jsonObject.put("dateline", dateline);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.tvw_nodisturb_time || v.getId() == R.id.arrow_right) {
            setNodisturb();
        } else if (v.getId() == R.id.notify_swich_off) {
            // This switch builds no JSON, so its change is saved on the device only and never
            // sent.
            if (notify_voice_tag) {
                notify_swich_off.setImageResource(R.drawable.lock_off);
                notify_voice_tag = false;
                editor.putBoolean(KEY_NOTIFY_VOICE, false);
            } else {
                notify_swich_off.setImageResource(R.drawable.lock_on);
                editor.putBoolean(KEY_NOTIFY_VOICE, true);
                notify_voice_tag = true;
            }
            editor.commit();
        }

        // Clicks that built no status, such as the no-disturb row, send and save nothing.
        if (jsonObject.length() == 0) {
            return;
        }
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(jsonObject);
        LogManager.e("click_log:" + jsonArray.toString());
        uploadLog(jsonArray);
    }

    String log_path = "";

    /**
     * Called from uploadLog's worker thread when a post fails. Each call appends one line, so the
     * file holds one JSON object per line.
     */
    public void writeLogToLocal(String str) {
        try {

            File file = new File(log_path);
            // Creates the file first so the append below has a file to open.
            if (!FileManager.checkIsFile(file)) {
                FileManager.createFile(file);
            }
            // Opened in append mode, so earlier failed entries are kept.
            FileOutputStream fos = new FileOutputStream(file, true);
            long size = file.length();
            BufferedWriter wr = new BufferedWriter(new OutputStreamWriter(fos));
            wr.write(str);
            wr.newLine();
            wr.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static so it can run without this screen. It does nothing if the path is not a file or its
     * contents come back empty.
     */
    public static void uploadHistory(final Context ctx, String logPath) {
        final File file = new File(logPath);
        if (!FileManager.checkIsFile(file)) {
            return;
        }
        // All saved lines are merged into one JSON array string, which is sent in a single
        // request.
        String logHistory = getStringFromFile(file);
        if (!TextUtils.isEmpty(logHistory)) {
            LogManager.e("loghistory=" + logHistory);
            final SetSoundStatusProtocol protocol = new SetSoundStatusProtocol(ctx, logHistory);
            ThreadUtil.execute(new Runnable() {
                public void run() {
                    // The post runs on a worker thread. The file is deleted only after a
                    // successful send, so a failure keeps every line for the next call.
                    if (protocol.submit()) {
                        file.delete();
                    }
                }
            });

        }
    }

    /**
     * Shows a blocking progress dialog while the status array is posted from a worker thread.
     */
    public void uploadLog(final JSONArray array) {
        String log = array.toString();
        if (!TextUtils.isEmpty(log)) {
            final Dialog dialog = DialogFactory.optionDialog(VoiceSetting.this, DialogFactory.Type.BAR, 2);
            DialogHelper.showDialog(this, dialog);
            final SetSoundStatusProtocol protocol = new SetSoundStatusProtocol(this, log);
            ThreadUtil.execute(new Runnable() {
                public void run() {
                    // On failure only the first array element is saved. JSONArray.optString turns
                    // that object into its JSON text, which becomes one line that
                    // getStringFromFile can parse back.
                    if (!protocol.submit()) {
                        writeLogToLocal(array.optString(0).toString());
                    }
                    // Runs after either outcome, so the dialog closes whether the post succeeded
                    // or failed.
                    DialogHelper.dismissDialog(VoiceSetting.this, dialog);
                }
            });
        }
    }

    /**
     * Rebuilds a JSON array from a file of one JSON object per line. For example, the lines
     * {"id":1,...} and {"id":2,...} give [{"id":1,...},{"id":2,...}]. A missing file gives "".
     */
    public static String getStringFromFile(File file) {
        String string = "";
        if (file.exists()) {
            try {
                FileInputStream fis = new FileInputStream(file);
                BufferedReader br = new BufferedReader(new InputStreamReader(fis));
                JSONArray jsonArray = new JSONArray();
                String line = "";
                while ((line = br.readLine()) != null) {
                    // Any line that is not a JSON object throws, which skips the assignment below.
                    // The whole result is then "", and uploadHistory keeps the file unsent.
                    JSONObject jsonObject = new JSONObject(line);
                    jsonArray.put(jsonObject);
                }
                br.close();
                string = jsonArray.toString();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return string;
    }

    public void setNodisturb() {
        // Opens the no-disturb time picker as a dialog fragment with a fade transition.
        DialogFragment dialogFragment = new NoDisturbSetDialog();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        dialogFragment.show(ft, "NoDisturbSetDialog");
    }

    public void changeNodisturbTime() {
        // Posting to the text view moves the update onto the UI thread, so this method can be
        // called from other threads.
        tvw_nodisturb_time.post(new Runnable() {
            public void run() {
                tvw_nodisturb_time.setText(NoDisturbSetDialog.getNodisturbTimeText(VoiceSetting.this));
            }
        });
    }
}

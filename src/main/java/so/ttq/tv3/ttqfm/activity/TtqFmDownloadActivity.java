/*
 * Shows download tasks in a RecyclerView backed by TaskItemAdapter and binds FileDownloadService.
 * On connect the activity hands itself to the service through setCreate, so the service can ask
 * for list refreshes through postNotifyDataChanged. onDestroy clears the adapter before unbinding,
 * so late refresh requests do nothing.
 */
package so.ttq.tv3.ttqfm.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import so.ttq.R;
import so.ttq.tv3.ttqfm.adapter.TaskItemAdapter;
import so.ttq.tv3.ttqfm.download.FileDownloadService;
import so.ttq.v3.base.activity.V3BasisActivity;

public class TtqFmDownloadActivity extends V3BasisActivity {
    private TaskItemAdapter adapter;
    private FileDownloadService mService;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ttqfm_download);
        setTitleText("下载");
        // Logs a path made from the system root directory plus "/ttq/fm".
        LogManager.e(Environment.getRootDirectory().getAbsolutePath() + "/ttq/fm");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.id_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter = new TaskItemAdapter());
        bindDownloadService();
    }

    /**
     * Safe to call from any thread; the redraw is posted to the UI thread. The adapter is checked
     * again inside the Runnable because onDestroy may clear it between the post and the run.
     */
    public void postNotifyDataChanged() {
        if (adapter != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder binder1) {
            FileDownloadService.DownloadBind binder = (FileDownloadService.DownloadBind) binder1;
            mService = binder.getService();
            // Gives the service this activity so it can call postNotifyDataChanged.
            mService.setCreate(TtqFmDownloadActivity.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
        }
    };

    /**
     * Binding plus starting keeps the service running after this screen unbinds.
     */
    private void bindDownloadService() {
        Intent intent = new Intent(this, FileDownloadService.class);
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        startService(intent);
    }

    @Override
    protected void onDestroy() {
        // Cleared first so a notification posted during teardown finds no adapter.
        adapter = null;
        unbindService(mConnection);
        super.onDestroy();
    }

    /**
     * Opens the download list; the details screen calls this from its menu and from its download
     * button.
     */
    public static void into(Context mContext) {
        Intent intent = new Intent();
        intent.setClass(mContext, TtqFmDownloadActivity.class);
        mContext.startActivity(intent);
    }
}

/*
 * Screen for binding or unbinding a watch and for opening a buy page. It observes the view model's
 * device: when it is null, the single button becomes a bind action that asks for input through a
 * dialog; otherwise it becomes an unbind action guarded by a confirm dialog. The buy button sets a
 * flag and asks the view model for the URL, and the URL observer opens the page only while that
 * flag is set.
 */
package so.ttq.ui.hardwares.zt;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import so.ttq.R;
import so.ttq.base.BaseActivity;
import so.ttq.route.SampleEnter;
import so.ttq.ui.dlgs.InputDlg;

public class ZTWatchAty extends BaseActivity {

    private ZTWatchViewModel ztWatchBindViewModel;

    private TextView stateTv;
    private Button btn;
    /**
     * Lives in the activity rather than the view model, so it starts false whenever the activity
     * is recreated, even though the view model keeps its URL.
     */
    private boolean buyRequested;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ztWatchBindViewModel = ViewModelProviders.of(this).get(ZTWatchViewModel.class);
        setContentView(R.layout.hardware_aty_zt);
        setSupportActionBar(findViewById(R.id.app_toolbar));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setSubtitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        stateTv = findViewById(R.id.hardware_state_tv);
        btn = findViewById(R.id.hardware_btn);

        findViewById(R.id.hardware_buy_btn).setOnClickListener(view -> {
            buyRequested = true;
            ztWatchBindViewModel.loadBuyUrl();
        });

        // Each emission installs a new click listener, so the button always acts on the latest
        // bound or unbound state.
        ztWatchBindViewModel.getDevice().observe(this, device -> {
            if (device == null) {
                btn.setOnClickListener(view -> {
                    internalShowBindDlg();
                });
                btn.setBackgroundResource(R.drawable.app_btn_blue_dark_bl_r4);
                btn.setText(R.string.hardware_bind_device);
                stateTv.setText(R.string.not_bound);
            } else {
                btn.setOnClickListener(view -> {
                    internalShowUnBindDlg();
                });
                btn.setBackgroundResource(R.drawable.app_btn_red_dark_bl_r4);
                btn.setText(R.string.hardware_unbind_device);
                // The bound state text includes the device id.
                stateTv.setText(getString(R.string.hardware_format_state_bind, device.getDeviceId()));
            }
        });

        // loadBuyUrl sets the cached URL again on every press, so each press reaches this observer
        // and opens the page. A null URL, or one not requested by a press in this activity, is skipped.
        ztWatchBindViewModel.getBuyUrl().observe(this, s -> {
            if (s != null && buyRequested) {
                buyRequested = false;
                SampleEnter.enterFromApp(this, s);
            }
        });

    }

    final void internalShowBindDlg() {
        InputDlg dlg = new InputDlg();
        dlg.setListener(s -> {
            // The entered text is passed unchanged to bind, and the resulting device, or null on
            // failure, comes back through the getDevice observer.
            ztWatchBindViewModel.bind(s);
        });
        dlg.show(getSupportFragmentManager(), null);
    }

    final void internalShowUnBindDlg() {
        ZtConfirmDlg dlg = new ZtConfirmDlg();
        dlg.setOnConfirmListener(() -> {
            // unBind reads the device currently held by the view model, and this dialog is shown
            // only from the bound-state listener.
            ztWatchBindViewModel.unBind();
        });
        dlg.show(getSupportFragmentManager(), null);
    }

}

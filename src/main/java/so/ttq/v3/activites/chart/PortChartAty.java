/*
 * Portrait chart screen that hosts a ChartFgmt in chart_frame and offers a share action. On first
 * creation the fragment is added under the tag pagerTag:content. After recreation it is looked up
 * by that tag, so the field points at the live instance. Sharing asks the fragment to save its
 * chart bitmap and opens ShareImageDialog with the returned string, or shows a toast when that
 * string is empty.
 */
package so.ttq.v3.activites.chart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import so.ttq.R;
import so.ttq.dialog.imp.ShareImageDialog;
import so.ttq.utils.ToastUtils;
import so.ttq.v3.app.activity.AppActivity;

public class PortChartAty extends AppActivity {

    public static void enter(Activity context) {
        Intent intent = new Intent(context, PortChartAty.class);
        context.startActivity(intent);
    }

    private ChartFgmt fgmt;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_chart_0, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Until the fragment reports isInit, every item is consumed and ignored, so sharing cannot
        // run before the fragment is initialised.
        if (fgmt != null && fgmt.isInit()) {
            switch (item.getItemId()) {
                case R.id.share:
                    break;
            }
            if (item.getItemId() == R.id.share) {
                disposeShare();
            }
            return super.onOptionsItemSelected(item);
        } else {
            return true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_chart_port);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setSubtitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (savedInstanceState == null) {
            fgmt = (ChartFgmt) ChartFgmt.newInstance();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.chart_frame, fgmt, "pagerTag:content")
                    .commit();
        } else {
            // The FragmentManager has already restored the fragment, and reusing it keeps its
            // state instead of replacing it with a new one.
            fgmt = (ChartFgmt) getSupportFragmentManager().findFragmentByTag("pagerTag:content");
        }
    }

    void disposeShare() {
        if (fgmt != null) {
            String chartpic = fgmt.saveChartBitmap();
            // A null or empty result counts as a failed save.
            if (TextUtils.isEmpty(chartpic)) {
                ToastUtils.show(getResources().getString(R.string.share_fail));
            } else {
                ShareImageDialog shareImageDialog = new ShareImageDialog(this, chartpic);
                shareImageDialog.show();
            }
        }
    }

}

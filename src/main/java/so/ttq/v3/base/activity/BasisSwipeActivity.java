/*
 * A deprecated base activity whose swipe-back hooks reduce to a plain finish. It finishes on the
 * UI thread whichever thread calls it, and it treats the up arrow as back except in WebH5Activity.
 */
package so.ttq.v3.base.activity;

import android.os.Bundle;

import com.belbefen.core.kits.ThreadKit;

import so.ttq.v3.activites.webh5.WebH5Activity;

@Deprecated
public abstract class BasisSwipeActivity extends BasisActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

    }

    @Override
    public void scrollToFinishActivity() {
        // finish() runs directly on the UI thread; from any other thread it is posted there
        // through runOnUiThread.
        if (ThreadKit.currentThreadIsUi()) {
            scrollToFinish();
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    scrollToFinish();
                }
            });
        }
    }

    private void scrollToFinish() {
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // WebH5Activity keeps its parent's up handling; every other subclass treats up as back.
        if (this instanceof WebH5Activity) {
            return super.onSupportNavigateUp();
        } else {
            onBackPressed();
            return true;
        }
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
    }
}

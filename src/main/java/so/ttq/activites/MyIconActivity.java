package so.ttq.activites;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import so.ttq.R;
import so.ttq.base.BaseSwipeActivity;
import so.ttq.v3.activites.main.pager.MyIconFragment;

/**
 * 我的: hosts MyIconFragment, whose toolbar is the one this screen colours while scrolling.
 */
public class MyIconActivity extends BaseSwipeActivity {

    @Override
    protected void createViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_myicon);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.id_myicon_frame, new MyIconFragment())
                    .commitNow();
        }
    }

    @Override
    protected void initEvents(Bundle savedInstanceState) {
    }

    public Toolbar getToolbar() {
        return $(R.id.v3_def_toolbar);
    }
}

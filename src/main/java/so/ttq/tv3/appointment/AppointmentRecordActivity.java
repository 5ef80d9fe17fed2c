/*
 * Shows the appointment records in tabs backed by a `ViewPager` whose pages come from
 * `AppointmentRecordViewPageAdapter`. The `back` extra decides whether pressing Up opens the
 * appointment home screen instead of using the default Up handling.
 */
package so.ttq.tv3.appointment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import so.ttq.R;
import so.ttq.tv3.appointment.adapter.AppointmentRecordViewPageAdapter;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.utils.ActionBarUtils;

/**
 * 预约记录
 */
public class AppointmentRecordActivity extends AppActivity {

    /**
     * Read from the `back` extra in `onCreate`, defaulting to false when it is absent.
     */
    private boolean isBack;

    public static void into(Context mContext) {
        // Always sets `back` to true; callers that need the default Up behaviour use
        // `createIntoIntent` with false.
        mContext.startActivity(createIntoIntent(mContext, true));
    }

    public static Intent createIntoIntent(Context mContext, boolean isBack) {
        Intent intent = new Intent();
        intent.setClass(mContext, AppointmentRecordActivity.class);
        intent.putExtra("back",isBack);
        return intent;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // When set, Up opens `AppointmentActivity` and returns false without calling the default
        // handling.
        if (isBack){
            AppointmentActivity.into(this);
            return false;
        }
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isBack = getIntent().getBooleanExtra("back",false);
        setContentView(R.layout.activity_appointment_record);
        ActionBarUtils.initToolbar(this);
        ActionBarUtils.setTitleText(this, "预约记录");
        mSlidingTabLayout = (TabLayout) findViewById(R.id.id_PagerSlidingTab);
        mViewPager = (ViewPager) findViewById(R.id.id_viewpager);
        mViewPager.setAdapter(new AppointmentRecordViewPageAdapter(getSupportFragmentManager()));
        mSlidingTabLayout.setupWithViewPager(mViewPager);
    }

    private ViewPager mViewPager;
    private TabLayout mSlidingTabLayout;
}

/*
 * Shows one hospital's banner image and a tabbed pager for it. `into` passes a title and hospital
 * id as extras. `onCreate` makes the status bar translucent, binds the views and starts `getData`.
 * `getData` fetches the hospital on a worker thread and then, on the UI thread, loads the banner
 * and builds the pager and its tabs from the parsed bean.
 */
package so.ttq.tv3.appointment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;

import so.ttq.R;
import so.ttq.tv3.appointment.adapter.AppointmentHospitalIndexViewPageAdapter;
import so.ttq.tv3.appointment.protocol.GetJYHInfoProtocol;
import so.ttq.tv3.appointment.protocol.HospitalBean;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.utils.SystemBarTintManager;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;

/**
 * 预约
 */
public class AppointmentHospitalIndexActivity extends AppActivity {

    private String title;

    private ImageView img_hospital;

    /**
     * Defaults to -1 when the extra is absent, and that value is still sent to the protocol.
     */
    private long hospital_id;

    public static void into(Context mContext, String title, long hospital_id) {
        Intent intent = new Intent();
        intent.setClass(mContext, AppointmentHospitalIndexActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("hospital_id",hospital_id);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before `setContentView`, so this setup must stay
        // above that call.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        // With a transparent tint and the translucent flag, the status bar shows the content drawn
        // beneath it.
        tintManager.setStatusBarTintResource(android.R.color.transparent);
        hospital_id = getIntent().getLongExtra("hospital_id",-1);
        title = getIntent().getStringExtra("title");
        setContentView(R.layout.activity_appointment_hospital_index);
        setTitleText(title);
        img_hospital = (ImageView) findViewById(R.id.img_hospital);

        mSlidingTabLayout = (TabLayout) findViewById(R.id.id_PagerSlidingTab);
        mViewPager = (ViewPager) findViewById(R.id.id_viewpager);
        // The pager has no adapter until the request succeeds, so the tabs stay empty until then.
        getData();
    }

    private ViewPager mViewPager;
    private TabLayout mSlidingTabLayout;

    private void getData() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetJYHInfoProtocol getJYHInfoProtocol = new GetJYHInfoProtocol(hospital_id);
                try {
                    final AppDataParcel parcel = (AppDataParcel) getJYHInfoProtocol.submit();
                    if (parcel.isSucceed()) {
                        final HospitalBean hospitalBean = (HospitalBean) GsonSupport.IMPL.parseJson(parcel.getDataString(), new TypeToken<HospitalBean>() {
                        }.getType());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                GlideHelper.displayNormal(AppointmentHospitalIndexActivity.this, hospitalBean.banner_pic, img_hospital);
                                // The adapter must be set before `setupWithViewPager`, because the
                                // tabs are created from the adapter's pages.
                                mViewPager.setAdapter(new AppointmentHospitalIndexViewPageAdapter(getSupportFragmentManager(),hospitalBean));
                                mSlidingTabLayout.setupWithViewPager(mViewPager);
                            }
                        });
                    }
                } catch (HttpProtocolException e) {
                    // Only a protocol exception shows the failure toast; a parcel that is not
                    // successful leaves the screen empty with no message.
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(AppointmentHospitalIndexActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }
}

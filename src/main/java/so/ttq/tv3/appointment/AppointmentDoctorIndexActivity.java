/*
 * Shows one doctor's profile: it reads the doctor id from the launching intent and fetches the
 * doctor on a worker thread. It then fills the avatar, name, title and hospital views and builds
 * the tabbed pager from the same bean. A loading dialog tagged "OftenDialog:Load" is shown before
 * the request and dismissed after it, whether the request succeeded, returned a failure or threw
 * HttpProtocolException.
 */
package so.ttq.tv3.appointment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;

import so.ttq.R;
import so.ttq.tv3.appointment.adapter.AppointmentDoctorIndexViewPageAdapter;
import so.ttq.tv3.appointment.protocol.DoctorBean;
import so.ttq.tv3.appointment.protocol.GetDoctorInfoProtocol;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;

public class AppointmentDoctorIndexActivity extends AppActivity {
    public static void into(Context mContext, long doctor_id) {
        Intent intent = new Intent();
        intent.setClass(mContext, AppointmentDoctorIndexActivity.class);
        intent.putExtra("doctor_id", doctor_id);
        mContext.startActivity(intent);
    }

    private long doctor_id;
    private ImageView img_icon;
    private TextView tv1, tv2, tv3;
    private TabLayout mSlidingTabLayout;
    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 is read when no id extra was given, and it is passed to the request unchanged.
        doctor_id = getIntent().getLongExtra("doctor_id", -1);
        setContentView(R.layout.activity_appointment_doctor_index);
        setTitleText("医生主页");
        img_icon = (ImageView) findViewById(R.id.img_icon);
        tv1 = (TextView) findViewById(R.id.tv_1);
        tv2 = (TextView) findViewById(R.id.tv_2);
        tv3 = (TextView) findViewById(R.id.tv_3);
        mSlidingTabLayout = (TabLayout) findViewById(R.id.id_PagerSlidingTab);
        mViewPager = (ViewPager) findViewById(R.id.id_viewpager);
        getData();
    }

    private void getData() {
        // The tag must match the one passed to dismissOftenDialog at the end of the worker task.
        showOftenDialog("OftenDialog:Load");
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetDoctorInfoProtocol protocol = new GetDoctorInfoProtocol(doctor_id);
                try {
                    AppDataParcel submit = protocol.submit();
                    // A response that did not succeed shows no message; the views stay empty and
                    // only the dialog is dismissed.
                    if (submit.isSucceed()) {
                        final DoctorBean doctorBean = GsonSupport.IMPL.parseJson(submit.getDataString(), new TypeToken<DoctorBean>() {
                        }.getType());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                GlideHelper.displayCircleTransform(AppointmentDoctorIndexActivity.this, doctorBean.avatar, img_icon);
                                tv1.setText(doctorBean.name);
                                tv2.setText(doctorBean.professional_title);
                                tv3.setText(doctorBean.hospital);
                                // The adapter gets the whole bean, and setupWithViewPager runs
                                // after setAdapter so the tabs are built from that adapter's
                                // pages.
                                mViewPager.setAdapter(new AppointmentDoctorIndexViewPageAdapter(getSupportFragmentManager(), mViewPager, doctorBean));
                                mSlidingTabLayout.setupWithViewPager(mViewPager);

                            }
                        });
                    }
                } catch (HttpProtocolException e) {
                    // Only HttpProtocolException is caught here; it leads to a short failure
                    // toast.
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(AppointmentDoctorIndexActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                // Posted from the same worker thread after the success or toast runnable, so the
                // dialog closes only after the views are filled or the toast is queued.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissOftenDialog("OftenDialog:Load");

                    }
                });
            }
        });

    }

}

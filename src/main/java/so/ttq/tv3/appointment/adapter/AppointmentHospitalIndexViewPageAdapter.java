/*
 * Builds the two pages of a hospital screen from a single HospitalBean: a doctor list page and a
 * hospital info page. Each fragment receives its data through arguments rather than the whole
 * bean.
 */
package so.ttq.tv3.appointment.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.io.Serializable;

import so.ttq.tv3.appointment.fragment.AppointmentDoctorListFragment;
import so.ttq.tv3.appointment.fragment.AppointmentHospitalInfoFragment;
import so.ttq.tv3.appointment.protocol.HospitalBean;

/**
 * 医院页面
 */
public class AppointmentHospitalIndexViewPageAdapter extends FragmentPagerAdapter {

    /**
     * The array length is the page count; position 0 is the doctor list and any other position is
     * the info page.
     */
    String[] titles = new String[]{"医生列表", "医院信息"};


    private HospitalBean hospitalBean;

    /**
     * 构造数据源
     */
    public AppointmentHospitalIndexViewPageAdapter(FragmentManager fm, HospitalBean hospitalBean) {
        super(fm);
        this.hospitalBean = hospitalBean;
    }


    /**
     * 其中的条目
     */
    @Override
    public Fragment getItem(int position) {
        Fragment appFragment;
        if (position == 0) {
            appFragment = new AppointmentDoctorListFragment();
            Bundle bundle = new Bundle();
            // The cast needs doctor_list's runtime class to implement Serializable, or it throws
            // ClassCastException; it is stored under the key "data".
            bundle.putSerializable("data", (Serializable) hospitalBean.doctor_list);
            appFragment.setArguments(bundle);
        } else {
            appFragment = new AppointmentHospitalInfoFragment();
            Bundle bundle = new Bundle();
            // The info page receives only the introduction text, as a string under "introduction".
            bundle.putString("introduction",hospitalBean.introduction);
            appFragment.setArguments(bundle);
        }

        return appFragment;
    }

    /**
     * 返回条目的标题
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0 to 1 throws ArrayIndexOutOfBoundsException.
        return titles[position];
    }

    /**
     * 返回条目的数量
     */
    @Override
    public int getCount() {
        return titles.length;
    }

}

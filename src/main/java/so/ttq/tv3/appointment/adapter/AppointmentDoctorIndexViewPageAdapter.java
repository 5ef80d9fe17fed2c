/*
 * Builds the two pages of a doctor's screen: a doctor index page and a booking page. Each page is
 * created with the same DoctorBean in its arguments under the key "data". Only the index page is
 * also handed the ViewPager.
 */
package so.ttq.tv3.appointment.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import so.ttq.tv3.appointment.fragment.AppointmentDoctorIndexFragment;
import so.ttq.tv3.appointment.fragment.AppointmentFragment;
import so.ttq.tv3.appointment.protocol.DoctorBean;
import so.ttq.v3.app.fragment.AppFragment;

/**
 * 医生主页页面
 */
public class AppointmentDoctorIndexViewPageAdapter extends FragmentPagerAdapter {

    /**
     * The length of this array is the page count and it also supplies the tab titles, so adding a
     * title adds a page. Position 0 builds the index page and every other position builds the
     * booking page.
     */
    String[] titles = new String[]{"医生主页", "预约挂号"};


    private DoctorBean doctorBean;
    private ViewPager viewPager;

    /**
     * 构造数据源
     */
    public AppointmentDoctorIndexViewPageAdapter(FragmentManager fm, ViewPager viewPager, DoctorBean doctorBean) {
        super(fm);
        this.doctorBean = doctorBean;
        this.viewPager = viewPager;
    }


    /**
     * 其中的条目
     */
    @Override
    public Fragment getItem(int position) {
        AppFragment appFragment;
        if (position == 0) {
            appFragment = new AppointmentDoctorIndexFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", doctorBean);
            appFragment.setArguments(bundle);
            AppointmentDoctorIndexFragment sampleIndexFragment = (AppointmentDoctorIndexFragment) appFragment;
            // The cast holds because appFragment was created as an AppointmentDoctorIndexFragment
            // two lines above.
            sampleIndexFragment.setViewPage(viewPager);
        } else {
            appFragment = new AppointmentFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", doctorBean);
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

package so.ttq.tv3.appointment.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import so.ttq.tv3.appointment.fragment.AppointmentRecordFragment;

/**
 * 预约记录: one page per order status (AppointmentRecordBean.status 0 待就诊, 1 已完成, 2 已取消);
 * the page asks getDCInfo for that type, handed over under "i".
 */
public class AppointmentRecordViewPageAdapter extends FragmentPagerAdapter {

    String[] titles = new String[]{"待就诊", "已完成", "已取消"};

    public AppointmentRecordViewPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        AppointmentRecordFragment fragment = new AppointmentRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("i", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}

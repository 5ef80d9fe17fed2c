/*
 * A three-page pager built on one CouPonListBean, with the pages titled by index as 未使用, 已使用 and
 * 已过期. getItem creates a new fragment on each call and passes it the whole bean and the page index
 * as arguments. It keeps the fragment made for page 0 so that getCouPonViewPagerFragment can
 * return it.
 */
package so.ttq.tv3.mall.activites.coupon.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import so.ttq.tv3.mall.activites.coupon.CouPonViewPagerFragment;
import so.ttq.tv3.mall.activites.coupon.protocol.CouPonListBean;

public class CouPonViewPagerAdapter extends FragmentPagerAdapter {
    CouPonListBean data;
    private String tilets[] = new String[]{"未使用", "已使用", "已过期"};
    private CouPonViewPagerFragment fragment;

    public CouPonViewPagerAdapter(FragmentManager fm, CouPonListBean data) {
        super(fm);
        this.data = data;

    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tilets[position];
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        // The fragment must read the index back under this same "positon" key.
        bundle.putInt("positon", position);
        CouPonViewPagerFragment fragment = new CouPonViewPagerFragment();
        // Stays null until getItem(0) has run, and is replaced if page 0 is created again.
        if (position == 0){
            this.fragment = fragment;
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        // The page count follows the titles array, so adding a title adds a page.
        return tilets.length;
    }

    public CouPonViewPagerFragment getCouPonViewPagerFragment() {
        return fragment;
    }
}

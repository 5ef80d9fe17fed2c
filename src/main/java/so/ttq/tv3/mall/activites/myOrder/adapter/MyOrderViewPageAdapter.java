/*
 * Supplies the five order tabs of a ViewPager, creating one order fragment per tab. It also keeps
 * a tab-indexed list of them so other code can reach each tab's fragment.
 */
package so.ttq.tv3.mall.activites.myOrder.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import so.ttq.tv3.mall.activites.myOrder.imp.MyOrderViewPageFragment;

public class MyOrderViewPageAdapter extends FragmentPagerAdapter {

    private String[] titles = new String[]{"全部", "待付款", "待发货", "待收货", "售后"};
    /**
     * Pre-filled with nulls in the constructor so set(position, …) works for any tab in any order.
     */
    private List<MyOrderViewPageFragment> fragments = new ArrayList<>();

    public MyOrderViewPageAdapter(FragmentManager fm) {
        super(fm);
        for (int i = 0; i < titles.length; i++) {
            fragments.add(null);
        }
    }

    /**
     * After state restore, the pager can reuse an existing fragment without calling getItem.
     * Re-registering it here keeps the list and the fragment's adapter link current.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (item instanceof MyOrderViewPageFragment) {
            MyOrderViewPageFragment restored = (MyOrderViewPageFragment) item;
            restored.setAdapter(this);
            fragments.set(position, restored);
        }
        return item;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // The fragment receives its tab index minus one. The first tab gets -1, and tab 1 gets 0.
        bundle.putInt("position", position - 1);
        MyOrderViewPageFragment fragment = new MyOrderViewPageFragment();
        fragment.setAdapter(this);
        // Fragments are stored at their tab position, so getFragment() is indexed by tab.
        fragments.set(position, fragment);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    public List<MyOrderViewPageFragment> getFragment() {
        return fragments;
    }
}

/*
 * Pager adapter for five order tabs. It keeps a list of the tab fragments indexed by tab number so
 * that any fragment can reach its siblings through getFragment(). Each fragment gets a "position"
 * argument one less than its tab index. It is also given a reference back to this adapter, whether
 * it was newly created in getItem or handed back by the FragmentManager in instantiateItem.
 */
package so.ttq.mall.activites.myOrder.adapter;

import android.os.Bundle;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import so.ttq.mall.activites.myOrder.imp.MyOrderViewPageFragment;

public class MyOrderViewPageAdapter extends FragmentPagerAdapter {

	/**
	 * The length of this array sets both getCount() and the size of the fragments list.
	 */
	private String[] titles = { "全部", "待付款", "待发货", "待收货", "售后" };
	private List<MyOrderViewPageFragment> fragments = new ArrayList<MyOrderViewPageFragment>();
	public MyOrderViewPageAdapter(FragmentManager fm) {
		super(fm);
		// The list is pre-filled with nulls so that set(position, ...) works for any tab. A tab
		// that has not been created yet stays null.
		for (int i = 0; i < titles.length; i++) {
			fragments.add(null);
		}
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// When the FragmentManager already holds a fragment for this tab, super returns it without
		// calling getItem. Registering it here keeps the list and the fragment's adapter reference
		// filled after a restore.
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
		// Tabs 0 to 4 receive -1, 0, 1, 2 and 3.
		bundle.putInt("position", position-1);
		
		MyOrderViewPageFragment myOrderViewPageFragment = new MyOrderViewPageFragment();
		myOrderViewPageFragment.setAdapter(this);
		// Fragments are stored at their tab position. MyOrderViewPageFragment indexes
		// this list by tab number.
		fragments.set(position, myOrderViewPageFragment);
		myOrderViewPageFragment.setArguments(bundle);
		return myOrderViewPageFragment;
		
	}

	@Override
	public int getCount() {
		return titles.length;
	}
	
	public List<MyOrderViewPageFragment> getFragment() {
		return fragments;
		
	}
}

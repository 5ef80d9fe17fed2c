/*
 * Supplies three fragment pages, one per title. Each page gets the same CouPonListBean under
 * "data" and its own index under "positon". getCount follows the title array, so positions stay
 * within 0 to 2 and getPageTitle never indexes past it. getCouPonViewPagerFragment returns the
 * page-0 fragment, or null before that page has been created or restored.
 */
package so.ttq.mall.activites.coupon.adapter;

import android.os.Bundle;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import so.ttq.mall.activites.coupon.CouPonViewPagerFragment;
import so.ttq.mall.activites.coupon.protocol.CouPonListBean;

public class CouPonViewPagerAdapter extends FragmentPagerAdapter{


	private CouPonViewPagerFragment fragment;

    private String[] tilets={"未使用","已使用","已过期"};
	CouPonListBean data;

	public CouPonViewPagerAdapter(FragmentManager fm,CouPonListBean data) {
		super(fm);
        this.data=data;
	}

	@Override
	public CharSequence getPageTitle(int position) {

		return tilets[position];
	}

	@Override
	public Fragment getItem(int position) {

		// A fresh Bundle per page keeps each fragment's position argument separate.
		Bundle bundle=new Bundle();
		bundle.putSerializable("data",data);
		bundle.putInt("positon",position);

		CouPonViewPagerFragment fragment1 = new CouPonViewPagerFragment();
		// Only the page-0 fragment is kept. FragmentPagerAdapter calls getItem only when no
		// fragment exists yet, so a restored page 0 is also picked up in instantiateItem.
		if(position==0){
			fragment=fragment1;
		}
		fragment1.setArguments(bundle);
		return fragment1;

	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Object item = super.instantiateItem(container, position);
		if(position==0){
			fragment=(CouPonViewPagerFragment) item;
		}
		return item;
	}

	@Override
	public int getCount() {
		return tilets.length;
	}

	public CouPonViewPagerFragment getCouPonViewPagerFragment(){
		return fragment;
	}
	
}

/*
 * Supplies three tab pages whose count and titles come from the titles array. Every page is a new
 * AtUserInfoFragmet that gets the memberId and its page index as arguments.
 */
package so.ttq.adapter.imp;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import so.ttq.fragment.AtUserInfoFragmet;

public class AtUserVIewPagerAdapter extends FragmentPagerAdapter{
	private String[] titles = {"关注列表","医生列表","官方列表"};
	private long memberId;
	public AtUserVIewPagerAdapter(FragmentManager fm,long memberId) {
		super(fm);
		this.memberId=memberId;
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}

	@Override
	public Fragment getItem(int position) {
		// The position is passed so that one fragment class can serve all three tabs and choose
		// its content from the index.
		Bundle bundle = new Bundle();
		bundle.putLong("memberId", memberId);
		bundle.putInt("position", position);
		AtUserInfoFragmet atUserInfoFragmet = new AtUserInfoFragmet();
		atUserInfoFragmet.setArguments(bundle);
		return atUserInfoFragmet;
	}

	@Override
	public int getCount() {
		return titles.length;
	}
	

}

/*
 * Pages through topics, one SweetClassTopicBean per position. The topic's name is the tab title.
 * Its id is handed to a new SweetClassListFragment under the argument key "id", which is the key
 * that fragment reads back.
 */
package so.ttq.tv3.sweetclass.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import so.ttq.tv3.sweetclass.fragment.SweetClassListFragment;
import so.ttq.tv3.sweetclass.protocol.SweetClassTopicBean;

public class SweetViewPagerAdapter extends FragmentPagerAdapter {
    private List<SweetClassTopicBean> topicBeans;

    public SweetViewPagerAdapter(FragmentManager fm, List<SweetClassTopicBean> topicBeans) {
        super(fm);
        // The list is kept by reference, so getCount and the titles read it as it is at each call.
        this.topicBeans = topicBeans;
    }

    @Override public Fragment getItem(int i) {
        String id = topicBeans.get(i).id;
        SweetClassListFragment fragment = new SweetClassListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public CharSequence getPageTitle(int position) {
        return topicBeans.get(position).name;
    }

    @Override public int getCount() {
        return topicBeans.size();
    }
}

/*
 * Supplies one TtqFmFragment per topic to the pager. Each fragment gets its topic id in its
 * arguments under "id", and the topic name serves as the page title. The page count always equals
 * the size of topic_list.
 */
package so.ttq.tv3.ttqfm.adapter;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import so.ttq.tv3.sweetclass.protocol.SweetClassTopicBean;
import so.ttq.tv3.ttqfm.fragment.TtqFmFragment;

/**
 * 功能模块功能说明：TtqfmFramgrnt的适配器
 */
public class TtqFmViewPageAdapter extends FragmentPagerAdapter {

    private List<SweetClassTopicBean> topic_list;
    private List<TtqFmFragment> ttqFmFragments=new ArrayList<>();

    public TtqFmViewPageAdapter(FragmentManager supportFragmentManager, List<SweetClassTopicBean> topic_list) {
        super(supportFragmentManager);
        this.topic_list = topic_list;
    }

    @Override
    public Fragment getItem(int position) {

        TtqFmFragment ttqFmFragment = new TtqFmFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", topic_list.get(position).id);
        ttqFmFragment.setArguments(bundle);
        // FragmentPagerAdapter calls getItem only when it holds no fragment for a position yet, so
        // this list follows creation order, not page position.
        ttqFmFragments.add(ttqFmFragment);
        return ttqFmFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return topic_list.get(position).name;
    }

    @Override
    public int getCount() {
        return topic_list.size();
    }

    public List<TtqFmFragment> getTtqFmFragments() {
        return ttqFmFragments;
    }
}

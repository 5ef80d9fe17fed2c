/*
 * Builds one IndexViewPagerFragment per tag, passes the tag's type as the "type" argument and
 * names each page after its tag. The constructor changes the caller's list in place: a tag of type
 * "0" is inserted first and one of type "-1" is appended last, so three tags from the caller give
 * five pages.
 */
package so.ttq.tv3.mall.activites.home.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import so.ttq.tv3.mall.activites.home.GoodsIndexTagBean;
import so.ttq.tv3.mall.activites.home.imp.IndexViewPagerFragment;

//商城标签FragmentPagerAdapter
public class IndexViewPagerAdapter extends FragmentPagerAdapter {
    private final List<IndexViewPagerFragment> fragmentList = new ArrayList<>();
    private ViewPager mViewPager;
    private List<GoodsIndexTagBean> TITLES;
    public IndexViewPagerAdapter(FragmentManager fm, List<GoodsIndexTagBean> tagBeen, ViewPager viewPager) {
        super(fm);
        mViewPager = viewPager;
        this.TITLES = tagBeen;
        //tab数组添加全部跟热门tab
        GoodsIndexTagBean tb = new GoodsIndexTagBean();
        tb.tag_name = "热门";
        tb.tag_type = "0";
        this.TITLES.add(0, tb);
        GoodsIndexTagBean tbh = new GoodsIndexTagBean();
        tbh.tag_name = "全部";
        tbh.tag_type = "-1";
        this.TITLES.add(this.TITLES.size(), tbh);
        //默认缓存
        viewPager.setOffscreenPageLimit(this.TITLES.size());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES.get(position).tag_name;
    }

    @Override
    public Fragment getItem(int position) {
        IndexViewPagerFragment viewPagerFragment = new IndexViewPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",TITLES.get(position).tag_type);
        viewPagerFragment.setArguments(bundle);
        // Fragments are appended in the order getItem is called, which need not match page
        // position. FragmentPagerAdapter calls getItem only for pages its FragmentManager does not
        // already hold.
        fragmentList.add(viewPagerFragment);
        return viewPagerFragment;
    }

    @Override
    public int getCount() {
        return TITLES.size();
    }

    public List<IndexViewPagerFragment>getFragmentList(){
        return fragmentList;
    }
}

/*
 * Builds the category pager. The given tag list gets a "热门" (hot, type "0") page at the front and
 * a "全部" (all, type "-1") page at the end. Each page is an IndexViewPagerFragment whose "type"
 * argument is its tag's tag_type, and getFragmentList exposes the fragments created so far.
 */
package so.ttq.mall.activites.home.adapter;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import so.ttq.mall.activites.home.GoodsIndexTagBean;
import so.ttq.mall.activites.home.imp.IndexViewPagerFragment;

public class IndexViewPagerAdapter extends FragmentPagerAdapter {
    private final List<IndexViewPagerFragment> fragmentList = new ArrayList<>();
    private List<GoodsIndexTagBean> TITLES;
    private ViewPager mViewPager;

    /**
     * The caller's list itself is changed and grows by two. For example, three tags become five
     * pages, with the given tags at positions 1 to 3, and building again with the same list adds
     * the pair once more.
     */
    public IndexViewPagerAdapter(FragmentManager fm, List<GoodsIndexTagBean> tagBeen,ViewPager mViewPager) {
        super(fm);
        this.mViewPager=mViewPager;
        this.TITLES = tagBeen;
        GoodsIndexTagBean tagBean = new GoodsIndexTagBean();
        tagBean.tag_name = "热门";
        tagBean.tag_type = "0";
        TITLES.add(0, tagBean);
        GoodsIndexTagBean tagBean1 = new GoodsIndexTagBean();
        tagBean1.tag_name = "全部";
        tagBean1.tag_type = "-1";
        TITLES.add(TITLES.size(), tagBean1);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES.get(position).tag_name;
    }

    @Override
    public Fragment getItem(int position) {
        IndexViewPagerFragment indexViewPagerFragment = new IndexViewPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", TITLES.get(position).tag_type);
        indexViewPagerFragment.setArguments(bundle);
        // Fragments are appended in the order getItem creates them, so an index in this list need
        // not match a page position.
        fragmentList.add(indexViewPagerFragment);
        return indexViewPagerFragment;
    }

    @Override
    public int getCount() {
        return TITLES.size();
    }

    public List<IndexViewPagerFragment> getFragmentList(){return fragmentList;}
}

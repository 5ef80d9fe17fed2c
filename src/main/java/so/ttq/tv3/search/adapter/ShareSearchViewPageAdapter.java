/*
 * Feeds a view pager with ShareSearchViewPageFragment tabs. Their titles come from the
 * share_search_title string-array resource, read when the adapter is built. Each fragment is
 * created on demand with its tab index under the "position" argument and recorded in a list that
 * callers can read. The tab count always equals the length of that resource array.
 */
package so.ttq.tv3.search.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.tv3.search.activity.ShareSearchViewPageFragment;

public class ShareSearchViewPageAdapter extends FragmentPagerAdapter {
    /**
     * Read once as a field initializer, so the tab count and captions are fixed for the life of
     * the adapter.
     */
    private String[] titles = ResourcesUtil.getStringArray(R.array.share_search_title);//标签列表
    private List<ShareSearchViewPageFragment> searchViewPageFragments = new ArrayList<>();
    public ShareSearchViewPageAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
        searchViewPageFragments.clear();
    }
    /**
     * Each call makes a fresh fragment and appends it to the list, so the list follows the order
     * of creation.
     */
    @Override
    public Fragment getItem(int position) {
        ShareSearchViewPageFragment searchViewPageFragment = new ShareSearchViewPageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position",position);
        searchViewPageFragment.setArguments(bundle);
        searchViewPageFragments.add(searchViewPageFragment);
        return searchViewPageFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    public List<ShareSearchViewPageFragment> getSearchViewPageFragments() {
        return searchViewPageFragments;
    }
}

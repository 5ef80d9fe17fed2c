/*
 * Supplies the fragments of a view pager, one SearchViewPageFragment per tab title given at
 * construction, so the title array sets both the tab count and the captions. Each fragment it
 * creates gets its tab index under the "position" argument and is also appended to a list that
 * callers can read.
 */
package so.ttq.tv3.search.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import so.ttq.tv3.search.activity.SearchViewPageFragment;

public class SearchViewPageAdapter extends FragmentPagerAdapter {

    private String[] titles;//标签列表
    private List<SearchViewPageFragment> searchViewPageFragments = new ArrayList<>();

    public SearchViewPageAdapter(FragmentManager supportFragmentManager, String[] titles) {
        super(supportFragmentManager);
        this.titles = titles;
        searchViewPageFragments.clear();
    }

    /**
     * Called by FragmentPagerAdapter whenever it needs a fragment for a position; each call makes
     * a new one and appends it, so the list is in creation order, not position order.
     */
    @Override
    public Fragment getItem(int position) {
        SearchViewPageFragment searchViewPageFragment = new SearchViewPageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position",position);
        searchViewPageFragment.setArguments(bundle);
        searchViewPageFragments.add(searchViewPageFragment);
        return searchViewPageFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position must lie within the titles array, which getCount guarantees for pager
        // calls.
        return titles[position];
    }


    @Override
    public int getCount() {
        return titles.length;
    }

    public List<SearchViewPageFragment> getSearchViewPageFragments() {
        return searchViewPageFragments;
    }
}

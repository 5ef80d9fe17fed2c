package so.ttq.tv3.search.adapter;

import androidx.fragment.app.FragmentManager;

/**
 * Result pages of the home search (SearchActivity): one SearchViewPageFragment per title. Each
 * page reads the key from its host activity.
 */
public class HomeSearchViewPageAdapter extends SearchViewPageAdapter {
    public HomeSearchViewPageAdapter(FragmentManager supportFragmentManager, String[] titles, String keyWord) {
        // keyWord is not kept: each page reads the current key from SearchActivity itself.
        super(supportFragmentManager, titles);
    }
}

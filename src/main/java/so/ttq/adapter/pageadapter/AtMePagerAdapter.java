/*
 * Pages through a fixed list of fragments in list order, and the page count follows the list's
 * size. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the fragment on screen is resumed and the
 * others stay at most started. The list is used as passed, not copied.
 */
package so.ttq.adapter.pageadapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * "@我的" 等消息页: 每页一个给定的 Fragment, 按列表顺序
 */
public class AtMePagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public AtMePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

/*
 * Hands a ViewPager the fragments the caller built, in list order. Only the page on screen is
 * resumed, because of BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT. Tab titles come from string resources
 * through ContextUtil.
 */
package so.ttq.adapter.pageadapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import cn.pelnovia.talnelor.t.tools.utils.ContextUtil;
import so.ttq.R;
import so.ttq.fragment.SubsequentVisitFgt;

/**
 * 控糖日志页的两页: 控糖日志 (网页) 与复诊记录, 顺序由页面给出; 标签文字按页的类型
 */
public class HoldBloodSugarPagerAdapter extends FragmentPagerAdapter {

    /**
     * The list is kept by reference, so the caller's list decides both the page count and the
     * order.
     */
    private final List<Fragment> fragments;

    public HoldBloodSugarPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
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

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is chosen by the page's type, not its position, so swapping the order keeps
        // each tab's label.
        if (fragments.get(position) instanceof SubsequentVisitFgt) {
            return ContextUtil.getContext().getString(R.string.item_message_fuzhen);
        }
        return ContextUtil.getContext().getString(R.string.title_holdbloodsugarlog);
    }
}

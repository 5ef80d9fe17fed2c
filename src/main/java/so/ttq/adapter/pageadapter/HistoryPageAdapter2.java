/*
 * Provides the three tabs of a history screen: a chart, a table and a record list, with titles
 * taken from a string-array resource. A member id of -1 selects the fragments' no-argument
 * factories. Any other id is passed on, and the chart also receives the plan. setPrimaryItem keeps
 * mCurrentFrg pointing at the fragment now shown, so callers can reach it.
 */
package so.ttq.adapter.pageadapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import so.ttq.R;
import so.ttq.fragment.RecordDataFragment;
import so.ttq.fragment.TableRecordFragment;
import so.ttq.v3.activites.chart.ChartFgmt;

/**
 *历史记录的适配器
 */
public class HistoryPageAdapter2 extends FragmentPagerAdapter {

    String [] res ;
    public final long mMemberId;
    public int type;
    public final int plan;
    {
        // This instance initializer runs before the constructor body, so the titles are ready for
        // getCount. getItem handles only positions 0 to 2, so the array must not hold more than
        // three titles.
        res = ResourcesUtil.getStringArray(R.array.tabs_historyrecord);
    }
    public HistoryPageAdapter2(FragmentManager fm , long mMemberId ,int plan,int type) {
        super(fm);
        this.mMemberId = mMemberId;
        this.plan = plan;
        this.type=type;

    }


    public Fragment mCurrentFrg;

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Recorded each time the pager picks its primary page, before the superclass handles the
        // change.
        mCurrentFrg = (Fragment)object;
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {

         if( -1l == mMemberId ){
             switch (position){
                case 0 :
                    return ChartFgmt.newInstance();
                case 1 :
                    return TableRecordFragment.newInstance();
                case 2 :
                    return RecordDataFragment.newInstance();
                default:
                    throw new IllegalArgumentException("position error");
             }
         }
        switch (position){
            case 0 :
                return ChartFgmt.newInstance(mMemberId,plan);
            case 1 :
                return TableRecordFragment.newInstance(mMemberId);
            case 2 :
                return RecordDataFragment.newInstance(mMemberId);
            default:
                throw new IllegalArgumentException("position error");
        }
    }

    @Override
    public int getCount() {
        return res.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return res[ position ];
    }

}

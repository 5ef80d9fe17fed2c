/*
 * Supplies the pages of a three-tab history pager whose tab titles come from a string array
 * resource. getItem builds a chart, table or record fragment for positions 0, 1 and 2. It uses the
 * no-argument factories when the member id is -1 and the member-specific factories otherwise.
 * getCount and getPageTitle read the same title array, so the array must not be longer than the
 * three positions getItem handles. setPrimaryItem keeps the page currently shown in mCurrentFrg.
 */
package so.ttq.adapter.pageadapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import so.ttq.R;
import so.ttq.fragment.ChartDataByBleFragment;
import so.ttq.fragment.RecordDataFragment;
import so.ttq.fragment.TableRecordFragment;

public class HistoryPageAdapter extends FragmentPagerAdapter {

    public Fragment mCurrentFrg;
    /**
     * Read once when the adapter is built; its length is the page count and its entries are the
     * tab titles.
     */
    String[] res = ResourcesUtil.getStringArray(R.array.tabs_historyrecord);

    public final int plan;
    public final long mMemberId;

    public HistoryPageAdapter(FragmentManager fm, long memberId, int plan, int type) {
        super(fm);

        mMemberId = memberId;
        this.plan = plan;
        this.type = type;
    }

    /**
     * Field initializers run before the constructor body, so this default of 3 is always replaced
     * by the constructor's type argument.
     */
    public int type = 3;

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;

        // -1 means no particular member, and each fragment is made without arguments. Otherwise
        // the member id goes to every fragment, and plan goes only to the chart fragment.
        if (-1 == mMemberId) {

            switch (position) {
                case 0:
                    fragment = ChartDataByBleFragment.newInstance();
                    break;
                case 1:
                    fragment = TableRecordFragment.newInstance();
                    break;
                case 2:
                    fragment = RecordDataFragment.newInstance();
                    break;
                default:
                    // Any position past 2 ends here, including positions the title array reports
                    // if it holds more than three entries.
                    throw new IllegalArgumentException("position error");
            }
        } else {
            switch (position) {
                case 0:
                    fragment = ChartDataByBleFragment.newInstance(mMemberId, plan);
                    break;
                case 1:
                    fragment = TableRecordFragment.newInstance(mMemberId);
                    break;
                case 2:
                    fragment = RecordDataFragment.newInstance(mMemberId);
                    break;
                default:
                    throw new IllegalArgumentException("position error");
            }
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return res.length;
    }


    @Override
    public CharSequence getPageTitle(int position) {

        return res[position];
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Set before delegating to super each time the pager settles on a primary page, so other
        // code can reach the visible fragment.
        mCurrentFrg = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }
}

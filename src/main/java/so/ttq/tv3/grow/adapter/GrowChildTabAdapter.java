package so.ttq.tv3.grow.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import so.ttq.tv3.grow.bean.AgeHeightBean;
import so.ttq.tv3.grow.bean.AgeWeightBean;
import so.ttq.tv3.grow.bean.GrowChildDataBean;
import so.ttq.tv3.grow.fragment.GrowRecordTabFragment;

/**
 * The growth chart tabs; page i is a GrowRecordTabFragment of chart type i (0 height, 1 weight,
 * 2 BMI, 3 height-weight, 4 head circumference), handed over under "i".
 */
public class GrowChildTabAdapter extends FragmentPagerAdapter {
    private final String[] titles = new String[]{"身高", "体重", "BMI", "身高体重", "头围"};
    private final GrowRecordTabFragment[] fragments = new GrowRecordTabFragment[titles.length];

    public GrowChildTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        GrowRecordTabFragment fragment = new GrowRecordTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("i", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object instantiateItem(android.view.ViewGroup container, int position) {
        // also covers fragments the FragmentManager restored, which getItem never sees
        GrowRecordTabFragment fragment = (GrowRecordTabFragment) super.instantiateItem(container, position);
        fragments[position] = fragment;
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    /**
     * Draws the records of child position of growChildDataBean on every page that has its view.
     */
    public void setData(GrowChildDataBean growChildDataBean, int position) {
        for (GrowRecordTabFragment fragment : fragments) {
            if (fragment != null && fragment.getView() != null) {
                fragment.setData(growChildDataBean, position);
            }
        }
    }

    public AgeHeightBean getAgeHeightBean() {
        return fragments[0] == null ? null : fragments[0].getAgeHeightBean();
    }

    public AgeWeightBean getAgeWeightBean() {
        return fragments[1] == null ? null : fragments[1].getAgeWeightBean();
    }

    public AgeHeightBean getAgeHeadBean() {
        return fragments[4] == null ? null : fragments[4].getAgeHeadBean();
    }
}

/*
 * Supplies ViewPager pages, one per entry in a list of page data. Each page shows five circular
 * statistic views filled from that entry's statistics. Pages are inflated on demand in
 * instantiateItem, added to the container and returned as their own key object; isViewFromObject
 * matches that key by identity and destroyItem removes it. Because getItemPosition always reports
 * POSITION_NONE, a data-set change makes the pager discard and rebuild every page instead of
 * reusing old ones.
 */
package so.ttq.adapter.imp;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import java.util.List;

import so.ttq.R;
import so.ttq.domain.info.HomeStatisticsInfo;
import so.ttq.framework.fragment.HomeContent;
import so.ttq.ui.weiget.CircleInfoView;

public class HomeViewPagerAdapter extends PagerAdapter {
    Context mContext;
    List<HomeContent.ViewPageData> mlist;


    public HomeViewPagerAdapter(Context context, List<HomeContent.ViewPageData> vplist) {
        mlist = vplist;
        mContext = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the pager shows no pages instead of failing.
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LogManager.e("threadName=" + Thread.currentThread().getName());
        // Inflated without a parent, because the view is attached to the container explicitly
        // further down.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_viewpager_home, null);
        CircleInfoView average_blood_glucose, standard_deviation, high_and_low_blood_sugar, fasting_blood_glucose, bedtime_blood_glucose;
        average_blood_glucose = (CircleInfoView) view.findViewById(R.id.average_blood_glucose);
        standard_deviation = (CircleInfoView) view.findViewById(R.id.standard_deviation);
        high_and_low_blood_sugar = (CircleInfoView) view.findViewById(R.id.high_and_low_blood_sugar);
        fasting_blood_glucose = (CircleInfoView) view.findViewById(R.id.fasting_blood_glucose);
        bedtime_blood_glucose = (CircleInfoView) view.findViewById(R.id.bedtime_blood_glucose);
        HomeContent.ViewPageData data = mlist.get(position);
        HomeStatisticsInfo info = data.getInfo();
        average_blood_glucose.set(info.bloodSugarAvg(), "mmol/L", info.totalAvgColor());
        standard_deviation.set(info.deviation(), "mmol/L", info.deviationColor());
        // The high/low circle takes two counts, high first and then low, instead of a value and a
        // unit.
        high_and_low_blood_sugar.set(info.heightCount(), info.lowCount(), info.countColor());
        fasting_blood_glucose.set(info.limosisBloodSugarAvg(), "mmol/L", info.limosisAvgColor());
        bedtime_blood_glucose.set(info.sleepBloodSugarAvg(), "mmol/L", info.sleepAvgColor());
        // The view is both added and returned, so the identity check in isViewFromObject and the
        // cast in destroyItem find it.
        container.addView(view);
        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        LogManager.e("homeViewPager::getItemPosition");
        return POSITION_NONE;
    }

}

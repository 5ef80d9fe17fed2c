/*
 * Pages through five blood-glucose summaries, one per time range, in a ViewPager. Each page
 * inflates five circle widgets, loads its statistics through the shared database engine on a
 * background thread, then posts the values back to the widgets on the UI thread. Page position
 * maps to a range in getInfoByPosition. Every page is rebuilt and reloaded when the data set
 * changes.
 */
package so.ttq.adapter.imp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.belbefen.core.kits.ThreadKit;

import so.ttq.R;
import so.ttq.db.engine.CoreEngine;
import so.ttq.db.engine.HomeStatsticsType;
import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.domain.info.HomeStatisticsInfo;
import so.ttq.ui.weiget.CircleInfoView;

public class HomeBgStaticsAdapter extends PagerAdapter {

    private CoreEngine engine;

    Context mContext;

    public HomeBgStaticsAdapter( Context context) {
        mContext = context;
        engine = TTQDBCoreEngine.getInstance();
    }


    @Override
    public int getCount() {
        // Fixed at five, one page for each branch in getInfoByPosition.
        return 5;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, which reruns
        // the database load.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_viewpager_home, null);
        final CircleInfoView average_blood_glucose = (CircleInfoView) view.findViewById(R.id.average_blood_glucose);
        final CircleInfoView standard_deviation = (CircleInfoView) view.findViewById(R.id.standard_deviation);
        final CircleInfoView high_and_low_blood_sugar = (CircleInfoView) view.findViewById(R.id.high_and_low_blood_sugar);
        final CircleInfoView fasting_blood_glucose = (CircleInfoView) view.findViewById(R.id.fasting_blood_glucose);
        final CircleInfoView bedtime_blood_glucose = (CircleInfoView) view.findViewById(R.id.bedtime_blood_glucose);


        // The query runs off the UI thread. The widgets are updated through post so the writes
        // happen on the UI thread.
        ThreadKit.execute(()->{
            final HomeStatisticsInfo info = getInfoByPosition(position);
            average_blood_glucose.post(()->{
                average_blood_glucose.set(info.bloodSugarAvg(), "mmol/L", info.totalAvgColor());
                standard_deviation.set(info.deviation(), "mmol/L", info.deviationColor());
                // This circle takes two counts, high and low readings, instead of a value with a
                // unit.
                high_and_low_blood_sugar.set(info.heightCount(), info.lowCount(), info.countColor());
                fasting_blood_glucose.set(info.limosisBloodSugarAvg(), "mmol/L", info.limosisAvgColor());
                bedtime_blood_glucose.set(info.sleepBloodSugarAvg(), "mmol/L", info.sleepAvgColor());
            });
        });

        container.addView(view);
        return view;
    }

    /**
     * Maps 0 to TADAY, 1 to WEEK, 2 to WEEK2, 3 to MONTH, and any other position to MONTH3. Runs a
     * blocking database load, so it is called from the background task.
     */
    public HomeStatisticsInfo getInfoByPosition(int position) {
        HomeStatisticsInfo info;
        if(position == 0){
            info = engine.loadHomeStatistics(HomeStatsticsType.TADAY);
        }else if(position == 1) {
            info = engine.loadHomeStatistics(HomeStatsticsType.WEEK);
        }else if(position == 2) {
            info = engine.loadHomeStatistics(HomeStatsticsType.WEEK2);
        }else if(position == 3) {
            info = engine.loadHomeStatistics(HomeStatsticsType.MONTH);
        }else{
            info = engine.loadHomeStatistics(HomeStatsticsType.MONTH3);
        }
        return info;
    }
}

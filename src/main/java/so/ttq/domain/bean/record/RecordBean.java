/*
 * Represents a record made of blood sugar, food, memo, mood, photo, insulin and sport parts.
 * Static helpers turn its insulin entry into rate intervals for the current day and the next day,
 * and score how complete the record is. clean derives the day id and display time from mDateLine
 * and refreshes some parts' cached text. A synchronized list of observers receives change
 * notifications.
 */
package so.ttq.domain.bean.record;

import cn.pelnovia.talnelor.t.tools.er.BaseHolder;
import cn.pelnovia.talnelor.t.tools.ob.DataObserver;
import cn.pelnovia.talnelor.t.tools.timechain.LinkedTimeHelperImp;

import java.util.ArrayList;
import java.util.List;

import so.ttq.domain.entry.InsulinEntry;
import so.ttq.domain.entry.RecordEntry;
import so.ttq.utils.TDateUtil;

public class RecordBean extends RecordEntry<RecordBloodSugarBean,
        RecordFoodBean, RecordMemoBean, RecordMoodBean,
        RecordPhotoBean, RecordInsulinBean, RecordSportBean> {

    /**
     * 计算该记录在当天的注射区间
     */
    public static CalculateRateBean getTodayRateBean(RecordBean recordBean) {


        // Without an insulin entry, or when its plan is not 1, the CalculateRateBean defaults are
        // returned rather than null.
        CalculateRateBean result = new CalculateRateBean();
        InsulinEntry item = recordBean.insulinEntry;

        if (item == null || item.plan != 1) return result;

        result.beginTime = (int) TDateUtil.timestampToOneDayMinute(recordBean.mDateLine);
        // 再加上注射的时间
        int end = (int) item.insulinTime + result.beginTime;
        // beginTime is the minute of day of mDateLine. For example, a begin of 1380 with
        // insulinTime 120 gives 1500, which is replaced by Type.M.max() whenever it exceeds that
        // cap.
        result.endTime = end > LinkedTimeHelperImp.Type.M.max() ? LinkedTimeHelperImp.Type.M.max() : end;
        result.value = item.insulinValue;
        // 注入量单位
        result.unit = item.insulinUnit;
        return result;


    }

    /**
     * Returns null when isCrossDays is 0. Otherwise it returns the part of the injection beyond
     * Type.M.max() as an interval starting at 0. Unlike getTodayRateBean, it does not check plan.
     */
    public static CalculateRateBean getNextdayRateBean(RecordBean recordBean) {

        if (recordBean.isCrossDays == 0)
            return null;

        CalculateRateBean result = new CalculateRateBean();
        InsulinEntry item = recordBean.insulinEntry;
        int end = (int) (TDateUtil.timestampToOneDayMinute(recordBean.mDateLine) + item.insulinTime);

        result.beginTime = 0;
        // With the numbers above, endTime is 1500 minus Type.M.max().
        result.endTime = end - LinkedTimeHelperImp.Type.M.max();
        result.value = item.insulinValue;
        // 注入量单位
        result.unit = item.insulinUnit;

        return result;
    }

    /**
     * Photo, insulin correction, memo and mood add 1 each. Blood sugar, fasting insulin, insulin,
     * non-zero carbohydrate, food description, drug and sport add 2 each, for a maximum of 18.
     */
    public static int getTotalScore(RecordBean recordBean) {
        int total = 0;
        long mAlarmTimeDiff = recordBean.mAlarmTimeDiff;
        if (!recordBean.photoEntry.isEmpty()) {
            total += 1;
        }

        if (!recordBean.bloodSugarEntry.isEmpty()) {
            total += 2;
        }

        if (!recordBean.insulinEntry.fastingInsulinIsEmpty()) {
            total += 2;
        }

        if (!recordBean.insulinEntry.insulinIsEmpty()) {
            total += 2;
        }

        if (!recordBean.insulinEntry.modifyInsulinIsEmpty()) {
            total += 1;
        }

        if (recordBean.foodEntry.carbohydrate != 0) {
            total += 2;
        }

        if (!recordBean.foodEntry.descIsEmpty()) {
            total += 2;
        }

        if (!recordBean.insulinEntry.drugIsEmpty()) {
            total += 2;
        }

        if (!recordBean.sportEntry.isEmpty()) {
            total += 2;
        }

        if (!recordBean.memoEntry.isEmpty()) {
            total += 1;
        }

        if (!recordBean.moodEntry.isEmpty()) {
            total += 1;
        }

        return total;
    }

    private String timeMessage;

    /**
     * -1 marks the ids and date as unset. Every part is created here, so the static helpers can
     * dereference them.
     */
    public RecordBean() {
        mWebId = -1L;
        mDateLine = -1L;
        mAlarmTimeDiff = 0L;
        mLocalId = -1L;
        bloodSugarEntry = new RecordBloodSugarBean();
        foodEntry = new RecordFoodBean();
        memoEntry = new RecordMemoBean();
        moodEntry = new RecordMoodBean();
        photoEntry = new RecordPhotoBean();
        sportEntry = new RecordSportBean();
        insulinEntry = new RecordInsulinBean();
    }

    /**
     * Stays null until clean has run.
     */
    public String time() {
        return timeMessage;
    }

    /**
     * If formatting fails, mDayId falls back to 0 and the time text to empty. Only the blood
     * sugar, insulin and mood parts are refreshed.
     */
    public void clean() {
        try {
            mDayId = TDateUtil.formatyyyyMMdd(mDateLine);
            timeMessage = TDateUtil.formatType201(mDateLine);
        } catch (Exception e) {
            e.printStackTrace();
            mDayId = 0;
            timeMessage = "";
        }

        bloodSugarEntry.clean();
        insulinEntry.clean();
        moodEntry.clean();
    }

    /**
     * Each method that changes or iterates the list locks on the list itself.
     */
    private final List<DataObserver<BaseHolder>> obs = new ArrayList<>();

    @Override
    public void notifyAllObserver(BaseHolder data) {
        if (data == null || obs.size() == 0) return;
        synchronized (obs) {
            // Iterates over a copy, so an observer can register or unregister from inside onChange
            // without disturbing the loop.
            for (DataObserver<BaseHolder> o : new ArrayList<>(obs)) {
                o.onChange(data);
            }
        }
    }

    @Override
    public void registerObserver(DataObserver ob) {
        // Null observers and ones already registered are ignored.
        if (ob == null) return;
        synchronized (obs) {
            if (!obs.contains(ob))
                obs.add(ob);
        }
    }

    @Override
    public void unRegisterObserver(DataObserver ob) {
        if (ob == null || obs.size() == 0) return;
        synchronized (obs) {
            obs.remove(ob);
        }
    }

    @Override
    public void releaseAll() {
        if (obs.size() == 0) return;
        synchronized (obs) {
            obs.clear();
        }
    }
}

/*
 * Builds a day-by-day table from bgList and brdList, which must both be set before
 * parse2TableRowList runs. It first gathers the day ids to show and groups records and rate lines
 * by day. It then walks the days oldest first, filling one TableRowBean per day through setValue
 * and finishing it with clean(bg_target_range). setValue fills the glucose columns, the morning,
 * noon and night insulin maxima and the basal sum, which combines the day's rate line, plan 1, 2
 * and 4 records and amounts carried over from the previous day. The rows are returned newest
 * first.
 */
package so.ttq.domain.bean.record;

import android.util.Log;

import cn.pelnovia.talnelor.t.tools.timechain.LinkedTimeHelper;
import cn.pelnovia.talnelor.t.tools.timechain.TimeLinked;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import so.ttq.domain.bean.other.BloodSugarTargetBean;
import so.ttq.domain.entry.RateEntry;
import so.ttq.domain.entry.TableRowEntry;
import so.ttq.helper.BasisRateHelper;
import so.ttq.utils.TDateUtil;

/**
 * Turns blood-sugar records and daily basal rate lines into table rows, one per day. crossDayMap
 * holds the next-day part of plan-1 records that cross midnight, keyed by day; crossDayAbsMap
 * holds the next-day amount of those with an absolute hourly unit. They are never
 * cleared, so they keep entries between calls on the same instance.
 */
public class TableDataPackBean {
    /**
     * Records to tabulate; each one is cleaned and then grouped by mDayId.
     */
    public List<RecordBean> bgList;
    /**
     * One rate line per day; a later line with the same dayId replaces the earlier one in the
     * lookup map.
     */
    public List<DayRateLineBean> brdList;
    /**
     * Passed to every row's clean() once its values are filled.
     */
    public BloodSugarTargetBean bg_target_range;
    Map<Long, List<CalculateRateBean>> crossDayMap = new HashMap<>();
    private Map<Long, Double> crossDayAbsMap = new HashMap<>();

    /**
     * centerDate is in milliseconds and marks the newest day of the fixed window.
     */
    public List<TableRowEntry> parse2TableRowList(long centerDate) {
        Log.d("TableDataPackBean", "parse2TableRowList() called with: " + toString());

        List<Long> ids = new ArrayList<>();
        // Covers centerDate and the 14 days before it. The product i * 86400000 is computed in
        // int, which holds only while i is at most 24 (24 × 86,400,000 = 2,073,600,000).
        for (int i = 0; i < 15; i++) {
            ids.add(TDateUtil.getDayId(centerDate - i * 86400000));
        }

        Map<Long, List<RecordBean>> idRecordMap = new HashMap<>();
        Map<Long, DayRateLineBean> idRateLineMap = new HashMap<>();

        // Days outside the 15-day window are added when a record falls on them, so the table can
        // extend beyond the window.
        for (RecordBean bean : bgList) {
            bean.clean();
            if (idRecordMap.containsKey(bean.mDayId)) {
                idRecordMap.get(bean.mDayId).add(bean);
            } else {
                List<RecordBean> beanList = new ArrayList<>();
                beanList.add(bean);
                idRecordMap.put(bean.mDayId, beanList);
                if (!ids.contains(bean.mDayId))
                    ids.add(bean.mDayId);
            }
        }

        // A day that has a rate line gets a row even when it has no records.
        for (DayRateLineBean managerBean : brdList) {
            if (!ids.contains(managerBean.dayId))
                ids.add(managerBean.dayId);
            idRateLineMap.put(managerBean.dayId, managerBean);
        }

        List<TableRowEntry> rowList = new ArrayList<>();

        // Ascending order makes day D run before D+1, so anything setValue carries from D into
        // crossDayMap or crossDayAbsMap is already there when D+1's row is built in the same call.
        Collections.sort(ids, new Comparator<Long>() {
            @Override
            public int compare(Long t, Long t1) {
                return t > t1 ? 1 : (t < t1 ? -1 : 0);
            }
        });

        for (int i = 0, len = ids.size(); i < len; i++) {
            TableRowBean row = new TableRowBean(ids.get(i));
            // Either map lookup yields null for a day with no records or no rate line, and
            // setValue handles both.
            setValue(row, idRecordMap.get(ids.get(i)), idRateLineMap.get(ids.get(i)));
            row.clean(bg_target_range);
            rowList.add(row);
        }

        // Reverses to newest first: for day ids 5 and 7, t1 - t is positive when t is 5, so 7
        // comes first.
        Collections.sort(rowList, new Comparator<TableRowEntry>() {
            @Override
            public int compare(TableRowEntry t, TableRowEntry t1) {
                long l = t1.dayId - t.dayId;
                return l > 0 ? 1 : (l < 0 ? -1 : 0);
            }
        });

        return rowList;
    }

    /**
     * Starts from a basal helper built on the day's rate line, or on an empty list when there is
     * none. Percent pieces are collected in recordBeans and inserted at the end, the basal total
     * is added to row.basisSum, and carried absolute amounts are added last.
     */
    private void setValue(TableRowEntry row, List<RecordBean> recordBeanList, DayRateLineBean lineBean) {
        LinkedTimeHelper<TimeLinked> helper;
        if (lineBean == null)
            helper = BasisRateHelper.createHelper(new ArrayList<CalculateRateBean>());
        else {
            helper = BasisRateHelper.createHelper(lineBean.mLine);
        }

        List<CalculateRateBean> recordBeans = new ArrayList<>();
        // Carried percent entries are applied only when the day has a rate line, because
        // insertRecord scales them against that line's segments.
        if (lineBean != null) {
            List<CalculateRateBean> todayList = crossDayMap.get(lineBean.dayId);
            if (todayList != null && todayList.size() > 0) {
                for (CalculateRateBean rateBean : todayList) {
                    insertRecord(helper, recordBeans, rateBean);
                }
            }
        }

        // With no records, the basal sum is the rate line total plus any carried percent pieces.
        // It is assigned here rather than added to.
        if (recordBeanList == null || recordBeanList.size() == 0) {
            for (CalculateRateBean recordBean : recordBeans) {
                helper.insert(recordBean);
            }
            row.basisSum = BasisRateHelper.calculateTotal(helper.list());
        } else {
            // Slots 1 to 9 hold the latest mDateLine seen for each measure point; slot 0 is
            // unused. Each case compares against the value from before the update. For example,
            // point-1 readings at times 100, 300 and 200 in that order: 100 and 300 each replace
            // the column, and 200 is skipped, so limosis holds the reading at 300 and limosisCount
            // is 2.
            long[] maxByPoint = new long[10];
            if (recordBeanList != null && recordBeanList.size() > 0) {
                for (int i = 0, len = recordBeanList.size(); i < len; i++) {
                    RecordBean bean = recordBeanList.get(i);

                    // Only positive glucose values fill columns; the insulin handling below runs
                    // for every record.
                    if (bean.bloodSugarEntry.value > 0) {
                        int point = bean.bloodSugarEntry.measurePoint;
                        long max = (point >= 1 && point <= 9) ? maxByPoint[point] : 0;
                        if (point >= 1 && point <= 9 && max < bean.mDateLine)
                            maxByPoint[point] = bean.mDateLine;
                        switch (recordBeanList.get(i).bloodSugarEntry.measurePoint) {
                            case 1:
                                if (max < bean.mDateLine) {
                                    max = bean.mDateLine;
                                    row.limosis = bean.bloodSugarEntry.value;
                                    row.limosisCount++;
                                }
                                break;
                            case 2:
                                if (max < bean.mDateLine) {
                                    row.breakFastLater = bean.bloodSugarEntry.value;
                                    row.breakFastLaterCount++;
                                }
                                break;
                            case 3:
                                if (max < bean.mDateLine) {
                                    row.lunchBefore = bean.bloodSugarEntry.value;
                                    row.lunchBeforeCount++;
                                }
                                break;
                            case 4:
                                if (max < bean.mDateLine) {
                                    row.lunchLater = bean.bloodSugarEntry.value;
                                    row.lunchLaterCount++;
                                }
                                break;
                            case 5:
                                if (max < bean.mDateLine) {
                                    row.dinnerBefore = bean.bloodSugarEntry.value;
                                    row.dinnerBeforeCount++;
                                }
                                break;

                            case 6:
                                if (max < bean.mDateLine) {
                                    row.dinnerLater = bean.bloodSugarEntry.value;
                                    row.dinnerLaterCount++;
                                }
                                break;
                            case 7:
                                if (max < bean.mDateLine) {
                                    row.sleepBefore = bean.bloodSugarEntry.value;
                                    row.sleepBeforeCount++;
                                }
                                break;
                            case 8:
                                if (max < bean.mDateLine) {
                                    row.weeHours = bean.bloodSugarEntry.value;
                                    row.weeHoursCount++;
                                }
                                break;
                            case 9:
                                if (max < bean.mDateLine) {
                                    row.random = bean.bloodSugarEntry.value;
                                    row.randomCount++;
                                }
                                break;
                            default:
                                break;
                        }
                    }

                    // Buckets each record by its time of day in the default time zone: up to and
                    // including 10:30 is morning, up to and including 16:00 is noon, and anything
                    // later is night.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(bean.mDateLine);
                    calendar.set(Calendar.HOUR_OF_DAY, 10);
                    calendar.set(Calendar.MINUTE, 30);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    long lineTo1030rd = calendar.getTimeInMillis();

                    // Seconds and milliseconds are still zero from the 10:30 setup.
                    calendar.set(Calendar.HOUR_OF_DAY, 16);
                    calendar.set(Calendar.MINUTE, 0);
                    long lineTo1600rd = calendar.getTimeInMillis();

                    if (bean.mDateLine <= lineTo1030rd) {
                        setMorningMax(row, bean);
                    } else if (bean.mDateLine <= lineTo1600rd) {
                        setNoonMax(row, bean);
                    } else setNightMax(row, bean);

                    // Plan 1 with insulin set is a temporary rate: unit 1 scales the day's rate
                    // line by a percentage, and unit 2 is an absolute hourly amount.
                    if (bean.insulinEntry.plan == 1 && !bean.insulinEntry.insulinIsEmpty()) {
                        if (bean.isCrossDays == 1) {
                            // 跨天处理
                            long crossDay = TDateUtil.formatyyyyMMdd(bean.mDateLine + 86400000L);
                            List<CalculateRateBean> crossDayList;
                            CalculateRateBean nextBean = RecordBean.getNextdayRateBean(bean);
                            if (bean.insulinEntry.insulinUnit == 2) {
                                // Absolute carries are summed per day as rate × minutes / 60; for
                                // example, 0.8 per hour over 90 minutes adds 1.2.
                                Double carried = crossDayAbsMap.get(crossDay);
                                crossDayAbsMap.put(crossDay, (carried == null ? 0.0 : carried)
                                        + bean.insulinEntry.insulinValue * (nextBean.endTime - nextBean.beginTime) / 60.0);
                            } else if (crossDayMap.containsKey(crossDay)) {
                                crossDayMap.get(crossDay).add(nextBean);
                            } else {
                                crossDayList = new ArrayList<>();
                                crossDayList.add(nextBean);
                                crossDayMap.put(crossDay, crossDayList);
                            }
                        }

                        // For today's part, only units 1 and 2 add to the sum; any other unit
                        // contributes nothing today.
                        CalculateRateBean recordBean = RecordBean.getTodayRateBean(bean);
                        if (bean.insulinEntry.insulinUnit == 1) {
                            insertRecord(helper, recordBeans, recordBean);
                        } else if (bean.insulinEntry.insulinUnit == 2) {
                            // hourly rate times the covered minutes converted to hours
                            row.basisSum += bean.insulinEntry.insulinValue * (recordBean.endTime - recordBean.beginTime) / 60.0;
                        }

                    }
                    // Plans 2 and 4 add their insulin value to the basal sum directly, without any
                    // scaling.
                    if (bean.insulinEntry.plan == 2
                            || bean.insulinEntry.plan == 4) {
                        row.basisSum += bean.insulinEntry.insulinValue;
                    }
                }
            }
            // Inserts wait until every record has been scanned, so each insertRecord call reads
            // helper.list() before any of these pieces are added.
            if (recordBeans.size() > 0) {
                for (CalculateRateBean recordBean : recordBeans) {
                    helper.insert(recordBean);
                }
            }
            double total = BasisRateHelper.calculateTotal(helper.list());

            row.basisSum += total;
        }
        // Runs on both branches, so carried absolute amounts reach a day even when it has no rate
        // line and no records.
        if (crossDayAbsMap.containsKey(row.dayId)) {
            row.basisSum += crossDayAbsMap.get(row.dayId);
        }
    }

    /**
     * Appends one piece for each rate segment that overlaps [start, end], covering just the
     * overlap, with value = segment rate × percent × 0.01. For example, segment 0–120 at 1.0 and
     * record 60–180 at 150 fail the first two tests and match the third, giving 60–120 at 1.5.
     * Segments outside the range add nothing. Each list item must be a RateEntry for the cast.
     */
    private void insertRecord(LinkedTimeHelper<TimeLinked> helper, List<CalculateRateBean> recordBeans, CalculateRateBean recordBean) {
        int start = recordBean.beginTime;
        int end = recordBean.endTime;

        List<TimeLinked> timeLinkedList = helper.list();
        for (int i = 0; i < timeLinkedList.size(); i++) {
            RateEntry rateEntry = (RateEntry) timeLinkedList.get(i);
            if (rateEntry.beginTime >= start && rateEntry.endTime <= end) {
                CalculateRateBean newBean = new CalculateRateBean();
                newBean.beginTime = rateEntry.beginTime;
                newBean.endTime = rateEntry.endTime;
                newBean.value = rateEntry.value * recordBean.value * 0.01;
                recordBeans.add(newBean);
            } else if (rateEntry.beginTime <= start && rateEntry.endTime >= end) {
                CalculateRateBean newBean = new CalculateRateBean();
                newBean.beginTime = start;
                newBean.endTime = end;
                newBean.value = rateEntry.value * recordBean.value * 0.01;
                recordBeans.add(newBean);
            } else if (rateEntry.endTime > start && rateEntry.beginTime < start) {
                CalculateRateBean newBean = new CalculateRateBean();
                newBean.beginTime = start;
                newBean.endTime = rateEntry.endTime;
                newBean.value = rateEntry.value * recordBean.value * 0.01;
                recordBeans.add(newBean);
            } else if (rateEntry.beginTime < end && rateEntry.endTime > end) {
                CalculateRateBean newBean = new CalculateRateBean();
                newBean.beginTime = rateEntry.beginTime;
                newBean.endTime = end;
                newBean.value = rateEntry.value * recordBean.value * 0.01;
                recordBeans.add(newBean);
            }
        }
    }

    private void setMorningMax(TableRowEntry row, RecordBean bean) {
        // Keeps the largest fasting plus modify dose in the bucket. The count rises for every
        // non-zero dose, not only when the maximum changes.
        row.maxMorning = Math.max(bean.insulinEntry.fastingInsulinValue + bean.insulinEntry.modifyInsulinValue, row.maxMorning);
        if (bean.insulinEntry.fastingInsulinValue + bean.insulinEntry.modifyInsulinValue != 0)
            row.morningCount++;
    }

    private void setNoonMax(TableRowEntry row, RecordBean bean) {
        // Same rule as setMorningMax, applied to the noon bucket.
        row.maxNoon = Math.max(bean.insulinEntry.fastingInsulinValue + bean.insulinEntry.modifyInsulinValue, row.maxNoon);
        if (bean.insulinEntry.fastingInsulinValue + bean.insulinEntry.modifyInsulinValue != 0)
            row.noonCount++;
    }

    private void setNightMax(TableRowEntry row, RecordBean bean) {
        // Same rule as setMorningMax, applied to the night bucket.
        row.maxNight = Math.max(bean.insulinEntry.fastingInsulinValue + bean.insulinEntry.modifyInsulinValue, row.maxNight);
        if (bean.insulinEntry.fastingInsulinValue + bean.insulinEntry.modifyInsulinValue != 0)
            row.nightCount++;
    }
}

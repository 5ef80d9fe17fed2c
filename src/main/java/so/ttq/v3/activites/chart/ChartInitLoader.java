/*
 * Loads chart data for one member in the background and leaves the results in its fields rather
 * than returning them. onStartLoading starts a load only while the rate list is missing.
 * loadInBackground fetches that list once, then getRecords rebuilds two per-day maps keyed 0 to 6,
 * where 0 is today: one from blood sugar records and one from device readings. Callers read
 * rateInfo, recordMaps, freeStyleLibreMaps and lastRecord after the load, and isFinish reports
 * whether the rate list arrived.
 */
package so.ttq.v3.activites.chart;

import android.content.Context;
import android.util.Log;

import androidx.loader.content.AsyncTaskLoader;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;

import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.domain.bean.other.BloodSugarTargetBean;
import so.ttq.domain.bean.record.RateBean;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.domain.bean.record.TableDataPackBean;
import so.ttq.domain.bean.user.VisitorOfPatientBean;
import so.ttq.framework.fragment.FreeStyleLibreBG;
import so.ttq.framework.fragment.GetDailySenseDataProtocol;
import so.ttq.framework.fragment.Wapper;
import so.ttq.protocol.iprivate.get.GetBGDataProtocol;
import so.ttq.protocol.iprivate.get.GetBateSettingProtocol;
import so.ttq.protocol.iprivate.get.GetBgListProtocol;
import so.ttq.protocol.iprivate.get.GetBgListProtocol2;
import so.ttq.protocol.iprivate.get.GetInfoProtocol;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;

public class ChartInitLoader extends AsyncTaskLoader {

    /**
     * Identifies the member whose data every request in this loader fetches.
     */
    private final long memberId;

    VisitorOfPatientBean info;
    List<RateBean> rateInfo;
    BloodSugarTargetBean target;

    /**
     * Maps a day index to that day's records, where index 0 is today and 6 is six days ago; it is
     * cleared and refilled on each load.
     */
    final Map<Integer, List<RecordBean>> recordMaps = new HashMap<>();
    /**
     * Uses the same day keys as recordMaps and holds the device readings for each day.
     */
    final Map<Integer, List<FreeStyleLibreBG>> freeStyleLibreMaps = new HashMap<>();


    /**
     * Fetched from the local database only while null, so it survives repeated loads.
     */
    public RecordBean lastRecord;


    public ChartInitLoader(Context context, long memberId) {
        super(context);
        this.memberId = memberId;
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();

        // Once rateInfo is set, a restart does not reload; a failed rate fetch leaves it null, so
        // the next start tries again.
        if (rateInfo == null) {
            forceLoad();
        }

    }

    @Override
    public Object loadInBackground() {
        Log.d("TAG", "loadInBackground start: ");

        Log.d("TAG", "loadInBackground info: ");


        Log.d("TAG", "loadInBackground target: ");

        // The rate info is fetched once per loader instance, while getRecords runs on every load.
        if (rateInfo == null) {
            rateInfo = getRateInfo();
        }


        Log.d("TAG", "loadInBackground rateInfo: ");

        getRecords();
        Log.d("TAG", "loadInBackground getRecords: ");

        // The results stay in the fields, so the delivered value is always null.
        return null;
    }



    private void getRecords() {

        // Cleared first, so data from an earlier load does not linger for a day that has none now.
        recordMaps.clear();
        freeStyleLibreMaps.clear();


        Calendar calendar = Calendar.getInstance();


        if(lastRecord ==null){
            lastRecord = TTQDBCoreEngine.getInstance().loadLastFullRecord();
        }

        Log.d("TAG", "loadInBackground lastRecord: ");


        //测量记录
        List<RecordBean> records = requestGetList(calendar.getTimeInMillis());//一个星期的血糖值
        Log.d("TAG", "loadInBackground records: ");

        //第三方设备
        requestGetDatas(calendar.getTimeInMillis());
        Log.d("TAG", "loadInBackground datas: ");



        // Midnight at the start of tomorrow anchors the day windows. Window i runs from that
        // midnight minus i+1 days up to minus i days, so i = 0 covers today from 00:00 inclusive
        // to tomorrow 00:00 exclusive.
        Calendar calendar1 = Calendar.getInstance();
        calendar1.add(Calendar.DAY_OF_YEAR, 1);
        calendar1.set(Calendar.HOUR_OF_DAY, 0);
        calendar1.set(Calendar.MINUTE, 0);
        calendar1.set(Calendar.SECOND, 0);
        calendar1.set(Calendar.MILLISECOND, 0);


        for (int i = 0; i < 7; i++) {


            // For i = 2, q1 is the anchor minus 3 * 86,400,000 ms and q2 is the anchor minus 2 *
            // 86,400,000 ms, which is the day before yesterday.
            long q1 = calendar1.getTimeInMillis() - 86400*(i+1) * 1000L;

            // 86400*1000*i is evaluated in int arithmetic. It fits for i up to 24, so a loop over
            // more than 25 days needs a long literal, as q1 has.
            long q2 = calendar1.getTimeInMillis() -86400*1000*i;

            // When records is null, no key is put for any day, so readers of recordMaps must
            // handle missing keys.
            if (records != null) {
                // 当天的测量记录
                List<RecordBean> records2 = new ArrayList<>();

                // The full list is scanned for each day, and the half-open bounds place each
                // record in at most one day, comparing mDateLine in milliseconds.
                for (int j = 0; j < records.size(); j++) {
                    long time = records.get(j).mDateLine;
                    // 检查记录时间是否在当天范围内
                    if (time >= q1 && time < q2) {
                        records2.add(records.get(j));
                    }
                }

                recordMaps.put(i, records2);
            }


            //第三方设备
            List<FreeStyleLibreBG> itemfreeStyleLibreBGS = new ArrayList<>();
            // Builds 100 readings that start from a fixed time in seconds, each 1,200 seconds (20
            // minutes) after the previous one.
            long sampleTime = 1690823818;
            boolean isUp = false;
            float sampleValue = 2;
            for (int j = 0; j < 100; j++) {
                FreeStyleLibreBG now = new FreeStyleLibreBG();
                now.record_time =  sampleTime;
                now.value = sampleValue;
                // Each reading stores the value from before the step, then the value moves by a
                // random amount below 1. Direction turns up at 2 or less and down at 7 or more.
                // Because isUp starts false, the first step falls from 2 and flips the direction
                // up at once.
                if(isUp){
                    sampleValue = (float) (sampleValue+new Random().nextDouble());
                }else {

                    sampleValue = (float) (sampleValue-new Random().nextDouble());
                }
                sampleTime += 60 * 20;
                if (sampleValue >= 7) {
                    isUp = false;
                } else if (sampleValue <= 2) {
                    isUp = true;
                }
                itemfreeStyleLibreBGS.add(now);
            }
            ArrayList<FreeStyleLibreBG> freeStyleLibreBGS2 = new ArrayList<>();
            for (int j = 0; j < itemfreeStyleLibreBGS.size(); j++) {
                // record_time is in seconds, so it is scaled to milliseconds before it is compared
                // with the day bounds.
                long time =  itemfreeStyleLibreBGS.get(j).record_time * 1000;
                // 如果在当天范围内，添加到freeStyleLibreBGS2列表
                if (time >= q1 && time < q2) {
                    freeStyleLibreBGS2.add(itemfreeStyleLibreBGS.get(j));
                }
            }

            // Every day key gets a list here, possibly empty, unlike recordMaps.
            freeStyleLibreMaps.put(i,freeStyleLibreBGS2);
        }

    }


    /**
     * Returns the first record of the response, or null if submit fails, the list is empty, or any
     * exception is thrown, including one from a null list.
     */
    private RecordBean requestGetLastBg(long time) {
        try {
            GetBgListProtocol2 getBgListProtocol2 = new GetBgListProtocol2(getContext(), memberId,time, 1, 1);

            if (getBgListProtocol2.submit()) {
                List<RecordBean> recordBeans = (List<RecordBean>) getBgListProtocol2.getData();
                if (recordBeans.size() > 0) {
                    return recordBeans.get(0);
                }
            }
        } catch (Exception e) {
        }


        return null;
    }

    /**
     * Converts the time from milliseconds to seconds for the request. It returns the parsed data
     * list on success and null otherwise; a protocol failure is only printed.
     */
    private List<FreeStyleLibreBG> requestGetDatas(long time) {
        GetDailySenseDataProtocol getDailySenseDataProtocol = new GetDailySenseDataProtocol(time / 1000, 7, memberId);
        AppDataParcel submit = null;
        try {
            submit = (AppDataParcel) getDailySenseDataProtocol.submit();
            if (submit.isSucceed()) {
                Wapper wapper = GsonSupport.IMPL.parseJson(submit.dataSource(), Wapper.class);
                return wapper.data;
            }

        } catch (Protocol.ProtocolException e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * A failed submit yields an empty list rather than null, so getRecords then stores seven empty
     * day lists.
     */
    private List<RecordBean> requestGetList(long time) {
        GetBgListProtocol getBgListProtocol = new GetBgListProtocol(getContext(), memberId,time, 16, 7);

        if (getBgListProtocol.submit()) {
            return (List<RecordBean>) getBgListProtocol.getData();
        }
        return new ArrayList<>();
    }

    /**
     * Parses the response text as a JSON array of RateBeans, dividing start_time and end_time by
     * 60 in integer arithmetic; for example, 3630 becomes 60. Returns null when the request fails
     * or the JSON is malformed, which keeps rateInfo null and isFinish false.
     */
    private List<RateBean> getRateInfo() {
        GetBateSettingProtocol getBateSettingProtocol = new GetBateSettingProtocol(getContext(), memberId);
        List<RateBean> basgRateBeans = new ArrayList<>();
        if (getBateSettingProtocol.submit()) {
            String base_rate = (String) getBateSettingProtocol.getData();


            LogManager.e(base_rate);
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(base_rate);
                int len = jsonArray.length();
                for (int i = 0; i < len; i++) {
                    RateBean basgRate = new RateBean();
                    basgRate.beginTime = jsonArray.getJSONObject(i).getInt("start_time") / 60;
                    basgRate.endTime = jsonArray.getJSONObject(i).getInt("end_time") / 60;
                    basgRate.value = jsonArray.getJSONObject(i).getDouble("base_rate");
                    basgRateBeans.add(basgRate);
                }


                return basgRateBeans;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * Returns the target range from the response after calling clean on it; any exception,
     * including one from a null range, yields null.
     */
    private BloodSugarTargetBean getTargetRange() {
        try {
            GetBGDataProtocol bgBeforeProtocol = GetBGDataProtocol.newInstance(getContext(), memberId, 1L);
            if (bgBeforeProtocol.submit()) {
                BloodSugarTargetBean bloodSugarTargetBean = ((TableDataPackBean) bgBeforeProtocol.getData()).bg_target_range;
                bloodSugarTargetBean.clean();
                return bloodSugarTargetBean;
            }
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * Returns the member's info when submit succeeds, or null on failure or any exception.
     */
    private VisitorOfPatientBean getMemberInfo() {
        try {
            GetInfoProtocol infoStateProtocol = GetInfoProtocol.newVisitorAllInfoProtocol(getContext(), memberId);


            if (infoStateProtocol.submit()) {
                return (VisitorOfPatientBean) infoStateProtocol.getData();
            }
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * True once a rate list has been parsed, even an empty one.
     */
    public boolean isFinish() {

        return rateInfo != null;
    }

}

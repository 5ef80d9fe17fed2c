/*
 * Fetches records from the server for one or both source kinds on a pool thread, converts and
 * stores them, then recomputes statistics for the days they fall on. Each load reads the last
 * stored web id for its source and sends it with the request. The reply's JSON array becomes
 * RecordDataSource items, then RecordBean items. These are saved, and the day ids they touch drive
 * three statistics refreshes. Any exception ends that load after printing its stack trace.
 */
package so.ttq.framework.fragment;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import so.ttq.activites.RecordDataSource;
import so.ttq.db.engine.CoreEngine;
import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v4.tools.ThreadPoolManager;

public class BgLoadService {

    /**
     * Both sources share one pool task, so they load one after the other: source 1, then source 4.
     */
    public static void loadDataAll(){
        ThreadPoolManager.getInstance().executeRunnable(new Runnable() {
            @Override
            public void run() {
                disposeLoadFromDeviceRecordAll();
            }
        });
    }
    /**
     * from_key goes to GetRecord3Protocol unchanged and is sent as its opType argument.
     */
    public static void loadDataFromType(final int from_key){
        ThreadPoolManager.getInstance().executeRunnable(new Runnable() {
            @Override
            public void run() {
                disposeLoadFromDeviceRecord(from_key);
            }
        });
    }

    private static void disposeLoadFromDeviceRecordAll(){
        disposeLoadFromDeviceRecord(GetRecord3Protocol.FROM_TYPE_XTY);
        disposeLoadFromDeviceRecord(GetRecord3Protocol.FROM_TYPE_WCXTY);
    }

    private static void disposeLoadFromDeviceRecord(int fromKey){
        CoreEngine coreEngine = TTQDBCoreEngine.getInstance();

        Log.e("TAG", "disposeLoadFromDeviceRecord: fromType = "+fromKey );

        // This id is sent as the request's bgm_bg_id, tying each fetch to what is already stored
        // for this source.
        long lastDeviceWebId = coreEngine.loadLastWebIdBy(fromKey);

        Log.e("TAG", "disposeLoadFromDeviceRecord: lastId = "+lastDeviceWebId );

        GetRecord3Protocol protocol = new GetRecord3Protocol(fromKey,lastDeviceWebId);

        try {
            AppDataParcel dp = (AppDataParcel) protocol.submit();

            if(dp.isSucceed()){

                Gson gson = new GsonBuilder().create();

                Type t = new TypeToken<ArrayList<RecordDataSource>>(){}.getType();


                String dds = dp.getDataString();

                // An empty data string makes Gson return null, so the size call below throws and
                // the catch ends the load with nothing saved.
                List<RecordDataSource> data = gson.fromJson(dds,t);

                List<RecordBean> dataBeans = new ArrayList<>();
                for (int i = 0, C = data.size(); i < C; i++) {
                    dataBeans.add(data.get(i).transform());
                }

                coreEngine.saveRecordsNet(dataBeans, null);

                // Collects distinct day ids in first-seen order. For example, beans on days 5, 5
                // and 7 give [5, 7]. indexOf boxes dID to Long and compares by value.
                List<Long> statisticsDayIds = new ArrayList<>();

                for (int i = 0, C = dataBeans.size(); i < C; i++) {
                    long dID = dataBeans.get(i).mDayId;

                    if (statisticsDayIds.indexOf(dID) == -1)
                    {
                        statisticsDayIds.add(dID);
                    }
                }


                // Only the collected days are recomputed, first the table rows, then the day
                // totals, and the home statistics are reset last.
                coreEngine.statsticsTableRows(statisticsDayIds, null);

                coreEngine.statsticsDays(statisticsDayIds, null);

                coreEngine.resetStatisticsHome();


            }

        }catch (Exception e){
            // Failures are only printed; there is no retry, and the stored last id stays as it
            // was.
            e.printStackTrace();
        }
    }
}

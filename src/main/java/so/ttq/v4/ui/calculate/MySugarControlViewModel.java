/*
 * Loads the user's sugar-control profile from the server and sums recent insulin delivery from the
 * local database, publishing both through LiveData. getSugarControl creates its LiveData on first
 * call and starts the network load. That load runs on ThreadKit and posts the Gson-parsed
 * SugarControlData, or shows a hint on failure. getInsulinTotal must be called before
 * getInTimeInsulinTotal, because the background task posts into that LiveData without creating it.
 * The calculator members the screens also call come from TDDCalculateViewModel.
 */
package so.ttq.v4.ui.calculate;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belbefen.core.kits.ThreadKit;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.Locale;

import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.domain.entry.DayStatsticsEntry;
import so.ttq.utils.DataFormatUtils;
import so.ttq.utils.TDateUtil;
import so.ttq.utils.THintUtil;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v4.network.model.SugarControlData;
import so.ttq.v4.network.protocol.GetSugarControlProtocol;

public class MySugarControlViewModel extends TDDCalculateViewModel {

    //我的血糖控制档案数据
    private MutableLiveData<SugarControlData> sugarControl;

    //累计递送胰岛素总量
    private MutableLiveData<String> insulinTotal;

    public MySugarControlViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Only the first call triggers doLoadSugarControlData; later calls return the same LiveData
     * without reloading.
     */
    public LiveData<SugarControlData> getSugarControl() {
        if (null == sugarControl) {
            sugarControl = new MutableLiveData<>();
            doLoadSugarControlData();
        }
        return sugarControl;
    }

    /**
     * Posts into sugarControl without a null check, so getSugarControl must have run first.
     * Calling it again reloads and re-posts.
     */
    public void doLoadSugarControlData() {
        ThreadKit.execute(() -> {
            try {
                GetSugarControlProtocol protocol = new GetSugarControlProtocol();
                AppDataParcel parcel = (AppDataParcel) protocol.submit();
                if (parcel.isSucceed()) {
                    String json = parcel.getDataString();
                    Type type = new TypeToken<SugarControlData>() {
                    }.getType();
                    SugarControlData data = GsonSupport.IMPL.parseJson(json, type);
                    // Uses postValue because this runs off the main thread; observers receive the
                    // data on the main thread.
                    sugarControl.postValue(data);
                } else {
                    THintUtil.t(parcel.message());
                }
            } catch (HttpProtocolException e) {
                e.printStackTrace();
                THintUtil.t(e.errorMessage());
            }
        });
    }

    public LiveData<String> getInsulinTotal() {
        if (insulinTotal == null) {
            insulinTotal = new MutableLiveData<>();
        }
        return insulinTotal;
    }

    /**
     * Sums insulinSum over the given number of days before today, with today excluded, because the
     * calendar steps back one day before each lookup. Example: days = 3 on the 10th reads the 9th,
     * 8th and 7th. Days with no stored entry add nothing, and days <= 0 posts a formatted zero.
     */
    public void getInTimeInsulinTotal(int days) {
        ThreadKit.execute(() -> {
            //获取系统时间
            Calendar cl = Calendar.getInstance(Locale.getDefault());
            double insulinTotalD = 0;
            for (int i = 0; i < days; i++) {
                cl.add(Calendar.DAY_OF_YEAR, -1);//日期回退一天
                String date = TDateUtil.formatType0301ToString(cl);
                // The date string is parsed into the long key that loadOneDayStatstics takes;
                // parseLong throws if the string holds anything but digits.
                long timeKey = Long.parseLong(date);
                DayStatsticsEntry entry = (DayStatsticsEntry) TTQDBCoreEngine.getInstance().loadOneDayStatstics(timeKey);
                if (entry != null) {
                    insulinTotalD += entry.insulinSum;
                }
            }
            // Total is passed through saveGiveFraction with 2 before being posted as text.
            insulinTotal.postValue(String.valueOf(DataFormatUtils.saveGiveFraction(insulinTotalD, 2)));
        });
    }

}

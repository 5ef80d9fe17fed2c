/*
 * Blocking and background wrappers around the HbA1c protocols. The sync methods build a protocol,
 * submit it and treat any exception or unsuccessful reply as failure, returning false or null. The
 * async methods run the matching sync method through ThreadUtil.execute and hand its result to the
 * callback.
 */
package so.ttq.v3.ui.atys.hbalc;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONObject;

import so.ttq.v3.OnNetResultCallback;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;

public final class HbalcApi {

    public boolean addHbalcOfSync(long hbalcTime, double hbalcValue, int from) {
        EditHbalcProtocol protocol = new EditHbalcProtocol(hbalcTime, hbalcValue, from);
        try {
            // The reply is cast to AppDataParcel; a reply of another type throws and ends up as
            // false.
            AppDataParcel appPairs = (AppDataParcel) protocol.submit();
            if (appPairs.isSucceed()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean deleteRecordOfSync(long hbalcTime, int from) {
        DelHbalcProtocol protocol = new DelHbalcProtocol(hbalcTime, from);
        try {
            AppDataParcel appPairs = (AppDataParcel) protocol.submit();
            if (appPairs.isSucceed()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean updateHbalcOfSync(long hbalcTime, double hbalcValue, int from) {
        // An update sends the same add request, so the server receives the same time, value and
        // channel as for a new record.
        return addHbalcOfSync(hbalcTime, hbalcValue, from);
    }

    /**
     * Returns null if the request or either parse fails, so callers must check for null.
     */
    public HblacThConfig getAllHblAc() {
        try {
            HblacThConfig config = new HblacThConfig();
            AppDataParcel parcel = (AppDataParcel) new GetAllHbalcProtocol().submit();
            // The record list comes from the parcel's data string, while thConfig is read from the
            // "thConfig" key of the raw source JSON.
            config.records = GsonSupport.IMPL.parseJson(parcel.getDataString(), new TypeToken<ArrayList<HblacRecord>>() {
            }.getType());

            String thConfigString = new JSONObject(parcel.dataSource()).optString("thConfig");
            config.thConfig = GsonSupport.IMPL.parseJson(thConfigString, new TypeToken<HblacThConfig.ThConfig>() {
            }.getType());
            return config;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void addHbalcOfAsync(final long hbalcTime, final double hbalcValue, final int from, final OnNetResultCallback<Boolean> callback) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // The callback receives false for both network failure and server rejection.
                callback.onNetResult(addHbalcOfSync(hbalcTime, hbalcValue, from));
            }
        });
    }

    public void getAllHblAcOfAsync(final OnNetResultCallback<HblacThConfig> callback) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                callback.onNetResult(getAllHblAc());
            }
        });
    }

    public void updateRecordOfAsync(final long record_time, final double record_value, final int channel, final OnNetResultCallback<Boolean> callback) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                callback.onNetResult(updateHbalcOfSync(record_time, record_value, channel));
            }
        });

    }

    public void deleteRecordOfAsync(final long record_time, final int channel, final OnNetResultCallback<Boolean> callback) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                callback.onNetResult(deleteRecordOfSync(record_time, channel));
            }
        });
    }
}

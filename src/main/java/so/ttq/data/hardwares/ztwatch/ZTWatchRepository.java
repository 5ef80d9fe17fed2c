/*
 * Exposes the data source calls as LiveData. Each method creates a fresh MutableLiveData, runs the
 * blocking call through ThreadKit.execute and hands the single result back with postValue, which
 * may be called off the main thread. Every call returns a new LiveData, so each observer sees one
 * result, and repeated calls start separate requests.
 */
package so.ttq.data.hardwares.ztwatch;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belbefen.core.kits.ThreadKit;

import so.ttq.ui.hardwares.zt.ZTWatchDevice;
import so.ttq.v4.data.DataResult;

public class ZTWatchRepository {
    private final ZTWatchDataSource dataSource = new ZTWatchDataSource();

    public LiveData<DataResult<ZTWatchDevice>> getDevice() {
        final MutableLiveData<DataResult<ZTWatchDevice>> data = new MutableLiveData<>();
        ThreadKit.execute(() -> {
            data.postValue(dataSource.loadDevice());
        });
        return data;
    }

    public LiveData<DataResult<ZTWatchDevice>> bind(String sn) {
        final MutableLiveData<DataResult<ZTWatchDevice>> data = new MutableLiveData<>();
        ThreadKit.execute(() -> {
            DataResult<ZTWatchDevice> result = dataSource.bind(sn);
            data.postValue(result);
        });
        return data;
    }


    /**
     * Raw DataResult, because unbinding yields no payload, only success or a failure message.
     */
    public LiveData<DataResult> unBind(String id) {
        final MutableLiveData<DataResult> data = new MutableLiveData<>();
        ThreadKit.execute(() -> {
            DataResult result = dataSource.unBind(id);
            data.postValue(result);
        });
        return data;
    }

    public LiveData<DataResult<String>> getBuyUrl() {
        final MutableLiveData<DataResult<String>> data = new MutableLiveData<>();
        ThreadKit.execute(() -> {
            data.postValue(dataSource.loadBuyUrl());
        });
        return data;
    }
}

/*
 * Holds the state of the pump screen and drives its repository calls: bind, unbind, lookup by
 * serial number, shop link, daily chart and a record sync. Each call takes a LiveData from
 * WTPumpRepository, waits for its first result, then detaches and turns the result into LiveData
 * updates or a toast. Sync runs in steps. sync() pushes index 0 to scanIndex as a trial read.
 * onScanNewData learns the device's latest index from that first record. After that, each arriving
 * record is kept and the next index is pushed, until the device index is reached and the batch is
 * saved. awaitState comes from AppViewModel, while awaitHintState and awaitHint track the sync.
 */
package so.ttq.ui.hardwares.wt;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import so.ttq.data.hardwares.wtpump.WTPumpRepository;
import so.ttq.data.hardwares.wtpump.db.WTBindPump;
import so.ttq.data.hardwares.wtpump.db.WTPump;
import so.ttq.data.hardwares.wtpump.db.WTRecord;
import so.ttq.data.hardwares.wtpump.model.WTChartModel;
import so.ttq.v3.utils.Toasts;
import so.ttq.v4.base.AppViewModel;
import so.ttq.v4.data.DataResult;

public class WTPumpFgmtViewModel extends AppViewModel {
    private WTPumpRepository wtPumpRepository;

    //码子购买链接
    private final MediatorLiveData<String> buyUrl;


    //是否加载配对码数据
    private final MutableLiveData<Boolean> loadBindPump;

    private final MediatorLiveData<WTChartModel> chartData;

    //匹配入口的显示状态
    private final MutableLiveData<Integer> matchDisplay;

    //是否正在同步码字
    private final MutableLiveData<Boolean> awaitHintState;
    /**
     * Progress text for the sync: a phase label first, then the number of records found, then
     * "progress/total" as records arrive.
     */
    private MutableLiveData<String> awaitHint;

    //扫描到一个新的设备ID
    private final MutableLiveData<String> scanNewDevice;
    //正在扫描的当前Index
    private final MutableLiveData<Integer> scanIndex;
    //是否试探的读取
    private boolean isTrial = false;
    //当前绑定的设备
    private WTBindPump bindPump;
    //设备记录的index在1~capacity之间循环
    private int currentIndex;
    /**
     * Index of the newest record on the device, taken from the trial read; the scan stops once
     * currentIndex equals it.
     */
    private int deviceCurrentIndex;
    /**
     * Pump capacity from bindPump; currentIndex wraps from this value back to 1.
     */
    private int deviceCapacity;
    /**
     * Count of records kept so far in the running scan, and the count expected; both are reset or
     * computed on each trial read.
     */
    private int progress;
    private int total;
    /**
     * Records gathered in one scan. The list is cleared at each trial read and handed to
     * saveRecords when the scan reaches deviceCurrentIndex.
     */
    private List<WTRecord> scanResults = new ArrayList<>();

    public WTPumpFgmtViewModel(Application application) {
        super(application);
        scanNewDevice = new MutableLiveData<>();
        scanIndex = new MutableLiveData<>();
        // The match entry stays hidden until bindPump receives a non-null pump.
        matchDisplay = new MutableLiveData<>(View.GONE);
        buyUrl = new MediatorLiveData<>();
        // Set to true after a successful bind, unbind or record save, as the signal to reload the
        // bound pump.
        loadBindPump = new MutableLiveData<>(false);
        chartData = new MediatorLiveData<>();
        awaitHintState = new MutableLiveData<>(false);
        awaitHint = new MutableLiveData<>();
    }

    /**
     * Must run before any loading method, since every one of them dereferences the repository.
     */
    void setWtPumpRepository(WTPumpRepository wtPumpRepository) {
        this.wtPumpRepository = wtPumpRepository;
    }

    public LiveData<Integer> getMatchVisibiliy() {
        return matchDisplay;
    }


    public LiveData<String> getBuyUrl() {
        return buyUrl;
    }

    public LiveData<Boolean> getLoadBindPump() {
        return loadBindPump;
    }

    public void bindPump(WTBindPump bindPump) {
        this.bindPump = bindPump;
        if (bindPump == null) {
            matchDisplay.setValue(View.GONE);
        } else {
            matchDisplay.setValue(View.VISIBLE);
        }
    }

    final void loadBuyUrl() {
        // With a cached link, the same value is set again so observers are notified without
        // another repository call.
        if (buyUrl.getValue() != null) {
            buyUrl.setValue(buyUrl.getValue());
        } else {
            awaitState.setValue(true);
            LiveData<DataResult<String>> data = wtPumpRepository.getBuyUrl();
            buyUrl.addSource(data, result -> {
                // Detaching on the first result makes this a one-shot load, so later emissions of
                // the same source are ignored.
                buyUrl.removeSource(data);
                awaitState.postValue(false);
                if (result instanceof DataResult.Success) {
                    DataResult.Success<String> dataResult = (DataResult.Success<String>) result;
                    buyUrl.setValue(dataResult.data);
                } else {
                    // Every result that is not Success is handled as DataResult.Fail.
                    DataResult.Fail fail = (DataResult.Fail) result;
                    Toasts.show(getApplication(), fail.msg);
                }
            });
        }
    }

    final void bind(WTPump wtPump) {
        // checkBind has usually set awaitState already, so it is only raised here when it is still
        // false.
        if (!awaitState.getValue()) {
            awaitState.setValue(true);
        }
        LiveData<DataResult<WTBindPump>> bindResult = wtPumpRepository.bind(wtPump);
        // observeForever has no lifecycle owner, so the observer removes itself on its first
        // result to avoid staying attached.
        bindResult.observeForever(new Observer<DataResult<WTBindPump>>() {
            @Override
            public void onChanged(DataResult<WTBindPump> result) {
                bindResult.removeObserver(this);
                awaitState.setValue(false);
                if (result instanceof DataResult.Success) {
                    loadBindPump.setValue(true);
                } else {
                    DataResult.Fail fail = (DataResult.Fail) result;
                    Toasts.show(getApplication(), fail.msg);
                }
            }
        });
    }

    final void unBind() {
        awaitState.setValue(true);
        // Unbinds whatever pump was last passed to bindPump.
        LiveData<DataResult> data = wtPumpRepository.unBind(bindPump);
        data.observeForever(new Observer<DataResult>() {
            @Override
            public void onChanged(DataResult result) {
                data.removeObserver(this);
                awaitState.setValue(false);
                if (result instanceof DataResult.Success) {
                    loadBindPump.setValue(true);
                } else {
                    DataResult.Fail fail = (DataResult.Fail) result;
                    Toasts.show(getApplication(), fail.msg);
                }
            }
        });
    }

    //检查此设备是否已经绑定
    final void checkBind(String sn) {
        awaitState.setValue(true);
        // The serial number is upper-cased once, and that form is used both for the lookup and for
        // the new-device path.
        String realSn = sn.toUpperCase();
        LiveData<DataResult<WTPump>> checkData = wtPumpRepository.getPumpBySn(realSn);
        checkData.observeForever(new Observer<DataResult<WTPump>>() {
            @Override
            public void onChanged(DataResult<WTPump> checkResult) {
                checkData.removeObserver(this);
                // A known pump goes straight to bind; any failed lookup is treated as a new
                // device. awaitState stays raised either way until bind finishes or onScanError
                // clears it.
                if (checkResult instanceof DataResult.Success) {
                    DataResult.Success<WTPump> pumpSuccess = (DataResult.Success<WTPump>) checkResult;
                    bind(pumpSuccess.data);
                } else {
                    scanNewDevice(realSn);
                }
            }
        });
    }

    //发现新设备扫描
    final void scanNewDevice(String sn) {
        if (!awaitState.getValue()) {
            awaitState.setValue(true);
        }
        // Publishing the serial number lets observers of getScanNewDevice start handling the
        // unknown device.
        scanNewDevice.setValue(sn);
    }

    final LiveData<String> getScanNewDevice() {
        return scanNewDevice;
    }

    final void loadCharModel(Calendar calendar) {
        // Loads the chart of the bound pump for the day given by calendar. On failure, null is
        // published so observers can clear the chart.
        LiveData<DataResult<WTChartModel>> data = wtPumpRepository.getChartModel(bindPump, calendar);
        chartData.addSource(data, result -> {
            chartData.removeSource(data);
            if (result instanceof DataResult.Success) {
                DataResult.Success<WTChartModel> sdataResult = (DataResult.Success<WTChartModel>) result;
                chartData.setValue(sdataResult.data);
            } else {
                chartData.setValue(null);
            }
        });
    }

    final LiveData<WTChartModel> getChartModel() {
        return chartData;
    }

    final void sync() {
        // The first phase syncs network data; only on success does the device read start.
        awaitHintState.setValue(true);
        awaitHint.setValue("同步网络数据");
        LiveData<DataResult> data = wtPumpRepository.sync(bindPump);
        data.observeForever(new Observer<DataResult>() {
            @Override
            public void onChanged(DataResult result) {
                data.removeObserver(this);
                if (result instanceof DataResult.Success) {
                    awaitHint.setValue("读取设备数据");
                    // isTrial is set before index 0 is pushed, so the first record that comes back
                    // is handled as the trial read.
                    isTrial = true;
                    scanIndex.setValue(0);
                } else {
                    awaitHintState.setValue(false);
                    DataResult.Fail fail = (DataResult.Fail) result;
                    Toasts.show(getApplication(), fail.msg);
                }
            }
        });
    }

    final LiveData<Integer> getScanIndex() {
        return scanIndex;
    }

    /**
     * Example with capacity 10. If the bind index is 5 and the device index is 8, total is 8-5=3
     * (reads 6, 7, 8). If the bind index is 8 and the device index is 3, total is 10-8+3=5 (reads
     * 9, 10, 1, 2, 3).
     */
    final void onScanNewData(WTRecord wtRecord) {
        if (isTrial) {
            isTrial = false;
            scanResults.clear();
            currentIndex = bindPump.getBind().getIndex();
            deviceCurrentIndex = wtRecord.getIndex();
            deviceCapacity = bindPump.getPump().getCapacity();
            // Equal indices mean there is nothing new. The sync ends here, but the scan time is
            // still recorded.
            if (currentIndex == deviceCurrentIndex) {
                awaitHintState.setValue(false);
                wtPumpRepository.saveLastScanDate(System.currentTimeMillis());
                Toasts.show(getApplication(), "设备暂时没有新数据");
            } else {
                progress = 0;
                if (currentIndex < deviceCurrentIndex) {
                    total = deviceCurrentIndex - currentIndex;
                } else {
                    total = deviceCapacity - currentIndex + deviceCurrentIndex;
                }
                awaitHint.setValue("发现" + total + "条数据");
                // The trial record is not saved, since it only serves to learn the device index;
                // the call just requests the first new index.
                internalData(wtRecord, false);
            }
        } else {
            internalData(wtRecord, true);
        }
    }

    /**
     * Clears whichever busy flags are raised, so a failed read ends either a bind or a sync wait.
     */
    final void onScanError(String msg) {
        if (awaitState.getValue()) {
            awaitState.setValue(false);
        }
        if (awaitHintState.getValue()) {
            awaitHintState.setValue(false);
        }
        Toasts.show(getApplication(), msg);
    }

    /**
     * Keeps the record when save is true, then either requests the next index or finishes the
     * scan.
     */
    private void internalData(WTRecord record, boolean save) {
        if (save) {
            scanResults.add(record);
            progress++;
            awaitHint.setValue(progress + "/" + total);
        }
        // The check runs after the add, so the record at deviceCurrentIndex is saved as the last
        // one. Example: current 7, device 8: read 8 is added, 8==8, then the batch is saved.
        if (currentIndex != deviceCurrentIndex) {
            currentIndex++;
            // Wraps within the range 1 to capacity, for example 10 to 1 when the capacity is 10.
            if (currentIndex > deviceCapacity) {
                currentIndex = 1;
            }
            // Pushing the index is the request for the next record, which returns through
            // onScanNewData.
            scanIndex.setValue(currentIndex);
        } else {
            //扫描完成
            wtPumpRepository.saveLastScanDate(System.currentTimeMillis());
            internalSaveNewRecords(scanResults);
        }
    }

    private void internalSaveNewRecords(List<WTRecord> results) {
        // awaitHintState stays raised until this save answers, which ends the whole sync.
        LiveData<DataResult> data = wtPumpRepository.saveRecords(bindPump, results);
        data.observeForever(new Observer<DataResult>() {
            @Override
            public void onChanged(DataResult result) {
                data.removeObserver(this);
                awaitHintState.setValue(false);
                if (result instanceof DataResult.Success) {
                    loadBindPump.setValue(true);
                } else {
                    DataResult.Fail fail = (DataResult.Fail) result;
                    Toasts.show(getApplication(), fail.msg);
                }
            }
        });
    }

    final LiveData<String> getAwaitHint() {
        return awaitHint;
    }

    final LiveData<Boolean> getAwaitHintState() {
        return awaitHintState;
    }
}

/*
 * Exposes the bound pump record to the UI as LiveData, loaded through a repository built over a
 * disk data source and a private preferences file. getBindPump creates the mediator lazily and
 * starts one load. Each loadBindPump call attaches the repository's result as a one-shot source,
 * which posts the record on success, or posts null and shows a toast on failure.
 */
package so.ttq.ui.hardwares.wt;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import so.ttq.data.hardwares.wtpump.WTPumpDiskDataSource;
import so.ttq.data.hardwares.wtpump.WTPumpRepository;
import so.ttq.data.hardwares.wtpump.db.WTBindPump;
import so.ttq.data.hardwares.wtpump.db.WTDatabase;
import so.ttq.v3.utils.Toasts;
import so.ttq.v4.base.AppViewModel;
import so.ttq.v4.data.DataResult;

public class WTPumpViewModel extends AppViewModel {

    private final SharedPreferences preferences;
    private final WTPumpRepository wtPumpRepository;

    /**
     * Null until getBindPump runs, and loadBindPump dereferences it, so loadBindPump must not be
     * called before getBindPump.
     */
    private MediatorLiveData<WTBindPump> bindPump;

    public WTPumpViewModel(@NonNull Application application) {
        super(application);
        this.preferences = application
                .getSharedPreferences("wt_devices", Context.MODE_PRIVATE);
        this.wtPumpRepository = new WTPumpRepository(new WTPumpDiskDataSource(
                WTDatabase.get(application)), preferences);
    }

    WTPumpRepository getWtPumpRepository() {
        return wtPumpRepository;
    }

    public LiveData<WTBindPump> getBindPump() {
        if (bindPump == null) {
            bindPump = new MediatorLiveData<>();
            loadBindPump();
        }
        return bindPump;
    }

    /**
     * Each call adds a new source and so posts once more; between loads the mediator keeps its
     * last value.
     */
    public void loadBindPump() {
        final LiveData<DataResult<WTBindPump>> bindPump = wtPumpRepository.getBindPump();
        this.bindPump.addSource(bindPump, result -> {
            // Removing the source on its first emission makes it one-shot, so later emissions from
            // that same repository LiveData are not forwarded.
            this.bindPump.removeSource(bindPump);
            if (result instanceof DataResult.Success) {
                DataResult.Success<WTBindPump> success = (DataResult.Success<WTBindPump>) result;
                this.bindPump.postValue(success.data);
            } else {
                // Any result other than Success is handled as a Fail: the record is cleared and
                // its message is shown.
                this.bindPump.postValue(null);
                DataResult.Fail fail = (DataResult.Fail) result;
                Toasts.show(getApplication(), fail.msg);
            }

        });
    }

}

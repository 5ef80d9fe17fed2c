/*
 * Keeps the list of days to compare for the bound pump. Setting a non-null bind pump loads them
 * through the repository's getChartModel7, ending at the current time, and the result is relayed
 * through matchItems. The repository has to be set before a non-null pump arrives.
 */
package so.ttq.ui.hardwares.wt;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.util.Calendar;
import java.util.List;

import so.ttq.data.hardwares.wtpump.WTPumpRepository;
import so.ttq.data.hardwares.wtpump.db.WTBindPump;
import so.ttq.data.hardwares.wtpump.model.WTChartModel;
import so.ttq.v4.base.AppViewModel;

public class WTPumpMatchViewModel extends AppViewModel {
    private WTPumpRepository wtPumpRepository;

    private WTBindPump bindPump;
    private MediatorLiveData<List<WTChartModel>> matchItems;
    /**
     * The source is kept so that the next load can detach it from matchItems.
     */
    private LiveData<List<WTChartModel>> matchSource;

    public WTPumpMatchViewModel(@NonNull Application application) {
        super(application);
        this.matchItems = new MediatorLiveData<>();
    }

    final void setWtPumpRepository(WTPumpRepository wtPumpRepository) {
        this.wtPumpRepository = wtPumpRepository;
    }

    public void setBindPump(WTBindPump bindPump) {
        this.bindPump = bindPump;
        // A null pump leaves the earlier items in matchItems unchanged.
        if (bindPump != null) {
            loadMatchItems();
        }
    }

    public LiveData<List<WTChartModel>> getMatchItems() {
        return matchItems;
    }

    /**
     * Loads the comparison days ending now. Each call replaces the earlier source, so only the
     * latest one updates matchItems.
     */
    void loadMatchItems() {
        Calendar end = Calendar.getInstance();
        LiveData<List<WTChartModel>> results = wtPumpRepository.getChartModel7(bindPump, end);
        if (matchSource != null) {
            matchItems.removeSource(matchSource);
        }
        matchSource = results;
        // Each emission of the repository source is copied into matchItems as is.
        matchItems.addSource(results, matchItems::setValue);
    }
}

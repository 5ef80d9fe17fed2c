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

    public WTPumpMatchViewModel(@NonNull Application application) {
        super(application);
        this.matchItems = new MediatorLiveData<>();
    }

    final void setWtPumpRepository(WTPumpRepository wtPumpRepository) {
        this.wtPumpRepository = wtPumpRepository;
    }

    /**
     * A null pump keeps the previous items.
     */
    public void setBindPump(WTBindPump bindPump) {
        this.bindPump = bindPump;
        if (bindPump != null) {
            loadMatchItems();
        }
    }

    public LiveData<List<WTChartModel>> getMatchItems() {
        return matchItems;
    }

    /**
     * Loads the comparison days ending now. Each call adds a new source without removing earlier
     * ones, so all of them keep updating matchItems.
     */
    void loadMatchItems() {
        Calendar end = Calendar.getInstance();
        LiveData<List<WTChartModel>> results = wtPumpRepository.getChartModel7(bindPump, end);
        matchItems.addSource(results, matchItems::setValue);
    }
}

/*
 * Holds the history-rate screen's state as LiveData. The current line and history list are relayed
 * from a repository, and the chart-line list is set through resetChartLines. doLoadHistoryRateList
 * asks the repository to load, and results arrive through the sources added in the constructor.
 * All updates use postValue, so they can be made from any thread and reach observers later on the
 * main thread.
 */
package so.ttq.ui.historyrate;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

public class HistoryRateListViewModel extends AndroidViewModel {
    private final BaseRateLineRepository baseRateLineRepository = new BaseRateLineRepository();

    private final MediatorLiveData<List<RateLineModel>> historyListData = new MediatorLiveData<>();

    private final MediatorLiveData<RateLineModel> currentLine = new MediatorLiveData<>();

    /**
     * Starts as an empty list so the first observer gets a list rather than null.
     */
    private final MutableLiveData<List<RateLineModel>> chartLines = new MutableLiveData<>(new ArrayList<>());

    public HistoryRateListViewModel(@NonNull Application application) {
        super(application);
        // Forwards every repository emission into this view model's own LiveData, which outlives
        // activity recreation.
        currentLine.addSource(baseRateLineRepository.getCurrentLine(), currentLine::postValue);
        historyListData.addSource(baseRateLineRepository.getHistoryLines(), historyListData::postValue);
    }

    public LiveData<List<RateLineModel>> getChartLines() {
        return chartLines;
    }

    public LiveData<RateLineModel> getCurrentLine() {
        return currentLine;
    }

    public LiveData<List<RateLineModel>> getHistoryLineList() {
        return historyListData;
    }

    /**
     * Returns nothing; loaded data comes back through the current and history LiveData.
     */
    public void doLoadHistoryRateList(long userId) {
        baseRateLineRepository.loadRateLinesByUserId(userId);
    }

    public void resetChartLines(List<RateLineModel> rateLineModels) {
        chartLines.postValue(rateLineModels);
    }
}

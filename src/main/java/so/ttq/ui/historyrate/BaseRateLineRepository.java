/*
 * Fetches a user's basal rate lines on a background thread and publishes them as LiveData. The
 * reply holds a current list, of which only the first line is used, and a history list. Each
 * line's node times are parsed and divided by 60, its rates are parsed as floats, and the line
 * model is formatted. When the reply does not succeed, or an exception is thrown and printed,
 * neither LiveData receives a value.
 */
package so.ttq.ui.historyrate;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belbefen.core.kits.ThreadKit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;

public class BaseRateLineRepository {

    private MutableLiveData<List<RateLineModel>> mHistoryLines;
    private MutableLiveData<RateLineModel> mCurrentLine;

    public BaseRateLineRepository() {
    }

    public LiveData<List<RateLineModel>> getHistoryLines() {
        if (mHistoryLines == null) {
            mHistoryLines = new MutableLiveData<>();
        }
        return mHistoryLines;
    }

    public LiveData<RateLineModel> getCurrentLine() {
        if (mCurrentLine == null) {
            mCurrentLine = new MutableLiveData<>();
        }
        return mCurrentLine;
    }

    public void loadRateLinesByUserId(long userId) {
        // The work runs off the main thread, which is why the results are delivered with postValue
        // rather than setValue.
        ThreadKit.execute(() -> {
            try {
                GetBaseRateProtocol protocol = new GetBaseRateProtocol(userId);
                AppDataParcel parcel = (AppDataParcel) protocol.submit();
                if (parcel.isSucceed()) {
                    GetBaseRateProtocol.Result result = GsonSupport.IMPL.parseJson(parcel
                            .dataSource(),
                            GetBaseRateProtocol.Result.class);
                    // Null when the current list is null or empty, and observers then receive
                    // null.
                    final RateLineModel line = innternalToLine(result.data);
                    // Called to create the LiveData if no observer has requested it yet, so the
                    // postValue below has a target.
                    getCurrentLine();
                    mCurrentLine.postValue(line);
                    final List<RateLineModel> rateLineModels = internalToList(result.historyList);
                    getHistoryLines();
                    mHistoryLines.postValue(rateLineModels);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private List<RateLineModel> internalToList(List<GetBaseRateProtocol.Line> data) {
        // A null or empty history gives an empty list, so observers receive an empty list rather
        // than null.
        if (data == null || data.size() == 0) {
            return Collections.emptyList();
        }
        final ArrayList<RateLineModel> lines = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            lines.add(innternalToLine(data.get(i)));
        }
        return lines;
    }

    /**
     * Only the first line is kept: a data list of three lines yields the model of its first line.
     */
    private RateLineModel innternalToLine(List<GetBaseRateProtocol.Line> data) {
        if (data == null || data.size() == 0) {
            return null;
        }
        return innternalToLine(data.get(0));
    }

    private RateLineModel innternalToLine(GetBaseRateProtocol.Line line) {
        BaseRateLine baseRateLine = new BaseRateLine();
        baseRateLine.setDate(line.add_date);
        // times must be non-null here, or the loop throws and the outer catch ends the load.
        for (int i = 0; i < line.times.size(); i++) {
            GetBaseRateProtocol.Node fromNode = line.times.get(i);
            BaseRateNode node = new BaseRateNode();
            // Integer division by 60: "90" gives 1 and "150" gives 2, and a value that does not
            // parse becomes 0.
            node.setStart(internalGetValue(fromNode.start_time, 0) / 60);
            node.setEnd(internalGetValue(fromNode.end_time, 0) / 60);
            // A rate that does not parse as a float becomes 0.0.
            node.setValue(internalGetValue(fromNode.base_rate, 0.f));
            baseRateLine.getNodes().add(node);
        }
        final RateLineModel lineModel = new RateLineModel(baseRateLine);
        lineModel.format();
        return lineModel;
    }

    /**
     * Integer.parseInt throws NumberFormatException for null as well, so a missing value also
     * returns the default.
     */
    private int internalGetValue(String value, int defVaule) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defVaule;
        }
    }

    private float internalGetValue(String value, float defVaule) {
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return defVaule;
        }
    }

}

/*
 * Posts basal rate settings: the total, a fixed verMark of 2, and per-segment startTime[],
 * endTime[] and baseRate[] arrays.
 */
package so.ttq.protocol;

import java.util.List;

import so.ttq.domain.entry.RateEntry;
import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class SaveBaseRateSettingsProtocol extends AppHttpPrivatePostProtocol {

    private final double total;
    private final List<RateEntry> rateEntries;

    public SaveBaseRateSettingsProtocol(double total, List<RateEntry> rateEntries) {
        this.total = total;
        this.rateEntries = rateEntries;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method", "addBaseRate"));
        textArguments.add(ArgumentsFatory.create("baseRateTotal", total));
        textArguments.add(ArgumentsFatory.create("verMark", 2));
        // All three arrays gain one value per entry in list order, so index i in each describes
        // the same segment; an empty list sends only the total and verMark.
        int size = rateEntries.size();
        for (int i = 0; i < size; i++) {
            RateEntry rateEntry = rateEntries.get(i);
            // Times are multiplied by 60 before sending, so a beginTime of 90 goes out as 5400.
            textArguments.add(ArgumentsFatory.create("startTime[]", rateEntry.beginTime * 60));
            textArguments.add(ArgumentsFatory.create("endTime[]", rateEntry.endTime * 60));
            textArguments.add(ArgumentsFatory.create("baseRate[]", rateEntry.value));
        }
    }
}

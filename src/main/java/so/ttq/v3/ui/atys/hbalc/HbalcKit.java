/*
 * Turns HbA1c records into chart entries, with whole days since the epoch on the x axis and the
 * value on the y axis.
 */
package so.ttq.v3.ui.atys.hbalc;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HbalcKit {

    public static List<Entry> hbalcRecords2ChartEntrys(List<HblacRecord> records) {
        ArrayList<Entry> list = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            HblacRecord record = records.get(i);
            // record_time is in seconds, and toDays truncates. For example, 3*86400+5 seconds
            // gives x = 3, so two records on the same day share an x value.
            list.add(new Entry(TimeUnit.SECONDS.toDays(record.record_time), (float) record.record_value));
        }
        return list;
    }


}

/*
 * Wraps a BaseRateLine and turns its rate nodes into chart entries with format. The wrapped line
 * supplies the date and nodes, and format fills the hourly entry list and the peak value. Until
 * format runs, getLine60 is empty and getMaxValue returns 0.
 */
package so.ttq.ui.historyrate;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

class RateLineModel {

    private final List<Entry> line60;
    private final List<Entry> line30;
    private float maxValue;

    private final BaseRateLine line;

    public RateLineModel(BaseRateLine line) {
        line60 = new ArrayList<>();
        line30 = new ArrayList<>();
        this.line = line;
    }

    public List<Entry> getLine60() {
        return line60;
    }

    public List<Entry> getLine30() {
        return line30;
    }

    public float getMaxValue() {
        return maxValue;
    }

    /**
     * Each node yields one entry per whole hour it covers, at its start plus i·60 minutes, with
     * the node's rate as y. For example, start 0, end 150 and rate 0.8 give entries (0, 0.8) and
     * (60, 0.8). maxValue is not reset here, so it keeps the highest value seen over all calls.
     */
    public void format() {
        line60.clear();
        for (BaseRateNode rateNode : line.getNodes()) {
            if (maxValue < rateNode.getValue()) maxValue = rateNode.getValue();

            // The cast applies before the division, so the span in minutes is divided by 60 as an
            // integer, dropping any remainder shorter than an hour.
            final int size = (int) (rateNode.getEnd() - rateNode.getStart()) / 60;
            for (int i = 0; i < size; i++) {
                final float newStart = rateNode.getStart() + i * 60f;
                line60.add(new Entry(newStart, rateNode.getValue()));
            }
        }

        line30.clear();
    }

    public String getDate() {
        return line.getDate();
    }

    public List<BaseRateNode> getNodes() {
        return line.getNodes();
    }
}

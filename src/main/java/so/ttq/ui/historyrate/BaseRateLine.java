package so.ttq.ui.historyrate;

import java.util.ArrayList;
import java.util.List;

/**
 * A basal rate line as saved on one date, made of its segments in order.
 */
class BaseRateLine {

    private String date;
    private final List<BaseRateNode> nodes = new ArrayList<>();

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<BaseRateNode> getNodes() {
        return nodes;
    }
}

/*
 * Private HTTP GET request for one member's basal rates, together with the Gson classes that its
 * JSON reply is parsed into.
 */
package so.ttq.ui.historyrate;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetBaseRateProtocol extends AppHttpPrivateGetProtocol {

    private final long userId;

    public GetBaseRateProtocol(long userId) {
        this.userId = userId;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs) {
        // The request sends two arguments: the method name and the member id.
        textArgs.add(ArgumentsFatory.create("method", "getBaseRate"));
        textArgs.add(ArgumentsFatory.create("memberID", userId));
    }

    /**
     * Gson maps fields by name, so these field names must match the reply's JSON keys.
     */
    static class Result {
        List<Line> data;
        List<Line> historyList;
    }

    static class Line {
        public String add_date;
        public long member_id;
        public int base_rate_ver;
        public int bg_count;
        public List<Node> times;
    }

    /**
     * All three values arrive as strings and are parsed by the repository, which falls back to 0
     * when parsing fails.
     */
    static class Node {
        public String start_time;
        public String end_time;
        public String base_rate;
    }
}

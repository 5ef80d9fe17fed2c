/*
 * Builds the POST request that asks the server to delete one HbA1c record, identified by its
 * record time and channel; HbalcApi.deleteRecordOfSync submits it and reads success from the
 * reply.
 */
package so.ttq.v3.ui.atys.hbalc;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class DelHbalcProtocol extends AppHttpPrivatePostProtocol {
    private final long time;
    private final int channel;

    public DelHbalcProtocol(long time, int channel) {
        this.time = time;
        this.channel = channel;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs, List<ArgumentsFatory.StreamArguments> streamArgs) {
        textArgs.add(ArgumentsFatory.create("method", "delHbA1cRecord"));
        // Sent under the key "record_time", while the add request uses "time". Callers pass the
        // record's stored time, which HblacRecord keeps in seconds.
        textArgs.add(ArgumentsFatory.create("record_time", time));
        textArgs.add(ArgumentsFatory.create("channel", channel));
    }
}

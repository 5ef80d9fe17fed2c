/*
 * Builds the POST request that adds an HbA1c record with a time, a value and a channel. HbalcApi
 * also submits it for updates, so the server receives "addHbA1cRecord" in both cases.
 */
package so.ttq.v3.ui.atys.hbalc;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class EditHbalcProtocol extends AppHttpPrivatePostProtocol {
    /**
     * Channel number the edit dialog assigns to records it creates.
     */
    public static final int CHANNEL_APP = 1;
    private final long time;
    private final double value;
    private final int channel;

    public EditHbalcProtocol(long time, double value, int channel) {
        this.time = time;
        this.value = value;
        this.channel = channel;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs, List<ArgumentsFatory.StreamArguments> streamArgs) {
        textArgs.add(ArgumentsFatory.create("method", "addHbA1cRecord"));
        // Sent under the key "time", while the delete request uses "record_time".
        textArgs.add(ArgumentsFatory.create("time", time));
        textArgs.add(ArgumentsFatory.create("value", value));
        textArgs.add(ArgumentsFatory.create("channel", channel));
    }
}

/*
 * Builds a "synChatTime" request carrying the last sync time, and overrides url() so it posts to
 * the IM server address with the method name appended, not to the default URL.
 */
package so.ttq.v4.network.protocol;

import java.util.List;

import so.ttq.WebContract;
import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class SyncTimeProtocol extends AppHttpPrivatePostProtocol {

    /**
     * Held as an int, so the value is sent as a whole number.
     */
    int last_sync_time;

    public SyncTimeProtocol(int last_sync_time) {
        this.last_sync_time = last_sync_time;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs, List<ArgumentsFatory.StreamArguments> streamArgs) {
        textArgs.add(ArgumentsFatory.create("method", "synChatTime"));
        textArgs.add(ArgumentsFatory.create("last_sync_time", last_sync_time));
    }

    @Override
    protected String url() {
        return WebContract.IM_URL + "synChatTime";
    }
}

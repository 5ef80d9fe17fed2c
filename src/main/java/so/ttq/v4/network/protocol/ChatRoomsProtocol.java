/*
 * Builds the POST request that fetches the chat room list, either as a full sync or as only the
 * changed chats. The constructor picks the method name from update, and that name goes both into
 * the request arguments and into the URL path under WebContract.IM_URL. Page index, last message
 * time and last sync time are sent as given, but a time of 0 leaves its parameter out of the
 * request.
 */
package so.ttq.v4.network.protocol;

import java.util.List;

import so.ttq.WebContract;
import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class ChatRoomsProtocol extends AppHttpPrivatePostProtocol {

    private int lastTime;
    private String method;
    private int pageIndex;

    private int synTime;

    /**
     * update 0 selects syncChatList, and any other value, negative included, selects
     * getSyncChangeChats.
     */
    public ChatRoomsProtocol(int pageIndex, int lastTime, int update, int synTime) {
        this.lastTime = lastTime;
        this.pageIndex = pageIndex;

        if (update == 0) {
            this.method = "syncChatList";
        } else {
            this.method = "getSyncChangeChats";
        }

        this.synTime = synTime;

    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments,
                                 List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method", method));
        // The page size is fixed at 20 for every request and cannot be set by the caller.
        textArguments.add(ArgumentsFatory.create("pageSize", "20"));
        textArguments.add(ArgumentsFatory.create("pageIndex", pageIndex));
        // A lastTime of 0 sends no last_im_msg_time parameter at all, rather than sending 0.
        if (lastTime != 0) {
            textArguments.add(ArgumentsFatory.create("last_im_msg_time", lastTime));
        }
        // A synTime of 0 likewise leaves out last_sync_time.
        if (synTime != 0) {
            textArguments.add(ArgumentsFatory.create("last_sync_time", synTime));
        }
        textArguments.add(ArgumentsFatory.create("listType", 1));
    }

    @Override
    protected String url() {
        // The URL ends with the chosen method name, so update 0 targets IM_URL + "syncChatList".
        return WebContract.IM_URL + method;
    }
}

/*
 * Builds the POST request that sets a status value on chosen messages of one chat room: the
 * constructor stores room, message ids and status, and editArguments turns them into the method,
 * chatID, status and msgID text fields sent to the address from url().
 */
package so.ttq.v3.activites.chat.reader;

import android.text.TextUtils;

import java.util.List;

import so.ttq.WebContract;
import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 修改消息标记
 */
public class AlterChatRoomMsgStateProtocol extends AppHttpPrivatePostProtocol {
    private final long[] ids;
    private final int    state;
    private final long   roomId;

    public AlterChatRoomMsgStateProtocol(long roomId, long[] ids, int state) {
        this.ids = ids;
        this.state = state;
        this.roomId = roomId;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs, List<ArgumentsFatory.StreamArguments> streamArgs) {
        textArgs.add(ArgumentsFatory.create("method", "setImMsgStatus"));
        textArgs.add(ArgumentsFatory.create("chatID", roomId));
        textArgs.add(ArgumentsFatory.create("status", state));
        // An empty id array yields an empty string, so msgID is left out and the request carries
        // only room and status.
        String ids = trform(this.ids);
        if (!TextUtils.isEmpty(ids)) {
            textArgs.add(ArgumentsFatory.create("msgID", ids));
        }
    }

    /**
     * Joins ids with commas and no spaces, e.g. {5, 7} gives "5,7"; a null array throws
     * NullPointerException at datas.length.
     */
    private static String trform(long[] datas) {
        StringBuilder idStr = new StringBuilder();
        for (int i = 0; i < datas.length; i++) {
            if (i == 0) {
                idStr.append(datas[i]);
            } else {
                idStr.append("," + datas[i]);
            }
        }
        return idStr.toString();
    }

    @Override
    protected String url() {
        return WebContract.IM_URL + "setImMsgStatus?";
    }
}

/*
 * Builds the POST request that fetches a page of one room's messages from getImMsgList, starting
 * from a message-id cursor and using the given mode. An optional operation type is added only when
 * it is nonzero.
 */
package so.ttq.v3.activites.chat.reader;

import java.util.List;

import so.ttq.WebContract;
import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

class ReadChatRoomMsgsProtocol extends AppHttpPrivatePostProtocol {
    /**
     * These values are sent unchanged as the mode argument.
     */
    public final static int MODE_LOAD_FAST=1;
    public final static int MODE_LOAD_LAST=2;
    private final long mChatId;
    private final long mLastId;
    private final int mMode;
    private final int mOpType;
    public ReadChatRoomMsgsProtocol(long chatId,long lastid,int mode,int opType){
        this.mChatId=chatId;
        this.mLastId=lastid;
        this.mMode=mode;
        this.mOpType = opType;
    }
    @Override
    protected String url() {
        return WebContract.IM_URL+ "getImMsgList";
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments
            , List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method","getImMsgList"));
        textArguments.add(ArgumentsFatory.create("chatID",this.mChatId));
        textArguments.add(ArgumentsFatory.create("lastID", this.mLastId));
        textArguments.add(ArgumentsFatory.create("mode",this.mMode));
        // An opType of 0 means the argument is left out of the request entirely.
        if (mOpType!=0){
            textArguments.add(ArgumentsFatory.create("opType", this.mOpType));
        }
    }
}

/*
 * Builds the doCall POST request, which sends the patient mobile number and the chat id as given,
 * together with a fixed calltime.
 */
package so.ttq.v4.network.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetCallMobileProtocol extends AppHttpPrivatePostProtocol {
    private String mobile;
    private long chatID;

    /**
     * Both values are stored unchanged and sent as they are, so a null mobile is passed through as
     * is.
     */
    public GetCallMobileProtocol(String mobile, long chatID) {
        this.mobile = mobile;
        this.chatID = chatID;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments,
                                 List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method", "doCall"));
        textArguments.add(ArgumentsFatory.create("patient_mobile", mobile));
        // calltime is always 30; callers cannot change it.
        textArguments.add(ArgumentsFatory.create("calltime", 30));
        textArguments.add(ArgumentsFatory.create("im_chat_id", chatID));
    }
}

/*
 * Builds the memberDel POST request with a caller-chosen type. CLEAR_SUBMIT and CLEAR_CANCEL are
 * the values named for that type.
 */
package so.ttq.v4.network.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class SetClearStatusControlProtocol extends AppHttpPrivatePostProtocol {

    public static int CLEAR_SUBMIT = 1;
    public static int CLEAR_CANCEL = 2;


    private int type;

    public SetClearStatusControlProtocol(int type) {
        this.type = type;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method", "memberDel"));
        // type is sent unchanged, so a value other than the two constants reaches the server as
        // is.
        textArguments.add(ArgumentsFatory.create("type", type));
    }
}

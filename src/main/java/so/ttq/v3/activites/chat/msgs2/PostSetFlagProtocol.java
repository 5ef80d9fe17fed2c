/*
 * Builds the private POST request that sets one chat's flag, sending the method name, the chat id
 * and the new flag value as text arguments.
 */
package so.ttq.v3.activites.chat.msgs2;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

class PostSetFlagProtocol extends AppHttpPrivatePostProtocol {

    private final long imChatIDs;
    private final int type;

    PostSetFlagProtocol(long imChatIDs, int type) {
        this.imChatIDs = imChatIDs;
        this.type = type;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method", "setFlag"));
        // A single chat id is sent under the plural key imChatIDs.
        textArguments.add(ArgumentsFatory.create("imChatIDs", imChatIDs));
        textArguments.add(ArgumentsFatory.create("type", type));


    }

}

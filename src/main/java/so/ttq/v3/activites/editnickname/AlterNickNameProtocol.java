/*
 * Builds the private POST request that changes the nickname.
 */
package so.ttq.v3.activites.editnickname;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

class AlterNickNameProtocol extends AppHttpPrivatePostProtocol {
    private final String nickName;

    public AlterNickNameProtocol(String nickName) {
        this.nickName = nickName;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs, List<ArgumentsFatory.StreamArguments> streamArgs) {
        // The nickname is sent as given; the presenter has already trimmed it and removed line
        // breaks.
        textArgs.add(ArgumentsFatory.create("method", "setProfile"));
        textArgs.add(ArgumentsFatory.create("opType", 2));
        textArgs.add(ArgumentsFatory.create("nickname", nickName));
    }
}

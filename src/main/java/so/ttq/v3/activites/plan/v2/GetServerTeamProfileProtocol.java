/*
 * Builds a private GET request for the method "serverTeamProfile", passing the id from the
 * constructor as the im_chat_id argument through the editArguments hook.
 */
package so.ttq.v3.activites.plan.v2;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetServerTeamProfileProtocol extends AppHttpPrivateGetProtocol {
    private long im_chat_id;

    public GetServerTeamProfileProtocol(long id) {
        im_chat_id = id;
    }


    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> arguments) {
        arguments.add(ArgumentsFatory.create("method", "serverTeamProfile"));
        arguments.add(ArgumentsFatory.create("im_chat_id",im_chat_id));
    }
}

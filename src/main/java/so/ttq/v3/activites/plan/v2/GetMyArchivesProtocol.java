/*
 * Builds a private GET request that names the method "getMyArchives" and sends the constructor's
 * opItem as an argument, through the base class's editArguments hook.
 */
package so.ttq.v3.activites.plan.v2;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetMyArchivesProtocol extends AppHttpPrivateGetProtocol {
    private int opItem;

    public GetMyArchivesProtocol(int opItem) {
        this.opItem = opItem;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> arguments) {
        arguments.add(ArgumentsFatory.create("method", "getMyArchives"));
        arguments.add(ArgumentsFatory.create("opItem", opItem));
    }
}

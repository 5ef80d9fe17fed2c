/*
 * Builds a GET request for the navigation menu images, whose data MainNavBean can hold.
 */
package so.ttq.v4.network.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetMainNavProtocol extends AppHttpPrivateGetProtocol {
    private int menuVer;

    public GetMainNavProtocol(int menuVer) {
        this.menuVer = menuVer;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments) {
        textArguments.add(ArgumentsFatory.create("method", "getMenuPic"));
        // menuVer is sent as ver exactly as given, and platform is always 1.
        textArguments.add(ArgumentsFatory.create("ver", menuVer));
        textArguments.add(ArgumentsFatory.create("platform", 1));
    }
}

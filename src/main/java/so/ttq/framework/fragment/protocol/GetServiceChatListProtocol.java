/*
 * A private HTTP POST protocol aimed at getServiceChatList under the IM base URL. It always sends
 * the method name and adds an ishome flag only when it was built with isHome equal to 1.
 */
package so.ttq.framework.fragment.protocol;

import java.util.List;

import so.ttq.WebContract;
import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetServiceChatListProtocol  extends AppHttpPrivatePostProtocol {
    private int isHome;
    public GetServiceChatListProtocol(){};

    public GetServiceChatListProtocol(int isHome) {
        this.isHome = isHome;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs, List<ArgumentsFatory.StreamArguments> streamArgs) {
        textArgs.add(ArgumentsFatory.create("method", "getServiceChatList"));
        // Any other value omits the ishome argument. That includes the default 0 left by the
        // no-argument constructor.
        if(isHome == 1){
            textArgs.add(ArgumentsFatory.create("ishome", isHome));
        }
    }

    @Override
    protected String url() {
        return WebContract.IM_URL + "getServiceChatList?";
    }
}

/*
 * Fetches authorization info, choosing between two server methods from one int that is fixed at
 * construction.
 */
package so.ttq.v4.network.protocol.home;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 获取授权信息
 */
public class GetSiAuthInfoProtocol extends AppHttpPrivatePostProtocol {

    private int type;//1：getSiSensingAppKey，其他：getWtAppInfo

    public GetSiAuthInfoProtocol(int type) {
        this.type = type;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs, List<ArgumentsFatory.StreamArguments> streamArgs) {
        // Only exactly 1 selects "getSiSensingAppKey"; any other value, such as 0 or 2, falls
        // through to "getWtAppInfo".
        if (type == 1) {
            textArgs.add(ArgumentsFatory.create("method", "getSiSensingAppKey"));

        } else {
            textArgs.add(ArgumentsFatory.create("method", "getWtAppInfo"));
        }
    }
}

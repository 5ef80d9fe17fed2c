/*
 * Builds a private POST with method "unBindDevice" and the given bgmID as text arguments, adding
 * nothing to the stream list.
 */
package so.ttq.tv3.hardware.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class PostUnBindDeviceProtocol extends AppHttpPrivatePostProtocol {
    /**
     * The only identifier the request carries, sent as a number argument.
     */
    private long bgmID;

    public PostUnBindDeviceProtocol(long bgmID) {
        this.bgmID = bgmID;

    }
    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> arguments, List<ArgumentsFatory.StreamArguments> streams) {
        arguments.add(ArgumentsFatory.create("method", "unBindDevice"));
        arguments.add(ArgumentsFatory.create("bgmID", bgmID));

    }
}

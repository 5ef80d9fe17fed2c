package so.ttq.ui.hardwares.queue;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * Private GET request "checkDevice": the devices of one type that the user has bound (a list of
 * CheckDeviceBean). A non-zero id asks about that one binding only.
 */
public class GetCheckDeviceProtocol extends AppHttpPrivateGetProtocol {

    private final long id;
    private final int devicesType;

    public GetCheckDeviceProtocol(long id, int devicesType) {
        this.id = id;
        this.devicesType = devicesType;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs) {
        textArgs.add(ArgumentsFatory.create("method", "checkDevice"));
        textArgs.add(ArgumentsFatory.create("devicesType", devicesType));
        if (0 != id) {
            textArgs.add(ArgumentsFatory.create("id", id));
        }
    }
}

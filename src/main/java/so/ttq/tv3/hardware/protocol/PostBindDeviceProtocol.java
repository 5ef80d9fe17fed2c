/*
 * Builds a private POST that binds a device. editArguments adds method "bindDevice" plus the
 * device id, device type and code id as text arguments, and adds nothing to the stream list. Note
 * that the constructor takes codeID before devicesType.
 */
package so.ttq.tv3.hardware.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class PostBindDeviceProtocol extends AppHttpPrivatePostProtocol {
    private String devicesID;
    private int devicesType;
    private String codeID;

    public PostBindDeviceProtocol(String devicesID, String codeID,int devicesType) {
        this.devicesID = devicesID;
        this.devicesType = devicesType;
        this.codeID = codeID;

    }
    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> arguments, List<ArgumentsFatory.StreamArguments> streams) {
        arguments.add(ArgumentsFatory.create("method", "bindDevice"));
        arguments.add(ArgumentsFatory.create("devicesID", devicesID));
        arguments.add(ArgumentsFatory.create("devicesType", devicesType));
        arguments.add(ArgumentsFatory.create("codeID", codeID));

    }
}

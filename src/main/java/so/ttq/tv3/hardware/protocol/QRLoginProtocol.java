/*
 * Builds a private GET for method "qrLogin". It sends the "qrticket" value from the params map and
 * the status code, and adds "fromType" only when the map holds that key.
 */
package so.ttq.tv3.hardware.protocol;

import java.util.List;
import java.util.Map;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class QRLoginProtocol extends AppHttpPrivateGetProtocol {

    private Map<String, String> params;
    /**
     * 登录状态
     */

    private int status;

    public QRLoginProtocol(Map<String, String> params, int status) {
        this.params = params;
        this.status = status;

    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> arguments) {
        arguments.add(ArgumentsFatory.create("method", "qrLogin"));

        arguments.add(ArgumentsFatory.create("qrticket", params.get("qrticket")));
        arguments.add(ArgumentsFatory.create("status", status));

        // This uses containsKey rather than a null check, so a key mapped to null is still sent.
        if (params.containsKey("fromType")) {
            arguments.add(ArgumentsFatory.create("fromType", params.get("fromType")));
        }

    }
}

/*
 * Builds a private GET request with method getProvinceUID and a cityName string. Unlike
 * SADSearchProtocol, a null cityName is handed to ArgumentsFatory.create unchecked rather than
 * left out.
 */
package so.ttq.tv3.appointment.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetProvinceUIDProtocol extends AppHttpPrivateGetProtocol {
    private String cityName;

    public GetProvinceUIDProtocol(String cityName) {
        this.cityName = cityName;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments) {
        textArguments.add(ArgumentsFatory.create("method", "getProvinceUID"));
        textArguments.add(ArgumentsFatory.create("cityName", cityName));
    }
}

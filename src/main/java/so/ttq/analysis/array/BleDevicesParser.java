/*
 * Converts a JSON array of device objects into BleDeviceBean items, with one final BleDeviceParser
 * converting every element object.
 */
package so.ttq.analysis.array;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.analysis.obj.BleDeviceParser;
import so.ttq.domain.bean.device.BleDeviceBean;

public class BleDevicesParser extends ParseArray<BleDeviceBean> {
    private final BleDeviceParser bleDeviceParser = new BleDeviceParser();

    @Override
    protected BleDeviceBean parseObject(JSONObject obj) {
        return bleDeviceParser.parse(obj);
    }
}

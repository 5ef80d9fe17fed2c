/*
 * Runs the watch HTTP requests on the calling thread and wraps each outcome as a DataResult
 * Success or Fail. ZTWatchRepository calls it from ThreadKit.execute. A protocol exception becomes
 * Fail with its error message, and an unsuccessful reply becomes Fail with the server message.
 * bind chains into loadDevice, so a successful bind returns the device record.
 */
package so.ttq.data.hardwares.ztwatch;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import so.ttq.protocols.GetBuyUrlProtocol;
import so.ttq.ui.hardwares.zt.ZTWatchDevice;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v4.data.DataResult;

class ZTWatchDataSource {
    /**
     * 获取设备信息
     */
    DataResult<ZTWatchDevice> loadDevice() {
        try {
            AppDataParcel parcel = new ZTWatchGetInfoProtocol().submit();
            if (parcel.isSucceed()) {
                List<Device> list = GsonSupport.IMPL.parseJson(parcel.getDataString(), new TypeToken<List<Device>>() {
                }.getType());
                // Only the first device in the list is used; an empty list gives Fail with an
                // empty message.
                if (list.size() > 0) {
                    Device d = list.get(0);
                    ZTWatchDevice device = new ZTWatchDevice();
                    device.setId(d.id);
                    // The device id handed to callers comes from the reply's smei field.
                    device.setDeviceId(d.smei);

                    return new DataResult.Success<>(device);
                }
                return new DataResult.Fail<>("");
            }
            return new DataResult.Fail<>(parcel.message());
        } catch (HttpProtocolException ex) {
            ex.printStackTrace();
            return new DataResult.Fail<>(ex.errorMessage());
        }
    }

    /**
     * 解绑数据
     */
    DataResult unBind(String id) {
        try {
            AppDataParcel parcel = new ZTWatchUnBindProtocol(id).submit();
            if (parcel.isSucceed()) {
                return new DataResult.Success<>();
            }
            return new DataResult.Fail<>(parcel.message());
        } catch (HttpProtocolException ex) {
            return new DataResult.Fail<>(ex.errorMessage());
        }
    }

    /**
     * 绑定设备
     */
    DataResult<ZTWatchDevice> bind(String deviceId) {
        try {
            AppDataParcel parcel = new ZTWatchBindProtocol(deviceId).submit();
            if (parcel.isSucceed()) {
                // A second request follows a successful bind so the caller receives the device as
                // now listed; if that lookup fails, Fail is returned even though the bind request
                // succeeded.
                return loadDevice();
            }
            return new DataResult.Fail<>(parcel.message());
        } catch (HttpProtocolException ex) {
            return new DataResult.Fail<>(ex.errorMessage());
        }
    }

    /**
     * 获取购买链接
     */
    DataResult<String> loadBuyUrl() {
        try {
            AppDataParcel parcel = new GetBuyUrlProtocol(2).submit();
            if (parcel.isSucceed()) {
                return new DataResult.Success<>(parcel.getDataString());
            }
            return new DataResult.Fail<>(parcel.message());
        } catch (Exception ex) {
            return new DataResult.Fail<>(ex.getLocalizedMessage());
        }
    }

    /**
     * Gson target for one element of the device list JSON; only id and smei are read.
     */
    static class Device {
        String id;
        String icon_img;
        String smei;
        String name;
        String summary;
        long bind_time;
        int status;
    }
}

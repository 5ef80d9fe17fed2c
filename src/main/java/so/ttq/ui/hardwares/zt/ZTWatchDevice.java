/*
 * Plain holder for one bound watch: two string fields with getters and setters and no checks, so
 * either value may be null.
 */
package so.ttq.ui.hardwares.zt;

/**
 * 绑定的手表: 绑定记录 id (解绑用) 与设备号 (smei)
 */
public class ZTWatchDevice {

    private String id;
    private String deviceId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}

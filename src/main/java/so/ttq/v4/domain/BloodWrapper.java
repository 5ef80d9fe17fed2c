/*
 * Groups a list of device ids, a list of GuijiEntity records and a last_glucosetime value in one
 * object.
 */
package so.ttq.v4.domain;

import java.util.List;

import so.ttqv2.repository.entity.bgsource.GuijiEntity;

public class BloodWrapper {


    private List<Ids> devices;
    private List<GuijiEntity> data;
    private long last_glucosetime;

    public long getLast_glucosetime() {
        return last_glucosetime;
    }

    public void setLast_glucosetime(long last_glucosetime) {
        this.last_glucosetime = last_glucosetime;
    }

    public List<Ids> getDevices() {
        return devices;
    }

    public void setDevices(List<Ids> devices) {
        this.devices = devices;
    }

    /**
     * Returns the data field that setData writes, despite the differing names.
     */
    public List<GuijiEntity> getBloodDataList() {
        return data;
    }

    public void setData(List<GuijiEntity> data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so creating an Ids needs an enclosing BloodWrapper.
     */
    public class Ids {
        public String deviceid;
    }
}

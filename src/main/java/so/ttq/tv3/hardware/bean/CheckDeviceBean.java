/*
 * Plain data holder for one hardware device record: ids, device type, bind time, icon, name,
 * status and descriptive text.
 */
package so.ttq.tv3.hardware.bean;

public class CheckDeviceBean {

    public long id;
    public int devices_type;
    public long bind_time;
    public String icon_img;
    public String name;
    /**
     * 硬件设备 状态
     */
    public int status;
    public String sn;
    public String summary;
    public String smei;


}

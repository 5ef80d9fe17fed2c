package so.ttq.tv3.appointment.protocol;

import java.io.Serializable;

/**
 * Result of GetProvinceUIDProtocol. province_id is the ID that SADSearchProtocol sends as
 * provinceID.
 */
public class ProvinceUIDBean implements Serializable {
    public long province_id;// Integer 是 键值:getProvinceUID 伴侣键值:SADSearch 备注: 所在省(直辖市)的ID
    public String province_name;// String 是 键值:getProvinceUID 备注: 所在省(直辖市)
    public long city_id;// Integer 是 键值:getProvinceUID 伴侣键值:JYHInfo 备注: 省下边的市
    public String city_name;// String 是 键值:getProvinceUID 备注: 省下边的市的名字
}

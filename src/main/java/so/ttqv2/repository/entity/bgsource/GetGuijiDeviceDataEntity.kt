package so.ttqv2.repository.entity.bgsource

import so.ttqv2.repository.entity.BaseEntity

/**
 * @param last_glucosetime 最后血糖记录的时间
 * @param devices 设备列表
 * @param data 血糖记录列表
 */
data class GetGuijiDeviceDataEntity(
    val devices: List<GuijiDevicesEntity>? = null,
    val last_glucosetime: String? = null,
    val last_glusetime: String? = null,
    val data: List<GuijiEntity>? = null
):BaseEntity(){
    /**
     * Unlike the outer fields, which all default to null, deviceid is required and non-null.
     */
    data class GuijiDevicesEntity(
        val deviceid:String,
    )

}

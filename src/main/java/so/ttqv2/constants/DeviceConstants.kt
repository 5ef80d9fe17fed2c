package so.ttqv2.constants

object DeviceConstants {

    val DEVICE_TYPE_XTY = 1 //血糖仪
    val DEVICE_TYPE_SC = 2 //手镯
    val DEVICE_TYPE_EQUIL = 3  //身高体重
    val DEVICE_TYPE_WC = 4 // 甘糖平衡系统
    /**
     * Type codes are not contiguous: 5 to 11 are not assigned in this object.
     */
    val DEVICE_TYPE_LS_BG_WATCH= 12//LS微链血糖手表

    //康蓝胰岛素笔
    val DEVICE_TYPE_KL_INNOPEN = 13

    //云康永亨智能胰岛素笔
    val DEVICE_TYPE_WZ_INNOPEN = 14

}

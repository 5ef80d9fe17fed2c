/*
 * Reads and sets a home-screen device bind state, held as an Int.
 */
package so.ttq.v4.ui.home.linechart

/**
 * @description:首页设备绑定状态
 */
interface HomeDeviceInterface {
     fun  isBind(): Int
     fun setBind(bind: Int)
}

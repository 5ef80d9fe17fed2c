// Stand-in for the QN BLE scale SDK class com.qn.device.out.QNBleBroadcastDevice: a scale that only broadcasts its
// readings.
package com.qn.device.out;

public class QNBleBroadcastDevice {
}

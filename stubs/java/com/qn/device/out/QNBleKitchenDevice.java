// Stand-in for the QN BLE scale SDK class com.qn.device.out.QNBleKitchenDevice: a kitchen scale and its latest reading.
package com.qn.device.out;

public class QNBleKitchenDevice {

    private final String mac;
    private final String name;
    private final double weight;
    private final boolean negative;
    private final boolean overload;

    public QNBleKitchenDevice(String mac, String name, double weight, boolean negative, boolean overload) {
        this.mac = mac;
        this.name = name;
        this.weight = weight;
        this.negative = negative;
        this.overload = overload;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public double getWeight() {
        return weight;
    }

    public boolean isNegative() {
        return negative;
    }

    public boolean isOverload() {
        return overload;
    }
}

/*
 * Parses one fixed-layout pump record of at least 17 bytes into a bean: a date-time string from
 * bytes 0–5, battery and drug from bytes 6 and 7, the basal, bolus and index values from byte
 * pairs 8–13 through BytesBeanUtils.bytes2int, and an event code from bytes 14–16.
 */
package com.zenlator.app_sdk.entity;

import com.zenlator.app_sdk.util.BytesBeanUtils;

import org.json.JSONObject;

public class HistoryPumpBean {
    private String dateTime;
    private int battery;
    private int drug;//Insulin level
    private int basalRate;
    private int bolusRate;
    private int index;
    private String event;
    public HistoryPumpBean(){

    }
    public HistoryPumpBean(byte[] src,JSONObject json) {
        this.setDateTime(src[0]+2000+"-"+src[1] + "-" + src[2] + " " + src[3] + ":" + src[4] + ":" + src[5]);
        // Battery and drug take the raw signed byte, so a byte above 127 is stored as a negative
        // number.
        this.setBattery(src[6]);
        this.setDrug(src[7]);
        byte[] bgBytes = new byte[2];
        bgBytes[0] = src[8];  //Basal Dose
        bgBytes[1] = src[9];
        this.setBasalRate(BytesBeanUtils.bytes2int(bgBytes));
        bgBytes[0] = src[10];//Bolus Dose
        bgBytes[1] = src[11];
        this.setBolusRate(BytesBeanUtils.bytes2int(bgBytes));
        bgBytes[0] = src[12];
        bgBytes[1] = src[13];
        this.setIndex(BytesBeanUtils.bytes2int(bgBytes));
        // The three bytes are combined as decimal digits, so 1, 0, 3 gives 103; nothing checks
        // that each is below 10, so 1, 12, 3 gives 223.
        int eventValue= src[14]*100+src[15]*10+src[16];
        try {
            this.setEvent(String.valueOf(eventValue));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public int getDrug() {
        return drug;
    }

    public void setDrug(int drug) {
        this.drug = drug;
    }

    public int getBasalRate() {
        return basalRate;
    }

    public void setBasalRate(int basalRate) {
        this.basalRate = basalRate;
    }

    public int getBolusRate() {
        return bolusRate;
    }

    public void setBolusRate(int bolusRate) {
        this.bolusRate = bolusRate;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }
}

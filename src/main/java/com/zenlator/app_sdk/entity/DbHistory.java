package com.zenlator.app_sdk.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A history record read from a device.
 * Stored by ObjectBox: the fields carry the property names of DbHistory_ and MyObjectBox.
 */
@Entity
public class DbHistory {
    @Id
    private long id;
    private String rf_address;
    private long date_time;
    private int event_index;
    private int event_type;
    private int supplement_value;
    private int sensorIndex;
    private int value;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getRf_address() {
        return rf_address;
    }

    public long getDate_time() {
        return date_time;
    }

    public int getEvent_index() {
        return event_index;
    }

    public int getEvent_type() {
        return event_type;
    }

    public int getSupplement_value() {
        return supplement_value;
    }

    public int getSensorIndex() {
        return sensorIndex;
    }

    public int getValue() {
        return value;
    }
}

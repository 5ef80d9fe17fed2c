/*
 * Declares an ObjectBox entity for one raw sensor record: device_id and record_no, a time, sensor
 * and event indices, a value, split and four integer parameters. Only id can be set from code; the
 * other fields have getters alone.
 */
package com.zenlator.app_sdk.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A raw history record of a sensor, with its four raw parameters.
 * Stored by ObjectBox: the fields carry the property names of DbRawHistory_ and MyObjectBox.
 */
@Entity
public class DbRawHistory {
    /**
     * When id is 0, ObjectBox assigns a new id on the first put; later puts with that id update
     * the same row.
     */
    @Id
    private long id;
    private String device_id;
    private String record_no;
    private long date_time;
    private int sensorIndex;
    private int event_index;
    private int event_type;
    private int value;
    private int split;
    /**
     * The four parameters are kept as plain ints, exactly as stored; nothing in this class
     * interprets them.
     */
    private int p1;
    private int p2;
    private int p3;
    private int p4;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getRecord_no() {
        return record_no;
    }

    public long getDate_time() {
        return date_time;
    }

    public int getSensorIndex() {
        return sensorIndex;
    }

    public int getEvent_index() {
        return event_index;
    }

    public int getEvent_type() {
        return event_type;
    }

    public int getValue() {
        return value;
    }

    public int getSplit() {
        return split;
    }

    public int getP1() {
        return p1;
    }

    public int getP2() {
        return p2;
    }

    public int getP3() {
        return p3;
    }

    public int getP4() {
        return p4;
    }
}

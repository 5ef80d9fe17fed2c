/*
 * Checks two device-reply parsers: the info reply's capacity, with bytes 16 and 17 set and read in
 * an order chosen by the second constructor argument, and a meter history record's date,
 * temperature, flags, glucose and index.
 */
package com.zenlator.app_sdk.entity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Replies of the WT device: the info reply (capacity) and a meter's history record.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceReplyParsingTest {

    @Test
    public void capacityIsLittleEndianForAPumpAndBigEndianForAMeter() {
        byte[] reply = new byte[20];
        reply[16] = 0x2C;
        reply[17] = 0x01;
        // With argument 0 the pair is little-endian: 0x2C + 0x01 × 256 = 300.
        assertEquals(300, new InfoBean(reply, 0).getCapacity());
        assertEquals(0x2C010000, new InfoBean(reply, 1).getCapacity());
    }

    @Test
    public void meterRecordGivesDateFlagsGlucoseAndIndex() {
        byte[] record = {24, 3, 5, 9, 7, 2, 36, 0x05, 0x01, 0x2C, 0, 0, 0, 7};
        HistoryBloodBean bean = new HistoryBloodBean(record);
        // Year byte 24 becomes 2024, and no field is zero-padded.
        assertEquals("2024-3-5 9:7:2", bean.getDateTime());
        assertEquals(36, bean.getTemperature());
        assertEquals("0,2", bean.getFlag());
        assertEquals(300, bean.getBgValue());
        assertEquals(7, bean.getIndex());
    }
}

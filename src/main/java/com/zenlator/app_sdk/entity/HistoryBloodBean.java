/*
 * Parses one fixed-layout blood record of at least 14 bytes: bytes 0–5 become a date-time string,
 * byte 6 the temperature, byte 7 the positions of its set flag bits, and pairs 8–9 and 12–13 two
 * big-endian signed 16-bit values through byte2shortNew; bytes 10 and 11 are skipped.
 */
package com.zenlator.app_sdk.entity;

import android.text.TextUtils;

import com.zenlator.pda.library.utility.ByteUtil;

import java.util.ArrayList;
import java.util.List;

public class HistoryBloodBean {
    private String dateTime;
    private int temperature;
    private String flag;
    private int bgValue;
    private int index;

    public HistoryBloodBean(){

    }
    public HistoryBloodBean(byte[] src) {
        // The year byte is added to 2000 as an int before any concatenation, and no field is
        // zero-padded, so single-digit parts stay one character.
        this.setDateTime(src[0]+2000+"-"+src[1] + "-" + src[2] + " " + src[3] + ":" + src[4] + ":" + src[5]);
        this.setTemperature(ByteUtil.byteToInt(src[6]));
        int flags = ByteUtil.byteToInt(src[7]);
        List<Integer> docList = new ArrayList<>();
        StringBuilder docStringBld = new StringBuilder();
        // Only bits 0 to 6 are tested, so bit 7 of the flag byte never shows up in the result.
        docList.add((flags & 0x01));
        docList.add((flags & 0x02));
        docList.add((flags & 0x04));
        docList.add((flags & 0x08));
        docList.add((flags & 0x10));
        docList.add((flags & 0x20));
        docList.add((flags & 0x40));

        // comma-separated list of the positions of the set flag bits
        for (int i = 0; i < 7; i++) {
            if (docList.get(i) > 0) {
                // The comma goes in only once the builder already holds an entry, so the list
                // never starts with a comma.
                if (!TextUtils.isEmpty(docStringBld.toString())) {
                    docStringBld.append(",");
                }
                docStringBld.append(i);
            }
        }
        // Flags 0x05 give "0,2"; a flag byte with none of bits 0–6 set gives an empty string.
        this.setFlag(docStringBld.toString());
        byte[] bgBytes = new byte[2];
        bgBytes[0] = src[8];
        bgBytes[1] = src[9];
        this.setBgValue(HistoryBloodBean.byte2shortNew(bgBytes));

        bgBytes[0] = src[12];//index
        bgBytes[1] = src[13];
        this.setIndex(HistoryBloodBean.byte2shortNew(bgBytes));
    }

    // big-endian signed 16-bit value
    private static int byte2shortNew(byte[] a) {
        // Masking with 0xff stops sign extension before the shift, and the final short cast
        // restores the sign: {0x01,0x2C} gives 300 and {0xFF,0xFF} gives -1.
        return (short) ((((short) (a[0] & 0xff)) << 8) | ((short) (a[1] & 0xff)));
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public int getTemperature() {
        return temperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getBgValue() {
        return bgValue;
    }

    public void setBgValue(int bgValue) {
        this.bgValue = bgValue;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}

/*
 * Reads a capacity and an endian byte from a reply of at least 20 bytes; the type argument, not
 * the stored endian byte, chooses how bytes 16–19 are decoded.
 */
package com.zenlator.app_sdk.entity;

import com.zenlator.pda.library.utility.ByteUtil;

public class InfoBean {
    private int capacity;
    private int endian;

    public InfoBean(){

    }
    public InfoBean(byte[] value,int type) {
        this.setEndian(value[6]);
        byte[] bytes= new byte[]{value[16],value[17],value[18],value[19]};
        // Any type other than 0 or 1 leaves capacity at 0.
        if(type==0){
            int capacity=ByteUtil.bytesToInt(bytes);
            this.setCapacity(capacity);
        }else if(type==1){
            int capacity=bytesToIntbig(bytes);
            this.setCapacity(capacity);
        }
    }


    /**
     * Arrays longer than two bytes read their first four as big-endian, so {0,0,1,0} gives 256;
     * shorter ones read two. Only one of hBit and lBit is ever set, so the OR returns it.
     */
    private int bytesToIntbig(byte[] ary) {
        int hBit = 0;
        int lBit = 0;
        if (ary.length>2){
            int l1 = (ary[3] & 0xFF);
            int l2 = (ary[2] & 0xFF) << 8;
            int l3 = (ary[1] & 0xFF) << 16;
            int l4 = (ary[0] & 0xFF) << 24;
            lBit=(l4 | l3 | l2 | l1);

        }else{
            int l1 = (ary[1] & 0xFF);
            int l4 = (ary[0] & 0xFF) << 8;
            hBit=(l4 | l1);
        }

        return hBit | lBit;
    }


    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public int getEndian() {
        return endian;
    }

    public void setEndian(int endian) {
        this.endian = endian;
    }
}

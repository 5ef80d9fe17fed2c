/*
 * Decodes device responses into booleans, numbers, text and status flags. Each method that takes a
 * ResponseBean first calls booleanAnalysis and returns null unless the response exists and its op
 * and object codes equal the expected ones. The byte-array overloads skip that check. A payload
 * that is zero-length or made only of 0xFF bytes counts as empty through isEmpty, and most parsers
 * then return null. Byte conversions go to DataFormatUtil, and parsers wrapped in try/catch print
 * the exception and return null instead of throwing.
 */
package so.ttq.dybg.ble.util;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import so.ttq.dybg.ble.bean.ResponseBean;
import so.ttq.dybg.ble.bean.THStatus;
import so.ttq.dybg.ble.enums.OBJCode;
import so.ttq.dybg.ble.enums.OPCode;

public class ResponseAnalysis {

    /**
     * 单纯判断发送请求是否成功
     * @param responseBean ResponseBean
     * @param opCode OPCode
     * @param requestType OBJCode
     * @return boolean
     */
    public static boolean booleanAnalysis(ResponseBean responseBean,OPCode opCode,OBJCode requestType){
        boolean success;
        if(responseBean==null){
            success = false;
        }else{
            // A response to a different request, or one with the right op code but another object
            // code, yields false, so callers treat it as no answer.
            if(opCode == responseBean.getOpCode()&& requestType == responseBean.getObjCode() ){
                success= true;
            }else {
                success = false;
            }
        }
        return success;
    }

    /**
     * 获取数值
     * @param responseBean ResponseBean
     * @param opCode OPCode
     * @param requestType OBJCode
     * @return Integer[]
     */
    public static Integer[]intAnalysis(ResponseBean responseBean,OPCode opCode,OBJCode requestType){
        if(booleanAnalysis(responseBean,opCode,requestType)){
            // Unlike the text and status parsers, this one has no isEmpty check, so an all-0xFF
            // payload is still converted after passing through DataFormatUtil.changeHighAndLow.
            return DataFormatUtil.byteArray2Int(DataFormatUtil.changeHighAndLow(responseBean.getData()));
        }else{
            return null;
        }
    }

    public static Double[] electricAnalysis(ResponseBean responseBean,OPCode opCode,OBJCode requestType){
        if(booleanAnalysis(responseBean,opCode,requestType)){
            byte[] data=responseBean.getData();
            Double [] ds=new Double[data.length/2];
            // Walks the payload from the end in steps of two, pairs each byte with the one before
            // it (later byte first) and scales the word by 0.1. For bytes d0..d3, i=3 gives word
            // {d3,d2} into ds[1] and i=1 gives {d1,d0} into ds[0], and a raw 123 becomes about
            // 12.3. The payload must have an even length, and an empty payload yields an empty
            // array.
            for(int i=data.length-1;i>=0;i=i-2){
                byte [] word=new byte[]{data[i],data[i-1]};
                ds[(i-1)/2]=DataFormatUtil.wordBytes2int(word)*0.1;
            }
            return ds;
        }
        return null;
    }


    /**
     * 获取ASCII码数据
     * @param responseBean ResponseBean
     * @param opCode OPCode
     * @param requestType OBJCode
     * @return String
     */
    public static String stringASCIIAnalysis(ResponseBean responseBean,OPCode opCode,OBJCode requestType){
        if(booleanAnalysis(responseBean,opCode,requestType)){
            try {
                // Null data makes isEmpty throw, and the catch turns that into null. trim strips
                // padding such as spaces or NUL bytes at both ends.
                if(!isEmpty(responseBean.getData())) {
                    return new String(responseBean.getData(), StandardCharsets.US_ASCII).trim();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }else{
            return null;
        }
    }


    /**
     * 获取ASCII码数据
     * @param bytes byte[]
     * @return String
     */
    public static String stringASCIIAnalysis(byte [] bytes){
        try{
            if(!isEmpty(bytes)) {
                return new String(bytes, StandardCharsets.US_ASCII).trim();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 解析状态数据
     * @param responseBean ResponseBean
     * @param opCode OPCode
     * @param requestType OBJCode
     * @return THStatus[]
     */
    public static THStatus[] statusAnalysis(ResponseBean responseBean, OPCode opCode, OBJCode requestType){
        if(booleanAnalysis(responseBean,opCode,requestType)){
            try{
                byte[]datas=responseBean.getData();
                if(!isEmpty(datas)) {
                    List<THStatus> statusList = new ArrayList<>();
                    for (int i = 0; i < datas.length; i++) {
                        // Integer.toBinaryString drops leading zeros, so a short string is brought
                        // to eight characters by DataFormatUtil.complement before it is read.
                        // charAt(7) is passed to THStatus first and charAt(0) last. For 0x05 the
                        // string is "101", so complement is asked for 5 fill characters, and one
                        // THStatus is made per payload byte.
                        String b = Integer.toBinaryString(DataFormatUtil.byte2int(datas[i]));
                        if (b.length() < 8) {
                            b = DataFormatUtil.complement(b, '0', 8 - b.length());
                        }
                        THStatus status = new THStatus(b.charAt(7) == '0' ? false : true,
                                b.charAt(6) == '0' ? false : true,
                                b.charAt(5) == '0' ? false : true,
                                b.charAt(4) == '0' ? false : true,
                                b.charAt(3) == '0' ? false : true,
                                b.charAt(2) == '0' ? false : true,
                                b.charAt(1) == '0' ? false : true,
                                b.charAt(0) == '0' ? false : true
                        );
                        statusList.add(status);
                    }
                    return statusList.toArray(new THStatus[]{});
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * 解析状态数据
     * @param dataBody byte[]
     * @return THStatus[]
     */
    public static THStatus [] statusAnalysis(byte [] dataBody){
        try{
            byte[]datas=dataBody;
            if(!isEmpty(datas)) {
                List<THStatus> statusList = new ArrayList<>();
                for (int i = 0; i < datas.length; i++) {
                    String b = Integer.toBinaryString(DataFormatUtil.byte2int(datas[i]));
                    if (b.length() < 8) {
                        b = DataFormatUtil.complement(b, '0', 8 - b.length());
                    }
                    THStatus status = new THStatus(b.charAt(7) == '0' ? false : true,
                            b.charAt(6) == '0' ? false : true,
                            b.charAt(5) == '0' ? false : true,
                            b.charAt(4) == '0' ? false : true,
                            b.charAt(3) == '0' ? false : true,
                            b.charAt(2) == '0' ? false : true,
                            b.charAt(1) == '0' ? false : true,
                            b.charAt(0) == '0' ? false : true
                    );
                    statusList.add(status);
                }
                return statusList.toArray(new THStatus[]{});
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * True for a zero-length array or one in which every byte is 0xFF, and any other byte makes it
     * false. A null array throws NullPointerException, which each calling parser catches.
     */
    protected static boolean isEmpty(byte[]bytes){
        for(int i=0;i<bytes.length;i++){
            if(bytes[i]!=(byte)0xFF){
                return false;
            }
        }
        return true;
    }


    public static Double voltageAnalysis(ResponseBean responseBean,OPCode opCode, OBJCode requestType){
        if(booleanAnalysis(responseBean,opCode,requestType)){
            try{
                // Reads the event bytes, not the data payload, and needs exactly three of them.
                // Bytes 2 and 1 are passed in that order and byte 0 is not used. Any other length,
                // or a conversion result that is not exactly one value, gives null.
                byte[] data=responseBean.getEvent();
                if(data.length==3){
                    Double []values=DataFormatUtil.byteArray2Vcc(new byte[]{data[2],data[1]});
                    if(values!=null&&values.length==1){
                        return values[0];
                    }
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }

    public static Boolean intToBooleanAnalysis(ResponseBean responseBean,OPCode opCode,OBJCode requestType){
        if(booleanAnalysis(responseBean,opCode,requestType)){
            try{
                byte[]datas=responseBean.getData();
                if(!isEmpty(datas)) {
                    if(datas.length>0) {
                        // Only a first byte of exactly 0x01 means true, and 0x00 or any other
                        // value gives false. A mismatched, empty or all-0xFF response gives null.
                        if (datas[0] == 0x01)
                            return true;
                    }
                    return false;

                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }
}

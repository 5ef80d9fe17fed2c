/*
 * Keeps manual reference values sorted by time and, for each reading time, runs a countdown that
 * tells the algorithm when to wait and when to calibrate. findReference sets the countdown to 2
 * when a reference lies within three minutes before the reading, and otherwise lowers it by one. A
 * match and the call after it therefore report isWaitCalK, the next call reports isCalK once, and
 * later calls report neither until another match.
 */
package com.MelviRix.DGMS.algorithm;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class ReferenceManager {

    //当前使用的GM
    private Reference curReference = null;

    /**
     * Starts at -1, so neither waiting nor calibrating holds before the first match.
     */
    private int kCount = -1;

    private List<Reference> refList = new ArrayList<Reference>();

    public ReferenceManager() {

    }

    /**
     * 返回当前有效的手动校准GM值和时间
     */
    public Reference getRefValue() {
        return curReference;
    }

    public void addReference(double value, Date time) {
        Reference r = new Reference(value, time);
        // A reference whose time equals an existing one to the millisecond is dropped. The list is
        // re-sorted ascending by time on every call.
        if (!isExist(r)) {
            refList.add(r);
        }
        Collections.sort(refList,new Comparator<Reference>(){
            @Override
            public int compare(Reference x,Reference y){
                if(x.getTime().after(y.getTime()))
                    return 1;
                else
                    return -1;
            }
        });
    }

    private boolean isExist(Reference r) {
        boolean result = false;
        Iterator<Reference> it = refList.iterator();
        while (it.hasNext()) {
            Reference refer = it.next();
            if (refer.getTime().getTime() == r.getTime().getTime()) {
                result = true;
                break;
            }
        }
        return result;
    }

    public boolean isCalK() {
        return kCount == 0;
    }

    public boolean isWaitCalK(){
        return kCount == 2 || kCount == 1;
    }

    public static void main(String[] args){
        ReferenceManager rm = new ReferenceManager();
        rm.addReference(3.0,StringToDate("2015/12/30 16:00:00"));
        rm.addReference(1.0,StringToDate("2015/12/30 14:00:00"));
        rm.addReference(2.0,StringToDate("2015/12/30 15:00:00"));

        // 14:01 is one minute after the 14:00 reference, so this prints 1.0.
        Reference r = rm.findReference(StringToDate("2015/12/30 14:01:00"));
        if(r != null){
            System.out.println(r.getValue());
        }else{
            System.out.println("not");
        }
    }

    /**
     * 判断是否要使用新GM
     *
     * @param time 参数.
     * @return 当前手动校准
     */
    public Reference findReference(Date time) {
        Iterator<Reference> it = refList.iterator();
        Reference result = null;
        while (it.hasNext()) {
            Reference r = it.next();
            // Whole minutes, truncated. A reading 1 min 59 s after a reference gives 1; one 30 s
            // after gives 0, which counts as not after and ends the scan.
            long gap = (time.getTime() - r.getTime().getTime()) / (1000 * 60);
            if (gap > 0) {
                if (gap <= 3) {
                    //需要M个I4
                    kCount = 2;
                    result = r;
                    curReference = r;
                    break;
                }
            } else {
                // Because the list is ascending, the first reference at or after the reading time
                // ends the scan, and every later entry is newer still.
                result = null;
                break;
            }
        }
        // Any call without a match lowers the countdown, even when no reference exists.
        if(result == null){
            kCount--;
        }
        return result;
    }

    /**
     * Returns null when the text does not match the yyyy/MM/dd HH:mm:ss pattern.
     */
    public static Date StringToDate(String dateStr) {
        DateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date date = null;
        try {
            date = formatter.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
}

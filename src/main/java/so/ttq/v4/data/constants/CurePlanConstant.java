/*
 * Converts cure-plan kinds between single-bit integer flags and the CurePlan enum, in both
 * directions.
 */
package so.ttq.v4.data.constants;

import so.ttq.v4.domain.bis.CurePlan;

public abstract class CurePlanConstant {

    /**
     * Each plan is its own bit (1, 2, 4 up to 64), so several could be OR-ed into one int, but the
     * Kit methods below handle one bit at a time.
     */
    public static final int PUMP = 1;
    public static final int INJECTION = 1 << 1;
    public static final int PREMIX = 1 << 2;
    public static final int DRUG = 1 << 3;
    public static final int SPORT = 1 << 4;
    public static final int AAPS = 1 << 5;
    public static final int LOOP = 1 << 6;

    public abstract static class Kit {

        /**
         * Matches only exact single-flag values. Everything else, including 0, combined flags such
         * as 3, and SPORT itself, lands in the final branch, so dataToDomain(3) returns SPORT.
         */
        public static CurePlan dataToDomain(int data) {
            CurePlan curePlan;
            if (PUMP == data) {
                curePlan = CurePlan.PUMP;
            } else if (INJECTION == data) {
                curePlan = CurePlan.INJECTION;
            } else if (PREMIX == data) {
                curePlan = CurePlan.PREMIX;
            } else if (DRUG == data) {
                curePlan = CurePlan.DRUG;
            } else if (AAPS == data) {
                curePlan = CurePlan.AAPS;
            } else if (LOOP == data) {
                curePlan = CurePlan.LOOP;
            } else {
                curePlan = CurePlan.SPORT;
            }
            return curePlan;
        }

        /**
         * Starts from 0, so null or any unlisted CurePlan encodes as 0, which dataToDomain would
         * then read back as SPORT.
         */
        public static int domainToData(CurePlan domain) {
            int data = 0;
            if (CurePlan.PUMP == domain) {
                data = PUMP;
            } else if (CurePlan.INJECTION == domain) {
                data = INJECTION;
            } else if (CurePlan.PREMIX == domain) {
                data = PREMIX;
            } else if (CurePlan.DRUG == domain) {
                data = DRUG;
            } else if (CurePlan.SPORT == domain) {
                data = SPORT;
            } else if (CurePlan.AAPS == domain) {
                data = AAPS;
            } else if (CurePlan.LOOP == domain) {
                data = LOOP;
            }
            return data;
        }
    }
}

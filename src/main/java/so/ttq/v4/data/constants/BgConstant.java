/*
 * Translates blood-glucose state and detection-point codes between stored integers and the BgState
 * and BgDetectedPoint enums. The integer codes are package-private, so code outside this package
 * goes through the four static helpers in Kit, used in pairs as encode and decode. All four
 * helpers fall back to a NONE result instead of throwing, so unknown integers and null enums never
 * fail.
 */
package so.ttq.v4.data.constants;

import so.ttq.v4.domain.bis.BgDetectedPoint;
import so.ttq.v4.domain.bis.BgState;

public abstract class BgConstant {

    /**
     * State codes are not contiguous: 2 and 8 are unused, so decoding either one gives
     * BgState.NONE.
     */
    static final int STATE_NONE = 0;
    static final int STATE_VERY_LOW = 1;
    static final int STATE_LOW = 3;
    static final int STATE_LITTLE_LOW = 4;
    static final int STATE_NORMALL = 5;
    static final int STATE_LITTLE_HEIGHT = 6;
    static final int STATE_HEIGHT = 7;
    static final int STATE_VERY_HEIGHT = 9;

    /**
     * Detection-point codes run from 0 to 9 with no gaps, and 0 is the NONE code.
     */
    static final int DETECTED_POINT_NONE = 0;
    static final int DETECTED_POINT_LIMOSIS = 1;
    static final int DETECTED_POINT_BREAKFAST_LATER = 2;
    static final int DETECTED_POINT_LUNCH_BEFORE = 3;
    static final int DETECTED_POINT_LUNCH_LATER = 4;
    static final int DETECTED_POINT_DINNER_BEFORE = 5;
    static final int DETECTED_POINT_DINNER_LATER = 6;
    static final int DETECTED_POINT_SLEEP_BEFORE = 7;
    static final int DETECTED_POINT_WEE_HOURS = 8;
    static final int DETECTED_POINT_RANDOM = 9;

    /**
     * Abstract and holding only static methods, so callers use it as Kit.method without an
     * instance.
     */
    public abstract static class Kit {

        /**
         * Checks each known code in turn and returns BgState.NONE for anything else, including 0
         * and the unused 2 and 8. For example, 4 gives LITTLE_LOW and 2 gives NONE.
         */
        public static BgState bgStateValueToEnum(int value) {
            if (STATE_NORMALL == value) {
                return BgState.NORMALL;
            } else if (STATE_LITTLE_LOW == value) {
                return BgState.LITTLE_LOW;
            } else if (STATE_LOW == value) {
                return BgState.LOW;
            } else if (STATE_VERY_LOW == value) {
                return BgState.VERY_LOW;
            } else if (STATE_LITTLE_HEIGHT == value) {
                return BgState.LITTLE_HEIGHT;
            } else if (STATE_HEIGHT == value) {
                return BgState.HEIGHT;
            } else if (STATE_VERY_HEIGHT == value) {
                return BgState.VERY_HEIGHT;
            } else {
                return BgState.NONE;
            }
        }

        /**
         * Inverse of bgStateValueToEnum; NONE, null or any constant not listed yields 0. So 4
         * decodes to LITTLE_LOW and encodes back to 4, while 2 decodes to NONE and re-encodes as
         * 0.
         */
        public static int bgStateEnumToValue(BgState state) {
            if (BgState.NORMALL == state) {
                return STATE_NORMALL;
            } else if (BgState.LITTLE_LOW == state) {
                return STATE_LITTLE_LOW;
            } else if (BgState.LOW == state) {
                return STATE_LOW;
            } else if (BgState.VERY_LOW == state) {
                return STATE_VERY_LOW;
            } else if (BgState.LITTLE_HEIGHT == state) {
                return STATE_LITTLE_HEIGHT;
            } else if (BgState.HEIGHT == state) {
                return STATE_HEIGHT;
            } else if (BgState.VERY_HEIGHT == state) {
                return STATE_VERY_HEIGHT;
            } else {
                return STATE_NONE;
            }
        }

        /**
         * Maps codes 1 to 9 onto their BgDetectedPoint constant; any other int, including
         * negatives and values above 9, yields BgDetectedPoint.NONE.
         */
        public static BgDetectedPoint bgDetectedPointValueToEnum(int value) {
            if (DETECTED_POINT_LIMOSIS == value) {
                return BgDetectedPoint.LIMOSIS;
            } else if (DETECTED_POINT_BREAKFAST_LATER == value) {
                return BgDetectedPoint.BREAKFAST_LATER;
            } else if (DETECTED_POINT_LUNCH_BEFORE == value) {
                return BgDetectedPoint.LUNCH_BEFORE;
            } else if (DETECTED_POINT_LUNCH_LATER == value) {
                return BgDetectedPoint.LUNCH_LATER;
            } else if (DETECTED_POINT_DINNER_BEFORE == value) {
                return BgDetectedPoint.DINNER_BEFORE;
            } else if (DETECTED_POINT_DINNER_LATER == value) {
                return BgDetectedPoint.DINNER_LATER;
            } else if (DETECTED_POINT_SLEEP_BEFORE == value) {
                return BgDetectedPoint.SLEEP_BEFORE;
            } else if (DETECTED_POINT_WEE_HOURS == value) {
                return BgDetectedPoint.WEE_HOURS;
            } else if (DETECTED_POINT_RANDOM == value) {
                return BgDetectedPoint.RANDOM;
            } else {
                return BgDetectedPoint.NONE;
            }
        }

        /**
         * Inverse of bgDetectedPointValueToEnum; a null point compares unequal to every constant,
         * so it returns 0 rather than throwing.
         */
        public static int bgDetectedPointEnumToValue(BgDetectedPoint point) {
            if (BgDetectedPoint.LIMOSIS == point) {
                return DETECTED_POINT_LIMOSIS;
            } else if (BgDetectedPoint.BREAKFAST_LATER == point) {
                return DETECTED_POINT_BREAKFAST_LATER;
            } else if (BgDetectedPoint.LUNCH_BEFORE == point) {
                return DETECTED_POINT_LUNCH_BEFORE;
            } else if (BgDetectedPoint.LUNCH_LATER == point) {
                return DETECTED_POINT_LUNCH_LATER;
            } else if (BgDetectedPoint.DINNER_BEFORE == point) {
                return DETECTED_POINT_DINNER_BEFORE;
            } else if (BgDetectedPoint.DINNER_LATER == point) {
                return DETECTED_POINT_DINNER_LATER;
            } else if (BgDetectedPoint.SLEEP_BEFORE == point) {
                return DETECTED_POINT_SLEEP_BEFORE;
            } else if (BgDetectedPoint.WEE_HOURS == point) {
                return DETECTED_POINT_WEE_HOURS;
            } else if (BgDetectedPoint.RANDOM == point) {
                return DETECTED_POINT_RANDOM;
            } else {
                return DETECTED_POINT_NONE;
            }
        }
    }
}

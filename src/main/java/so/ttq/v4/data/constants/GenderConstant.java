/*
 * Converts gender between the Gender enum and the integer codes 1 and 2.
 */
package so.ttq.v4.data.constants;

import so.ttq.v4.domain.bis.Gender;

public abstract class GenderConstant {

    public static final int MALE = 1;
    public static final int FEMALE = 2;

    public abstract static class Kit {

        /**
         * Anything but MALE, including null, encodes as FEMALE.
         */
        public static int doMainToData(Gender domain) {
            if (domain == Gender.MALE) {
                return MALE;
            } else {
                return FEMALE;
            }
        }

        /**
         * Any code other than 1, such as 0, decodes as FEMALE.
         */
        public static Gender dataToDomain(int data) {
            if (data == MALE) {
                return Gender.MALE;
            } else {
                return Gender.FEMALE;
            }
        }
    }
}

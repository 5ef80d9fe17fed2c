/*
 * Defines user identity roles as integer flags.
 */
package so.ttq.v4.data.constants;

public abstract class IdentityConstant {

    /**
     * NONE is 0 and each role is a distinct bit, so GUARDIAN | DOCTOR is 6 and each bit can be
     * tested separately with AND.
     */
    public static final int NONE = 0;
    public static final int PATIENT = 1;

    public static final int GUARDIAN = 1 << 1;
    public static final int DOCTOR = 1 << 2;
    public static final int MEDIC = 1 << 3;

    public static final int GROUP_LEADER = 1 << 4;
    public static final int PREGNANT = 1 << 5;
    public static final int OFFICIAL = 1 << 6;
    public static final int SERVICE = 1 << 7;

    public static final int DIETICIAN = 1 << 8;
    public static final int PSYCHOLOGIST = 1 << 9;
    public static final int NURSE = 1 << 10;

}

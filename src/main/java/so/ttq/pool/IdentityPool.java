/*
 * Identity flags use distinct bits, so one int can combine several identities with OR; for
 * example, PATIENT | DOCTOR is 5, and NONE is 0.
 */
package so.ttq.pool;

@Deprecated
public abstract class IdentityPool {

    public static final int NONE = 0;
    public static final int PATIENT = 1;
    public static final int GUARDIAN = 1 << 1;
    public static final int DOCTOR = 1 << 2;
    public static final int MEDIC = 1 << 3;
    public static final int GROUP_LEADER = 1 << 4;
    public static final int PREGNANT = 1 << 5;
    public static final int OFFICIAL = 1 << 6;
}

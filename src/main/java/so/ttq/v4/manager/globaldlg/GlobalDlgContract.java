/*
 * Holds the dialog type codes 1 to 9 and the DlgType annotation, which lets lint flag other ints
 * assigned to Args.type or passed to its four-argument constructor.
 */
package so.ttq.v4.manager.globaldlg;

import androidx.annotation.IntDef;

public final class GlobalDlgContract {

    public static final int TYPE_AD = 1;
    public static final int TYPE_ALERT = 2;
    public static final int TYPE_CONFIRM = 3;
    public static final int TYPE_VOTE = 4;
    public static final int TYPE_SIGN = 5;
    public static final int TYPE_UPDATE_APP = 6;
    public static final int TYPE_DYNAMIC_BTNS = 7;
    public static final int TYPE_GIVE_COURSE = 8;
    public static final int TYPE_CEO = 9;

    /**
     * Private, so the class only holds constants.
     */
    private GlobalDlgContract(){}

    public static @IntDef({
            TYPE_AD,
            TYPE_ALERT,
            TYPE_CONFIRM,
            TYPE_VOTE,
            TYPE_SIGN,
            TYPE_UPDATE_APP,
            TYPE_DYNAMIC_BTNS,
            TYPE_GIVE_COURSE,
            TYPE_CEO
    }) @interface DlgType{

    }

}

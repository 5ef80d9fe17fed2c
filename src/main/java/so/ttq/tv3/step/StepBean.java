/*
 * Holds one row of the local step table, plus the column-name constants that findTodayData and
 * setDBStep use to read and update it.
 */
package so.ttq.tv3.step;

public class StepBean {

    public static final String MemberId="memberId";
    public static final String Today="today";
    public static final String Step="step";
    public static final String DateTime="dateTime";

    public static final String PreviousStep="previousStep";

    public int memberId;
    public String today;//当天
    public String step;//数字
    public String dateTime;//当前时间，在做时序用
    public String previousStep;//上次记录的步数


}

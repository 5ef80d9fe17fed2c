/*
 * One day's entry in the sign-in history, filled by SignHistoryPaeser from the history reply.
 */
package so.ttq.v3.activites.signin;

public class SignHistoryBean {
    public String date;
    public int is_sign_in;
    public int get_point;
    public int is_replenish;
    public long allow_replenish;
}

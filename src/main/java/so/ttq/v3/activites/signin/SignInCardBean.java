/*
 * One make-up card entry; add_time is stored already scaled by SignInCardParser.
 */
package so.ttq.v3.activites.signin;

public class SignInCardBean {
    public String name;
    public String summary;
    public int cart_id;
    public long add_time;
}

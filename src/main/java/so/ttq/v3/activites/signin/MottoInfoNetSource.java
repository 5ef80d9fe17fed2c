/*
 * Data holder for a memo text and the nickname that goes with it.
 */
package so.ttq.v3.activites.signin;

public class MottoInfoNetSource {
    public String memo;
    public String nickname;
}

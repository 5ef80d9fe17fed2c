/*
 * Holds the app key and member ID that a parsed login response yields.
 */
package so.ttq.v3.activites.login;

class LoginBean {
    String appkey;
    int memberId;

    public String getAppkey() {
        return appkey;
    }

    public int getMemberId() {
        return memberId;
    }
}

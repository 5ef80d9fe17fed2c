/*
 * Nickname, sign-in day and reference level shared by the activity, adapter and holders.
 */
package so.ttq.v3.activites.signin.sharesignin;

class ShareSigninInfo {

    /**
     * 昵称
     */
    String mNickName;

    /**
     * 签到天数
     */
    int mDay;

    /**
     * 推荐等级
     */
    int mRefLevel;
}

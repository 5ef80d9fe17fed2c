/*
 * Plain data holder for sign-in status, points and counters, with public fields filled directly by
 * a parser. getLogic wraps derived checks in an inner class that reads this instance's fields.
 */
package so.ttq.v3.activites.signin;

import java.util.List;

public class SignInfoNetSource {
    public int is_signin;
    public String point; // 可以提现的积分
    public int draw_count;// 每日摇奖的次数
    public long lasttime;
    public int times;
    public int percent;
    public List<MottoInfoNetSource> motto;
    public long member_id;
    public String nickname;

    public int rewards_point;// 每日签到可获得的积分

    public int search;
    public int shareReply;
    public int setShareCommend;

    public int getArticleTagList;
    public int getAudioDetail;
    public int addShareBG;
    public int saveBG;
    public int getIndexGoodsList;
    public int getTopicList;

    /**
     * Each call returns a new Logic bound to this instance.
     */
    public Logic getLogic() {
        return new Logic();
    }

    public class Logic {
        public boolean isSign() {
            // Only the value 1 counts as signed in; any other value means not signed.
            return 1 == is_signin;
        }
    }
}

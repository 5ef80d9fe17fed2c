/*
 * A member's sign-in state with counts, time, percent, reward points and four int flags for
 * today's tasks.
 */
package so.ttq.domain.bean;

/**
 * 签到情况与今日任务完成情况
 */
public class SignInRecordBean {

    public long member_id;
    public String nickname;
    public int is_signin;
    public int times;
    public long lasttime;
    public int percent;
    public int rewards_point;
    /**
     * 今日任务: 保存记录 / 发帖 / 听课 / 搜索
     */
    public int hasRecord;
    public int hasShare;
    public int hasListen;
    public int hasSearch;
}

/*
 * Pairs a reply with the user's own message and the origin message id.
 */
package so.ttq.v3.activites.voicelessons.live;

public class ReplyAboutBean {
    public LiveMsg.ReplyInfo reply_msg;
    public LiveMsg.ReplyInfo my_msg;
    public long origin_msg_id;
}

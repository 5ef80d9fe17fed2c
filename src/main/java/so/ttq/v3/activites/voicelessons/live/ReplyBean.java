/*
 * Holds an origin message together with the list of replies made under it.
 */
package so.ttq.v3.activites.voicelessons.live;

import java.util.List;

public class ReplyBean {
    public LiveMsg.ReplyInfo origin_msg;
    public List<LiveMsg.ReplyInfo> reply_list;
}

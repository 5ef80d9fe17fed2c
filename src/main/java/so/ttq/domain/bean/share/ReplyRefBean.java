/*
 * Holds a referenced reply: its time, text, author, receiver, parent and share ids, plus the users
 * mentioned in the parent reply and its pictures.
 */
package so.ttq.domain.bean.share;

import java.util.List;

import so.ttq.domain.entry.NiceEntry;

public class ReplyRefBean {
  public long          add_time;
  public String        content;
  public long          id;
  public long          mark;
  public long          member_id;
  public String        nickname;
  public long          parent_id;
  public long          receive_member_id;
  public String        receive_nickname;
  public long          share_id;
  public List<NiceEntry> parentReplyAtMeList;
  public List<PictureBean> pictureBeanList;

}

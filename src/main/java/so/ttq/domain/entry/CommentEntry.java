/*
 * Data holder for one comment on a share: author, parent and receiving member ids, styled content,
 * attached pictures and a list of NiceEntry items, with no logic of its own.
 */
package so.ttq.domain.entry;

import android.text.SpannableStringBuilder;

import java.util.List;

import so.ttq.domain.bean.share.PictureBean;

public abstract class CommentEntry {
    public long id;
    public SpannableStringBuilder content;
    public long dateTime;
    public String nickname;
    public long memberId;
    public long parentId;
    public long receiveMemberId;
    public List<PictureBean> picList;
    public List<NiceEntry> atMeBeanList;
    public long shareId;


    public String rc_code;

}

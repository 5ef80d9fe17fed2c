package so.ttq.domain.bean.share;

import so.ttq.domain.entry.NiceEntry;

/**
 * <b>分享详情的点赞对象</b><br>
 */

public class ShareDetailNiceBean extends NiceEntry {
    /**
     * Has no cleanData, so birthday and plan stay raw values here.
     */
    public long receiveMemberId; //	受赞人 MemberId
    public String iconPath;//	String	点赞人头像
    public long birthday;//	Long	点赞人的生日
    public int plan;//	int	点赞人计划
    public int identity;//	身份
    public int gender;//	int	性别
}

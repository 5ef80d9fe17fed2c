/*
 * Gson record for an @-mentioned user. buildAT copies member_id, not id, into the AtUser id,
 * together with the nickname.
 */
package so.ttq.v4.data.community;

import so.ttq.v4.domain.bis.community.AtUser;

/**
 * At用户
 */
public class _At {
    public long id;
    public long member_id;
    public String nickname;

    public AtUser buildAT() {
        AtUser at = new AtUser();
        at.setId(member_id);
        at.setNickname(nickname);
        return at;
    }
}

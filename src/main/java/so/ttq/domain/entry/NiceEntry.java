/*
 * Serializable data holder linking a member and a share, with a nickname, point and status.
 */
package so.ttq.domain.entry;

import java.io.Serializable;

public abstract class NiceEntry implements Serializable{
    public long id;
    public long memberId;
    public long shareId;
    public String nickName;
    public int point;
    public int status;

}

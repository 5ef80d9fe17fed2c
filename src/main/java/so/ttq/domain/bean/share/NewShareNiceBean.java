/*
 * Carries one share like plus its receiver's nickname and member id.
 */
package so.ttq.domain.bean.share;

import so.ttq.domain.entry.NiceEntry;

public class NewShareNiceBean extends NiceEntry {
    public String receive_nickname;
    public long receiveMemberId;
}

/*
 * Presents a chat node entry through PushChatNodeInfo and returns itself as the info. date()
 * returns text cached by clean(), which formats the inherited date field, so date() gives null
 * until clean() runs.
 */
package so.ttq.domain.bean.chat;

import so.ttq.domain.Bean;
import so.ttq.domain.entry.ChatNodeEntry;
import so.ttq.domain.info.PushChatNodeInfo;
import so.ttq.utils.TDateUtil;

public class PushChatNodeBean extends ChatNodeEntry implements PushChatNodeInfo, Bean<PushChatNodeInfo> {
    private String dateText;

    @Override
    public String date() {
        return dateText;
    }

    @Override
    public String content() {
        return content;
    }

    @Override
    public String senderName() {
        return senderName;
    }

    @Override
    public void clean() {
        dateText = TDateUtil.longformatType1_03(date);
    }

    @Override
    public PushChatNodeInfo getInfo() {
        return this;
    }
}

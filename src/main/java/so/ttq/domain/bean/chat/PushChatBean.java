/*
 * Adds date(), formatting the inherited time as month and day with Chinese characters.
 */
package so.ttq.domain.bean.chat;

import java.text.SimpleDateFormat;

import so.ttq.domain.entry.ChatEntry;

public class PushChatBean extends ChatEntry {

    public String date () {
        return new SimpleDateFormat("MM月dd日").format(time);
    }
}

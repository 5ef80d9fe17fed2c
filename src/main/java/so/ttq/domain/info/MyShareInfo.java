/*
 * View of one of the user's own shares: month and day strings, text, image list and mentioned
 * users.
 */
package so.ttq.domain.info;

import java.util.List;

import so.ttq.domain.Info;
import so.ttq.domain.entry.NiceEntry;

public interface MyShareInfo extends Info {

    String month();

    String day();

    String content();

    List<String> images();

    List<NiceEntry> ats();
}

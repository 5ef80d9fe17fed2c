/*
 * Read-only holder for a hospital chat group: its id, logo, title and introduction plus its chat
 * sessions, with getters and no setters.
 */
package so.ttq.net.outdated;

import java.util.List;

public class NetChatGroup {

    long hospital_id;
    String logo_img;
    String title;
    String introduction;

    public long getHospital_id() {return hospital_id;}
    public String getLogo_img() {return logo_img;}
    public String getTitle() {return title;}
    public String getIntroduction() {return introduction;}

    List<NetChatSession> chat_list;
    public List<NetChatSession> getChat_list() {return chat_list;}
}

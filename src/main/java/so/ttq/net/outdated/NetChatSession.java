/*
 * Read-only holder for one chat session summary: the doctor id, two consult offers, and details of
 * the latest message with an unread count. Every field is package-private with only a getter, so
 * values must be filled in from outside the class.
 */
package so.ttq.net.outdated;

import so.ttq.tv3.consult.protocol.DoctorInfoBean;

public class NetChatSession {

    long doctor_id;
    public long getDoctor_id() {return doctor_id;}

    /**
     * Both consult offers reuse the ConsultBean type nested in DoctorInfoBean; each stays null
     * unless assigned.
     */
    DoctorInfoBean.ConsultBean phone_consult;
    public DoctorInfoBean.ConsultBean getPhone_consult() {return phone_consult;}

    DoctorInfoBean.ConsultBean imgtext_consult;
    public DoctorInfoBean.ConsultBean getImgtext_consult() {return imgtext_consult;}

    String  chat_avatar;
    long     chat_id;
    int     chat_relation_type;
    String  chat_title;
    String  last_msg_content;
    int     last_msg_content_type;
    long     last_msg_id;
    long     last_msg_time;
    /**
     * Count of unread messages; Java leaves it at 0 when it is never set.
     */
    int     unread_msg_num;

    public String getChat_avatar() {return chat_avatar;}
    public long getChat_id() {return chat_id;}
    public int getChat_relation_type() {return chat_relation_type;}
    public String getChat_title() {return chat_title;}
    public String getLast_msg_content() {return last_msg_content;}
    public int getLast_msg_content_type() {return last_msg_content_type;}
    public long getLast_msg_id() {return last_msg_id;}
    public long getLast_msg_time() {return last_msg_time;}
    public int getUnread_msg_num() {return unread_msg_num;}
}

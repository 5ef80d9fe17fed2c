/*
 * Plain holder for an MQTT message payload carrying a method name, an IM chat id, message ids,
 * user ids and a doctor flag. Its getters and setters store and return each field as given,
 * without copying or validation.
 */
package so.ttq.v4.mqtt;

import java.util.List;

public class MqttMsgData {

    /**
     * Method : Read
     * msg_id : ["163085046250955"]
     */

    private String Method;
    private String ImChatID;
    private List<String> msg_id;
    /**
     * Primitive int, so it reads 0 rather than null when never set.
     */
    private int is_doctor;
    private List<String> user_id;

    public String getMethod() {
        return Method;
    }

    public void setMethod(String method) {
        Method = method;
    }

    public String getImChatID() {
        return ImChatID;
    }

    public void setImChatID(String imChatID) {
        ImChatID = imChatID;
    }

    public List<String> getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(List<String> msg_id) {
        this.msg_id = msg_id;
    }

    public List<String> getUser_id() {
        return user_id;
    }

    public void setUser_id(List<String> user_id) {
        this.user_id = user_id;
    }

    public int getIs_doctor() {
        return is_doctor;
    }

    public void setIs_doctor(int is_doctor) {
        this.is_doctor = is_doctor;
    }
}

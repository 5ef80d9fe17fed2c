package so.ttq.v4.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of system notices (method getSysMsg; parsed by Gson) and who sends them.
 */
public class ChatNoticeData {

    private List<ChatNoticeMsgData> list = new ArrayList<>();

    private SenderInfo sender_info = new SenderInfo();

    public List<ChatNoticeMsgData> getList() {
        return list;
    }

    public SenderInfo getSender_info() {
        return sender_info;
    }

    public static class SenderInfo {
        private String avatar;
        private String nickname;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }
    }
}

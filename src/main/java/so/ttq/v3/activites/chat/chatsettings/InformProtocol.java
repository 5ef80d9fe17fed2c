/*
 * Builds a private POST request that reports either chat room content or a shared item. The
 * request carries a report type, a target id, a user id, a summary and a content string. Callers
 * create it only through the two static factories, and each factory fixes the source kind.
 * editArguments then adds every field as a text argument.
 */
package so.ttq.v3.activites.chat.chatsettings;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 举报患聊吧或聊天内容
 */

public class InformProtocol extends AppHttpPrivatePostProtocol {

    private final int sourceType, type;
    private final long sourceId, userId;
    private final String content;
    /**
     * 内容摘要
     */
    private final String summary;

    private InformProtocol(int sourceType, int type, long sourceId, long userId, String content, String summary) {
        this.type = type;
        this.sourceId = sourceId;
        this.userId = userId;
        this.content = content;
        this.summary = summary;
        this.sourceType = sourceType;
    }

    /**
     * 聊天内容举报
     *
     * @param roomId  患聊吧ID
     * @param userId  用户ID
     * @param type    举报类型
     * @param summary 举报内容
     */
    public static InformProtocol createChatInform(long roomId, long userId, int type, String summary) {
        // Chat reports use source type 2 and an empty content string. The room id goes out as
        // sourceID, and only the summary describes the report.
        return new InformProtocol(2, type, roomId, userId, "", summary);
    }

    /**
     * 分享信息举报
     *
     * @param shareId 信息id
     * @param userId  用户ID
     * @param type    举报类型
     * @param summary 举报内容概要
     * @param content 内容
     */
    public static InformProtocol createShareInform(long shareId, long userId, int type, String summary, String content) {
        // Share reports use source type 1 and carry both the content and its summary.
        return new InformProtocol(1, type, shareId, userId, content, summary);
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> TextArguments, List<ArgumentsFatory.StreamArguments> StreamArguments) {
        // The request names the feedback method and sends the user id under the memberID key. No
        // stream arguments are added.
        TextArguments.add(ArgumentsFatory.create("method", "feedback"));
        TextArguments.add(ArgumentsFatory.create("type", type));
        TextArguments.add(ArgumentsFatory.create("sourceID", sourceId));
        TextArguments.add(ArgumentsFatory.create("memberID", userId));
        TextArguments.add(ArgumentsFatory.create("content", content));
        TextArguments.add(ArgumentsFatory.create("summary", summary));
        TextArguments.add(ArgumentsFatory.create("sourceType", sourceType));
    }
}

/*
 * Packs a reply to a lecture message into a GET request. The constructor keeps the lecture id, the
 * id of the message being answered and the text, and editArguments hands them to the base class
 * after the replyLectureMsg method name.
 */
package so.ttq.v3.activites.voicelessons.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 评论/二级回复
 */
public class ReplyLectureMsgProtocol extends AppHttpPrivateGetProtocol {

    private long lecture_id; //课程id
    private long replyed_msg_id;   //被回复消息id
    private String content; //消息内容

    public ReplyLectureMsgProtocol(long lecture_id, long replyed_msg_id, String content) {
        this.lecture_id = lecture_id;
        this.replyed_msg_id = replyed_msg_id;
        this.content = content;
    }

    /**
     * Overrides the GET base class's text-only hook, so this request carries no stream arguments.
     */
    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments) {
        textArguments.add(ArgumentsFatory.create("method", "replyLectureMsg"));
        textArguments.add(ArgumentsFatory.create("lecture_id", lecture_id));
        textArguments.add(ArgumentsFatory.create("replyed_msg_id", replyed_msg_id));
        textArguments.add(ArgumentsFatory.create("content", content));
    }


}

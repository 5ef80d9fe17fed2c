/*
 * Builds the POST request that sends a message into a lecture, which may be marked as a question.
 * The constructor stores the four values, and editArguments adds them as text arguments in a fixed
 * order after the sendLectureMsg method name.
 */
package so.ttq.v3.activites.voicelessons.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 发送课程消息
 */
public class SendLectureMsgProtocol extends AppHttpPrivatePostProtocol {
    private long lecture_id; //课程id
    private long is_question;  //是否是提问; 1 是 ; 0 不是
    private long returned_msg_id; //返回值消息
    private String content;//消息内容
    /**
     * Pass QUESTION (1) or UN_QUESTION (0) as is_question. The field is a long and is sent exactly
     * as given, with no check against these two values.
     */
    public static final int QUESTION = 1;
    public static final int UN_QUESTION = 0;

    public SendLectureMsgProtocol(long lecture_id, long is_question, long returned_msg_id, String content) {
        this.lecture_id = lecture_id;
        this.is_question = is_question;
        this.returned_msg_id = returned_msg_id;
        this.content = content;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method", "sendLectureMsg"));
        textArguments.add(ArgumentsFatory.create("lecture_id", lecture_id));
        textArguments.add(ArgumentsFatory.create("is_question", is_question));
        textArguments.add(ArgumentsFatory.create("returned_msg_id", returned_msg_id));
        textArguments.add(ArgumentsFatory.create("content", content));
    }

}

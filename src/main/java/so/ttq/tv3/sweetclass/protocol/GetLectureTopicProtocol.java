/*
 * Requests the list of lecture topics; its only argument is method=getLectureTopic, and
 * SweetClassFragment parses the reply into SweetClassTopicBean objects.
 */
package so.ttq.tv3.sweetclass.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 获取讲堂专题列表
 */
public class GetLectureTopicProtocol extends AppHttpPrivateGetProtocol {

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments) {
        textArguments.add(ArgumentsFatory.create("method", "getLectureTopic"));
    }
}

/*
 * Fetches the test questions for one class: method "getTestQuestions" and class_id as text
 * arguments.
 */
package so.ttq.tv3.course.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * @描述: 获取考试题目
 */

public class GetTestQuestionsProtocol extends AppHttpPrivateGetProtocol {
    private long class_id;

    public GetTestQuestionsProtocol(long class_id) {
        this.class_id = class_id;
    }
    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments) {
        textArguments.add(ArgumentsFatory.create("method", "getTestQuestions"));
        textArguments.add(ArgumentsFatory.create("class_id", class_id));
    }
}

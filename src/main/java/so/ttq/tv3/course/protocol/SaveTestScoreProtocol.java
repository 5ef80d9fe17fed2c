/*
 * Posts a test result: method "saveTestScore" with test_record_id, score and answer_log as text
 * arguments, added in that order.
 */
package so.ttq.tv3.course.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * @描述: 保存答题成绩
 */

public class SaveTestScoreProtocol extends AppHttpPrivatePostProtocol {
    private String test_record_id;
    private int score;
    private String answer_log;

    /**
     * All three values are stored unchanged, with no range check on score or format check on
     * answer_log, and editArguments leaves streamArguments untouched.
     */
    public SaveTestScoreProtocol(String test_record_id, int score, String answer_log) {
        this.test_record_id = test_record_id;
        this.score = score;
        this.answer_log = answer_log;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method", "saveTestScore"));
        textArguments.add(ArgumentsFatory.create("test_record_id", test_record_id));
        textArguments.add(ArgumentsFatory.create("score", score));
        textArguments.add(ArgumentsFatory.create("answer_log", answer_log));
    }
}

/*
 * Fetches a score ranking for one class; the method value sent is the literal
 * "getTestScoreRank10", together with class_id.
 */
package so.ttq.tv3.course.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * @描述: 获取答题排行榜
 */

public class GetTestScoreRankProtocol extends AppHttpPrivateGetProtocol {
    private long class_id;

    public GetTestScoreRankProtocol(long class_id) {
        this.class_id = class_id;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments) {
        textArguments.add(ArgumentsFatory.create("method", "getTestScoreRank10"));
        textArguments.add(ArgumentsFatory.create("class_id", class_id));
    }
}

/*
 * Requests one page of lectures for a topic as a GET with method, topicId and page arguments.
 */
package so.ttq.tv3.sweetclass.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 获取专题下的讲座列表(分页)
 */
public class GetLectureListProtocol extends AppHttpPrivateGetProtocol {
    private String topicId;
    private int page;

    public GetLectureListProtocol(String topicId, int page) {
        this.topicId = topicId;
        this.page = page;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments) {
        textArguments.add(ArgumentsFatory.create("method", "getLectureList"));
        textArguments.add(ArgumentsFatory.create("topicId", topicId));
        // page comes from SweetClassLoadHolder, which sends 1 on its first load and counts up from
        // there.
        textArguments.add(ArgumentsFatory.create("page", page));
    }
}

/*
 * Asks for a share link with the fixed method value "shareLink", sent with the caller's opType and
 * id strings, which are not checked here.
 */
package so.ttq.tv3.course.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * @描述: 获取分享连接
 */

public class GetCourseShareLinkProtocol extends AppHttpPrivateGetProtocol {
    private String opType;
    private String id;

    public GetCourseShareLinkProtocol(String opType, String id) {
        this.opType = opType;
        this.id = id;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments) {
        textArguments.add(ArgumentsFatory.create("method", "shareLink"));
        textArguments.add(ArgumentsFatory.create("opType", opType));
        textArguments.add(ArgumentsFatory.create("id", id));
    }
}

/*
 * Builds the POST request that the live lecture page sends on a timer to the blocking livePush
 * endpoint. It carries only the lecture id, which is added after the method name when the base
 * class calls editArguments.
 */
package so.ttq.v3.activites.voicelessons.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 课程直播页，阻塞式接口定时请求接口
 */

public class SweetLectureLivePushProtocol extends AppHttpPrivatePostProtocol {
    private long lecture_id; //课程id

    public SweetLectureLivePushProtocol(long lecture_id) {
        this.lecture_id = lecture_id;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method", "livePush"));
        textArguments.add(ArgumentsFatory.create("lecture_id", lecture_id));
    }
}

/*
 * Posts a getPlayAuth request carrying one video id; AliyunVideoPlayViewModel submits it and
 * parses the reply data into VideoAuth.
 */
package aliyun.video.play;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetPlayAuthProtocol extends AppHttpPrivatePostProtocol {

    private final String videoId;

    public GetPlayAuthProtocol(String videoId) {
        this.videoId = videoId;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> args, List<ArgumentsFatory.StreamArguments> streams) {
        // Only text arguments are added; no streams.
        args.add(ArgumentsFatory.create("method", "getPlayAuth"));
        args.add(ArgumentsFatory.create("videoId", videoId));
    }
}

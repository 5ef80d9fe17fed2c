/*
 * Posts a refreshUploadAuth request for an existing video id; IUploadAty submits it when the
 * upload token expires and keeps only the new UploadAuth.
 */
package aliyun.video.upload;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

class ResetUploadAuthProtocol extends AppHttpPrivatePostProtocol {

    private final String mVideoId;

    ResetUploadAuthProtocol(String videoId) {
        mVideoId = videoId;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> args, List<ArgumentsFatory.StreamArguments> streams) {
        args.add(ArgumentsFatory.create("method", "refreshUploadAuth"));
        args.add(ArgumentsFatory.create("videoId", mVideoId));
    }
}

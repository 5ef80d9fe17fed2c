/*
 * Posts a getUploadAuth request with the file name and a JSON string of video facts;
 * UploadAuthTask submits it and parses the reply into UploadAuthInfo.
 */
package aliyun.video.upload;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

class GetUploadAuthProtocol extends AppHttpPrivatePostProtocol {

    private final String fileName;
    private final String videoInfoString;

    /**
     * videoInfoString is the JSON that IUploadAty builds from VideoInfoJson.
     */
    GetUploadAuthProtocol(String fillFilename, String videoInfoString) {
        this.fileName = fillFilename;
        this.videoInfoString = videoInfoString;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> args, List<ArgumentsFatory.StreamArguments> streams) {
        args.add(ArgumentsFatory.create("method", "getUploadAuth"));
        args.add(ArgumentsFatory.create("fileName", fileName));
        args.add(ArgumentsFatory.create("videoInfo", videoInfoString));
    }
}

/*
 * Describes a POST request for upload credentials for a live room's image or audio file. The
 * constructor used picks the type: three arguments mean image, four add an audio duration.
 * editArguments sends lecture_id only when it is non-zero and duration only for audio.
 */
package com.belbefen.ttq.modules.liveroom.data;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 获取直播间内图片/音频上传证书
 */
public class GetUploadAuthInLectureProtocol extends AppHttpPrivatePostProtocol {

    /**
     * Holds the returned type and the NetUploadAuth credentials.
     */
    public static class Result {
        String type;

        NetUploadAuth auth;
    }

    private String type;

    private String file_name;

    /**
     * Stays 0 for images; it is only sent when type is "audio".
     */
    private long duration = 0;

    private long lecture_id;
    private long file_size;

    /**
     * Image upload; a roomId of 0 sends no lecture_id.
     */
    public GetUploadAuthInLectureProtocol(long roomId, String file_name, long size) {
        this.type = "image";

        this.file_name = file_name;
        this.lecture_id = roomId;
        this.file_size = size;
    }

    /**
     * Audio upload; duration is sent as given, with no range check.
     */
    public GetUploadAuthInLectureProtocol(long roomId, String file_name, long size, long duration) {
        this.type = "audio";

        this.file_name = file_name;
        this.lecture_id = roomId;
        this.file_size = size;
        this.duration = duration;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs
            , List<ArgumentsFatory.StreamArguments> streamArgs) {
        textArgs.add(ArgumentsFatory.create("method", "getUploadAuthInLecture"));
        textArgs.add(ArgumentsFatory.create("type", this.type));

        // A room id of 0 omits the argument, so a request without a room is possible.
        if (this.lecture_id != 0) {
            textArgs.add(ArgumentsFatory.create("lecture_id", this.lecture_id));
        }

        textArgs.add(ArgumentsFatory.create("file_size", this.file_size));
        textArgs.add(ArgumentsFatory.create("file_name", this.file_name));

        // Only the audio constructor sets "audio", so only audio requests carry duration.
        if (this.type.equals("audio")) {
            textArgs.add(ArgumentsFatory.create("duration", this.duration));
        }
    }
}

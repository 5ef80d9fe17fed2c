/*
 * Gson model of the play-auth reply; SerializedName maps its capitalised keys, such as PlayAuth
 * and VideoMeta, to these fields.
 */
package aliyun.video.play;

import com.google.gson.annotations.SerializedName;

public class VideoAuth {

    public static class MetaData {

        @SerializedName("Status")
        public String status;

        @SerializedName("CoverURL")
        public String previewUrl;

        @SerializedName("Duration")
        public double duration;

        @SerializedName("Title")
        public String title;

        @SerializedName("VideoId")
        public String videoId;
    }

    @SerializedName("VideoMeta")
    public MetaData data;

    /**
     * AliyunVideoPlayViewModel reads only this field.
     */
    @SerializedName("PlayAuth")
    public String auth;

    @SerializedName("RequestId")
    public String requestId;
}

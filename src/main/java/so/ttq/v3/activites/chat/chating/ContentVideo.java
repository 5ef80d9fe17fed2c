/*
 * Video message content, written with the shared Gson wrapper, with helpers for the playable URL
 * and for a preview image URL.
 */
package so.ttq.v3.activites.chat.chating;

import so.ttq.v3.parser.GsonSupport;

/**
 * 视频消息
 */
public class ContentVideo implements ChatingMsgContent {

    public String src_file = "";
    public String thumb_photo = "";
    public long size = 0;

    @Override
    public String toJson() {
        return GsonSupport.IMPL.toJson(this);
    }

    public static ContentVideo toContent(String json) {
        return GsonSupport.IMPL.parseJson(json, ContentVideo.class);
    }

    /**
     * Appends a fixed snapshot-processing query to src_file, so the result is a well-formed URL
     * only when src_file has no query string yet; an empty src_file yields just the query.
     */
    public String getPreviewPath(){
        return src_file+"?x-oss-process=video/snapshot,t_7000,f_jpg,w_600,h_600,m_fast,ar_auto";
    }

    public String getVideoUrl() {
        return this.src_file;
    }

    public void setVideoUrl(String videoUrl) {
        this.src_file = videoUrl;
    }

}

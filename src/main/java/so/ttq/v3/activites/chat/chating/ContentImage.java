/*
 * Image message content, written to and read from JSON with the shared Gson wrapper. The path
 * fields start as empty strings rather than null, so the accessors return "" on a fresh object.
 */
package so.ttq.v3.activites.chat.chating;

import so.ttq.v3.parser.GsonSupport;

public class ContentImage implements ChatingMsgContent {

    public String src_file = "";
    public String thumb_photo = "";
    public long size;
    public int duration;

    @Override
    public String toJson() {
        return GsonSupport.IMPL.toJson(this);
    }

    public static ContentImage toContent(String json) {
        return GsonSupport.IMPL.parseJson(json, ContentImage.class);
    }

    public String sourcePath() {
        return src_file;
    }

    public String thumbPath() {
        return thumb_photo;
    }
}

/*
 * Voice message content, written and read with the shared Gson wrapper. Gson also handles the
 * private thumb_photo and size, which have no accessors here. In the chat screen's onEdit,
 * duration is taken from the editor.
 */
package so.ttq.v3.activites.chat.chating;

import so.ttq.v3.parser.GsonSupport;

public class ContentVoice implements ChatingMsgContent {

    public long duration;
    public String src_file;
    private String thumb_photo;
    private long size;

    public long duration() {
        return duration;
    }

    public String sourcePath() {
        return src_file;
    }

    @Override
    public String toJson() {
        return GsonSupport.IMPL.toJson(this);
    }

    public static ContentVoice toContent(String json) {
        return GsonSupport.IMPL.parseJson(json, ContentVoice.class);
    }
}

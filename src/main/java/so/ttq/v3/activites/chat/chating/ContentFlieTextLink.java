/*
 * File link message content, written to and parsed from JSON with the shared Gson wrapper. The
 * chat screen's onEdit fills title, src_type, image_url and url, and toContent catches nothing, so
 * parse errors reach the caller.
 */
package so.ttq.v3.activites.chat.chating;

import so.ttq.v3.parser.GsonSupport;

public class ContentFlieTextLink implements ChatingMsgContent {

    public String title;
    public int src_type;
    public String extra;
    public String ext_name;
    public String content;
    public String image_url;
    public String url;

    public static ContentFlieTextLink toContent(String json) {
        return GsonSupport.IMPL.parseJson(json, ContentFlieTextLink.class);
    }

    @Override
    public String toJson() {
        return GsonSupport.IMPL.toJson(this);
    }
}

/*
 * Image-and-text link message content, parsed from and written to JSON with the shared Gson
 * wrapper; the SRC_ constants name values of src_type.
 */
package so.ttq.v3.activites.chat.chating;

import so.ttq.v3.parser.GsonSupport;

public class ContentImageTextLink implements ChatingMsgContent {

    public static final int SRC_FOOD = 1;
    public static final int SRC_ARTICLE = 2;
    public static final int SRC_COMMODITY = 3;
    public static final int SRC_REPORT = 6;

    public String title;
    public int src_type;
    public String extra;
    public String content;
    public String image_url;
    public String url;

    /**
     * On any parse exception the trace is printed and an empty object comes back; its src_type is
     * 0, which matches none of the SRC_ constants, and all its strings are null.
     */
    public static ContentImageTextLink toContent(String json) {
        try {
            return GsonSupport.IMPL.parseJson(json, ContentImageTextLink.class);
        } catch (Exception e){
            e.printStackTrace();

            //json格式错误，返回一个默认对象
            return new ContentImageTextLink();
        }
    }

    @Override
    public String toJson() {
        return GsonSupport.IMPL.toJson(this);
    }

}

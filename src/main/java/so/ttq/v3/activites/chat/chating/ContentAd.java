/*
 * Advertisement message content, made of a title and a list of item entries, written whole to JSON
 * through the shared Gson wrapper.
 */
package so.ttq.v3.activites.chat.chating;

import java.util.List;

import so.ttq.v3.parser.GsonSupport;

public class ContentAd implements ChatingMsgContent {

    public String title;
    public List<Entry> items;

    @Override
    public String toJson() {
        return GsonSupport.IMPL.toJson(this);
    }

    public static class Entry {
        public long id;
        public String title;
        public String title_img;
        public double price;
        public String summary;
        public String type;
        public String url;
    }
}

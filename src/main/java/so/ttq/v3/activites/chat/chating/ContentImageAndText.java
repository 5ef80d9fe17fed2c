/*
 * Message content holding text, a list of image strings and an optional quoted message. toJson
 * returns only the raw text, not JSON, so the image list and the quote are left out of that
 * string.
 */
package so.ttq.v3.activites.chat.chating;

import java.util.List;

public class ContentImageAndText implements ChatingMsgContent {

    public List<String> imageList;
    public String text;
    public String quoteMsg;

    public ContentImageAndText() {
    }

    public ContentImageAndText(String text, List<String> imageList) {
        this.imageList = imageList;
        this.text = text;
    }

    public ContentImageAndText(String text, List<String> imageList,String quoteMsg) {
        this.imageList = imageList;
        this.text = text;
        this.quoteMsg = quoteMsg;
    }

    @Override
    public String toJson() {
        return this.text;
    }

    public String text() {
        return text;
    }

    public String getQuoteMsg(){
        return this.quoteMsg;
    }
}

/*
 * Message content that pairs a voice file with a list of images, encoded with fastjson rather than
 * the Gson wrapper.
 */
package so.ttq.v3.activites.chat.chating;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class ContentImageAndVoice implements ChatingMsgContent {
    public List<String> imageList;
    public String sourceFile;
    public long duration;

    public ContentImageAndVoice() {
    }

    public ContentImageAndVoice(List<String> imageList, String sourceFile, long duration) {
        this.imageList = imageList;
        this.sourceFile = sourceFile;
        this.duration = duration;
    }

    @Override
    public String toJson() {
        // Writes the public fields, imageList included, though toContent replaces that list with
        // its own argument on the way back.
        return JSONObject.toJSONString(this);
    }

    /**
     * text 以 "{" 开头时按 JSON 解析，否则作为老版本的文件路径
     *
     * @see #toJson()
     */
    public static ContentImageAndVoice toContent(String text, List<String> imageList) {
        // Whatever list the JSON holds, the imageList argument replaces it. Any failure, such as a
        // null text making startsWith throw or malformed JSON, gives an empty object with a null
        // list, a null path and duration 0.
        try {
            if (text.startsWith("{")) {
                final ContentImageAndVoice entity = JSONObject.parseObject(text, ContentImageAndVoice.class);
                entity.imageList = imageList;
                return entity;
            } else {
                final ContentImageAndVoice entity = new ContentImageAndVoice();
                entity.imageList = imageList;
                entity.sourceFile = text;
                return entity;
            }
        } catch (Exception e) {
            return new ContentImageAndVoice();
        }
    }
}

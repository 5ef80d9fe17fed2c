/*
 * Converts a JSON array of comment pictures into PictureBean items. parse first gives the shared
 * CommemtPictureParser the number of elements in the array, then lets the base parse them, so the
 * count is already stored when each element is converted.
 */
package so.ttq.analysis.array;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import so.ttq.analysis.obj.CommemtPictureParser;
import so.ttq.domain.bean.share.PictureBean;

/**
 * 评论图片解析
 */
public class PicturesCommemtParser extends ParseArray<PictureBean> {

    private CommemtPictureParser commemtPictureParser;

    public PicturesCommemtParser() {
        super();
        commemtPictureParser=new CommemtPictureParser();
    }

    @Override
    protected PictureBean parseObject(JSONObject obj) {
        return commemtPictureParser.parse(obj);
    }

    /**
     * For a null array the count is not set, so the reused element parser keeps the size from any
     * earlier call.
     */
    @Override
    public List<PictureBean> parse(JSONArray array) {
        if (array != null) {
            commemtPictureParser.setSizeOfArray(array.length());
        }
        return super.parse(array);
    }
}

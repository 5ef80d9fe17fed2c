/*
 * Converts a JSON array of share pictures into PictureBean items; parse stores the array length on
 * the shared SharePictureParser before the base parses the elements.
 */
package so.ttq.analysis.array;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import so.ttq.analysis.obj.SharePictureParser;
import so.ttq.domain.bean.share.PictureBean;

/**
 * 分享图片解析
 */
public class PicturesParser extends ParseArray<PictureBean> {

    private SharePictureParser sharePictureParser;

    public PicturesParser() {
        super();
        sharePictureParser=new SharePictureParser();
    }

    @Override
    protected PictureBean parseObject(JSONObject obj) {
        return sharePictureParser.parse(obj);
    }

    /**
     * The length is set before super.parse so the count is in place for every element; a null
     * array leaves the previous size stored.
     */
    @Override
    public List<PictureBean> parse(JSONArray array) {
        if (array != null) {
            sharePictureParser.setSizeOfArray(array.length());
        }
        return super.parse(array);
    }
}

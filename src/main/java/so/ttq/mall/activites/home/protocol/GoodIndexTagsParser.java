/*
 * Converts a JSON array of tags into GoodsIndexTagBean items through one shared
 * GoodIndexTagParser.
 */
package so.ttq.mall.activites.home.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.mall.activites.home.GoodsIndexTagBean;

public class GoodIndexTagsParser extends ParseArray<GoodsIndexTagBean> {
    GoodIndexTagParser goodIndexTagParser = new GoodIndexTagParser();
    @Override
    protected GoodsIndexTagBean parseObject(JSONObject obj) {
        // Binding must come first, because parse() reads its fields from whichever object was
        // bound last.
        goodIndexTagParser.bindJSON(obj);
        return goodIndexTagParser.parse();
    }

}

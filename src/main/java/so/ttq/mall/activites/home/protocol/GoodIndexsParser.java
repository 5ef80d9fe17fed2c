/*
 * Converts a JSON array of goods into GoodsIndexBean items through one shared GoodIndexParser.
 */
package so.ttq.mall.activites.home.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.mall.activites.home.GoodsIndexBean;

public class GoodIndexsParser extends ParseArray<GoodsIndexBean> {
    GoodIndexParser goodIndexParser = new GoodIndexParser();
    @Override
    protected GoodsIndexBean parseObject(JSONObject obj) {
        // Each element is bound before parse(), which takes its fields from the currently bound
        // object.
        goodIndexParser.bindJSON(obj);
        return goodIndexParser.parse();
    }

}

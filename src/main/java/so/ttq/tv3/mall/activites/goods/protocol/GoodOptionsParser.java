/*
 * Turns an options JSON array into GoodsOptionBean items by handing each element to one shared
 * GoodOptionParser.
 */
package so.ttq.tv3.mall.activites.goods.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.tv3.mall.activites.goods.GoodsOptionBean;

public class GoodOptionsParser extends ParseArray<GoodsOptionBean> {
    GoodOptionParser goodOptionParser = new GoodOptionParser();
    @Override
    protected GoodsOptionBean parseObject(JSONObject jsonObject) {
        // bindJSON must come before parse, because parse reads from the bound object. Since the
        // one parser is rebound for each element, this instance is not meant for concurrent use.
        goodOptionParser.bindJSON(jsonObject);
        return goodOptionParser.parse();
    }
}

/*
 * Turns an array of option objects into GoodsOptionBean items.
 */
package so.ttq.mall.activites.goods.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.mall.activites.goods.GoodsOptionBean;

public class GoodOptionsParser extends ParseArray<GoodsOptionBean> {

    /**
     * One instance serves every element, so parseObject binds each object before calling parse.
     */
    GoodOptionParser goodOptionParser = new GoodOptionParser();

    @Override
    protected GoodsOptionBean parseObject(JSONObject obj) {
        goodOptionParser.bindJSON(obj);
        return goodOptionParser.parse();
    }
}

/*
 * Builds the GoodBean list from a JSON array, with one final GoodParser converting each element
 * object in turn.
 */
package so.ttq.analysis.array;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.analysis.obj.GoodParser;
import so.ttq.domain.bean.GoodBean;

/**
 * 商品列表解析
 */
public class GoodsParser extends ParseArray<GoodBean> {

    private final GoodParser goodParser = new GoodParser();

    @Override
    protected GoodBean parseObject(JSONObject obj) {
        return goodParser.parse(obj);
    }
}

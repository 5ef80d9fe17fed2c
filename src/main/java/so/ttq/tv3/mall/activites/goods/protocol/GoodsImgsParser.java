/*
 * Parses an image JSON array into GoodsImgBean items, passing each element to one reused
 * GoodsImgParser through its parse(JSONObject) form.
 */
package so.ttq.tv3.mall.activites.goods.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.tv3.mall.activites.goods.GoodsImgBean;

public class GoodsImgsParser extends ParseArray<GoodsImgBean> {

    GoodsImgParser goodsImgParser = new GoodsImgParser();
    @Override
    protected GoodsImgBean parseObject(JSONObject jsonObject) {
        return goodsImgParser.parse(jsonObject);
    }
}

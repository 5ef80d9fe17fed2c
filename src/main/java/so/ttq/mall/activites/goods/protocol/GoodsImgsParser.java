/*
 * Parses each element of an image array into a GoodsImgBean with one GoodsImgParser that is reused
 * across elements.
 */
package so.ttq.mall.activites.goods.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.mall.activites.goods.GoodsImgBean;

public class GoodsImgsParser extends ParseArray<GoodsImgBean> {

    GoodsImgParser goodsImgParser = new GoodsImgParser();

    @Override
    protected GoodsImgBean parseObject(JSONObject obj) {
        return goodsImgParser.parse(obj);
    }
}

/*
 * Maps one option JSON object into a GoodsOptionBean. It copies ids, name, option text, prices as
 * strings, inventory, status, point values and flags, and keeps only the first image's src.
 */
package so.ttq.mall.activites.goods.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import org.json.JSONException;

import so.ttq.mall.activites.goods.GoodsOptionBean;

public class GoodOptionParser extends ParseObject<GoodsOptionBean> {

    @Override
    public GoodsOptionBean parse() {
        GoodsOptionBean goodsOptionBean = new GoodsOptionBean();

        goodsOptionBean.setGoodsId(getInt("goods_id"));
        goodsOptionBean.setGoodsName(getString("name"));
        goodsOptionBean.setGoodsOption(getString("option"));
        goodsOptionBean.setGoodsOptionId(getInt("goods_sku_id"));
        goodsOptionBean.setGoodsaInventory(getInt("inventory"));
        goodsOptionBean.setGoodsPrice(getString("price"));
        goodsOptionBean.setGoodsOriginPrice(getString("origin_price"));
        goodsOptionBean.setGoodsStatus(getInt("status"));
        goodsOptionBean.setLimit_exchange_amount(getInt("limit_exchange_amount"));
        goodsOptionBean.setGoodsPoint(getInt("point"));
        goodsOptionBean.setTo_get_point(getInt("to_get_point"));
        goodsOptionBean.setIs_show(getInt("is_show"));
        // If "img_list" is empty or its first element lacks "src", the JSONException is printed.
        // The image stays unset, while every other field is already filled in.
        try {
            goodsOptionBean.setImg_list(getJSONArray("img_list").getJSONObject(0).getString("src"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return goodsOptionBean;
    }

}

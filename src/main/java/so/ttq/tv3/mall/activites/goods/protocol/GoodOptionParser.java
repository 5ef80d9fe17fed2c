/*
 * Maps one goods option JSON object onto a GoodsOptionBean and is called once per element by
 * GoodOptionsParser. Prices are kept as strings, and the nested pt_info list is decoded with Gson
 * rather than field by field.
 */
package so.ttq.tv3.mall.activites.goods.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;

import so.ttq.tv3.mall.activites.goods.GoodsOptionBean;
import so.ttq.tv3.mall.activites.goods.PtInfoBean;
import so.ttq.v3.parser.GsonSupport;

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
        // pt_info is read as a JSON string and handed to GsonSupport. The anonymous TypeToken
        // subclass captures List<PtInfoBean> so the element type survives erasure.
        goodsOptionBean.setPtInfoBeanList((List) GsonSupport.IMPL.parseJson(getString("pt_info"), new TypeToken<List<PtInfoBean>>() {}.getType()));
        try {
            // Only the src of the first image is kept. A missing first element or src raises a
            // JSONException, which is logged and leaves img_list unset.
            goodsOptionBean.setImg_list(getJSONArray("img_list").getJSONObject(0).getString("src"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return goodsOptionBean;
    }
}

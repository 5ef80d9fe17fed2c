/*
 * Turns one cart JSON object, bound through the base class, into a CarGoodsBean by copying fields
 * one by one. Image URLs come from the "src" of each img_list entry. When that array is missing or
 * empty, the list holds the single "img" value instead.
 */
package so.ttq.tv3.mall.activites.shopingcar.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.tv3.mall.activites.shopingcar.CarGoodsBean;

public class ShopCarParser extends ParseObject<CarGoodsBean> {

    @Override
    public CarGoodsBean parse() {

        CarGoodsBean mCarGoodsBean = new CarGoodsBean();
        mCarGoodsBean.setId(getInt("cart_id"));
        mCarGoodsBean.setGoodsId(getInt("goods_id"));
        mCarGoodsBean.setGoodsName(getString("name"));
        mCarGoodsBean.setGoodsOptionId(getInt("goods_sku_id"));
        mCarGoodsBean.setGoodsOption(getString("option"));
        mCarGoodsBean.setGoodsNum(getInt("quantity"));
        mCarGoodsBean.setGoodsPrice(getString("price"));
        mCarGoodsBean.setGoodsInventory(getInt("inventory"));
        mCarGoodsBean.setCount(getInt("count"));
        mCarGoodsBean.setStatus(getInt("status"));

        List<String> imglist = new ArrayList<>();

        JSONArray mJsonArray = getJSONArray("img_list");

        // An img_list of two objects gives two URLs. An entry whose "src" cannot be read is logged
        // and skipped, and the rest are still read.
        if (mJsonArray != null && mJsonArray.length() > 0) {

            for (int i = 0; i < mJsonArray.length(); i++) {
                try {
                    JSONObject mJsonObject = mJsonArray.getJSONObject(i);
                    String img = mJsonObject.getString("src");
                    imglist.add(img);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }else {
            imglist.add(getString("img"));
        }

        mCarGoodsBean.setGoodsImagList(imglist);

        return mCarGoodsBean;
    }
}

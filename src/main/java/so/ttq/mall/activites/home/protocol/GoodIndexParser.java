/*
 * Maps one goods JSON object onto a GoodsIndexBean. It reads scalar fields such as id, name,
 * status, sku id, prices kept as strings, inventory, sold count and points. It then pulls two
 * lists of strings out of arrays of objects. Each list is set only when its array is present, so a
 * missing key leaves that list unset rather than empty.
 */
package so.ttq.mall.activites.home.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import so.ttq.mall.activites.home.GoodsIndexBean;

public class GoodIndexParser extends ParseObject<GoodsIndexBean> {

    @Override
    public GoodsIndexBean parse() {
        GoodsIndexBean goodsIndexBean = new GoodsIndexBean() ;
        goodsIndexBean.setGoodsId(getInt("goods_id"));
        goodsIndexBean.setGoodsName(getString("name"));
        goodsIndexBean.setGoodsStatus(getInt("status"));
        goodsIndexBean.setGoodsOptionId(getInt("goods_sku_id"));
        goodsIndexBean.setGoodsOption(getString("option"));
        goodsIndexBean.setGoodsOriginPrice(getString("origin_price"));
        goodsIndexBean.setGoodsPrice(getString("price"));
        goodsIndexBean.setGoodsaInventory(getInt("inventory"));
        goodsIndexBean.setGoodsQuantity_sold(getInt("quantity_sold"));
        goodsIndexBean.setGoodsPoint(getInt("point"));
        JSONArray image = getJSONArray("img_list");
        if (image != null) {
            ArrayList<String> imags = new ArrayList<String>();
            for (int i = 0; i < image.length(); i++) {
                // An element that is not an object or lacks src is logged and skipped. For
                // example, three entries with the second broken yield a two-item list.
                try {
                    imags.add(image.getJSONObject(i).getString("src"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            goodsIndexBean.setGoodsImgList(imags);
        }

        JSONArray image_scripts = getJSONArray("superscript");
        if (image_scripts != null) {
            ArrayList<String> superscript = new ArrayList<String>();
            for (int i = 0; i < image_scripts.length(); i++) {
                try {
                    superscript.add(image_scripts.getJSONObject(i).getString("name"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            goodsIndexBean.setSuperscript(superscript);
        }
        return goodsIndexBean;
    }

}

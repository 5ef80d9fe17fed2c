/*
 * Builds a GoodDetailsBean from the JSON object bound to this parser. Scalar fields come from the
 * base class getters, and the image and option arrays go to GoodsImgsParser and GoodOptionsParser.
 * The "superscript" and "san_bao" arrays are flattened into string lists by reading one key from
 * each element.
 */
package so.ttq.mall.activites.goods.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import so.ttq.mall.activites.goods.GoodDetailsBean;

public class GoodDetailParser extends ParseObject<GoodDetailsBean> {

    @Override
    public GoodDetailsBean parse() {
        GoodDetailsBean goodDetailsBean = new GoodDetailsBean();
        goodDetailsBean.setGoods_id(getInt("goods_id"));
        goodDetailsBean.setGoods_name(getString("name"));
        goodDetailsBean.setQuantity_sold(getInt("quantity_sold"));
        goodDetailsBean.setTotal_inventory(getInt("total_inventory"));
        goodDetailsBean.setMemo_url(getString("memo_url"));

        GoodsImgsParser goodsImgsParser = new GoodsImgsParser();
        goodDetailsBean.setGoods_img_list(goodsImgsParser.parse(getJSONArray("img_list")));

        GoodOptionsParser goodOptionsParser = new GoodOptionsParser();
        goodDetailsBean.setGoods_option_list(goodOptionsParser.parse(getJSONArray("goods_option_list")));

        // When the base getter yields null the superscript list is never set on the bean. An
        // element that is not an object or lacks "name" is skipped, and the rest still load.
        JSONArray jSuperscript = getJSONArray("superscript");
        if (jSuperscript != null) {
            ArrayList<String> strings = new ArrayList<>();
            for (int i = 0; i < jSuperscript.length(); i++) {
                try {
                    strings.add(jSuperscript.getJSONObject(i).getString("name"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            goodDetailsBean.setSuperscript_list(strings);
        }
        // Same flattening, reading each element's "content": for example [{"content":"a"},{"x":1}]
        // yields ["a"] and prints one exception.
        JSONArray jSuperscript2 = getJSONArray("san_bao");
        if (jSuperscript2 != null) {
            ArrayList<String> strings2 = new ArrayList<>();
            for (int i = 0; i < jSuperscript2.length(); i++) {
                try {
                    strings2.add(jSuperscript2.getJSONObject(i).getString("content"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            goodDetailsBean.setSan_bao_list(strings2);
        }

        return goodDetailsBean;
    }

}

/*
 * Maps one goods-detail JSON object onto a GoodDetailsBean. Plain fields are read directly, and
 * the image and option arrays are delegated to GoodsImgsParser and GoodOptionsParser. The
 * superscript, san_bao and summary arrays are each flattened to a list of strings, and vip_info is
 * reduced to its name. When getJSONArray or getJSONObject returns null for one of those four keys,
 * the matching bean field is not set at all.
 */
package so.ttq.tv3.mall.activites.goods.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.tv3.mall.activites.goods.GoodDetailsBean;

public class GoodDetailParser extends ParseObject<GoodDetailsBean> {
    @Override
    public GoodDetailsBean parse() {
        GoodDetailsBean goodDetailsBean = new GoodDetailsBean();
        goodDetailsBean.setGoods_id(getInt("goods_id"));
        goodDetailsBean.setGoods_name(getString("name"));
        goodDetailsBean.setQuantity_sold(getInt("quantity_sold"));
        goodDetailsBean.setTotal_inventory(getInt("total_inventory"));
        goodDetailsBean.setMemo_url(getString("memo_url"));
        goodDetailsBean.setH5_url(getString("h5_url"));
        goodDetailsBean.setIs_pt(getInt("is_pt"));
        goodDetailsBean.setPt_count(getInt("pt_count"));
        // Each array parser creates one element parser and reuses it for every element of its
        // array.
        GoodsImgsParser goodsImgsParser = new GoodsImgsParser();
        goodDetailsBean.setGoods_img_list(goodsImgsParser.parse(getJSONArray("img_list")));
        GoodOptionsParser goodOptionsParser = new GoodOptionsParser();
        goodDetailsBean.setGoods_option_list(goodOptionsParser.parse(getJSONArray("goods_option_list")));
        JSONArray jsonArray = getJSONArray("superscript");
        if (jsonArray != null) {
            ArrayList<String> list = new ArrayList<String>();
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    // An element without a "name" is logged and skipped. The list can then be
                    // shorter than the JSON array, and positions no longer line up.
                    list.add(jsonArray.getJSONObject(i).getString("name"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            goodDetailsBean.setSuperscript_list(list);
        }
        JSONArray jsonArray1 = getJSONArray("san_bao");
        if (jsonArray1 != null) {
            ArrayList<String> list = new ArrayList<String>();
            for (int i = 0; i < jsonArray1.length(); i++) {
                try {
                    list.add(jsonArray1.getJSONObject(i).getString("content"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            goodDetailsBean.setSan_bao_list(list);
        }
        JSONArray jsonArray2 = getJSONArray("summary");
        if (jsonArray2 != null) {
            ArrayList<String> list = new ArrayList<String>();
            for (int i = 0; i < jsonArray2.length(); i++) {
                try {
                    // Each entry joins name and content with "@@"; for example, name "Origin" and
                    // content "Japan" give "Origin@@Japan", so readers must split on that marker.
                    // Both keys are read before add, so an element missing either one is skipped
                    // whole.
                    list.add(jsonArray2.getJSONObject(i).getString("name") + "@@" + jsonArray2.getJSONObject(i).getString("content"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            goodDetailsBean.setSummary_list(list);
        }
        JSONObject jsonObject = getJSONObject("vip_info");
        if (jsonObject != null) {
            try {
                // A vip_info object without "name" leaves vip_info unset on the bean.
                goodDetailsBean.setVip_info(jsonObject.getString("name"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return goodDetailsBean;
    }
}

/*
 * Maps one goods JSON object into a GoodsIndexBean. Scalar fields are copied one to one through
 * the ParseObject getters. The img_list and superscript arrays of objects are reduced to string
 * lists of their src and name values. vip_info is reduced to its name. GoodIndexsParser binds each
 * array element before calling parse.
 */
package so.ttq.tv3.mall.activites.home.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.tv3.mall.activites.home.GoodsIndexBean;

/**
 * @description 商品列表单个商品解析
 *
 */
public class GoodIndexParser extends ParseObject<GoodsIndexBean> {
    @Override
    public GoodsIndexBean parse() {
        GoodsIndexBean goodsIndexBean = new GoodsIndexBean();
        goodsIndexBean.setGoodsId(getInt("goods_id")); // 商品ID
        goodsIndexBean.setGoodsName(getString("name")); // 商品名称
        goodsIndexBean.setGoodsStatus(getInt("status")); // 商品状态
        goodsIndexBean.setGoodsOptionId(getInt("goods_sku_id")); // SKU ID
        goodsIndexBean.setIsPt(getInt("is_pt")); // 是否是拼团商品
        goodsIndexBean.setGoodsOption(getString("option")); // 规格名
        goodsIndexBean.setGoodsOriginPrice(getString("origin_price")); // 商品原价
        goodsIndexBean.setGoodsPrice(getString("price")); // 商品现价
        goodsIndexBean.setGoodsaInventory(getInt("inventory")); // 库存
        goodsIndexBean.setGoodsQuantity_sold(getInt("quantity_sold")); // 卖出数量
        goodsIndexBean.setGoodsPoint(getInt("point")); // 积分
        goodsIndexBean.setH5_url(getString("h5_url"));
        // img_list 商品图片列表
        JSONArray imgArr = getJSONArray("img_list");
        // setGoodsImgList is not called at all when img_list is absent.
        if (imgArr != null) {
            ArrayList<String> imgList = new ArrayList<>();
            for (int i = 0; i < imgArr.length(); i++) {
                // Errors are caught per element, so an entry that is not an object or lacks src is
                // skipped and the rest are still collected. For example, three entries with the
                // second missing src give a two-item list.
                try {
                    JSONObject imgObj = imgArr.getJSONObject(i);
                    imgList.add(imgObj.getString("src"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            goodsIndexBean.setGoodsImgList(imgList);
        }
        JSONArray superscriptArr = getJSONArray("superscript");
        //角标标签名称列表
        if (superscriptArr != null) {
            ArrayList<String> superscriptList = new ArrayList<>();
            for (int i = 0; i < superscriptArr.length(); i++) {
                try {
                    JSONObject superObj = superscriptArr.getJSONObject(i);
                    superscriptList.add(superObj.getString("name"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            goodsIndexBean.setSuperscript(superscriptList);
        }

        //获取vip等级信息数据
        JSONObject vipinfoObj = getJSONObject("vip_info");
        if (vipinfoObj != null) {
            // Only the level name is kept; a vip_info object without name leaves vip_info unset.
            try {
                goodsIndexBean.setVip_info(vipinfoObj.getString("name"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return goodsIndexBean;
    }
}

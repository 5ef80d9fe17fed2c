/*
 * Turns the JSON object currently bound to the parser into one CarGoodsBean, copying its cart,
 * goods, SKU, quantity, price, stock and status fields and collecting its image addresses.
 */
package so.ttq.mall.activites.shopingcar.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import so.ttq.mall.activites.shopingcar.CarGoodsBean;

public class ShopCarParser extends ParseObject<CarGoodsBean>{
	
	@Override
	public CarGoodsBean parse() {
		// A new bean is built on each call, so a parser reused for many objects never shares a
		// bean between them.
		final CarGoodsBean goodsBean = new CarGoodsBean();
		goodsBean.setId(getInt("cart_id"));
		goodsBean.setGoodsId(getInt("goods_id"));
		goodsBean.setGoodsName(getString("name"));
		goodsBean.setGoodsOptionId(getInt("goods_sku_id"));
		goodsBean.setGoodsOption(getString("option"));
		goodsBean.setGoodsNum(getInt("quantity"));
		goodsBean.setGoodsPrice(getString("price"));
		goodsBean.setGoodsInventory(getInt("inventory"));
		goodsBean.setCount(getInt("count"));
		goodsBean.setStatus(getInt("status"));
		// Each "src" in "img_list" is used when that array has entries. If it is missing or empty,
		// the single "img" value is used instead. Entries that fail to read are skipped, so the
		// list can be shorter than the array.
		List<String> goodImagList = new ArrayList<String>();
		JSONArray jsonArray = getJSONArray("img_list");
		if (null != jsonArray && jsonArray.length() >0) {
			for (int i = 0; i < jsonArray.length(); i++) {
				try {
					goodImagList.add(jsonArray.getJSONObject(i).getString("src"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}else{
			goodImagList.add(getString("img"));
		}

		goodsBean.setGoodsImagList(goodImagList);
		return goodsBean;
	}
}

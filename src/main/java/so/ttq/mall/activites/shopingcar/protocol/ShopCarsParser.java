/*
 * Parses a JSON array into one CarGoodsBean per element by rebinding a single shared ShopCarParser
 * to each object before parsing it.
 */
package so.ttq.mall.activites.shopingcar.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.mall.activites.shopingcar.CarGoodsBean;

public class ShopCarsParser extends ParseArray<CarGoodsBean>{
	private ShopCarParser shopCarParser=new ShopCarParser();
	@Override
	protected CarGoodsBean parseObject(JSONObject obj) {
		shopCarParser.bindJSON(obj);
		return shopCarParser.parse();
	}

}

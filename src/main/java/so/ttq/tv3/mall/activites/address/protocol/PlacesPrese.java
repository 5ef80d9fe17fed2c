/*
 * Turns a JSON array of places into CityBean items by rebinding one shared PlacePrese to each
 * element. GetPlaceProtocol applies it to the data array.
 */
package so.ttq.tv3.mall.activites.address.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.tv3.mall.activites.address.CityBean;

public class PlacesPrese extends ParseArray<CityBean>{

	PlacePrese prese = new PlacePrese();
	
	@Override
	protected CityBean parseObject(JSONObject jsonObject) {
		
		prese.bindJSON(jsonObject);
		return prese.parse();
	}

}

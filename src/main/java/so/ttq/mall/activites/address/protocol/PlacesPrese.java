/*
 * Parses a JSON array of places into CityBean objects by passing each element to one PlacePrese.
 */
package so.ttq.mall.activites.address.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.mall.activites.address.CityBean;

public class PlacesPrese extends ParseArray<CityBean> {
    /**
     * Reused for every element and rebound before each parse.
     */
    PlacePrese placePrese = new PlacePrese();

    @Override
    protected CityBean parseObject(JSONObject obj) {
        placePrese.bindJSON(obj);
        return placePrese.parse();
    }
}

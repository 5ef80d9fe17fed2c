/*
 * Parses each object of a JSON array into a CarGoodsBean by binding it to one reused
 * ShopCarParser.
 */
package so.ttq.tv3.mall.activites.shopingcar.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.tv3.mall.activites.shopingcar.CarGoodsBean;

public class ShopCarsParser  extends ParseArray<CarGoodsBean> {

    private ShopCarParser shopCarParser;

    public ShopCarsParser(){
        shopCarParser = new ShopCarParser();
    }

    @Override
    protected CarGoodsBean parseObject(JSONObject jsonObject) {
        // The shared parser is rebound for each element, so parse calls on one instance must not
        // overlap.
        shopCarParser.bindJSON(jsonObject);
        return shopCarParser.parse();
    }
}

/*
 * Copies a goods record into a GoodBean with every field read as a string. This includes price,
 * inventory, exchange_point and the three time values, which are kept unconverted. goods_img is
 * stored without ImagePathPatchKit.
 */
package so.ttq.analysis.obj;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.domain.bean.GoodBean;

public class GoodParser extends ParseObject<GoodBean> {

    @Override
    public GoodBean parse() {
        GoodBean bean=new GoodBean();
        bean.id=getString("id");
        bean.name=getString("name");
        bean.price=getString("price");
        bean.inventory=getString("inventory");
        bean.type=getString("type");
        bean.exchange_point=getString("exchange_point");
        bean.id=getString("id");
        bean.limit_time_start = getString("limit_time_start");
        bean.limit_time_end= getString("limit_time_end");
        bean.add_time=getString("add_time");
        bean.goods_img=getString("goods_img");
        return bean;
    }
}

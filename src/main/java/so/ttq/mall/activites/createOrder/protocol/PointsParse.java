/*
 * Parses the point_info array through one shared PointParse, rebinding it to each element so every
 * call yields a new PointBean.
 */
package so.ttq.mall.activites.createOrder.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.mall.activites.createOrder.PointBean;

public class PointsParse extends ParseArray<PointBean> {
    PointParse pointParse = new PointParse();

    @Override
    protected PointBean parseObject(JSONObject obj) {
        pointParse.bindJSON(obj);
        return pointParse.parse();
    }
}

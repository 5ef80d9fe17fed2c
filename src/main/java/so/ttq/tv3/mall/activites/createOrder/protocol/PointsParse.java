/*
 * Parses a JSON array of point rules by rebinding one shared PointParse to each element; each
 * parse returns a new PointBean.
 */
package so.ttq.tv3.mall.activites.createOrder.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.tv3.mall.activites.createOrder.PointBean;

public class PointsParse extends ParseArray<PointBean> {
    PointParse pointParse = new PointParse();

    @Override
    protected PointBean parseObject(JSONObject obj) {
        pointParse.bindJSON(obj);
        return pointParse.parse();
    }
}

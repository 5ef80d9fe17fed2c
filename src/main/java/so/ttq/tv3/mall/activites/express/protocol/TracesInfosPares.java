/*
 * Parses each JSON object it is given into a TracesBean by rebinding one shared TracesInfoPares.
 */
package so.ttq.tv3.mall.activites.express.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.tv3.mall.activites.express.TracesBean;

public class TracesInfosPares extends ParseArray<TracesBean> {
    /**
     * Reused for every element; parse returns a new bean each call, so the results share no
     * object.
     */
    TracesInfoPares tracesInfoPares = new TracesInfoPares();

    @Override
    protected TracesBean parseObject(JSONObject obj) {
        tracesInfoPares.bindJSON(obj);
        return tracesInfoPares.parse();
    }
}

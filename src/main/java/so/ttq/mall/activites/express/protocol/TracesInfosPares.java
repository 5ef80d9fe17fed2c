/*
 * Parses each element of the traces array into a TracesBean by delegating to one shared
 * TracesInfoPares.
 */
package so.ttq.mall.activites.express.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.mall.activites.express.TracesBean;

public class TracesInfosPares extends ParseArray<TracesBean> {

    /**
     * Reused for every element: it is rebound before each parse, and each parse returns a new
     * bean.
     */
    TracesInfoPares tracesInfoPares = new TracesInfoPares();

    @Override
    protected TracesBean parseObject(JSONObject obj) {
        tracesInfoPares.bindJSON(obj);
        return tracesInfoPares.parse();
    }
}

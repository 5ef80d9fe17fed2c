/*
 * Turns the "vip_list" array into VipItemBean objects.
 */
package so.ttq.tv3.mall.activites.vip.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.tv3.mall.activites.vip.VipItemBean;

public class VipItemParsers extends ParseArray<VipItemBean> {

    /**
     * One VipItemParser is reused for every element; it is rebound to each JSONObject before
     * parse, and each call returns a new bean.
     */
    VipItemParser vipItemParser = new VipItemParser();

    @Override
    protected VipItemBean parseObject(JSONObject jsonObject) {
        vipItemParser.bindJSON(jsonObject);
        return vipItemParser.parse();
    }
}

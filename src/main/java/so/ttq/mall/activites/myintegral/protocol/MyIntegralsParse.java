/*
 * Turns a JSON array into a list of entry beans. Each element is handed to a single
 * MyIntegralParse instance, which is reused for every element.
 */
package so.ttq.mall.activites.myintegral.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.mall.activites.myintegral.MyIntegralBean;

public class MyIntegralsParse extends ParseArray<MyIntegralBean>{

    MyIntegralParse myIntegralParse = new MyIntegralParse();

    @Override
    protected MyIntegralBean parseObject(JSONObject obj) {
        return myIntegralParse.parse(obj);
    }

}

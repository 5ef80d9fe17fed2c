/*
 * Parses an array of order objects by rebinding one shared MyOrderParse to each element in turn.
 * Each element is therefore fully parsed before the next bindJSON call replaces the bound object.
 */
package so.ttq.tv3.mall.activites.myOrder.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.tv3.mall.activites.myOrder.MyOrderBean;

public class MyOrdersParse extends ParseArray<MyOrderBean> {
    MyOrderParse myOrderParse=new MyOrderParse();
    @Override
    protected MyOrderBean parseObject(JSONObject jsonObject) {
        myOrderParse.bindJSON(jsonObject);
        return myOrderParse.parse();
    }



}

/*
 * Parses an array of order objects by binding each element to one shared MyOrderParse and
 * returning the new bean it builds.
 */
package so.ttq.mall.activites.myOrder.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.mall.activites.myOrder.MyOrderBean;

public class MyOrdersParse extends ParseArray<MyOrderBean> {
    MyOrderParse myOrderParse = new MyOrderParse() ;
    @Override
    protected MyOrderBean parseObject(JSONObject json) {
        myOrderParse.bindJSON(json);
        return myOrderParse.parse() ;

    }
}

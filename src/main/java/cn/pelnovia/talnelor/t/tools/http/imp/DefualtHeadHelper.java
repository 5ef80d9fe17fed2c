/*
 * Copies every header in the request's head list onto the connection before it is performed.
 */
package cn.pelnovia.talnelor.t.tools.http.imp;

import cn.pelnovia.talnelor.t.tools.http.Head;
import cn.pelnovia.talnelor.t.tools.http.HeadHelper;
import cn.pelnovia.talnelor.t.tools.http.RequestEdit;

import java.net.HttpURLConnection;
import java.util.List;

/**
 * 默认的头信息工具类
 */

public class DefualtHeadHelper implements HeadHelper{

    protected DefualtHeadHelper() {}

    public static HeadHelper newInstance(){
        return new DefualtHeadHelper();
    }

    @Override
    public void fill(HttpURLConnection conn,RequestEdit.Request request) {
        List<Head> handList = request.headList();
        // addRequestProperty keeps earlier values for the same key, so repeated keys such as
        // several Cookie heads all reach the connection; the list must not be null.
        for (int i = 0; i < handList.size(); i++) {
            Head head = handList.get(i);
            conn.addRequestProperty(head.key(), head.vlaue());
        }
    }

}

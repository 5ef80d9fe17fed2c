/*
 * Key/value request header built through newInstance, with the key and value fields inherited from
 * BaseHead.
 */
package cn.pelnovia.talnelor.t.tools.http.imp;

import cn.pelnovia.talnelor.t.tools.http.Head;
import cn.pelnovia.talnelor.t.tools.http.base.BaseHead;

/**
 * 默认的 Head 实现类
 */

public class DefualtHead extends BaseHead {

    protected DefualtHead(String mKey, String mValue) {
        super(mKey, mValue);
    }

    public static Head newInstance(String key, String value){
        return new DefualtHead(key,value);
    }

    @Override
    public String toString() {
        // Renders as key=value, e.g. Accept=text/html.
        return key + "=" + value;
    }

}

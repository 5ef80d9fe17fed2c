/*
 * Wraps the goods list found under "data" in a SearchGoodsBean, delegating each item to
 * GoodIndexsParser.
 */
package so.ttq.tv3.mall.activites.searchGood.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.tv3.mall.activites.home.protocol.GoodIndexsParser;
import so.ttq.tv3.mall.activites.searchGood.SearchGoodsBean;

public class SearchGoodsParser extends ParseObject<SearchGoodsBean> {
    GoodIndexsParser goodIndexsParser = new GoodIndexsParser();
    @Override
    public SearchGoodsBean parse() {
        SearchGoodsBean searchGoodsBean = null;
        // When getJSONArray("data") yields null, no bean is built and parse returns null.
        if (getJSONArray("data") != null) {
            searchGoodsBean = new SearchGoodsBean();
            searchGoodsBean.myOrderBeanList = goodIndexsParser.parse(getJSONArray("data"));
        }
        return searchGoodsBean;
    }
}

/*
 * Wraps the goods list from a response's data array in a SearchGoodsBean, reusing one
 * GoodIndexsParser made in the constructor.
 */
package so.ttq.mall.activites.searchGood.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.mall.activites.home.protocol.GoodIndexsParser;
import so.ttq.mall.activites.searchGood.SearchGoodsBean;

/**
 * 商城商品解析
 */
public class SearchGoodsParser extends ParseObject<SearchGoodsBean> {
    GoodIndexsParser goodIndexsParser;
    public SearchGoodsParser(){
        goodIndexsParser=new GoodIndexsParser();
    }

    /**
     * Returns null when there is no data array, which keeps an absent list apart from an empty
     * one.
     */
    @Override
    public SearchGoodsBean parse() {
        SearchGoodsBean searchGoodsBean = null;
        if (getJSONArray("data")!=null) {
            searchGoodsBean=new SearchGoodsBean();
            searchGoodsBean.myOrderBeanList = goodIndexsParser.parse(getJSONArray("data"));
        }
        return searchGoodsBean;
    }
}

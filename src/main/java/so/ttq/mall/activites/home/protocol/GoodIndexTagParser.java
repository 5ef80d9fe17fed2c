/*
 * Reads a tag's name and type, both as strings, from the bound JSON object into a new
 * GoodsIndexTagBean.
 */
package so.ttq.mall.activites.home.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.mall.activites.home.GoodsIndexTagBean;

public class GoodIndexTagParser extends ParseObject<GoodsIndexTagBean> {

    @Override
    public GoodsIndexTagBean parse() {
        GoodsIndexTagBean goodsIndexTagBean = new GoodsIndexTagBean() ;
        goodsIndexTagBean.tag_name = getString("name");
        goodsIndexTagBean.tag_type = getString("type");
        return goodsIndexTagBean;
    }

}

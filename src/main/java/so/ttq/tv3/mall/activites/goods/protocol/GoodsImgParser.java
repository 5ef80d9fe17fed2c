/*
 * Copies an image entry's src, play_type and play_url strings into a new GoodsImgBean, creating a
 * fresh bean on every call.
 */
package so.ttq.tv3.mall.activites.goods.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.tv3.mall.activites.goods.GoodsImgBean;

public class GoodsImgParser extends ParseObject<GoodsImgBean> {
    @Override
    public GoodsImgBean parse() {
        GoodsImgBean goodsImgBean = new GoodsImgBean();
        goodsImgBean.src = getString("src");
        goodsImgBean.play_type = getString("play_type");
        goodsImgBean.play_url = getString("play_url");
        return goodsImgBean;
    }
}

/*
 * Copies the "src", "play_type" and "play_url" strings of one image JSON object into a new
 * GoodsImgBean.
 */
package so.ttq.mall.activites.goods.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.mall.activites.goods.GoodsImgBean;

public class GoodsImgParser extends ParseObject<GoodsImgBean> {

    @Override
    public GoodsImgBean parse() {
        GoodsImgBean goodsImgBean = new GoodsImgBean();
        goodsImgBean.src=getString("src");
        goodsImgBean.play_type=getString("play_type");
        goodsImgBean.play_url=getString("play_url");
       return goodsImgBean;
    }

}

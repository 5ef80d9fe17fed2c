/*
 * Parses the home screen's main JSON object into one MallHomeBean. Goods arrays go through
 * GoodIndexsParser. The middle and top banner arrays go through BannerPicsParse and are then
 * filtered by type. Scalar fields carry the cart count, a close flag, a top notice text and two
 * notice values. Both parsers are held as fields and reused for every array they handle.
 */
package so.ttq.mall.activites.home.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import java.util.ArrayList;
import java.util.List;

import so.ttq.mall.activites.home.BannerPicBean;
import so.ttq.mall.activites.home.MallHomeBean;

/**
 * 商品信息
 *
 */
public class GoodsIndexListParser extends ParseObject<MallHomeBean> {
    GoodIndexsParser goodIndexsParser = new GoodIndexsParser();
    BannerPicsParse bannerPicsParse = new BannerPicsParse();
    @Override
    public MallHomeBean parse() {
        MallHomeBean mallHomeBean = new MallHomeBean();
        // hotGoods and bottomGoods are handed to the parser with no presence check, while both
        // banner arrays are checked first.
        mallHomeBean.setHotGoods(goodIndexsParser.parse(getJSONArray("hotGoods")));
        if(getJSONArray("middleGoods") != null){
            List<BannerPicBean> bannerPicList = bannerPicsParse.parse(getJSONArray("middleGoods"));
            List<BannerPicBean> bannerlist = new ArrayList<>();
            for(int i = 0 ; i < bannerPicList.size() ; i++){
                // Only banners of type 1 or 2 are kept, in their original order. For example,
                // types 1, 3, 2 keep the first and third banners.
                if(bannerPicList.get(i).type == 1 || bannerPicList.get(i).type == 2){
                    bannerlist.add(bannerPicList.get(i));
                }
            }
            mallHomeBean.setMiddleGoods(bannerlist);
        }
        mallHomeBean.setBottomGoods(goodIndexsParser.parse(getJSONArray("bottomGoods")));
        mallHomeBean.setCart_count(getInt("cart_count"));
        if(getJSONArray("top_pic_list") != null){
            List<BannerPicBean> topList = bannerPicsParse.parse(getJSONArray("top_pic_list"));
            List<BannerPicBean> toptoplist = new ArrayList<>();
            for(int i = 0 ; i < topList.size() ; i++){
                if(topList.get(i).type == 1 || topList.get(i).type == 2){
                    toptoplist.add(topList.get(i));
                }
            }
            mallHomeBean.setTop_pic_list(toptoplist);
        }
        mallHomeBean.setIs_close(getInt("is_close"));
        mallHomeBean.setTop_notice(getString("top_notice"));
        mallHomeBean.setOrder_notice(getInt("order_notice"));
        mallHomeBean.setCoupon_notice(getInt("coupon_notice"));
        return mallHomeBean;
    }

}

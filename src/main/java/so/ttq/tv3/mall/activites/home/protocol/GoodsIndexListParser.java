/*
 * Builds the full mall home MallHomeBean from the bound home-page object. Hot and bottom goods go
 * through GoodIndexsParser, and middleGoods and top_pic_list go through BannerPicsParse. The cart
 * count, is_close, top notice and the two notice flags are copied directly. Both banner lists keep
 * only entries of type 1 or 2.
 */
package so.ttq.tv3.mall.activites.home.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import so.ttq.tv3.mall.activites.home.BannerPicBean;
import so.ttq.tv3.mall.activites.home.MallHomeBean;

/**
 * @description 商城首页商品数据解析
 *  
 */
public class GoodsIndexListParser extends ParseObject<MallHomeBean> {
	
	GoodIndexsParser goodIndexsParser = new GoodIndexsParser();
	BannerPicsParse bannerPicsParse = new BannerPicsParse();

	@Override
	public MallHomeBean parse() {
		MallHomeBean mHomeBean = new MallHomeBean();
		
		mHomeBean.setHotGoods(goodIndexsParser.parse(getJSONArray("hotGoods")));
		
		
		//仅保留type为1或者2的项
		JSONArray middleGoodsJs = getJSONArray("middleGoods");
		// When middleGoods is absent, setMiddleGoods is not called.
		if(middleGoodsJs != null){
			// The array is parsed in full and then filtered in order. For example, types [1, 3, 2,
			// 0] keep the first and third banners, giving a two-item list.
			List<BannerPicBean> listBannerPicBeans = bannerPicsParse.parse(getJSONArray("middleGoods"));
			List<BannerPicBean> tList = new ArrayList<BannerPicBean>();
			for (int i = 0; i < listBannerPicBeans.size(); i++) {
				if(listBannerPicBeans.get(i).type == 1 
						||listBannerPicBeans.get(i).type == 2){
					tList.add(listBannerPicBeans.get(i));
				}
			}
			mHomeBean.setMiddleGoods(tList);
		}
		mHomeBean.setBottomGoods(goodIndexsParser.parse(getJSONArray("bottomGoods")));
		mHomeBean.setCart_count(getInt("cart_count"));
		//仅保留type为1或者2的项
		if(getJSONArray("top_pic_list") != null){
			List<BannerPicBean> listBannerPicBeans = bannerPicsParse.parse(getJSONArray("top_pic_list"));
			List<BannerPicBean> tList = new ArrayList<BannerPicBean>();
			for (int i = 0; i < listBannerPicBeans.size(); i++) {
				if(listBannerPicBeans.get(i).type == 1 
						||listBannerPicBeans.get(i).type == 2){
					tList.add(listBannerPicBeans.get(i));
				}
			}
			mHomeBean.setTop_pic_list(tList);
 		}
		mHomeBean.setIs_close(getInt("is_close"));
		mHomeBean.setTop_notice(getString("top_notice"));
		
 		mHomeBean.setOrder_notice(getInt("order_notice"));
 		mHomeBean.setCoupon_notice(getInt("coupon_notice"));
		
		return mHomeBean;
	}

}

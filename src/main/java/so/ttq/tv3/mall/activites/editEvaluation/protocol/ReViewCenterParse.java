/*
 * Turns one review-center JSON object into an EvaluationBean: the plain fields are read first,
 * then the first element of review_info, if present, is parsed into goodsReviewBean.
 */
package so.ttq.tv3.mall.activites.editEvaluation.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import org.json.JSONException;

import so.ttq.tv3.mall.activites.editEvaluation.EvaluationBean;
import so.ttq.tv3.mall.activites.goods.protocol.GoodsReviewParser;

public class ReViewCenterParse extends ParseObject<EvaluationBean> {
	@Override
	public EvaluationBean parse() {
		EvaluationBean mData=new EvaluationBean();
		mData.goods_id=getLong("goods_id");
		mData.goods_sku_id=getLong("goods_sku_id");
		mData.order_sn=getString("order_sn");
		mData.name=getString("name");
		mData.option=getString("option");
		mData.price=getString("price");
		mData.quantity=getString("quantity");
		mData.img=getString("img");
		// A JSONException here, such as from an empty review_info array, is logged, and the bean
		// is still returned with its plain fields set and goodsReviewBean unassigned.
		try {
			if (getJSONArray("review_info")!=null){

				mData.goodsReviewBean=new GoodsReviewParser().parse(getJSONArray("review_info").getJSONObject(0));

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mData;
	}
}

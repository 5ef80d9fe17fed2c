/*
 * Builds and sends a shopping-cart request and parses its reply into cart items. Each constructor
 * passes a different type value ("1", "2" or "3") to the superclass. editRequest sends that value
 * with method "shopCart", plus operateType and a JSON data array when they are set. parseData
 * keeps the reply's "msg" for message() and hands the "data" array to ShopCarsParser.
 */
package so.ttq.mall.activites.shopingcar.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.mall.activites.shopingcar.CarGoodsBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetShopCartProtocol extends TtqPrivateGetProtocol<String,List<CarGoodsBean>>{
	/**
	 * -1 means "not set": only the second constructor assigns it, and editRequest leaves the
	 * parameter out while it stays -1.
	 */
	private long operateType=-1;
	private JSONArray jsonArray;
	private String msg;
	public GetShopCartProtocol(Context context){
		super(context, "1");
	}

	public GetShopCartProtocol(Context context,long operateType,JSONArray jsonArray) {
		super(context, "2");
		this.operateType=operateType;
		this.jsonArray=jsonArray;
	}
	public GetShopCartProtocol(Context context,JSONArray jsonArray) {
		super(context, "3");
		this.jsonArray=jsonArray;
	}

	@Override
	protected List<CarGoodsBean> parseData() {
		// Stays null if the reply is not valid JSON or lacks "msg" or "data". If "msg" was read
		// before "data" failed, msg is still kept.
		List<CarGoodsBean> data=null;
		try {
			JSONObject jsonObject=new JSONObject(mResponse.content());
			msg=jsonObject.getString("msg");
			ShopCarsParser parser=new ShopCarsParser();
			data=parser.parse(jsonObject.getJSONArray("data"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return data;
	}

	@Override
	protected void editRequest(RequestEdit edit) {
		super.editRequest(edit);
		edit.addTextParameter(DefualtTextParameter.newInstance("method", "shopCart"));
		edit.addTextParameter(DefualtTextParameter.newInstance("type",mBean));
		// A caller passing -1 to the second constructor also gets no operateType parameter.
		if(-1!=operateType){
			edit.addTextParameter(DefualtTextParameter.newInstance("operateType",operateType));
		}
		// The array is sent as its JSON text in one "data" parameter; the first constructor never
		// sets it.
		if(jsonArray!=null){
			edit.addTextParameter(DefualtTextParameter.newInstance("data", jsonArray.toString()));
		}
	}

	/**
	 * Null until parseData has run and found "msg".
	 */
	public String message(){
		return msg;
	}
}

/*
 * Requests one page of the mall home bottom list and turns the response into a MallHomeBean. The
 * constructor's cat goes to the superclass and is read back as mBean. editRequest adds the method,
 * the optional type, paging, contentType, searchType and sortType parameters. parseData reads the
 * response's data array as goods when contentType is 2, and as tags otherwise.
 */
package so.ttq.tv3.mall.activites.home.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivateGetProtocol;
import so.ttq.tv3.mall.activites.home.MallHomeBean;

/**
 * @description 商城主页，条状列表协议
 */
public class GetBottomGoodsListProtocol extends TtqPrivateGetProtocol<String, MallHomeBean> {
	
	//当前页
	private int page;
	//商品类别：为2时返回商品列表，否则返回标签列表
	private int contentType;
	//筛选类型
	private int searchType;
	//排序类型
	private int sortType;
	/**
	 * @param c
	 * @param cat 商品类型，"-1"时不传
	 */
	public GetBottomGoodsListProtocol(Context c, String cat, int page, int contentType,int searchType,int sortType) {
		super(c, cat);
		this.page = page;
		this.contentType = contentType;
		this.searchType = searchType;
		this.sortType = sortType;
	}

	@Override
	protected MallHomeBean parseData() {
		MallHomeBean mHomeBean = null;
		try {
			JSONObject json = new JSONObject(mResponse.content());
			mHomeBean = new MallHomeBean();
			// Example: contentType 2 fills only bottomGoods, while any other value, such as 1,
			// fills only tags.
			if(contentType == 2){
				mHomeBean.setBottomGoods(new GoodIndexsParser().parse(json.getJSONArray("data")));
			}else{
				mHomeBean.setTags(new GoodIndexTagsParser().parse(json.getJSONArray("data")));
			}
			
		} catch (JSONException e) {
			// If the body is not valid JSON the result is null. If the data array is missing, an
			// empty bean is returned.
			e.printStackTrace();
		}
		return mHomeBean;
	}

	@Override
	protected void editRequest(RequestEdit edit) {
		super.editRequest(edit);
		edit.addTextParameter(DefualtTextParameter.newInstance("method", "bottomGoodsList"));
		
		// A value of "-1" omits the type parameter entirely; a null mBean would throw here.
		if(!mBean.equals("-1")){
			edit.addTextParameter(DefualtTextParameter.newInstance("type", mBean));
		}
		edit.addTextParameter(DefualtTextParameter.newInstance("page", page));
		edit.addTextParameter(DefualtTextParameter.newInstance("pageSize", 15));
		edit.addTextParameter(DefualtTextParameter.newInstance("contentType", contentType));
		
		edit.addTextParameter(DefualtTextParameter.newInstance("searchType", searchType));
		
		edit.addTextParameter(DefualtTextParameter.newInstance("sortType", sortType));
		
	}
}

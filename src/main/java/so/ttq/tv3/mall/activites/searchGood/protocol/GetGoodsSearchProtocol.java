/*
 * Searches goods by keyword and returns one page of up to ten results as goods beans. The keyword
 * is passed to the base protocol as its bean (mBean), and the page number is kept in a field.
 * editRequest adds method, keyword, page and pageSize after the base class's own parameters.
 * parseData then reads the "data" array of mResponse through the shared GoodIndexsParser.
 */
package so.ttq.tv3.mall.activites.searchGood.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivateGetProtocol;
import so.ttq.tv3.mall.activites.home.GoodsIndexBean;
import so.ttq.tv3.mall.activites.home.protocol.GoodIndexsParser;

/**
 * 获取商品搜索 协议
 */
// 1.继承协议
public class GetGoodsSearchProtocol extends TtqPrivateGetProtocol<String, List<GoodsIndexBean>> {

	private long page;

	public GetGoodsSearchProtocol(Context context,String keyword,long page) {
		super(context, keyword);
		this.page = page;
	}

	// 3.解析数据
	@Override
	protected List<GoodsIndexBean> parseData() {
		// 解析数据需要利用解析类
		GoodIndexsParser parser;
		JSONObject jObject;
		List<GoodsIndexBean> list = null;
		// If the content is not valid JSON or has no "data" array, the stack trace is printed and
		// null is returned rather than an empty list, so callers must handle null.
		try {
			jObject = new JSONObject(mResponse.content());
			parser = new GoodIndexsParser();
			list = parser.parse(jObject.getJSONArray("data"));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return list;
	}

	// 2.编辑请求参数
	@Override
	protected void editRequest(RequestEdit editor) {
		super.editRequest(editor);
		editor.addTextParameter(DefualtTextParameter.newInstance("method", "goodsSearch"));
		editor.addTextParameter(DefualtTextParameter.newInstance("keyword", mBean));
		editor.addTextParameter(DefualtTextParameter.newInstance("page", page));
		// pageSize is fixed at 10, so page 3 asks the server for results 21 to 30.
		editor.addTextParameter(DefualtTextParameter.newInstance("pageSize", 10));
	}
}

/*
 * Fetches the recommended ("hot") search keywords and returns them as a list of strings. The
 * request carries no bean and adds only the method name to the base parameters. parseData reads
 * the keywords out of the first element of the response's "data" array.
 */
package so.ttq.tv3.mall.activites.searchGood.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivateGetProtocol;

/**
 * 获取推荐搜索 协议
 */
// 1.继承协议
public class GetReCommendSearchProtocol extends TtqPrivateGetProtocol<Object, List<String>> {

	public GetReCommendSearchProtocol(Context context) {
		// A placeholder Object satisfies the base constructor because this request sends no
		// keyword or other bean.
		super(context, new Object());
	}

	// 3.解析数据
	@Override
	protected List<String> parseData() {
		// 解析数据需要利用解析类
		List<String> list = new ArrayList<String>();
		JSONObject jObject;
		try {
			jObject = new JSONObject(mResponse.content());
			JSONArray data;
			JSONArray hot_search;
			data = jObject.getJSONArray("data");
			// Only element 0 of "data" is read; its "hot_search" array holds objects whose
			// "keyword" field becomes one list entry.
			hot_search = data.getJSONObject(0).getJSONArray("hot_search");
			for (int i = 0; i < hot_search.length(); i++) {
				list.add(hot_search.getJSONObject(i).getString("keyword"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return list;
	}

	// 2.编辑请求参数
	@Override
	protected void editRequest(RequestEdit editor) {
		super.editRequest(editor);
		editor.addTextParameter(DefualtTextParameter.newInstance("method", "recommendSearch"));
	}
}

/*
 * Requests one page of the user's favourites for a given content type using the getFavoriteList
 * method, and parses the "data" array into MyCollectBean items with MyCollectParser. The content
 * type travels as the base class's mBean, and the page number is kept in its own field. The class
 * is marked deprecated.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.analysis.array.MyCollectParser;
import so.ttq.domain.bean.other.MyCollectBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

/**
 * @function: 获取各类资讯的信息（我的收藏）
 */
@Deprecated
public class GetTypeCollectProtocol extends TtqPrivateGetProtocol<Long, List<MyCollectBean>> {
	/** 页数 */
	private long page;

	/**
	 * @param mContext 上下文
	 * @param srcType 资讯的类型
	 * @param page 页数
	 */
	public GetTypeCollectProtocol(Context mContext, long srcType,long page) {
		// srcType is autoboxed to Long and becomes mBean, which editRequest later sends as
		// srcType.
		super(mContext, srcType);
		this.page=page;
	}

	@Override
	protected List<MyCollectBean> parseData() {
		try {
			// A body that is not JSON, or that has no "data" array, falls through to the null
			// return below.
			JSONObject json = new JSONObject(mResponse.content());
			JSONArray array = json.getJSONArray("data");
			List<MyCollectBean> mChatlist = new MyCollectParser().parse(array);
			return mChatlist;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void editRequest(RequestEdit edit) {
		super.editRequest(edit);
		edit.addTextParameter(DefualtTextParameter.newInstance("method", "getFavoriteList"));
		edit.addTextParameter(DefualtTextParameter.newInstance("srcType", mBean.longValue()));//资讯的类型
		edit.addTextParameter(DefualtTextParameter.newInstance("page", page));//页数
	}

}

/*
 * Builds the server request that fetches a page of topics, and turns the reply's "data" array into
 * ShareTopicBean objects. The type constant is passed to the base class as mBean and sent as
 * opType. A category ID is added only when the second constructor set one. editRequest must run
 * before the request goes out, because it is where pageSize is set.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.analysis.array.ShareTopicsParser;
import so.ttq.domain.bean.share.ShareTopicBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

/**
 * 获取话题列表
 * 
 */
public class GetTopicsProtocol extends
		TtqPrivateGetProtocol<Integer, List<ShareTopicBean>> {
	
	public static final int TYPE_ALL = 0;//全部话题
	public static final int TYPE_RECOMMEND = 1;//推荐话题
	public static final int TYPE_OTHER = 2;
	
	/**
	 * -999999 is the marker for "no category". Only a value other than this is sent as cateID.
	 */
	long cateID= -999999;
	int page;
	int pageSize;

	/**
	 * Leaves cateID at its marker, so requests made this way carry no cateID parameter.
	 */
	public GetTopicsProtocol(Integer type, Integer page, Context mContext) {
		super(mContext, type);
		this.page = page;
	}
	
	public GetTopicsProtocol(Integer type, Integer page, Context mContext,long cateID) {
		super(mContext, type);
		this.page = page;
		this.cateID = cateID;
	}
	

	@Override
	protected List<ShareTopicBean> parseData() {
		// Stays null if the body or its "data" array is not valid JSON.
		List<ShareTopicBean> data = null;
		try {
			JSONObject jsonObject = new JSONObject(mResponse.content());
			data = (List<ShareTopicBean>) new ShareTopicsParser().parse(jsonObject.getJSONArray("data"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return data;
	}

	@Override
	protected void editRequest(RequestEdit edit) {
		super.editRequest(edit);
		edit.addTextParameter(DefualtTextParameter.newInstance("method",
				"getTopicList"));
		edit.addTextParameter(DefualtTextParameter.newInstance("opType", mBean.intValue()));
		edit.addTextParameter(DefualtTextParameter.newInstance("page", page));
		if(cateID != -999999){
			edit.addTextParameter(DefualtTextParameter.newInstance("cateID", cateID));	
		}
		// mBean is unboxed for this comparison. Recommended topics ask for Integer.MAX_VALUE items
		// so that one page holds all of them. Every other type asks for 10 per page.
		if (mBean == TYPE_RECOMMEND) {
			pageSize = 2147483647;
		} else {
			pageSize = 10;
		}
		edit.addTextParameter(DefualtTextParameter.newInstance("pageSize",
				pageSize));
	}

}

/*
 * Fetches one page of replies to an article with the getArticleReplyList method, and parses the
 * "data" array into WebCommentBean items. The page number is passed to the base class as mBean,
 * and the article ID is kept in its own field; editRequest sends both.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;
import android.util.Log;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.analysis.array.WebCommentsParser;
import so.ttq.domain.bean.other.WebCommentBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetWebCommentProtocol extends  TtqPrivateGetProtocol<Integer, List<WebCommentBean>>{

	String articleID;
	
	public GetWebCommentProtocol(Context context, int page,String articleID) {
		// The int page is autoboxed to Integer and becomes mBean, which editRequest later sends as
		// page.
		super(context, page);
		this.articleID = articleID;
		
	}

	@Override
	protected List<WebCommentBean> parseData() {
		List<WebCommentBean> data = null;
		try {
			JSONObject jObj = new JSONObject(mResponse.content());
			// Writes the whole parsed reply to the log at warn level under the tag "json".
			Log.w("json", jObj.toString());
			data = new WebCommentsParser().parse(jObj.getJSONArray("data"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return data;
	}

	@Override
	protected void editRequest(RequestEdit edit) {
		super.editRequest(edit);
		edit.addTextParameter(DefualtTextParameter.newInstance("method", "getArticleReplyList"));
		edit.addTextParameter(DefualtTextParameter.newInstance("articleID", articleID));
		edit.addTextParameter(DefualtTextParameter.newInstance("page", mBean.intValue()));
	}



}

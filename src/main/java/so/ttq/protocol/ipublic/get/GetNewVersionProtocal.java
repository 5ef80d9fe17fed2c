/*
 * Fetches a version description as JSON from a fixed public URL and turns it into an UpdateInfo.
 * editRequest sets the address on top of the base request, and parseData maps the response body
 * onto UpdateInfo field by field, with the "content" key feeding description.
 */
package so.ttq.protocol.ipublic.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.parse.ParseObject;
import cn.talnelor.dev.update.UpdateInfo;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPublicGetProtocol;

/**
 * 版本更新接口
 */
public class GetNewVersionProtocal extends TtqPublicGetProtocol<Object, UpdateInfo> {

	public GetNewVersionProtocal(Context context){
		super(context, new Object());
	}

	@Override
	protected UpdateInfo parseData() {
		UpdateInfo updateInfo=null;
		JSONObject json = null;
		try {
			// A body that is not valid JSON returns null instead of a half-filled object; a
			// missing key only falls back to its default: null for strings, -1 for versionCode and
			// code, and "" for encode.
			json = new JSONObject(mResponse.content());
			updateInfo=new UpdateInfo();
			updateInfo.appName = ParseObject.parseString(json, "AppName", null);
			updateInfo.versionName = ParseObject.parseString(json, "versionName", null);
			updateInfo.versionCode = ParseObject.parseInt(json, "versionCode", -1);
			updateInfo.url = ParseObject.parseString(json, "url", null);
			updateInfo.description = ParseObject.parseString(json, "content", null);
			updateInfo.code = ParseObject.parseInt(json, "code", -1);
			updateInfo.encode = ParseObject.parseString(json, "encode", "");
		} catch (JSONException e) {
			e.printStackTrace();
			updateInfo = null;
		}
		return updateInfo;
	}

	@Override
	protected void editRequest(RequestEdit ret) {
		super.editRequest(ret);
		// Set after super.editRequest, so this URL replaces any the base class may have set.
		ret.setUrl("https://www.sample-app.example/download/ver.json");
	}
}

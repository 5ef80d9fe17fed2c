/*
 * Fetches background-record changes to sync with the syncBg method and collects them in a
 * SyncRecordPackBean. The reply's addBgList and editBgList are parsed into records, and delBgList
 * holds the deleted IDs. The constructor is protected, so instances come from the two factories.
 * One sends no syncStatus, and the other sends syncStatus 1.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.analysis.array.RecordsParser;
import so.ttq.domain.bean.SyncRecordPackBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class SycnRecordProtocol extends TtqPrivateGetProtocol<Integer, SyncRecordPackBean> {

	protected SycnRecordProtocol(Context context, int synStatus) {
		super(context, synStatus);
	}

	@Override
	protected SyncRecordPackBean parseData() {
		// The bean is created before parsing; a failed parse returns null rather than a partly
		// filled bean.
		SyncRecordPackBean bean = new SyncRecordPackBean();
		try {
			JSONObject obj = new JSONObject(mResponse.content());
			// All three arrays are required: if any key is missing, a JSONException leads to the
			// null return.
			bean.addBgList = new RecordsParser().parse(obj.getJSONArray("addBgList"));
			bean.editBgList = new RecordsParser().parse(obj.getJSONArray("editBgList"));

			JSONArray del = obj.getJSONArray("delBgList");
			for (int i = 0, j = del.length(); i < j; i++) {
				// Each deleted entry is read as a long ID and appended to the bean's existing
				// list.
				bean.delBgList.add(del.getLong(i));
			}

		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		return bean;
	}

	@Override
	protected void editRequest(RequestEdit edit) {
		super.editRequest(edit);

		edit.addTextParameter(DefualtTextParameter.newInstance("method", "syncBg"));
		// -1 is the marker that leaves out syncStatus. mBean is unboxed for this comparison.
		if (-1 != mBean) {
			edit.addTextParameter(DefualtTextParameter.newInstance("syncStatus", mBean.intValue()));
		}
	}

	public static SycnRecordProtocol newSycnRecordProtocol(Context context) {
		// -1 means the request goes out with no syncStatus parameter.
		return new SycnRecordProtocol(context, -1);
	}

	public static SycnRecordProtocol newSycnRecordCompleteProtocol(Context context) {
		// Sends syncStatus 1 to the server.
		return new SycnRecordProtocol(context, 1);
	}

}

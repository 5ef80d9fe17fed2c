/*
 * Submits an after-sale request for one order through the private POST protocol base, carrying a
 * type, a memo text and optional photos. The order number, memo and type go in as text parameters.
 * Each photo path becomes a file stream parameter under the key photo[]. The raw response content
 * is returned without parsing.
 */
package so.ttq.mall.activites.myOrder.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtSreamParamter;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.io.File;
import java.util.ArrayList;

import so.ttq.protocol.base.TtqPrivatePostProtocol;

public class PostAfterSaleProtocol extends TtqPrivatePostProtocol<String, String> {
	private String memo;

	private int type;

	private ArrayList<String> photolist;

	public PostAfterSaleProtocol(Context context, String orderNumber, int type, String memo,
								 ArrayList<String> photolist) {
		super(context, orderNumber);
		this.type = type;
		this.memo = memo;
		this.photolist = photolist;
	}

	@Override
	protected String parseData() {
		return mResponse.content();
	}

	@Override
	protected void editRequest(RequestEdit edit) {
		super.editRequest(edit);
		edit.addTextParameter(DefualtTextParameter.newInstance("method", "afterSale"));

		edit.addTextParameter(DefualtTextParameter.newInstance("orderNumber", mBean));

		edit.addTextParameter(DefualtTextParameter.newInstance("memo", memo));

		edit.addTextParameter(DefualtTextParameter.newInstance("type", type));

		if (photolist != null && photolist.size() != 0) {
			for (int i = 0; i < photolist.size(); i++) {
				// Entries equal to "addMember" are skipped and never uploaded. Every other entry
				// is treated as a file path, so [a.jpg, addMember] sends only a.jpg.
				if (!photolist.get(i).equals("addMember")) {
					String path = photolist.get(i);
					fill(edit, path, "photo[]");
				}
			}
		}
	}

	public static void fill(RequestEdit edit, String path, String key) {
		edit.addStreamParameter(DefualtSreamParamter.newInstance(key, new File(path)));
	}
}

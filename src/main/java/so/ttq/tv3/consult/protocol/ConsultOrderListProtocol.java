/*
 * Builds the GET request for the consultOrderList method with the caller's page number. page has
 * no setter, so a new instance is needed for each page fetched.
 */
package so.ttq.tv3.consult.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 我的诊疗记录列表接口。
 */


public class ConsultOrderListProtocol extends AppHttpPrivateGetProtocol {

	private int page;

	public ConsultOrderListProtocol(int page) {
		this.page = page;
	}

	@Override
	protected void editArguments(List<ArgumentsFatory.TextArguments> commonting_param_fatory) {
		commonting_param_fatory.add(ArgumentsFatory.create("method", "consultOrderList"));
		commonting_param_fatory.add(ArgumentsFatory.create("page", page));
	}
}

/*
 * Builds the GET request for the consultDoctorList method, sending the page number given at
 * construction. page has no setter, so each page needs a new instance.
 */
package so.ttq.tv3.consult.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 我的诊疗页面中 医生列表 接口
 */


public class ConsultDoctorListProtocol extends AppHttpPrivateGetProtocol {

	private int page;

	public ConsultDoctorListProtocol(int page) {
		this.page = page;
	}

	@Override
	protected void editArguments(List<ArgumentsFatory.TextArguments> commonting_param_fatory) {
		commonting_param_fatory.add(ArgumentsFatory.create("method", "consultDoctorList"));
		commonting_param_fatory.add(ArgumentsFatory.create("page", page));
	}
}

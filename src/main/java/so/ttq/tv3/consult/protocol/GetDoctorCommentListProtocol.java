/*
 * Builds the GET request for the doctorCommentList method, sending doctor_id and a last_id given
 * by the caller. Unlike the page-numbered list requests, it takes no page argument and sends
 * last_id instead.
 */
package so.ttq.tv3.consult.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 医生评论列表协议
 */


public class GetDoctorCommentListProtocol extends AppHttpPrivateGetProtocol {
	private long doctor_id;
	private long last_id;

	public GetDoctorCommentListProtocol(long doctor_id, long last_id) {
		this.doctor_id = doctor_id;
		this.last_id = last_id;
	}

	@Override
	protected void editArguments(List<ArgumentsFatory.TextArguments> commonting_param_fatory) {
		commonting_param_fatory.add(ArgumentsFatory.create("method", "doctorCommentList"));
		commonting_param_fatory.add(ArgumentsFatory.create("doctor_id", doctor_id));
		commonting_param_fatory.add(ArgumentsFatory.create("last_id", last_id));
	}
}

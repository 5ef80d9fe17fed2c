/*
 * Builds the GET request for the getDoctorInfo method. Its only argument besides the method name
 * is the doctor_id given at construction.
 */
package so.ttq.tv3.consult.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 医生详情接口
 */


public class GetDoctorInfoProtocol extends AppHttpPrivateGetProtocol {

	private long doctor_id;

	public GetDoctorInfoProtocol(long doctor_id) {
		this.doctor_id = doctor_id;
	}

	@Override
	protected void editArguments(List<ArgumentsFatory.TextArguments> commonting_param_fatory) {
		commonting_param_fatory.add(ArgumentsFatory.create("method", "getDoctorInfo"));
		commonting_param_fatory.add(ArgumentsFatory.create("doctor_id", doctor_id));

	}
}

/*
 * Builds the POST request that submits a consult question to a doctor together with the chosen
 * payment type. The three static factories read every field from a PayInfo and differ only in
 * pay_type, which is 1, 2 or 3. The question template is turned into a JSON string with
 * GsonSupport before it is stored. editArguments then sends the stored values as text arguments
 * under the consultSubmit method.
 */
package so.ttq.tv3.consult.protocol;

import java.util.List;

import so.ttq.tv3.mall.pay.PayInfo;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.AppHttpProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 提交咨询问题接口
 */


public class ConsultSubmitProtocol extends AppHttpPrivatePostProtocol {
	/**
	 * In the factories, doctor_id comes from the PayInfo's DoctorInfoBean. question_template holds
	 * JSON text, not the structured object.
	 */
	private long doctor_id;
	private int consult_type;
	private int pay_type;
	private String asker_name;
	private String asker_mobile;
	private String question_name;
	private String question_template;
	private String question_imgs;

	/**
	 *
	 * @param doctor_id     	医生id
	 * @param consult_type  	咨询方式
	 * @param pay_type      	支付方式
	 * @param asker_name    	用户姓名
	 * @param asker_mobile  	用户手机号
	 * @param question_name 	问题
	 * @param question_template 病况
	 * @param question_imgs 	病况图片信息
	 */
	public ConsultSubmitProtocol(long doctor_id, int consult_type, int pay_type, String asker_name, String asker_mobile, String question_name, String question_template, String question_imgs) {
		this.doctor_id = doctor_id;
		this.consult_type = consult_type;
		this.pay_type = pay_type;
		this.asker_name = asker_name;
		this.asker_mobile = asker_mobile;
		this.question_name = question_name;
		this.question_template = question_template;
		this.question_imgs = question_imgs;
	}

	/**
	 * Uses pay_type 1. payinfo and its getDoctorInfoBean() result must be non-null, since
	 * doctor_id is read from them before the constructor runs.
	 */
	public static AppHttpProtocol ali(PayInfo payinfo) {
		return new ConsultSubmitProtocol(
				payinfo.getDoctorInfoBean().doctor_id,
				payinfo.getConsult_type(),
				1,
				payinfo.getAsker_name(),
				payinfo.getAsker_mobile(),
				payinfo.getQuestion_name(),
				GsonSupport.IMPL.toJson(payinfo.getTemplate_struct()),
				payinfo.getImgPath()
		);
	}

	/**
	 * Same mapping as ali, with pay_type 2.
	 */
	public static AppHttpProtocol wechat(PayInfo payinfo) {
		return new ConsultSubmitProtocol(
				payinfo.getDoctorInfoBean().doctor_id,
				payinfo.getConsult_type(),
				2,
				payinfo.getAsker_name(),
				payinfo.getAsker_mobile(),
				payinfo.getQuestion_name(),
				GsonSupport.IMPL.toJson(payinfo.getTemplate_struct()),
				payinfo.getImgPath()
		);
	}

	/**
	 * Same mapping as ali, with pay_type 3.
	 */
	public static AppHttpProtocol tangdou(PayInfo payinfo) {
		return new ConsultSubmitProtocol(
				payinfo.getDoctorInfoBean().doctor_id,
				payinfo.getConsult_type(),
				3,
				payinfo.getAsker_name(),
				payinfo.getAsker_mobile(),
				payinfo.getQuestion_name(),
				GsonSupport.IMPL.toJson(payinfo.getTemplate_struct()),
				payinfo.getImgPath()
		);
	}

	/**
	 * Every argument is text, including the image path string and the template JSON. pay_type is
	 * appended after the question fields.
	 */
	@Override
	protected void editArguments(List<ArgumentsFatory.TextArguments> commonting_param_fatory, List<ArgumentsFatory.StreamArguments> streams) {
		commonting_param_fatory.add(ArgumentsFatory.create("method", "consultSubmit"));
		commonting_param_fatory.add(ArgumentsFatory.create("doctor_id", doctor_id));
		commonting_param_fatory.add(ArgumentsFatory.create("consult_type", consult_type));
		commonting_param_fatory.add(ArgumentsFatory.create("asker_name", asker_name));
		commonting_param_fatory.add(ArgumentsFatory.create("asker_mobile", asker_mobile));
		commonting_param_fatory.add(ArgumentsFatory.create("question_name", question_name));
		commonting_param_fatory.add(ArgumentsFatory.create("question_template", question_template));
		commonting_param_fatory.add(ArgumentsFatory.create("question_imgs", question_imgs));
		commonting_param_fatory.add(ArgumentsFatory.create("pay_type", pay_type));
	}
}

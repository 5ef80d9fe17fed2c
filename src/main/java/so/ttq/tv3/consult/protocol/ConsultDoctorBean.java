package so.ttq.tv3.consult.protocol;

/**
 * 我的诊疗页面中 医生列表实体类
 */


public class ConsultDoctorBean {

	/**
	 * doctor_id : 76
	 * doctor_avatar :
	 * consult_total : 总服务数量：302
	 * comment_total : 总评价数量：42
	 * phone_consult : {"price":"0.01","unit":"分钟","enable":1}
	 * imgtext_consult : {"price":"0.01","unit":"条","enable":1}
	 */

	public long doctor_id;
	public String doctor_name;
	public String doctor_desc;
	public String doctor_avatar;
	public String consult_total;
	public String comment_total;
	/**
	 * These reuse DoctorInfoBean.ConsultBean, so changing that class also changes how this list is
	 * parsed.
	 */
	public DoctorInfoBean.ConsultBean phone_consult;
	public DoctorInfoBean.ConsultBean imgtext_consult;


}

package so.ttq.tv3.consult.protocol;

import java.io.Serializable;
import java.util.List;

/**
 * 我的诊疗页获取到的诊疗记录列表实体bean
 */


public class MyConsultBean implements Serializable {

	/**
	 * id : 1
	 * order_sn : KHFOUNEOYIPRN
	 * outer_order_sn :
	 * doctor_id : 76
	 * member_id : 1948
	 * consult_type : 1
	 * total_fee : 0.01
	 * pay_type : 1
	 * question_name : 是否可以
	 * add_time : 1528878334
	 * pay_time : 1528878417
	 * consult_start_time : 1528878417
	 * consult_end_time : 1532553600
	 * consult_status : 2
	 * doctor_name : test 7
	 * doctor_avatar :
	 * recording_file :
	 * unit : 条
	 */

	public long id;
	public String order_sn;
	public String outer_order_sn;
	public long doctor_id;
	public long member_id;
	// 咨询方式
	public int consult_type;
	/**
	 * Kept as text, for example "0.01", so no float rounding happens.
	 */
	public String total_fee;
	// 支付方式：1=支付宝，2=微信，3=糖豆
	public int pay_type;
	public String asker_name;
	public String asker_mobile;
	public String question_name;
	/**
	 * Sample times such as 1528878334 have ten digits. They need the same times-1000 step the
	 * adapter applies to birthday before millisecond use.
	 */
	public long add_time;
	public long pay_time;
	public long consult_start_time;
	public long consult_end_time;
	public int consult_status;
	public String doctor_name;
	public String doctor_desc;
	public String doctor_avatar;
	public String recording_file;
	public String unit;
	public long update_time;
	/**
	 * 评论状态
	 */
	public int comment_status;
	/**
	 * 问题模版对应的内容
	 */
	public QuestionTemplateBean.TemplateStruct question_template;

	public List<String> question_imgs;
	public List<String> record_file;
}

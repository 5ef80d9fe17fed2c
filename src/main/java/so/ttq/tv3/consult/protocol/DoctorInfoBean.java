/*
 * Holds the doctor detail response: profile text, rate strings, the phone and image-text consult
 * offers, intro images, patient comments, question templates and fields of expertise. The class
 * and its nested classes are all Serializable.
 */
package so.ttq.tv3.consult.protocol;

import java.io.Serializable;
import java.util.List;

/**
 * 医生详细资料接口数据对象
 */


public class DoctorInfoBean implements Serializable {

	/**
	 * doctor_id : 76
	 * doctor_avatar :
	 * consult_total : 咨询数量：302
	 * fav_rate : 90%
	 * doctor_intro_img : []
	 * reply_24h_rate : 80%
	 * phone_consult : {"price":"0.01","unit":"分钟","enable":1}
	 * imgtext_consult : {"price":"0.01","unit":"条","enable":1}
	 * centain_field : ["糖尿病","高血压","乙肝","甲亢"]
	 */

	public long doctor_id;
	public String doctor_name;
	public String doctor_desc;
	public String doctor_avatar;
	public String consult_total;
	public String fav_rate;
	public String reply_24h_rate;
	public ConsultBean phone_consult;
	/**
	 * Both consult offers share ConsultBean. price stays a String, e.g. "0.01", so it is never
	 * parsed into a float here.
	 */
	public ConsultBean imgtext_consult;
	public List<String> doctor_intro_img;
	public List<PatientComment> patient_comment;
	public List<QuestionTemplateBean> question_template;
	public List<String> centain_field;

	public class ConsultBean implements Serializable {
		/**
		 * price : 0.01
		 * unit : 分钟
		 * enable : 1
		 */

		public String price;
		public String unit;
		public int enable;
	}

	public class PatientComment implements Serializable {
		/**
		 * anonymous : 1
		 * nickname : ***
		 * avatar :
		 * score : 5.0
		 * consult_field : 高血压
		 * content : 1
		 * add_date : 2017-04-12 00:00:00
		 * age : 20
		 * birthday : 0
		 * diagnose_time : 1492848000
		 * apply_role_status : 糖尿病确诊：3年
		 */
		public long id;
		/**
		 * ConsultDoctorEvaluateAdapter hides the user info block when this equals 1.
		 */
		public int anonymous;
		public String nickname;
		public int item_switch_set;
		//用户定义的糖尿病年份
		public String patient_year;
		public String avatar;
		public float score;
		public String consult_field;
		public String content;
		public String add_date;
		public String age;
		/**
		 * Seconds since the epoch. The adapter multiplies this by 1000 before formatting it.
		 */
		public long birthday;
		public long diagnose_time;
		public String apply_role_status;
		/**
		 * Bit flags. The adapter hides the gender view when bits 1 and 2 are both clear.
		 */
		public int is_patient;
		public int insulin_plan;
		// 性别
		public int sex;
	}
}

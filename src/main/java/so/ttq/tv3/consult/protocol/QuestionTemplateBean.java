/*
 * Describes a question template: a name plus a structure whose form items are split into basic and
 * other lists. MyConsultBean stores an order's TemplateStruct.
 */
package so.ttq.tv3.consult.protocol;

import java.io.Serializable;
import java.util.List;

/**
 * 问题模版对象bean
 */


public class QuestionTemplateBean implements Serializable {

	//模板名称
	public String template_name;
	//模板内容
	public TemplateStruct template_struct;
	/**
	 * Each item carries a field's id, title, placeholder, options and entered value.
	 */
	public class TemplateStruct implements Serializable{
		public List<TemplateStructItem> basic;
		public List<TemplateStructItem> other;
	}

	public class TemplateStructItem implements Serializable {
		// 字段编号
		public String id;
		//表单输入值
		public String value;
		//类型
		public String type;
		//表单标题名
		public String name;
		//表单默认提示文字(提示用户如何输入)
		public String placeholder;
		public String redirect_url;
		//输入框的button的命名
		public String button_name;
		//选择框数据源
		public List<String> options;
		public int need_upload;
		public int block;
		public String tips;
	}
}

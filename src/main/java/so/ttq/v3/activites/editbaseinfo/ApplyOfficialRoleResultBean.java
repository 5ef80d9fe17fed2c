/*
 * Plain holder for the fields of an official role application result, including a list of attached
 * images, each with an id, path and add time. It has public fields and no logic.
 */
package so.ttq.v3.activites.editbaseinfo;

import java.util.List;

public class ApplyOfficialRoleResultBean {
	public long id;
	public long member_id;
	public String name;
	public long sex;
	public long age;
	public String company;
	public String remarks;
	public long add_time;
	public long update_time;
	public long status;
	public long is_check;
	public List<Img> img_list;
	public long check_admin_id;
	public long role;
	public String official_memo;
	
	
	class Img{
		
		public long id;
		public String path;
		public long add_time;
		
	}
	
	
	
	
}

/*
 * Node of the region tree shown by the picker, nesting child regions in area_list.
 */
package so.ttq.tv3.mall.activites.address;

import java.util.List;

public class CityBean {

	public long id;
	
	public String name;
	
	/**
	 * 父级ID
	 */
	public long parent_id;
	
	/**
	 * 区县集合
	 */
	public List<CityBean> area_list; 
	
}

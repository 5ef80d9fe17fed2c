/*
 * Plain public-field holder for one address record: id, address text, name and tel.
 */
package so.ttq.domain.json;

/**
 * 地址数据简单bean
 * 
 */
public class WebJsonAddress {
	public String id;
	public String address;
	public String name;
	public String tel;
}

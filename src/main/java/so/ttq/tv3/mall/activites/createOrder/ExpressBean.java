/*
 * Serializable delivery option with id, name and price as text.
 */
package so.ttq.tv3.mall.activites.createOrder;

import java.io.Serializable;

public class ExpressBean implements Serializable{

	private static final long serialVersionUID = 15111255L;
	public long id;
	public String name;
	public String price;

}

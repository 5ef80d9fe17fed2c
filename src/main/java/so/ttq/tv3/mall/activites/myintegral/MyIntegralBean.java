/*
 * Plain holder for one entry: a name, a time as text and a point count.
 */
package so.ttq.tv3.mall.activites.myintegral;

public  class MyIntegralBean {
	public String name;
	public String time;
	public long point;
}

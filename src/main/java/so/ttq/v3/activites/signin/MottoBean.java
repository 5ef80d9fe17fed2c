/*
 * Plain holder for a motto's author name and text, filled by MottoDataSourceParser.
 */
package so.ttq.v3.activites.signin;

public class MottoBean {

	public String name;
	public String content;
	
}

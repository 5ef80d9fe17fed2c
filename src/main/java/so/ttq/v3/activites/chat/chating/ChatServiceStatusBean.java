/*
 * Plain data holder: button name, button URL, top notice text, and a show_input int.
 */
package so.ttq.v3.activites.chat.chating;

public class ChatServiceStatusBean {
	public String btn_name;
	public String btn_url;
	public String top_notice;
	public int show_input;
}

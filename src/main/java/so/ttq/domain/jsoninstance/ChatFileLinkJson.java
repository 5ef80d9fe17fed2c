/*
 * Public-field holder for a chat file link: content, extra, image and link URLs, size, source
 * type, title and extension name.
 */
package so.ttq.domain.jsoninstance;

public class ChatFileLinkJson {
	
	public String content;
	
	public String extra;
	
	public String image_url;
	public long size;
	public int src_type;
	public String title;
	public String url;
	public String ext_name;

}

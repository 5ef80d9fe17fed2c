/*
 * Holds a banner: a show value, the banner image URL and a jump URL.
 */
package so.ttq.net.sources;

public class WenYiBannarSource {
    public int show;
    public String banner_url;
    public String jump_url;
}

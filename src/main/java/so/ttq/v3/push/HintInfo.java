/*
 * Read-only view of a push message's display data: title, text, image, link and type.
 */
package so.ttq.v3.push;

public interface HintInfo {

    String title();

    String content();

    String imageUrl();

    String intoUrl();

    int hintType();
}

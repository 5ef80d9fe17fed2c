/*
 * Plain holder for the display part of a push message; PushInfoParser fills the package-private
 * fields and other code reads them through HintInfo.
 */
package so.ttq.v3.push;

class HintEntity implements HintInfo {

    int hintType;
    String content;
    String title;
    String image_url;
    String url;

    @Override
    public String title() {
        return title;
    }

    @Override
    public String content() {
        return content;
    }

    @Override
    public String imageUrl() {
        return image_url;
    }

    @Override
    public String intoUrl() {
        return url;
    }

    @Override
    public int hintType() {
        return hintType;
    }
}

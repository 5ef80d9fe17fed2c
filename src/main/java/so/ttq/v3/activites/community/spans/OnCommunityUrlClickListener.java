/*
 * Callback that receives the URL string of a clicked link.
 */
package so.ttq.v3.activites.community.spans;

public interface OnCommunityUrlClickListener {

    /**链接被点击的回调*/
    void onUrlClick(String url);
}

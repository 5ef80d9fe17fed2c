/*
 * Describes a video chat attachment and builds preview-image URLs from its file address.
 */
package so.ttq.v4.domain;

public class ChatMsgVideoData {

    private String src_file; //源路径
    private String thumb_photo;//缩略图地址
    private long size; //文件大小 = 0

    public ChatMsgVideoData(String src_file) {
        this.src_file = src_file;
    }

    public String getSrc_file() {
        return src_file;
    }

    public void setSrc_file(String src_file) {
        this.src_file = src_file;
    }

    public String getThumb_photo() {
        return thumb_photo;
    }

    public void setThumb_photo(String thumb_photo) {
        this.thumb_photo = thumb_photo;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * Appends a video snapshot processing query to src_file, asking for a JPEG frame sized 336 by
     * 336. A null src_file yields a URL beginning with "null".
     */
    public String getPreviewPath() {
        return src_file + "?x-oss-process=video/snapshot,t_1,f_jpg,w_336,h_336,m_fast,ar_auto";
    }

    /**
     * Builds the same query with caller-chosen width and height; for example, 200 and 100 give
     * w_200,h_100.
     */
    public String getPreviewPath(int w, int h) {
        return src_file + "?x-oss-process=video/snapshot,t_1,f_jpg,w_"+w+",h_"+h+",m_fast,ar_auto";
    }

    public static String getPreviewPath(String url) {
        return url + "?x-oss-process=video/snapshot,t_1,f_jpg,w_336,h_336,m_fast,ar_auto";
    }


}

/*
 * Holds the media details of a chat message: file path, thumbnail, size and duration. Each of the
 * three constructors sets the file path plus either a thumbnail, a duration, or nothing else.
 */
package so.ttq.v4.domain;

public class ChatMsgExtendData {


    private String src_file; //源路径
    private String thumb_photo;//缩略图地址

    /**
     * Not set by any constructor, so it stays 0 until setSize is called.
     */
    private long size; //文件大小 = 0
    private long duration;


    public ChatMsgExtendData(String src_file, String thumb_photo) {
        this.src_file = src_file;
        this.thumb_photo = thumb_photo;
    }

    public ChatMsgExtendData(String src_file, long duration) {
        this.src_file = src_file;
        this.duration = duration;
    }

    /**
     * Setting duration to 0 matches the default a long field already has; thumb_photo stays null.
     */
    public ChatMsgExtendData(String src_file) {
        this.src_file = src_file;
        this.duration = 0;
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

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

}

/*
 * Holds one saved download as plain fields with getters and setters, and turns itself into a
 * database row with toContentValues.
 */
package so.ttq.tv3.ttqfm.download;

import android.content.ContentValues;

/**
 * One saved FM download: its id (FileDownloadUtils.generateId(url, path)), the programme's name,
 * audio url, local path, cover, web page, author and the article id used for sharing.
 */
public class TasksManagerModel {
    /**
     * TaskItemAdapter compares this with task ids, so a row only tracks a download whose id
     * matches.
     */
    private int id;
    private String name;
    private String url;
    /**
     * Used together with the id to look up the download's status, and as the file's save location.
     */
    private String path;
    private String img_url;
    private String web_url;
    private String author;
    private String share_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getShare_id() {
        return share_id;
    }

    public void setShare_id(String share_id) {
        this.share_id = share_id;
    }

    /**
     * One row of TasksManagerDBController.TABLE_NAME, under the column names it reads back.
     */
    public ContentValues toContentValues() {
        ContentValues cv = new ContentValues();
        // Putting the id explicitly makes it the row's primary key instead of one SQLite would
        // assign.
        cv.put("id", id);
        cv.put("name", name);
        cv.put("url", url);
        cv.put("path", path);
        cv.put("img_url", img_url);
        cv.put("web_url", web_url);
        cv.put("author", author);
        cv.put("share_id", share_id);
        return cv;
    }
}

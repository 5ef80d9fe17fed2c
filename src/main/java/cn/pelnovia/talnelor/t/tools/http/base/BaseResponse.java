/*
 * Holds a reply given its code and message at construction, with the other fields filled in by
 * setters. The body is kept as buffered bytes and becomes a String only on the first content()
 * call.
 */
package cn.pelnovia.talnelor.t.tools.http.base;

import cn.pelnovia.talnelor.t.tools.http.Head;
import cn.pelnovia.talnelor.t.tools.http.Response;
import cn.pelnovia.talnelor.t.tools.http.util.Util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public abstract class BaseResponse implements Response {

    protected List<String> cookies;
    protected int netCode;
    protected String netMessage;
    protected String contentType;
    protected int contentLength;
    protected String content;
    protected Map<String, List<String>> heads;
    protected long date;
    protected ByteArrayOutputStream baos;

    protected BaseResponse(int code, String message) {
        this.netCode = code;
        this.netMessage = message;
    }

    @Override
    public int code() {
        return this.netCode;
    }

    @Override
    public String message() {
        return this.netMessage;
    }

    @Override
    public List<String> cookie() {
        return this.cookies;
    }

    @Override
    public String contentType() {
        return contentType;
    }

    @Override
    public long date() {
        return date;
    }

    @Override
    public String content() {
        // The first call decodes the buffered bytes with the platform default charset, caches the
        // string and drops the buffer, so later calls return the cache. If no stream was set, it
        // stays null.
        if (content == null && baos != null) {
            content = new String(baos.toByteArray());

            try {
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                baos = null;
            }
        }
        return content;
    }

    public void setContentType(String type) {
        contentType = type;
    }

    public void setContentLength(int length) {
        contentLength = length;
    }

    public void setDate(long date) {
        this.date = date;
    }

    /**
     * A null stream leaves any earlier buffer in place.
     */
    public void setContentStream(InputStream in) {
        if (in != null)
            baos = Util.readLocalStream(in);
    }

    /**
     * Cookies come from the Set-Cookie entry, looked up by exact key. A map without that entry
     * keeps the earlier cookies, and a null map changes nothing.
     */
    public void setHeads(Map<String, List<String>> heads) {
        if (heads != null) {
            List<String> cookie = heads.get(Head.SET_COOKIE);
            if (cookie != null)
                cookies = cookie;
            this.heads = heads;
        }
    }

    public void setMessage(String message) {
        this.netMessage = message;
    }

    public void setCode(int code) {
        this.netCode = code;
    }

}

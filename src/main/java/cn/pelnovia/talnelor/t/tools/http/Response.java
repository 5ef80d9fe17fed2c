/*
 * Read-only view of an HTTP reply: status, cookies, content type, body and date.
 */
package cn.pelnovia.talnelor.t.tools.http;

import java.util.List;

public interface Response {
	List<String> cookie();
    int code();
    String message();
    String contentType();
    String content();
    long date();
    void debugPrint();
}

/*
 * Declares an empty class with no fields or methods.
 */
package so.ttq.domain.bean.share;

public class SendCommentBean {

}

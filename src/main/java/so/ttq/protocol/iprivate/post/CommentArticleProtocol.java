/*
 * Posts a reply to an article. The article ID travels through the superclass and comes back as
 * mBean. The receiving member, the parent reply and the text are kept in fields and appended as
 * parameters, with cookies carried.
 */
package so.ttq.protocol.iprivate.post;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.protocol.base.TtqPrivatePostProtocol;

/**
 * 描述：评论文章
 */
public class CommentArticleProtocol extends TtqPrivatePostProtocol<String,Void> {
    private  String text;
    private String receiveMemberID;
    private String parentID;

    /**
     * The argument order differs from the request's parameter order, with artID first and text
     * last. Swapping two of the String arguments still compiles but sends the wrong values.
     */
    public CommentArticleProtocol(Context context,String artID,String receiveMemberID,String parentID,String text) {
        super(context, artID);
        this.text = text;
        this.receiveMemberID = receiveMemberID;
        this.parentID = parentID;
    }



    @Override
    protected void editRequest(RequestEdit request) {
        super.editRequest(request);
        request.setTackCookie(true);
        request.addTextParameter(DefualtTextParameter.newInstance("method","articleReply"));
        request.addTextParameter(DefualtTextParameter.newInstance("articleID",mBean));
        request.addTextParameter(DefualtTextParameter.newInstance("receiveMemberID",receiveMemberID));
        request.addTextParameter(DefualtTextParameter.newInstance("parentID",parentID));
        request.addTextParameter(DefualtTextParameter.newInstance("content",text));
    }
}

/*
 * Sends user feedback text tagged with a source type. Callers outside the package or subclasses
 * use the two factories, which fix the type to 1 for app feedback or 2 for system feedback.
 */
package so.ttq.protocol.iprivate.post;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.protocol.base.TtqPrivatePostProtocol;

/**
 *============================================
 * Des: 反馈
 *============================================
 */
public class FeedBackProtocol extends TtqPrivatePostProtocol<Integer,Void> {
    private final String content;
    /**
     * The int type is boxed into the Integer bean and unboxed again in editRequest. Values other
     * than 1 and 2 can come only from subclasses or from code in this package.
     */
    protected FeedBackProtocol(Context context, int type,String content) {
        super(context, type);
        this.content = content;
    }

    /**
     * bean: 1：APP
     * 2：系统
     */
    @Override
    protected void editRequest(RequestEdit request) {
        super.editRequest(request);
        request.addTextParameter(DefualtTextParameter.newInstance("method","feedback"));
        request.addTextParameter(DefualtTextParameter.newInstance("sourceType",mBean.intValue()));
        request.addTextParameter(DefualtTextParameter.newInstance("content",content));
    }

    public static FeedBackProtocol appProtocol(Context context,String content) {
        return new FeedBackProtocol(context,1,content);
    }

    public static FeedBackProtocol systemProtocol (Context context,String content) {
        return new FeedBackProtocol(context,2,content);
    }
}

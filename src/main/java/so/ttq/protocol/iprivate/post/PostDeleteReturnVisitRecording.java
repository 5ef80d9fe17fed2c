/*
 * Deletes one follow-up note by its Integer rvID, with cookies carried. The ID passes through the
 * superclass and is unboxed when the parameters are built.
 */
package so.ttq.protocol.iprivate.post;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.protocol.base.TtqPrivatePostProtocol;

/**
 * 描述：删除随记
 */
public class PostDeleteReturnVisitRecording extends TtqPrivatePostProtocol<Integer,Void> {

    public PostDeleteReturnVisitRecording(Context context,Integer rvID) {
        super(context,rvID);
    }

    @Override
    protected void editRequest(RequestEdit request) {
        super.editRequest(request);

        //设置本请求需要cookie填充
        request.setTackCookie(true);

        request.addTextParameter(DefualtTextParameter.newInstance("method", "deleteRv"));
        // A null rvID throws NullPointerException at this unboxing.
        request.addTextParameter(DefualtTextParameter.newInstance("rvID",mBean.intValue()));
    }
}

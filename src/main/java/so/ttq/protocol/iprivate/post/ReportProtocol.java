/*
 * A deprecated request that files a report, carrying a type, a source ID, the reported member, a
 * summary and a source type. The content text goes to the superclass as mBean and is sent as
 * content.
 */
package so.ttq.protocol.iprivate.post;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.protocol.base.TtqPrivatePostProtocol;

@Deprecated
public class ReportProtocol extends TtqPrivatePostProtocol<String, Void> {

    private int type;

    private Long sourceID;

    private Long memberID;

    private String summary;

    private int sourceType;

    /**
     * sourceID and memberID are boxed Longs that editRequest unboxes, so both must be non-null
     * even where the server expects 0. For example, pass 0L for memberID when type is 0, 1 or 2.
     */
    public ReportProtocol(Context context, int type, String content, Long sourceID, Long memberID, String summary, int sourceType) {

        super(context, content);

        this.type = type;

        this.sourceID = sourceID;

        this.memberID = memberID;

        this.summary = summary;

        this.sourceType = sourceType;

    }


    /**
     * Uses the same feedback method name as FeedBackProtocol, but sends a different parameter set
     * that adds type, sourceID, memberID and summary.
     */
    @Override
    protected void editRequest(RequestEdit request) {

        super.editRequest(request);
        //本次请求语义描述
        request.addTextParameter(DefualtTextParameter.newInstance("method", "feedback"));

        /*0:文章回复，1:随记回复，2:直接反馈，3:违规操作
        文章回复，随记回复时必须包括sourceID
         */
        request.addTextParameter(DefualtTextParameter.newInstance("type", type));

        /*
        文章或者随记的ID
         */
        request.addTextParameter(DefualtTextParameter.newInstance("sourceID", sourceID.longValue()));
        /*
        被投诉人（如果type是0,1,2填0)
         */
        request.addTextParameter(DefualtTextParameter.newInstance("memberID", memberID.longValue()));
        /*
        记录内容
         */
        request.addTextParameter(DefualtTextParameter.newInstance("content", mBean));
        /*
        投诉概述
         */
        request.addTextParameter(DefualtTextParameter.newInstance("summary", summary));
        /*
        操作源
         */
        request.addTextParameter(DefualtTextParameter.newInstance("sourceType", sourceType));

    }
}

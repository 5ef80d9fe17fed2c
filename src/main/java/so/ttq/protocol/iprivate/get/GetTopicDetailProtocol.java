/*
 * Fetches one topic's details with method getTopicDetail and returns a single ShareTopicBean. The
 * data array is parsed as a list with ShareTopicsParser, and only its first element is kept.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.analysis.array.ShareTopicsParser;
import so.ttq.domain.bean.share.ShareTopicBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

/**
 * Description: 话题详情接口
 */
public class GetTopicDetailProtocol extends TtqPrivateGetProtocol<Long, ShareTopicBean> {

    public GetTopicDetailProtocol(Long topic, Context context) {
        super(context, topic);
    }

    @Override
    protected ShareTopicBean parseData() {
        try {
            JSONObject topicJson = new JSONObject(mResponse.content());
            List<ShareTopicBean> lst = new ShareTopicsParser().parse(topicJson.getJSONArray("data"));
            // For example, a data array of two topics returns the first one, while an empty or
            // null list returns null.
            return lst != null && (lst.size() > 0) ? lst.get(0) : null;
        } catch (JSONException e) {
            // A malformed body or missing data array prints the trace and then returns null.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void editRequest(RequestEdit t) {
        super.editRequest(t);
        t.addTextParameter(DefualtTextParameter.newInstance("method", "getTopicDetail"));
        // The topic id must be non-null, since longValue is called on it.
        t.addTextParameter(DefualtTextParameter.newInstance("topicID", mBean.longValue()));
    }
}

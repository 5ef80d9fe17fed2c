/*
 * Loads one page of shares for a topic with method getTopicShareList. The data array is parsed by
 * NewSharesParser using the protocol's context. The topic id is the request bean, and the page
 * number is a field set by the constructor.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.analysis.array.NewSharesParser;
import so.ttq.domain.bean.share.NewShareBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetShareByTopicProtocol extends TtqPrivateGetProtocol<
        Long, List<NewShareBean>> {

    /**
     * Sent as pageSize on every request, so each page asks for 10 shares.
     */
    public static final int pageSize = 10;

    public GetShareByTopicProtocol(Long  topicId, int page, Context context) {
        super(context, topicId);
        this.page = page;
    }


    /**
     * The initial 0 is always overwritten by the constructor.
     */
    int page = 0;


    @Override
    protected List<NewShareBean> parseData() {

        // Stays null when the body is not valid JSON or lacks a data array; the exception is
        // printed.
        List<NewShareBean> data = null;
        try {
            JSONObject json = new JSONObject(mResponse.content());
            JSONArray arr = json.getJSONArray("data");
            data = new NewSharesParser(context).parse(arr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return data;
    }


    @Override
    protected void editRequest(RequestEdit t) {
        super.editRequest(t);
        t.addTextParameter(DefualtTextParameter.newInstance("method", "getTopicShareList"));
        t.addTextParameter(DefualtTextParameter.newInstance("topicID", mBean.longValue()));
        t.addTextParameter(DefualtTextParameter.newInstance("page",
                page));
        t.addTextParameter(DefualtTextParameter.newInstance("pageSize", pageSize));
    }
}

/*
 * Fetches shared entries with method getShareBG and opItem 8, adding atMeType, dateTime and
 * myParticipat only when they are set. parseData stores the reply's mark flag, readable through
 * isNew() after submit, and parses data into AtMeBean items. The Long bean is divided by 1000
 * before it is sent as dateTime.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;
import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.analysis.array.AtMesParser;
import so.ttq.domain.bean.share.AtMeBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetAtMeProtocol extends TtqPrivateGetProtocol<Long, List<AtMeBean>> {

    private boolean isNew;
    private String atMeType;
    private int commentShare;
    private int participat;
    private int page;

    public GetAtMeProtocol(Context context, Long index, String atMeType) {
        super(context, index);
        this.atMeType = atMeType;
    }

    public GetAtMeProtocol(Context context, Long index, String atMeType, int participat) {
        super(context, index);
        this.atMeType = atMeType;
        this.participat = participat;
    }

    /**
     * Passes 0 as the bean, so no dateTime is sent, and leaves atMeType null, so it is omitted
     * too.
     */
    public GetAtMeProtocol(Context context, int commentShare) {
        super(context, 0L);
        this.commentShare = commentShare;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    protected List<AtMeBean> parseData() {
        JSONObject jsonObject;
        List<AtMeBean> beans = null;
        try {
            jsonObject = new JSONObject(mResponse.content());

            // mark defaults to false when absent; it is set before data is parsed, so it is kept
            // even if reading data then throws.
            isNew = ParseObject.parseBoolean(jsonObject, "mark", false);
            beans = new AtMesParser().parse(jsonObject.getJSONArray("data"));


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return beans;
    }

    @Override
    protected void editRequest(RequestEdit request) {
        super.editRequest(request);
        request.addTextParameter(DefualtTextParameter.newInstance("method", "getShareBG"));
        request.addTextParameter(DefualtTextParameter.newInstance("opItem", "8"));
        if (atMeType != null) {
            request.addTextParameter(DefualtTextParameter.newInstance("atMeType", atMeType));
        }
        // Zero sends no dateTime; otherwise 12345000 is sent as 12345, with integer division
        // dropping any remainder.
        if (mBean != 0) {
            request.addTextParameter(DefualtTextParameter.newInstance("dateTime", mBean / 1000));
        }
        // Zero, the value left by the first and third constructors, omits myParticipat.
        if (participat != 0) {
            request.addTextParameter(DefualtTextParameter.newInstance("myParticipat", participat));
        }


    }

    /**
     * False until parseData has run, and also when the reply had no mark.
     */
    public boolean isNew() {
        return isNew;
    }
}

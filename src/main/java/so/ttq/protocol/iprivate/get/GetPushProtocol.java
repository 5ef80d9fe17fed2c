/*
 * Fetches pushed content with getPush, where the Integer bean is the opType picked by a factory:
 * 0x01, 0x02 or 0x08. The constructors are private, so the factories are the only entry points. id
 * and dateTime use -1 to mean not sent. parseData returns the data array as JSON text for 0x01 and
 * 0x02, and the first item's content for 0x08.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;
import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import org.json.JSONArray;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivateGetProtocol;

/**
 * 首页图片、首页文章、聊天内容推送
 */
public class GetPushProtocol extends TtqPrivateGetProtocol<Integer, String> {
    /**
     * pageSize's default of 4 is never sent, since the only constructor that sets dateTime also
     * overwrites pageSize.
     */
    private long dateTime = -1;
    private int pageSize = 4;
    private final long id;

    private GetPushProtocol(Context context, Integer bean, long id) {
        super(context, bean);
        this.id = id;
    }

    private GetPushProtocol(Context context, Integer bean, long id, long startTime, int pageSize) {
        super(context, bean);
        this.id = id;
        // Division by 1000 truncates, so a startTime of 1500 becomes 1. A startTime from -1999 to
        // -1000 yields -1 and is then treated as no dateTime.
        this.dateTime = startTime / 1000;
        this.pageSize = pageSize;
    }

    public static GetPushProtocol getHomePhoto(Context context) {
        return new GetPushProtocol(context, 0x01, -1);
    }

    public static GetPushProtocol getHomeArticle(Context context) {
        return new GetPushProtocol(context, 0x02, -1);
    }

    public static GetPushProtocol getHomeArticle(Context context, long startTime, int pageSize) {
        return new GetPushProtocol(context, 0x02, -1, startTime, pageSize);
    }

    public static GetPushProtocol getChatContent(Context context, long id) {
        return new GetPushProtocol(context, 0x08, id);
    }

    @Override
    protected String parseData() {
        String res = null;
        try {
            JSONArray array = ParseObject.parseJSONArray(new JSONObject(mResponse.content()), "data");
            int opType = mBean.intValue();
            // Any other opType leaves res null. An empty array for 0x08 throws inside the try and
            // also gives null.
            switch (opType) {
                case 0x01://首页图片
                case 0x02://首页文章
                    res = array.toString();
                    break;
                case 0x08://聊天内容
                    res = array.getJSONObject(0).getString("content");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    @Override
    protected void editRequest(RequestEdit request) {
        super.editRequest(request);
        request.addTextParameter(DefualtTextParameter.newInstance("method", "getPush"));
        request.addTextParameter(DefualtTextParameter.newInstance("opType", mBean.intValue()));
        // Only getChatContent passes a real id; the others pass -1, so no id parameter is sent for
        // them.
        if (-1 != id) {
            request.addTextParameter(DefualtTextParameter.newInstance("id", id));
        }
        if (dateTime != -1) {
            request.addTextParameter(DefualtTextParameter.newInstance("dateTime", dateTime));
            request.addTextParameter(DefualtTextParameter.newInstance("pageSize", pageSize));
        }
    }
}

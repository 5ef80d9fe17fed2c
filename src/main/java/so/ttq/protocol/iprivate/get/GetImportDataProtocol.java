/*
 * Sends an export request for one opItem over a time range and returns the url string from the
 * reply. opItem becomes the base-class bean, while start and end stay in final fields until
 * editRequest writes them.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;
import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivateGetProtocol;

/**
 * 导出数据，返回下载地址
 */
public class GetImportDataProtocol extends TtqPrivateGetProtocol<Integer, String> {
    private final long start;
    private final long end;

    public GetImportDataProtocol(Context context, int opItem, long start, long end) {
        super(context, opItem);
        this.start = start;
        this.end = end;
    }

    @Override
    protected String parseData() {
        String url = null;
        try {
            JSONObject obj = new JSONObject(mResponse.content());
            // ParseObject gets "error" as its fallback argument, and any exception while reading
            // the body leaves url null.
            url = ParseObject.parseString(obj, "url", "error");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    @Override
    protected void editRequest(RequestEdit request) {
        super.editRequest(request);
        request.addTextParameter(DefualtTextParameter.newInstance("method", "export"));
        request.addTextParameter(DefualtTextParameter.newInstance("opItem", mBean.intValue()));
        // Integer division by 1000 truncates, so a start of 1999 is sent as 1.
        request.addTextParameter(DefualtTextParameter.newInstance("startTime", start / 1000));
        request.addTextParameter(DefualtTextParameter.newInstance("endTime", end / 1000));
    }
}

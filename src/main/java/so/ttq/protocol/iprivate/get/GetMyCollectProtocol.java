/*
 * Requests the favorites list with a getFavoriteList call and parses the data array into
 * MyCollectBean items. The long passed to the constructor becomes the bean and is sent as
 * dateTime, next to the stored mode and a fixed srcType.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.analysis.array.MyCollectParser;
import so.ttq.domain.bean.other.MyCollectBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

/**
 * 收藏列表
 */
public class GetMyCollectProtocol extends TtqPrivateGetProtocol<Long, List<MyCollectBean>> {
    /**
     * The 0 default is always replaced by the constructor argument.
     */
    private int mode = 0;

    public GetMyCollectProtocol(Context context, long bean, int mode) {
        super(context, bean);
        this.mode = mode;
    }

    @Override
    protected List<MyCollectBean> parseData() {
        try {
            JSONObject obj = new JSONObject(mResponse.content());
            JSONArray jsonArray = obj.getJSONArray("data");
            return new MyCollectParser().parse(jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void editRequest(RequestEdit request) {
        super.editRequest(request);
        request.addTextParameter(DefualtTextParameter.newInstance("method", "getFavoriteList"));
        request.addTextParameter(DefualtTextParameter.newInstance("dateTime", mBean.longValue()));
        request.addTextParameter(DefualtTextParameter.newInstance("mode", mode));
        // srcType is the same 0x07 for every request; only dateTime and mode vary.
        request.addTextParameter(DefualtTextParameter.newInstance("srcType", 0x07));
    }

}

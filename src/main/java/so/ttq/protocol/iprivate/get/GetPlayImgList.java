/*
 * Requests getPlayImgList and parses the data array into PlayImgBean items. When that yields
 * items, it also stores the raw array text in preferences as a side effect of parsing.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.analysis.array.PlayImgsParser;
import so.ttq.domain.bean.PlayImgBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;
import so.ttq.utils.TSPUtil;

/**
 * 获取轮播图
 */
public class GetPlayImgList extends TtqPrivateGetProtocol<Object, List<PlayImgBean>> {

    public GetPlayImgList(Context context) {
        super(context, null);
    }

    @Override
    protected List<PlayImgBean> parseData() {
        try {
            JSONObject obj = new JSONObject(mResponse.content());
            JSONArray jsonArray = obj.getJSONArray("data");
            List<PlayImgBean> imgBeanList = new PlayImgsParser().parse(jsonArray);
            // Only a non-empty list overwrites the stored copy, so an empty reply keeps the
            // previous images. The raw JSON text, not the parsed beans, goes under key Img in the
            // PlayImgList preferences.
            if (null != imgBeanList && imgBeanList.size() > 0) {
                TSPUtil tspUtil = TSPUtil.getDpref("PlayImgList");
                tspUtil.setPrefString("Img", jsonArray.toString());
            }
            // An empty list is still returned as is.
            return imgBeanList;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void editRequest(RequestEdit request) {
        super.editRequest(request);
        request.addTextParameter(DefualtTextParameter.newInstance("method", "getPlayImgList"));
    }

}

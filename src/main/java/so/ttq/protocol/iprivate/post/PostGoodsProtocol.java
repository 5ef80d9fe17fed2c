/*
 * Requests the goods list and turns the response's "data" array into GoodBean objects through
 * GoodsParser. The request adds only the method name to the base parameters.
 */
package so.ttq.protocol.iprivate.post;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;
import cn.pelnovia.talnelor.t.tools.utils.DigestUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.Config;
import so.ttq.analysis.array.GoodsParser;
import so.ttq.domain.bean.GoodBean;
import so.ttq.protocol.base.TtqPrivatePostProtocol;

public class PostGoodsProtocol extends  TtqPrivatePostProtocol<Object,List<GoodBean>>{

    private long dynamicMeterId;
    private long sensorId;
    private long sensorRefTime;

    public PostGoodsProtocol(Context context, Object memberId) {

        super(context,memberId);

    }

    @Override
    protected List<GoodBean> parseData() {

        // The base parse result is ignored, because this method builds its own list from
        // mResponse.
        super.parseData();

        try {

            // A body that is not JSON, or that lacks a "data" array, throws JSONException, which
            // yields null rather than an empty list.
            JSONArray jsonArray = new JSONObject(mResponse.content()).getJSONArray("data");

            return new GoodsParser().parse(jsonArray);

        } catch (JSONException e) {

            e.printStackTrace();

            return null;

        }

    }



    @Override
    protected void editRequest(RequestEdit request) {

        super.editRequest(request);
        request.addTextParameter(DefualtTextParameter.newInstance("method", "getGoodsList"));

    }

    public String getToken(){

        // The token is a two-stage MD5. The first digest is of the member ID text, and the second
        // is of the app key, that digest and the inherited timeStamp, joined in that order.
        String md5 = DigestUtil.mathMd5(String.valueOf(Config.User.memberID()),0);

        String kMd5 = DigestUtil.mathMd5(Config.User.appkey()+md5+timeStamp,0);

        return kMd5;

    }
}

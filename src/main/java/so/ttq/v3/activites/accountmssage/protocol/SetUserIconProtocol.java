/*
 * Builds the authenticated POST that uploads a new avatar image and reads back its web address.
 * editRequest adds the setProfile method, opType 2 and the photo stream. Once the base class has
 * filled mResponse, parseData extracts the avatar URL from it.
 */
package so.ttq.v3.activites.accountmssage.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtSreamParamter;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.helper.PicHelper;
import so.ttq.protocol.base.TtqPrivatePostProtocol;

/**
 * 设置用户头像协议
 */
public class SetUserIconProtocol extends TtqPrivatePostProtocol<String, String> {

    public SetUserIconProtocol(Context context, String path) {
        super(context, path);
    }

    @Override
    protected String parseData() {
        super.parseData();

        // Stays null when the response is not the expected JSON, so callers get null instead of an
        // exception.
        String avater = null;
        try {
            avater = new JSONObject(mResponse.content()).getJSONArray("data").getJSONObject(0).getString("avatar");
            avater = PicHelper.formatWebIconUrl(avater);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return avater;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.setConnectTimeOut(60 * 1000);
        edit.setReadTimeOut(60 * 1000);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "setProfile"));
        edit.addTextParameter(DefualtTextParameter.newInstance("opType", "2"));
        // The photo part is streamed from the local file whose path is held in mBean.
        edit.addStreamParameter(DefualtSreamParamter.newInstance("photo", new File(mBean)));
    }
}

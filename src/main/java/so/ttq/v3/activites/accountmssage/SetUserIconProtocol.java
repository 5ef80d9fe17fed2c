/*
 * Uploads an avatar file through the TtqPrivatePostProtocol base, where the bean is the file's
 * path, and returns the avatar URL from the reply.
 */
package so.ttq.v3.activites.accountmssage;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtSreamParamter;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import com.belbefen.ttq.patch.ImagePathPatchKit;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivatePostProtocol;

@Deprecated
class SetUserIconProtocol extends TtqPrivatePostProtocol<String, String> {

    public SetUserIconProtocol(Context context, String bean) {
        super(context, bean);

    }

    @Override
    protected String parseData() {
        // Reads data[0].avatar from the raw response. For example, {"data":[{"avatar":"a.png"}]}
        // passes a.png to patchUrl. Any JSON error is printed and null is returned.
        super.parseData();
        String url = null;
        try {
            JSONObject reponse = new JSONObject(mResponse.content());
            JSONArray array = reponse.getJSONArray("data");
            JSONObject obj = array.getJSONObject(0);
            url = obj.getString("avatar");
            url = ImagePathPatchKit.patchUrl(url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return url;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        // Sets connect and read timeouts of 60 * 1000 = 60000 ms each, after the base class has
        // edited the request.
        edit.setConnectTimeOut(60 * 1000);
        edit.setReadTimeOut(60 * 1000);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "setProfile"));
        edit.addTextParameter(DefualtTextParameter.newInstance("opType", "2"));
        // mBean is read as a file path, and opType is sent as the text "2" here rather than as an
        // int.
        edit.addStreamParameter(DefualtSreamParamter.newInstance("photo", new File(mBean)));
    }
}

/*
 * Signed POST base whose default parseData shows the points and experience a reply awards and then
 * returns null, so subclasses that need data must override it.
 */
package so.ttq.protocol.base;

import android.content.Context;
import android.text.TextUtils;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.utils.THintUtil;

@Deprecated
public abstract class TtqPrivatePostProtocol<Bean, Data> extends PrivateProtocol<Bean, Data> {

    protected TtqPrivatePostProtocol(Context context, Bean bean) {
        super(context, bean);
    }

    @Override
    protected Data parseData() {
        try {

            JSONObject jsonObject = new JSONObject(mResponse.content());

            try {

                // 返回积分信息时，提示增加的积分和经验
                if (!jsonObject.isNull("point_info")) {

                    // Reached only when point_info is present and not null.
                    JSONObject point_info = ParseObject.parseJSONObject(jsonObject, "point_info");

                    // If this yields null, the isNull call below throws and the catch returns null
                    // without a hint.
                    JSONObject experience_info = ParseObject.parseJSONObject(jsonObject, "experience_info");
                    // Experience defaults to "0", so a reply with points but no experience shows
                    // "+0".
                    String experience = "0";
                    if (!experience_info.isNull("experience"))
                        experience = experience_info.getString("experience");

                    if (!point_info.isNull("point")) {
                        String point = ParseObject.parseString(point_info, "point", "");

                        // An empty point string shows no hint; otherwise point "5" and experience
                        // "2" display as "+5" and "+2".
                        if (!TextUtils.isEmpty(point)) {
                            THintUtil.plusScore(context, "+" + point, "+" + experience);
                        }

                    }
                }

            } catch (NullPointerException npe) {
                npe.printStackTrace();
                return null;
            }

        } catch (JSONException e) {
            // Invalid JSON is only logged; the method still returns null.
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected RequestEdit optionRequestEdit() {
        return TtqReqeustFactory.createRequestEdit(RequestEdit.Method.POST);
    }
}

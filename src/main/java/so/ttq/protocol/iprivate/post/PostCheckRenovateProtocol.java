/*
 * Asks the server whether newer shares exist after a given share ID within a parent and a
 * category, with cookies carried. It returns the response's "count" field as a string.
 */
package so.ttq.protocol.iprivate.post;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivatePostProtocol;

/**
 * 描述：检查最新的分享更新提示
 *
 * 返回：count
 */
public class PostCheckRenovateProtocol extends  TtqPrivatePostProtocol<String,String> {


    private String parentId;
    private String cateId;

    /**
     * The last share ID becomes mBean and is sent as lastShareId. The parent and category IDs are
     * kept for editRequest.
     */
    public PostCheckRenovateProtocol(Context context,String lasthareid,String parentid,String cateid) {
        super(context,lasthareid);

        parentId = parentid;

        cateId = cateid;
    }

    @Override
    protected void editRequest(RequestEdit request) {
        super.editRequest(request);

            request.setTackCookie(true);

        request.addTextParameter(DefualtTextParameter.newInstance("method","checkRenovate"));
        request.addTextParameter(DefualtTextParameter.newInstance("lastShareId",mBean));
        request.addTextParameter(DefualtTextParameter.newInstance("parentId",parentId));
        request.addTextParameter(DefualtTextParameter.newInstance("cateId",cateId));
    }

    @Override
    protected String parseData() {
        String content = null;

        try {

            // getString returns the count as text even when the JSON holds a number. A missing key
            // or a malformed body throws JSONException, and the method then returns null.
            content = new JSONObject(mResponse.content()).getString("count");

        }catch (JSONException e){

            e.printStackTrace();

        }

        return content;
    }
}

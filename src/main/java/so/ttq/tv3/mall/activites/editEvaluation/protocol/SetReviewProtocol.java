/*
 * POST request that submits a product review: the constructor stores the review fields,
 * editRequest sends them as text parameters along with each image file, and parseData reads the
 * server's message and the new review's lastId. The message is kept in msg, so getMsg returns it
 * only after a response has been parsed.
 */
package so.ttq.tv3.mall.activites.editEvaluation.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtSreamParamter;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivatePostProtocol;

public class SetReviewProtocol extends TtqPrivatePostProtocol<String, String> {

    private String content;

    private float starts;

    private long goodsId;

    private int isAnonymous;

    private long codeId;

    /**
     * Local file paths, each uploaded as an img[] file part; it must not be null, since
     * editRequest calls size on it.
     */
    private List<String> img_url;

    private String msg;

    public SetReviewProtocol(Context mCtx, String mBean, String content, float starts, long goodsId, int isAnonymous, long codeId, List<String> img_url) {
        super(mCtx, mBean);
        this.content = content;
        this.starts = starts;
        this.goodsId = goodsId;
        this.isAnonymous = isAnonymous;
        this.codeId = codeId;
        this.img_url = img_url;
    }

    @Override
    protected String parseData() {
        String mBean = null;
        try {
            JSONObject json = new JSONObject(mResponse.content());
            // optString does not throw on a missing key, so only a body that is not JSON reaches
            // the catch, leaving mBean null.
            msg = json.optString("msg");
            mBean = json.optString("lastId");
        } catch (JSONException e) {
            e.printStackTrace();
            
        }
        return mBean;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "setReview"));
        edit.addTextParameter(DefualtTextParameter.newInstance("orderSN", mBean));
        edit.addTextParameter(DefualtTextParameter.newInstance("content", content));
        edit.addTextParameter(DefualtTextParameter.newInstance("stars", starts));
        edit.addTextParameter(DefualtTextParameter.newInstance("goodsId", goodsId));
        edit.addTextParameter(DefualtTextParameter.newInstance("isAnonymous", isAnonymous));
        edit.addTextParameter(DefualtTextParameter.newInstance("codeId", codeId));
        // Repeating the img[] key once per path sends the pictures as an array field; an empty
        // list sends no files.
        for (int i = 0; i < img_url.size(); i++) {
            fill(edit, img_url.get(i), "img[]");
        }
    }

    public static void fill(RequestEdit edit, String filePath, String key) {
        edit.addStreamParameter(DefualtSreamParamter.newInstance(key, new File(filePath)));
    }

    public String getMsg() {
        return msg;
    }
}

/*
 * Submits a review for one order. The constructor takes the order number and the review fields,
 * and editRequest sends them as text parameters plus one file part per image path. parseData reads
 * back "msg" and returns "lastId". getMsg has a value only after parseData has run on a response.
 */
package so.ttq.mall.activites.editEvaluation.protocol;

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
    /**
     * starts holds the star rating, sent as the stars parameter.
     */
    private float starts;
    private long goodsId;
    private int isAnonymous;
    private long codeId;
    /**
     * Local file paths; the list must be non-null, and an empty list sends no images.
     */
    private List<String> img_url;

    private String msg;

    public SetReviewProtocol(Context context, String orderNumber, String content, float starts, long goodsId, int isAnonymous, long codeId, List<String> img_url) {
        super(context, orderNumber);
        this.content = content;
        this.starts = starts;
        this.goodsId = goodsId;
        this.isAnonymous = isAnonymous;
        this.codeId = codeId;
        this.img_url = img_url;
    }

    @Override
    protected String parseData() {
        String bean = null;
        try {
            JSONObject jsonObject = new JSONObject(mResponse.content());
            // optString gives a default for a missing msg or lastId instead of throwing, so only a
            // body that is not a JSON object reaches the catch, leaving bean null.
            msg = jsonObject.optString("msg");
            bean = jsonObject.optString("lastId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

    @Override
    protected void editRequest(RequestEdit mReq) {
        super.editRequest(mReq);
        mReq.addTextParameter(DefualtTextParameter.newInstance("method", "setReview"));
        mReq.addTextParameter(DefualtTextParameter.newInstance("orderSN", mBean));
        mReq.addTextParameter(DefualtTextParameter.newInstance("content", content));
        mReq.addTextParameter(DefualtTextParameter.newInstance("stars", starts));
        mReq.addTextParameter(DefualtTextParameter.newInstance("goodsId", goodsId));
        mReq.addTextParameter(DefualtTextParameter.newInstance("isAnonymous", isAnonymous));
        mReq.addTextParameter(DefualtTextParameter.newInstance("codeId", codeId));
        // Every image part uses the same key img[], in list order.
        for (int i = 0; i < img_url.size(); i++) {
             fill(mReq, img_url.get(i),"img[]");
        }
    }

    /**
     * Wraps the file at path as a stream parameter under key; this method does not check that the
     * file exists.
     */
    public static void fill(RequestEdit mReq, String path, String key) {
        mReq.addStreamParameter(DefualtSreamParamter.newInstance(key, new File(path)));
    }

    public String getMsg() {
        return msg;
    }
}

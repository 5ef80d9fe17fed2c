/*
 * Builds a paged goods-search GET request and turns its JSON reply into a list of GoodsIndexBean.
 * The constructor gives the keyword to the superclass and keeps the page number. editRequest sends
 * method, keyword, page and a fixed page size of 10, and parseData reads the reply's data array
 * through GoodIndexsParser.
 */
package so.ttq.mall.activites.searchGood.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.mall.activites.home.GoodsIndexBean;
import so.ttq.mall.activites.home.protocol.GoodIndexsParser;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetGoodsSearchProtocol extends TtqPrivateGetProtocol<String, List<GoodsIndexBean>> {
    private long page;

    public GetGoodsSearchProtocol(Context context, String keyword, long page) {
        super(context, keyword);
        this.page = page;
    }

    /**
     * Returns null, not an empty list, when the content is not valid JSON or has no data array, so
     * callers must check for null.
     */
    @Override
    protected List<GoodsIndexBean> parseData() {
        List<GoodsIndexBean> mGoodsIndexBeans = null;
        try {
            JSONObject jsonObject=new JSONObject(mResponse.content());
            GoodIndexsParser goodIndexsParser=new GoodIndexsParser();
            mGoodsIndexBeans=goodIndexsParser.parse(jsonObject.getJSONArray("data"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mGoodsIndexBeans;
    }

    //请求参数
    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "goodsSearch"));
        edit.addTextParameter(DefualtTextParameter.newInstance("keyword", mBean));
        edit.addTextParameter(DefualtTextParameter.newInstance("page", page));
        edit.addTextParameter(DefualtTextParameter.newInstance("pageSize", 10));
    }
}

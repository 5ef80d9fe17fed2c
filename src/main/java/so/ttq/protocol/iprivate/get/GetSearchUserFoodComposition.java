/*
 * Runs a paged search with method search and parses the data object into one SearchParseBean. The
 * isHot flag goes to the base constructor as the request bean. Keyword, page and opItem are kept
 * in fields that only editRequest reads.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import org.json.JSONObject;

import so.ttq.analysis.obj.SearchParseObj;
import so.ttq.domain.bean.SearchParseBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetSearchUserFoodComposition extends TtqPrivateGetProtocol<Integer, SearchParseBean> {

    private String keyword;
    private int page;
    private int opItem;

    public GetSearchUserFoodComposition(Context context, String s, int isHot, int page, int opItem) {
        super(context, isHot);
        this.keyword = s;
        this.page = page;
        this.opItem = opItem;
    }

    @Override
    protected SearchParseBean parseData() {
        // Stays null if the body cannot be parsed or has no data object; any exception is printed
        // and swallowed.
        SearchParseBean obj = null;
        JSONObject data;
        try {
            data = new JSONObject(mResponse.content());
            JSONObject searchData = data.getJSONObject("data");
            if (searchData != null) {
                obj = new SearchParseObj().parse(searchData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return obj;
    }

    @Override
    protected void editRequest(RequestEdit t) {
        super.editRequest(t);
        t.addTextParameter(DefualtTextParameter.newInstance("method", "search"));
        // The keyword is sent only when isHot is 0. With isHot 1, the request carries only opItem,
        // isHot, page and pageSize, so a keyword passed to the constructor is ignored.
        if (mBean.intValue() == 0) {
            t.addTextParameter(DefualtTextParameter.newInstance("keyword", keyword));
        }

        t.addTextParameter(DefualtTextParameter.newInstance("opItem", opItem));

        t.addTextParameter(DefualtTextParameter.newInstance("isHot", mBean.intValue()));
        t.addTextParameter(DefualtTextParameter.newInstance("page", page));
        // Page size is fixed at 20 and sent as a number, whereas the return-visit request sends it
        // as the string "20".
        t.addTextParameter(DefualtTextParameter.newInstance("pageSize", 20));

    }

}

/*
 * Requests one page of getArticleTagList with contentType 1 and the tagType given to the
 * constructor, parsing data into HomeDisplayEntry items. The Integer bean is the page number sent
 * as page.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;
import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import so.ttq.analysis.array.HomeDisplaysParser;
import so.ttq.domain.entry.HomeDisplayEntry;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetArticleListProtocol extends TtqPrivateGetProtocol<Integer, List<HomeDisplayEntry>> {

    int page;
    /**
     * Ten items per request; no constructor changes it.
     */
    int pageSize = 10;
    long type;

    public GetArticleListProtocol(Context context, Integer page, long type) {
        super(context, page);
        this.type = type;
    }

    @Override
    protected List<HomeDisplayEntry> parseData() {
        List<HomeDisplayEntry> beans = null;

        try {

            JSONObject jsonObject = new JSONObject(mResponse.content());

            JSONArray data = ParseObject.parseJSONArray(jsonObject, "data");

            beans = new HomeDisplaysParser().parse(data);

        } catch (Exception e) {
            // Every Exception is caught, so any parsing failure yields a null list rather than an
            // error.
            e.printStackTrace();
        }

        return beans;
    }

    @Override
    protected void editRequest(RequestEdit request) {
        super.editRequest(request);
        request.addTextParameter(DefualtTextParameter.newInstance("method", "getArticleTagList"));
        // mBean is unboxed, so a null page fails here.
        request.addTextParameter(DefualtTextParameter.newInstance("page", mBean.intValue()));
        request.addTextParameter(DefualtTextParameter.newInstance("pageSize", pageSize));
        request.addTextParameter(DefualtTextParameter.newInstance("tagType", type));
        // contentType 1 separates this request from GetArticleTagListProtocol, which sends the
        // same method with 0.
        request.addTextParameter(DefualtTextParameter.newInstance("contentType", 1));
    }
}

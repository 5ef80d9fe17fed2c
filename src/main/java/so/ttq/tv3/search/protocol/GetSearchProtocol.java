/*
 * Builds the query of the "searchII" GET request from a category, a page, a keyword and optional
 * filters. Arguments are added only when they carry a value: keyword when non-null and non-empty,
 * memberID when not -1, and year and month when not empty. The method, category and page are
 * always sent.
 */
package so.ttq.tv3.search.protocol;

import android.text.TextUtils;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetSearchProtocol extends AppHttpPrivateGetProtocol {

    private int opItem;//查询类标 1=传送者，2=健康食代，3=会员通行证 4分享
    private int page;//页数
    private String keyword;//关键字
    private long memberId;
    private String filterYear;
    private String filterMonth;

    /**
     * Convenience form with no member, year or month filter; passing -1 and nulls makes
     * editArguments drop those arguments.
     */
    public GetSearchProtocol(int opItem, int page, String keyword) {
        this(opItem,page,keyword,-1,null,null);
    }

    public GetSearchProtocol(int opItem, int page, String keyword, long memberId, String filterYear, String filterMonth) {
        this.opItem = opItem;
        this.page = page;
        this.keyword = keyword;
        this.memberId = memberId;
        this.filterYear = filterYear;
        this.filterMonth = filterMonth;
    }

    /**
     * Fills the argument list for the request. For example, opItem 4, page 2, keyword "" and no
     * filters send only method, opItem and page.
     */
    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> arguments) {
        arguments.add(ArgumentsFatory.create("method", "searchII"));
        arguments.add(ArgumentsFatory.create("opItem", opItem));
        if(null!=keyword&&!keyword.equals(""))
            arguments.add(ArgumentsFatory.create("keyword", keyword));
        arguments.add(ArgumentsFatory.create("page", page));
        // The value -1 marks no member, so memberID is sent only for a real id.
        if(memberId!=-1){
            arguments.add(ArgumentsFatory.create("memberID", memberId));
        }
        if(!TextUtils.isEmpty(filterYear)){
            arguments.add(ArgumentsFatory.create("year", filterYear));
        }
        if(!TextUtils.isEmpty(filterMonth)){
            arguments.add(ArgumentsFatory.create("month", filterMonth));
        }

    }
}

/*
 * Requests one page of the home screen's bottom section and parses the reply into a MallHomeBean.
 * The constructor stores the paging and filter values. editRequest later sends them along with the
 * type string held as the base class bean. parseData reads the response's data array, which fills
 * either the bottom goods list or the tag list depending on contentType, never both.
 */
package so.ttq.mall.activites.home.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.mall.activites.home.MallHomeBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetBottomGoodsListProtocol extends TtqPrivateGetProtocol<String,MallHomeBean> {
    private int page ;
    private int contentType ;
    private int searchType;
    private int sortType;


    public GetBottomGoodsListProtocol(Context context, String type, int page , int contentType  , int searchType , int sortType) {
        super(context,type);
        this.page = page ;
        this.contentType = contentType;
        this.searchType= searchType;
        this.sortType = sortType;
    }

    @Override
    protected MallHomeBean parseData() {
        MallHomeBean mallHomeBean = null;
        try {
            JSONObject json = new JSONObject(mResponse.content());
            mallHomeBean = new MallHomeBean();
            // With contentType 2 the data array is read as goods, and any other value, such as 1,
            // reads it as tags. If data is missing, the caught exception leaves an empty bean to
            // be returned. A body that is not JSON at all yields null.
            if(contentType == 2){
                mallHomeBean.setBottomGoods(new GoodIndexsParser().parse(json.getJSONArray("data")));
            }else{
                mallHomeBean.setTags(new GoodIndexTagsParser().parse(json.getJSONArray("data")));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mallHomeBean;
    }


    @Override
    protected void editRequest(RequestEdit request) {
        super.editRequest(request);
        request.addTextParameter(DefualtTextParameter.newInstance("method", "bottomGoodsList"));
        // A type of "-1" leaves the type parameter out, so the request carries no type at all.
        if(!mBean.equals("-1")) request.addTextParameter(DefualtTextParameter.newInstance("type",mBean));
        request.addTextParameter(DefualtTextParameter.newInstance("page",page));
        // Page size is fixed at 15 whatever the caller asks for.
        request.addTextParameter(DefualtTextParameter.newInstance("pageSize",15));
        request.addTextParameter(DefualtTextParameter.newInstance("contentType",contentType));
        request.addTextParameter(DefualtTextParameter.newInstance("searchType",searchType));
        request.addTextParameter(DefualtTextParameter.newInstance("sortType",sortType));

    }
}

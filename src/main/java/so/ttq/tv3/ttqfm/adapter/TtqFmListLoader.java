/*
 * Fetches further pages of FM items for one topic id. Each load call submits a GetFMListProtocol
 * request for the next page and parses the response data with Gson into FmRecommendBean objects.
 * The outcome goes to check. A rejected response or protocol error also reaches check, with false
 * and null.
 */
package so.ttq.tv3.ttqfm.adapter;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;
import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import so.ttq.holder.TBaseLoadMoreHolder;
import so.ttq.tv3.ttqfm.bean.FmRecommendBean;
import so.ttq.tv3.ttqfm.protocol.GetFMListProtocol;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;

public class TtqFmListLoader extends TBaseLoadMoreHolder<FmRecommendBean> {

    private String id;
    /**
     * Number of the last page requested without failure; 0 before any load.
     */
    int page=0;

    protected TtqFmListLoader(Context context, LoadMoreAdapter<FmRecommendBean> adapter,String id) {
        super(context, adapter);
        this.id=id;
    }

    @Override
    protected BaseLoadMoreHolder<FmRecommendBean, RelativeLayout>.Result load(LoadMoreAdapter<FmRecommendBean> adapter) {
        // page is incremented before the request, so the first load asks for page 1. It is
        // stepped back when a request fails, so the next call asks for the same page again.
        page++;
        GetFMListProtocol fmListProtocol=new GetFMListProtocol(id,page);
        try {
            AppDataParcel dataParcel=(AppDataParcel)fmListProtocol.submit();
            boolean result=dataParcel.isSucceed();
            if (result){
                // The anonymous TypeToken subclass keeps the generic List<FmRecommendBean> type,
                // so Gson builds beans rather than untyped maps.
                List<FmRecommendBean> fmRecommendBeans=GsonSupport.IMPL.parseJson(dataParcel.getDataString(), new TypeToken<List<FmRecommendBean>>() {
                }.getType());
                return check(result,fmRecommendBeans);
            }
        } catch (Protocol.ProtocolException e) {
            e.printStackTrace();
        }
        page--;
        return check(false,null);
    }
}

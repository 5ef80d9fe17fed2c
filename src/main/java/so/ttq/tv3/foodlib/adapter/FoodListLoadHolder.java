/*
 * Fetches one page of the food list on each load call, for a fixed category id, search key and
 * sort. The parsed page is passed, together with the success flag, through check to produce the
 * result for the base load-more holder.
 */
package so.ttq.tv3.foodlib.adapter;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;
import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import so.ttq.holder.TBaseLoadMoreHolder;
import so.ttq.tv3.foodlib.bean.FoodLibListEntity;
import so.ttq.tv3.foodlib.protocol.GetFoodListProtocol;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;

public class FoodListLoadHolder extends TBaseLoadMoreHolder<FoodLibListEntity> {
    /**
     * page holds the last page requested; starting at 0 makes the first load ask for page 1.
     */
    private int categoryID, page = 0;
    private String key, sort;

    public FoodListLoadHolder(Context context, LoadMoreAdapter adapter, int categoryID, String key, String sort) {
        super(context, adapter);
        this.categoryID = categoryID;
        this.key = key;
        this.sort = sort;
    }
    @Override
    protected BaseLoadMoreHolder<FoodLibListEntity, RelativeLayout>.Result load(LoadMoreAdapter<FoodLibListEntity>  adapter) {
        BaseLoadMoreHolder<FoodLibListEntity, RelativeLayout>.Result result = null;
        // The page number advances before the request and is rolled back on a protocol error, so a retry asks for the same page.
        page++;
        try {
            // submit runs synchronously here, and its result is cast to AppDataParcel. Its data
            // string is parsed as a JSON array of FoodLibListEntity.
            AppDataParcel appDataParcel = (AppDataParcel) new GetFoodListProtocol(categoryID, key, sort, page, -1).submit();
            result = check(appDataParcel.isSucceed(), (List<FoodLibListEntity>) GsonSupport.IMPL.parseJson(appDataParcel.getDataString(), new TypeToken<List<FoodLibListEntity>>() {
            }.getType()));
        } catch (Protocol.ProtocolException e) {
            e.printStackTrace();
            page--;
        }
        // After a protocol error the result is still null.
        return result;
    }

}

/*
 * Loads the food list page by page for a load-more list adapter. Each load call fetches the next
 * page with GetFoodListProtocol, parses the JSON data into FoodLibListEntity objects and hands
 * them to check. The page counter lives in the holder, so one holder pages through one fixed set
 * of filter, sort and order values. On the first page it also sets the visibility of the no-data
 * image and of the holder's own view on the UI thread.
 */
package so.ttq.tv3.foodlib.protocol;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;
import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import so.ttq.holder.TBaseLoadMoreHolder;
import so.ttq.tv3.foodlib.bean.FoodLibListEntity;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;

public class FoodListLoadHolder extends TBaseLoadMoreHolder<FoodLibListEntity> {
    private int page = 0;
    private int categoryID;
    private String key;
    private String sort;
    private int order_asc;
    private ImageView img_no_data;

    public FoodListLoadHolder(Context mContext, LoadMoreAdapter mAdapter, int categoryID, String key,String sort,int order_asc, ImageView img_no_data) {
        super(mContext, mAdapter);
        this.categoryID = categoryID;
        this.key = key;
        this.sort = sort;
        this.img_no_data = img_no_data;
        this.order_asc = order_asc;
    }

    @Override
    protected BaseLoadMoreHolder<FoodLibListEntity, RelativeLayout>.Result load(LoadMoreAdapter<FoodLibListEntity> mAdapter) {

        // Incremented before the request, so the first call asks for page 1.
        page ++;

        BaseLoadMoreHolder<FoodLibListEntity, RelativeLayout>.Result result = null;
        try {
            AppDataParcel parcel = (AppDataParcel) new GetFoodListProtocol(categoryID, key, sort, page, order_asc).submit();
            boolean succeed = parcel.isSucceed();
            final List<FoodLibListEntity> data = GsonSupport.IMPL.parseJson(parcel.getDataString(),
                    new TypeToken<List<FoodLibListEntity>>() {
                    }.getType());

            // Only the first page decides emptiness. With 0 items or null data, the no-data image
            // shows; with 7 items, the image and the holder view are both hidden; with 10 or more
            // items, the holder view is also shown.
            if (page == 1) {
                img_no_data.post(new Runnable() {
                    @Override
                    public void run() {
                        if(data !=null && data.size() > 0) {
                            img_no_data.setVisibility(View.GONE);
                        } else {
                            img_no_data.setVisibility(View.VISIBLE);
                        }

                        if(data !=null && data.size() > 9) {
                            getView().setVisibility(View.VISIBLE);
                        } else {
                            getView().setVisibility(View.GONE);
                        }
                    }
                });
            }

            result = check(succeed, data);
        } catch (Protocol.ProtocolException e) {
            // Rolls the counter back so the failed page is requested again on the next load;
            // result stays null.
            page --;
            e.printStackTrace();
        }
        return result;
    }
}

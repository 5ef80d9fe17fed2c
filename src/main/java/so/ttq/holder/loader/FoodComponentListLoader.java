/*
 * Loads food search results for searchContext page by page through GetSearchProtocol with search
 * type 2. Each parsed result is kept in searchData for getSearchData. The first page's result
 * decides, on the UI thread, whether the empty image and this footer are shown. Everything from
 * the request to the page step sits inside the try, so a ProtocolException skips the posting and
 * the page step and ends in check with a null list.
 */
package so.ttq.holder.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;
import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;

import java.util.List;

import so.ttq.domain.bean.SearchFoodBean;
import so.ttq.holder.TBaseLoadMoreHolder;
import so.ttq.tv3.search.SearchUtils;
import so.ttq.tv3.search.bean.TtqSearchBean;
import so.ttq.tv3.search.protocol.GetSearchProtocol;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;

public class FoodComponentListLoader extends TBaseLoadMoreHolder<SearchFoodBean> {

    private int page = 1;
    private int isHot;
    private String searchContext;
    private ImageView nodata_img;

    private TtqSearchBean searchData;

    public FoodComponentListLoader(Context context,
                                   LoadMoreAdapter<SearchFoodBean> adapter, int isHot,
                                   String SearchContext, ImageView nodata_img) {
        super(context, adapter);
        this.isHot = isHot;
        this.searchContext = SearchContext;
        this.nodata_img = nodata_img;
    }

    @Override
    protected BaseLoadMoreHolder<SearchFoodBean, RelativeLayout>.Result load(LoadMoreAdapter<SearchFoodBean> adapter) {

        // Starts false so that an exception thrown by submit is reported as a failure.
        boolean result = false;
        try {
            GetSearchProtocol searchProtocol = new GetSearchProtocol(2, page, searchContext);
            AppDataParcel dataParcel = (AppDataParcel) searchProtocol.submit();
            result = dataParcel.isSucceed();
            searchData = SearchUtils.searchParse(mContext, dataParcel);
            // str is final so the posted Runnable can read it after load returns.
            final List<SearchFoodBean> str = searchData.foodList;

            // Only the first page controls the empty state; later pages leave nodata_img and the
            // footer as they are.
            if (page == 1) {
                nodata_img.post(new Runnable() {
                    @Override
                    public void run() {
                        if (str != null && str.size() > 0) {
                            nodata_img.setVisibility(View.GONE);
                        } else {
                            nodata_img.setVisibility(View.VISIBLE);
                        }

                        // The footer appears only with more than five results: 6 results show it,
                        // 5 hide it, and an empty or null list shows nodata_img instead.
                        if (str != null && str.size() > 5) {
                            getView().setVisibility(View.VISIBLE);
                        } else {
                            getView().setVisibility(View.GONE);
                        }
                    }
                });
            }
            if (result) {
                // The page moves forward only when the parcel reports success, so a failed page is
                // requested again next time.
                page++;
            }
            // A null foodList still advances the page when result is true, and then falls through
            // to check with a null list.
            if (str != null) {
                return check(result, str);
            }
        } catch (Protocol.ProtocolException e) {
            e.printStackTrace();
        }

        return check(result, null);

    }

    /**
     * Holds the most recent parse; it is null until the first parse succeeds and keeps its old
     * value if a later request throws.
     */
    public TtqSearchBean getSearchData() {
        return searchData;
    }

    @Override
    public void reset() {
        // The page returns to 1 before the base reset, so a fresh search starts from the first
        // page.
        page = 1;
        super.reset();
    }
}

/*
 * Supplies pages of meal recipes to MealRecipesAdapter's load-more flow. Each load moves the page
 * counter forward, submits GetMealRecipesProtocol with that page, -1L and commonly_used, and waits
 * for the result. The JSON data is parsed into MealRecipesBean items and passed with the success
 * flag to the base class's check. The shared list view and hint text are switched on the UI
 * thread, so an empty first page shows the hint instead of the list.
 */
package so.ttq.tv3.foodlib.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;
import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import so.ttq.holder.TBaseLoadMoreHolder;
import so.ttq.tv3.foodlib.bean.MealRecipesBean;
import so.ttq.tv3.foodlib.protocol.GetMealRecipesProtocol;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;

public class MealRecipesLoadHolder extends TBaseLoadMoreHolder<MealRecipesBean> {
    private TextView tv_hint;
    private int commonly_used;

    protected MealRecipesLoadHolder(Context context, LoadMoreAdapter<MealRecipesBean> adapter, StickyListHeadersListView stickyListHeadersListView, TextView tv_hint, int commonly_used) {
        super(context, adapter);
        this.tv_hint = tv_hint;
        this.mStickyListHeadersListView = stickyListHeadersListView;
        this.commonly_used = commonly_used;
    }

    private StickyListHeadersListView mStickyListHeadersListView;
    /**
     * Holds the last page requested, and 0 before any load.
     */
    private int page;

    @Override
    protected BaseLoadMoreHolder<MealRecipesBean, RelativeLayout>.Result load(final LoadMoreAdapter<MealRecipesBean> adapter) {
        // page starts at 0, so the first load asks for page 1. The counter goes back down when the
        // request fails.
        page++;
        final List<MealRecipesBean> data = new ArrayList<>();
        GetMealRecipesProtocol getMealRecipesProtocol = new GetMealRecipesProtocol(page, -1L, commonly_used);
        try {
            AppDataParcel appDataParcel = (AppDataParcel) getMealRecipesProtocol.submit();
            if (appDataParcel.isSucceed()) {
                // The data string is parsed as a JSON array of MealRecipesBean through a Gson
                // TypeToken.
                data.addAll((List<MealRecipesBean>) GsonSupport.IMPL.parseJson(appDataParcel.getDataString(), new TypeToken<List<MealRecipesBean>>() {
                }.getType()));
                // Posting through tv_hint makes the visibility changes run on the UI thread.
                tv_hint.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only an empty first page hides the list. An empty later page, such as
                        // page 3 returning [], keeps the list visible with the rows already
                        // loaded.
                        if (data.size() == 0 && page == 1) {
                            mStickyListHeadersListView.setVisibility(View.GONE);
                            tv_hint.setVisibility(View.VISIBLE);
                        } else {
                            mStickyListHeadersListView.setVisibility(View.VISIBLE);
                            tv_hint.setVisibility(View.GONE);
                        }
                    }
                });

            }
            if (!appDataParcel.isSucceed()) {
                // Winding the counter back makes the next load ask for the same page again.
                page--;
            }
            return check(appDataParcel.isSucceed(), data);
        } catch (HttpProtocolException e) {
            e.printStackTrace();
            // A protocol exception also winds the page back and falls through to report failure
            // with whatever data was collected.
            page--;
        }
        return check(false, data);
    }
}

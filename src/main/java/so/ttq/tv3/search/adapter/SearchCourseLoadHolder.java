/*
 * Fetches course search results page by page for the load-more footer. Each load call advances
 * page, submits the keyword search, uses Gson to parse the "list" array from the response data
 * JSON into course beans, and passes them with the success flag to check. After the first page it
 * also sets whether the empty-result image and the footer are visible.
 */
package so.ttq.tv3.search.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONObject;

import so.ttq.holder.TBaseLoadMoreHolder;
import so.ttq.tv3.course.bean.CourseListByCategorBean;
import so.ttq.tv3.search.protocol.GetSearchProtocol;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;

public class SearchCourseLoadHolder extends TBaseLoadMoreHolder<CourseListByCategorBean>  {
    private String keyword;
    private int page ;
    private ImageView no_img;

    public SearchCourseLoadHolder(Context context, LoadMoreAdapter<CourseListByCategorBean> adapter, String keyword, ImageView no_img) {
        super(context, adapter);
        this.keyword = keyword;
        this.no_img = no_img;
    }

    @Override
    protected Result load(LoadMoreAdapter<CourseListByCategorBean> adapter) {
        Result checkResult = null;
        // page starts at 0, so the first call requests page 1. Any exception, including a JSON
        // parsing error, steps it back so the next call retries that page, and null is returned.
        page ++;
        try {
            AppDataParcel parcel = (AppDataParcel) new GetSearchProtocol(128, page, keyword).submit();
            checkResult = check(parcel.isSucceed(), (List<CourseListByCategorBean>) GsonSupport.IMPL.parseJson
                    (new JSONObject(parcel.getDataString()).getString("list"), new TypeToken<List<CourseListByCategorBean>>(){}.getType()));

            if (page == 1) {
                final Result finalCheckResult = checkResult;
                // post runs the visibility changes on the view's UI thread, whatever thread load
                // runs on, and only the first page decides them. For example, 0 courses show
                // no_img and hide the footer, 3 hide both, and 8 hide no_img and show the footer.
                no_img.post(new Runnable() {
                    @Override
                    public void run() {
                        if (finalCheckResult.datas != null && finalCheckResult.datas.size()>0) {
                            no_img.setVisibility(View.GONE);
                        } else {
                            no_img.setVisibility(View.VISIBLE);
                        }

                        if (finalCheckResult.datas != null && finalCheckResult.datas.size()>5) {
                            getView().setVisibility(View.VISIBLE);
                        } else {
                            getView().setVisibility(View.GONE);
                        }
                    }
                });
            }
        } catch (Exception e) {
            page --;
            e.printStackTrace();
        }
        return checkResult;
    }

}

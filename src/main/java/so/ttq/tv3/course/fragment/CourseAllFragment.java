/*
 * Shows course groups as a list: a background task fetches them with
 * GetCourseGroupByCategoryProtocol, Gson parses the payload into CourseAllItemBean objects, and
 * the UI thread puts a new CourseAllAdapter on the RecyclerView. The fetch runs both when the view
 * is created and on every onResume, so the first display starts two requests, and each successful
 * response replaces the adapter.
 */
package so.ttq.tv3.course.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import so.ttq.R;
import so.ttq.manager.WrapContentLinearLayoutManager;
import so.ttq.tv3.course.adapter.CourseAllAdapter;
import so.ttq.tv3.course.bean.CourseAllItemBean;
import so.ttq.tv3.course.protocol.GetCourseGroupByCategoryProtocol;
import so.ttq.v3.app.fragment.AppFragment;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;

public class CourseAllFragment extends AppFragment {

    private RecyclerView recyclerView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflating with a null parent means the root's layout_* attributes from the XML have no
        // parent to apply to.
        View view = inflater.inflate(R.layout.fragment_course_all, null);
        recyclerView = view.findViewById(R.id.recyclerview_course);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        getCourseListByCategory();

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        getCourseListByCategory();
    }

    /**
     * Runs off the main thread through ThreadUtil. A response that is not a success, or an
     * HttpProtocolException (only logged), leaves the current adapter untouched.
     */
    private void getCourseListByCategory() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {

                final GetCourseGroupByCategoryProtocol courseListByCategoryProtocol = new GetCourseGroupByCategoryProtocol();
                try {
                    AppDataParcel parcel = (AppDataParcel) courseListByCategoryProtocol.submit();
                    if (parcel.isSucceed()) {
                        // The anonymous TypeToken subclass keeps the generic type
                        // List<CourseAllItemBean>, so Gson can build a typed list despite erasure.
                        Type dType = new TypeToken<List<CourseAllItemBean>>() {
                        }.getType();

                        final List<CourseAllItemBean> courseAllItemBeans = (List<CourseAllItemBean>) GsonSupport.IMPL.parseJson(parcel.getDataString(), dType);
                        // The fragment may have been detached while the request ran; getActivity()
                        // then returns null and the result is dropped.
                        if(getActivity()==null){
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The whole adapter is swapped rather than updated, so scroll
                                // position and item state start over on each refresh.
                                recyclerView.setAdapter(new CourseAllAdapter(getActivity(),courseAllItemBeans));

                            }
                        });
                    }
                } catch (HttpProtocolException e) {
                    e.printStackTrace();
                }
            }
        });

    }

}

/*
 * Builds a tabbed course browser: a TabLayout bound to a ViewPager whose CourseViewPageAdapter
 * reads the shared courseCategoryBeans list. getCourseCategory empties that list, fetches
 * categories on a worker thread, adds a synthetic "全部" category at the front and removes a "我的课程"
 * entry, then refills the list and rebinds the tabs on the UI thread. A thrown request failure
 * sets isCategoryLoadFailed, and onResume retries only in that case. Tab selections are logged
 * through ActionEntryHelper by matching the tab titles.
 */
package so.ttq.tv3.course.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import so.ttq.R;
import so.ttq.tv3.course.adapter.CourseViewPageAdapter;
import so.ttq.tv3.course.bean.CourseCategoryBean;
import so.ttq.tv3.course.protocol.GetCourseCategoryProtocol;
import so.ttq.v3.app.fragment.AppFragment;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttqv2.analysis.ActionEntryHelper;
import so.ttqv2.repository.entity.analysis.ActionCode;
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.PageCode;

public class CourseFragment extends AppFragment {

    public static final String PAGE_TAG = "so.ttq.tv3.course:PageTag";


    public TabLayout pagerSlidingTab;

    private ViewPager viewPager;

    private boolean isHasCourse = false;

    /**
     * Written on the worker thread and read on the main thread in onResume, hence volatile.
     */
    private volatile boolean isCategoryLoadFailed = false;



    private CourseViewPageAdapter courseViewPageAdapter;
    /**
     * The adapter holds this same list instance. It is mutated only on the main thread: cleared in
     * getCourseCategory and refilled in the runOnUiThread block.
     */
    private List<CourseCategoryBean> courseCategoryBeans = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course, null);

        init(view);
        return view;
    }

    private void init(View view) {
        pagerSlidingTab =  view.findViewById(R.id.pagerSlidingTab);

        // Only the five fixed titles below log an action, each with its own ActionCode. Any other
        // tab, including "全部", logs nothing. requireNonNull throws if a tab has no text.
        pagerSlidingTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // contentEquals compares by characters, so it also matches non-String CharSequence
                // titles.
                if("治疗方案".contentEquals(Objects.requireNonNull(tab.getText()))){
                    ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER,0L
                            , PageCode.COURSE_PAGE, ActionCode.COURSE_PAGE_SWITCH_TREATMENT_PLAN);
                }else if("饮食营养".contentEquals(Objects.requireNonNull(tab.getText()))){
                    ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER,0L
                            , PageCode.COURSE_PAGE, ActionCode.COURSE_PAGE_SWITCH_DIET_AND_NUTRITION);
                }else if("儿童专栏".contentEquals(Objects.requireNonNull(tab.getText()))){
                    ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER,0L
                            , PageCode.COURSE_PAGE, ActionCode.COURSE_PAGE_SWITCH_CHILDREN_SECTION);
                }else if("心理疗法".contentEquals(Objects.requireNonNull(tab.getText()))){
                    ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER,0L
                            , PageCode.COURSE_PAGE, ActionCode.COURSE_PAGE_SWITCH_PSYCHOLOGICAL_THERAPY);
                }else if("生活技巧".contentEquals(Objects.requireNonNull(tab.getText()))){
                    ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER,0L
                            , PageCode.COURSE_PAGE, ActionCode.COURSE_PAGE_SWITCH_LIFE_SKILLS);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        viewPager = view.findViewById(R.id.id_course_viewpager);

        // The adapter starts on the still-empty list; pages appear only after getCourseCategory
        // fills it.
        courseViewPageAdapter = new CourseViewPageAdapter(getChildFragmentManager(),courseCategoryBeans);
        viewPager.setAdapter(courseViewPageAdapter);

        getCourseCategory();

    }


    @Override
    public void onResume() {
        super.onResume();
        // The adapter check ensures init has run. A response that arrives but is not a success
        // does not set the flag, so it is not retried here.
        if (isCategoryLoadFailed && courseViewPageAdapter != null) {
            getCourseCategory();
        }
    }
   /**
    * Formats minutes as hours plus remainder: 135 gives hour 2 and 135-120=15, so "2小时15分钟". 45
    * takes the else branch and gives "45分钟".
    */
   private String mimute2hour(int mimute){
        if(mimute>=60){
            int hour = mimute/60;
            return hour+"小时"+(mimute-hour *60)+"分钟";
        }else {
            return mimute+"分钟";
        }
    }

    /**
     * Must be called on the main thread, because it clears the list and notifies the adapter
     * directly. The pager shows no pages until the new data lands.
     */
    private void getCourseCategory() {
        // Cleared first so a retry that then succeeds stops onResume from fetching again.
        isCategoryLoadFailed = false;
        courseCategoryBeans.clear();
        courseViewPageAdapter.notifyDataSetChanged();

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {

                final GetCourseCategoryProtocol courseCategoryProtocol = new GetCourseCategoryProtocol();
                try {
                    AppDataParcel parcel = (AppDataParcel) courseCategoryProtocol.submit();
                    if (parcel.isSucceed()) {
                        Type dType = new TypeToken<List<CourseCategoryBean>>() {}.getType();
                        final List<CourseCategoryBean> courseCategorys = (List<CourseCategoryBean>) GsonSupport.IMPL.parseJson(parcel.getDataString(), dType);

                        // Only category_name is set on the synthetic entry. Inserting at index 0
                        // makes it the first tab and the page selected below.
                        CourseCategoryBean courseCategoryBean = new CourseCategoryBean();
                        courseCategoryBean.category_name = "全部";
                        courseCategorys.add(0,courseCategoryBean);


                        CourseCategoryBean myCourseBean = null;
                        // Each category needs a non-null category_name, or equals throws. Only one
                        // matching entry is removed, even if the name repeats.
                        for (int i = 0; i < courseCategorys.size(); i++){

                            CourseCategoryBean temp = courseCategorys.get(i);
                            if (temp.category_name.equals("我的课程")){
                                myCourseBean = temp;

                            }
                        }

                        if (myCourseBean != null){
                            courseCategorys.remove(myCourseBean);
                        }

                        if(getActivity()==null){
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Runs after the earlier clear, so the list holds exactly the
                                // processed categories.
                                courseCategoryBeans.addAll(courseCategorys);

                                courseViewPageAdapter.notifyDataSetChanged();
                                // Setting the limit to the page count keeps every category page
                                // alive instead of recreating pages on swipe.
                                viewPager.setOffscreenPageLimit(courseCategoryBeans.size());
                                // Rebuilds the tabs from the adapter's page titles. It is called
                                // after notifyDataSetChanged so the tabs match the new pages.
                                pagerSlidingTab.setupWithViewPager(viewPager);
                                viewPager.setCurrentItem(0);
                            }
                        });



                    }

                } catch (HttpProtocolException e) {
                    e.printStackTrace();
                    // Only this exception marks the load as failed for the retry in onResume.
                    isCategoryLoadFailed = true;
                }
            }
        });
    }

}

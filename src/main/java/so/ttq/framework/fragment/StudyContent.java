/*
 * Hosts the study screen: a toolbar with search and purchase-history items, plus top tabs for
 * courses, lecture hall and articles, and a patient-education tab that opens an activity.
 * Selecting a tab goes through onClick, which records analytics, toggles the menu items, marks the
 * tab and its underline, and shows that tab's fragment in fragment_study_content while hiding the
 * other two. The starting tab is read from the "TopTag" int in tagSp. A preference listener
 * switches tabs whenever a value in that file changes, so other code can change the tab by writing
 * there. An activity-scoped MainViewModel result can move the lecture tab to the front.
 */
package so.ttq.framework.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import cn.pelnovia.talnelor.android.libs.util.SharedPreferencesUtil;

import so.ttq.R;
import so.ttq.activites.StudySearchActivity;
import so.ttq.fragment.ArticleCategoryFragment2;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.tv3.course.activity.CourseBuyHistoryActivity;
import so.ttq.tv3.course.activity.CourseStudyTimeAcitvity;
import so.ttq.tv3.course.fragment.CourseFragment;
import so.ttq.tv3.sweetclass.activites.SweetClassFragment;
import so.ttq.ui.viewmodels.MainViewModel;
import so.ttq.ui.weiget.NotifyCountTextView;
import so.ttq.v3.activites.chat.msgs2.ChatRoomsContarct2;
import so.ttq.v3.activites.chat.msgs2.ChatRoomsMoled2;
import so.ttq.v3.activites.chat.msgs2.ChatRoomsPresenter2;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;
import so.ttq.v3.activites.main.guest.GuestOnMenuItemClickListenerDecorator;
import so.ttq.v3.app.fragment.AppFragment;
import so.ttq.v4.tools.CommonTools;
import so.ttqv2.analysis.ActionEntryHelper;
import so.ttqv2.repository.entity.analysis.ActionCode;
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.PageCode;

/**
 * 学习
 *
 */
public class StudyContent extends AppFragment implements View.OnClickListener {

    private Toolbar                         mToolbar;
    /**
     * The activity's support FragmentManager rather than a child manager; the tab fragments are
     * added to this fragment's container through it and found again by tag.
     */
    private FragmentManager                 fragmentManager;

    private FrameLayout                     tab_study;
    private FrameLayout                     tab_edu;
    private FrameLayout                     tab_lecture;
    private FrameLayout                     tab_article;
    private TextView                        tv_tab_study;
    private TextView                        tv_tab_lecture;
    private TextView                        tv_tab_article;

    /**
     * White line drawable used as the underline of the selected tab.
     */
    private Drawable drawable2;
    /**
     * Selector drawable used as the underline of unselected tabs.
     */
    private Drawable drawable_2;
    private NotifyCountTextView             tv_consultMsg_notify;

    private MenuItem searchMI;
    private MenuItem courseHistoryMI;
    /**
     * Chat room types passed to ChatRoomsMoled2 in init.
     */
    private int[]   mChatRoomTypes = {3};

    /**
     * 0 = courses, 1 = lecture hall, 2 = articles; the menu listener reads it to choose which page
     * a search click is logged under.
     */
    private int                             curPos = 0;
    /**
     * These three references are set only when their add method runs, so each add method hides the
     * other two only if they already exist.
     */
    private Fragment sweetClassFragment;
    private Fragment courseFgmt;
    private Fragment articleCategoryFragment2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_content_study, null);
        CommonTools.setTitleViewHeight(requireActivity(), view.findViewById(R.id.rl_top));
        mToolbar = view.findViewById(R.id.id_toolbar);
        // The menu is inflated straight into the toolbar's menu, so the items can be looked up
        // right after.
        new SupportMenuInflater(mToolbar.getContext()).inflate(R.menu.menu_search_course, mToolbar.getMenu());
        searchMI = mToolbar.getMenu().findItem(R.id.id_menu_search);
        courseHistoryMI = mToolbar.getMenu().findItem(R.id.id_menu_course_history);
        // Hidden because the default selected tab is courses, where only the purchase-history item
        // shows.
        searchMI.setVisible(false);
        mToolbar.setOnMenuItemClickListener(mMenuItemClickListener);

        tv_consultMsg_notify                        = view.findViewById(R.id.id_appbar_huanjiao_notify_count);

        tab_edu                                     = view.findViewById(R.id.id_appbar_tab_patient_edu);

        tab_study                                   = view.findViewById(R.id.id_appbar_tab_study);
        tab_lecture                                 = view.findViewById(R.id.id_appbar_tab_lecture);
        tab_article                                 = view.findViewById(R.id.id_appbar_tab_article);
        tv_tab_study                                = view.findViewById(R.id.id_tv_tab_1);
        tv_tab_lecture                              = view.findViewById(R.id.id_tv_tab_2);
        tv_tab_article                              = view.findViewById(R.id.id_tv_tab_3);
        Drawable drawable                           = getResources().getDrawable(R.drawable.selector_bottom_title_bg);
        drawable_2                                   = drawable;
        // setCompoundDrawables uses the drawable's own bounds; without setting them here the
        // underline would have zero size and not draw.
        drawable_2.setBounds(0, 0, drawable_2.getMinimumWidth(), drawable_2.getMinimumHeight());
        Drawable drawable1                           = getResources().getDrawable(R.drawable.shape_line_white);
        drawable2                                   = drawable1;
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        tab_study.setOnClickListener(this);
        // Only this tab goes through GuestOnClickListenerDecorator, which receives this fragment
        // as the listener it wraps.
        tab_edu.setOnClickListener(new GuestOnClickListenerDecorator(this));
        tab_lecture.setOnClickListener(this);
        tab_article.setOnClickListener(this);

        // Initial highlight only; chooseTag in onViewCreated picks the real tab and resets all
        // three selections.
        tab_study.setSelected(true);
        // Requires the fragment to be attached, which holds during onCreateView.
        fragmentManager = getActivity().getSupportFragmentManager();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The MainViewModel is scoped to the activity, so this result is shared with other
        // fragments of that activity; the observer is bound to the view lifecycle and stops when
        // the view is destroyed.
        ViewModelProviders.of(getActivity())
                .get(MainViewModel.class)
                .getFreshmanResult()
                .observe(getViewLifecycleOwner(), this::showTabOrder);
        // With no stored value the default TAG_2 selects the lecture-hall tab. chooseTag goes
        // through onClick, so the first tab fragment is added here.
        chooseTag(tagSp(getContext()).getInt(SP_KEY_TAG, TAG_2));
        tagSp(getContext()).registerOnSharedPreferenceChangeListener(mTopTagListener);
    }

    /**
     * Tab codes stored under "TopTag": 1 = courses, 2 = lecture hall, any other value = articles.
     */
    public static final int TAG_1 = 1;
    public static final int TAG_2 = 2;
    public static final int TAG_3 = 3;
    private static final String SP_KEY_TAG = "TopTag";

    /**
     * Reacts to a change of any key in the tagSp file and reads that key as an int, so writing
     * TopTag = 1 there switches this screen to the courses tab.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener mTopTagListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            int tag = sharedPreferences.getInt(key, TAG_2);
            chooseTag(tag);
        }
    };

    /**
     * Maps a tag code to a simulated tab click; for example 1 gives courses, 2 gives lecture hall,
     * and 3 or 0 gives articles.
     */
    private void chooseTag(int tag) {
        if (TAG_1 == tag) {
            onClick(tab_study);
        } else if (TAG_2 == tag) {
            onClick(tab_lecture);
        } else {
            onClick(tab_article);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered before clear() so clearing does not call chooseTag on a destroyed fragment;
        // clearing makes the next instance start at the default TAG_2.
        tagSp(getContext()).unregisterOnSharedPreferenceChangeListener(mTopTagListener);
        tagSp(getContext()).edit().clear().apply();
    }

    /**
     * Moves the lecture tab within its parent: order 1 puts it first (index 0), any other order
     * puts it second (index 1).
     */
    private void showTabOrder(Integer order) {
        ViewGroup viewParent = (ViewGroup) tab_lecture.getParent();
        viewParent.removeView(tab_lecture);
        if (1 == order) {
            viewParent.addView(tab_lecture, 0);
        } else {
            viewParent.addView(tab_lecture, 1);
        }
    }

    /**
     * Casts fragment to ChatRoomsContarct2.View, so the fragment passed must implement that
     * interface.
     */
    private ChatRoomsContarct2.Presenter init(Fragment fragment) {
        return new ChatRoomsPresenter2(
                (ChatRoomsContarct2.View) fragment,
                new ChatRoomsMoled2(mChatRoomTypes));
    }

    /**
     * The patient-education tab only opens an activity and leaves curPos, the tabs and the content
     * unchanged. Each of the other three branches updates state in the same sequence, so a new tab
     * needs all of these steps.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.id_appbar_tab_patient_edu) {
            CourseStudyTimeAcitvity.into(getContext());
        } else if (view.getId() == R.id.id_appbar_tab_study) {
            curPos = 0;
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.LEARNING_PAGE, ActionCode.LEARNING_PAGE_SWITCH_COURSES);
            TTQStatisticsManager.onEvent(getContext(), TTQStatisticsManager.NUM_STUDY_COURSE);
            // Purchase history is shown only for courses; search is shown only for the
            // lecture-hall and article tabs.
            searchMI.setVisible(false);
            courseHistoryMI.setVisible(true);
            // study
            tab_study.setSelected(true);
            // lecture
            tab_lecture.setSelected(false);
            // article
            tab_article.setSelected(false);
            // 跳转到  课程列表
            addCourseFgmt();
            // drawable2 marks the selected tab; the others get drawable_2.
            tv_tab_study.setCompoundDrawables(null, null, null, drawable2);
            tv_tab_lecture.setCompoundDrawables(null, null, null, drawable_2);
            tv_tab_article.setCompoundDrawables(null, null, null, drawable_2);
        } else if (view.getId() == R.id.id_appbar_tab_lecture) {
            curPos = 1;
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.LEARNING_PAGE, ActionCode.LEARNING_PAGE_SWITCH_LECTURE_HALL);
            TTQStatisticsManager.onEvent(getContext(), TTQStatisticsManager.NUM_STUDY_LECTURE);
            searchMI.setVisible(true);
            courseHistoryMI.setVisible(false);
            // study
            tab_study.setSelected(false);
            // lecture
            tab_lecture.setSelected(true);
            // article
            tab_article.setSelected(false);
            // 跳转到  甜蜜班级
            addSweetClasFgmt();
            tv_tab_study.setCompoundDrawables(null, null, null, drawable_2);
            tv_tab_lecture.setCompoundDrawables(null, null, null, drawable2);
            tv_tab_article.setCompoundDrawables(null, null, null, drawable_2);
        } else if (view.getId() == R.id.id_appbar_tab_article) {
            curPos = 2;
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.LEARNING_PAGE, ActionCode.LEARNING_PAGE_SWITCH_ARTICLES);
            TTQStatisticsManager.onEvent(getContext(), TTQStatisticsManager.NUM_STUDY_ARTICLE);
            searchMI.setVisible(true);
            courseHistoryMI.setVisible(false);

            tab_study.setSelected(false);
            tab_lecture.setSelected(false);
            tab_article.setSelected(true);
            addArticleCategoryFgmt();
            tv_tab_study.setCompoundDrawables(null, null, null, drawable_2);
            tv_tab_lecture.setCompoundDrawables(null, null, null, drawable_2);
            tv_tab_article.setCompoundDrawables(null, null, null, drawable2);
        }
    }

    /**
     * Looks the fragment up by tag first so an instance already held by the manager is reused. The
     * first add uses commit(), which throws IllegalStateException once the activity's state has
     * been saved; later show/hide steps use commitAllowingStateLoss.
     */
    private void addArticleCategoryFgmt() {
        TTQStatisticsManager.onEvent(getContext(), "num_study_tapArticle");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Refreshes the reference from the manager rather than trusting the field, which may still
        // be null.
        articleCategoryFragment2 = fragmentManager.findFragmentByTag("so.ttq.fragment.articleCategory");
        if(articleCategoryFragment2 == null){
            articleCategoryFragment2 = Fragment.instantiate(getActivity(), ArticleCategoryFragment2.class.getCanonicalName());
            if(sweetClassFragment != null){ transaction.hide(sweetClassFragment); }
            if(courseFgmt != null){ transaction.hide(courseFgmt); }
            transaction.add(R.id.fragment_study_content, articleCategoryFragment2, "so.ttq.fragment.articleCategory").commit();
        }else{
            transaction.show(articleCategoryFragment2);
            if(sweetClassFragment != null){
                transaction.hide(sweetClassFragment);
            }
            if(courseFgmt != null){
                transaction.hide(courseFgmt);
            }
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Same add-or-show pattern as addArticleCategoryFgmt, keyed by its own tag.
     */
    private void addSweetClasFgmt() {
        TTQStatisticsManager.onEvent(getContext(), "num_study_tapSweetRoom");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        sweetClassFragment = fragmentManager.findFragmentByTag("so.ttq.tv3.sweetclass.activity:SweetClassActivity");
        if(sweetClassFragment == null){
            sweetClassFragment = new SweetClassFragment();
            if(courseFgmt != null){ transaction.hide(courseFgmt); }
            if(articleCategoryFragment2 != null){ transaction.hide(articleCategoryFragment2); }
            transaction.add(R.id.fragment_study_content, sweetClassFragment, "so.ttq.tv3.sweetclass.activity:SweetClassActivity").commit();
        }else {
            transaction.show(sweetClassFragment);
            if(courseFgmt != null) {
                transaction.hide(courseFgmt);
            }
            if(articleCategoryFragment2 != null){
                transaction.hide(articleCategoryFragment2);
            }
            transaction.commitAllowingStateLoss();
        }
    }


    /**
     * Same add-or-show pattern for the courses fragment, logged under the event
     * "num_share_tapForcedBtn".
     */
    private void addCourseFgmt() {
        TTQStatisticsManager.onEvent(getContext(), "num_share_tapForcedBtn");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        courseFgmt  = fragmentManager.findFragmentByTag("so.ttq.tv3.course:PageTag");
        if(courseFgmt == null){
            Bundle bundle = new Bundle();

            courseFgmt = Fragment.instantiate(getContext(), CourseFragment.class.getCanonicalName());
            if(sweetClassFragment != null){ transaction.hide(sweetClassFragment); }
            if(articleCategoryFragment2 != null){ transaction.hide(articleCategoryFragment2); }
            transaction.add(R.id.fragment_study_content, courseFgmt, "so.ttq.tv3.course:PageTag").commit();
        }else {
            transaction.show(courseFgmt);
            if(sweetClassFragment != null) {
                transaction.hide(sweetClassFragment);
            }
            if(articleCategoryFragment2 != null){
                transaction.hide(articleCategoryFragment2);
            }
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Wrapped in GuestOnMenuItemClickListenerDecorator; the inner listener returns true for the
     * two handled items and false otherwise.
     */
    private Toolbar.OnMenuItemClickListener mMenuItemClickListener =
            new GuestOnMenuItemClickListenerDecorator(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (item.getItemId() == R.id.id_menu_search) {
                        // 搜索入口
                        if (curPos == 1) {
                            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.LECTURE_HALL_PAGE, ActionCode.LECTURE_HALL_PAGE_CLICK_SEARCH);
                        } else {
                            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.ARTICLE_PAGE, ActionCode.ARTICLE_PAGE_CLICK_SEARCH);
                        }
                        startActivity(new Intent(getContext(), StudySearchActivity.class));
                        return true;
                    } else if (item.getItemId() == R.id.id_menu_course_history) {
                        ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.COURSE_PAGE, ActionCode.COURSE_PAGE_CLICK_PURCHASE_RECORD);
                        TTQStatisticsManager.onEvent(getContext(), TTQStatisticsManager.NUM_STUDY_PURCHASERECORD);
                        CourseBuyHistoryActivity.into(getContext());
                        return true;
                    }
                    return false;
                }
            });

    /**
     * Preferences file tied to StudyContent.class through SharedPreferencesUtil; static so other
     * code can write TopTag and trigger a tab switch.
     */
    public static SharedPreferences tagSp(Context context) {
        return SharedPreferencesUtil.getSharedPreferences(context, StudyContent.class);
    }

}

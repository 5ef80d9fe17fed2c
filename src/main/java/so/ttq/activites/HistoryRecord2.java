/*
 * Shows a member's blood-sugar history as a three-page ViewPager filled by HistoryPageAdapter2,
 * with curve, table and data tab labels above it. onCreate reads the member ID, plan and display
 * type from the launching intent and shows or hides tabs and shortcut icons by type. It then opens
 * the starting page. A tab click logs an analytics action, moves the pager through selectPage and
 * swaps the underline drawables so only the chosen tab carries the white line. Activity results
 * are passed down to every hosted fragment and to their nested children.
 */
package so.ttq.activites;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.adapter.pageadapter.HistoryPageAdapter2;
import so.ttq.base.BaseSubActivity;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.utils.TSPUtil;
import so.ttq.v3.utils.ActionBarUtils;
import so.ttqv2.analysis.ActionEntryHelper;
import so.ttqv2.repository.entity.analysis.ActionCode;
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.PageCode;

/**
 * 历史记录
 */
public class HistoryRecord2 extends BaseSubActivity implements View.OnClickListener {

    private TextView tvw_data;
    private TextView tvw_curve;
    private TextView tvw_table;
    private ImageView ivw_back;
    private ImageView ivw_guide;
    private ImageView ivw_ok;
    private ImageView ivw_bg_search;
    private ViewPager mViewPager;
    private HistoryPageAdapter2 pageAdapter;
    public static final String KEY_HAS_SHOW_GUIDE = "has_show_guide";//是否显示过指导提示
    /**
     * Display modes carried in the "data3" extra. onCreate changes tab visibility only for
     * type_data and type_other, so type_chart keeps the visibility set in the layout.
     */
    public static final int type_chart = 1;
    public static final int type_data = 2;
    public static final int type_other = 3;
    /**
     * Starts as type_other, the same fallback onCreate uses when the intent has no "data3" extra.
     */
    private int type = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Entry points that pass only a type leave "data1" and "data2" unset, so memberID and plan
        // arrive here as -1.
        long memberID = getIntent().getLongExtra("data1", -1);
        int plan = getIntent().getIntExtra("data2", -1);
        this.type = getIntent().getIntExtra("data3", type_other);
        int title = R.string.title_bloodsugarrecord;
        if (-1 != memberID && memberID != Config.User.memberID()) {
            title = R.string.item_message_bloodsugarrecord_of_ta;
        }

        boolean has_show_guide = TSPUtil.reader("Owner", Context.MODE_PRIVATE).getBoolean(KEY_HAS_SHOW_GUIDE, false);

        // setCompoundDrawables draws a drawable with the bounds already set on it, so both
        // underline drawables get their minimum size here. Without this they would keep empty
        // bounds and not show. drawable_2 goes under unselected tabs and drawable2 under the
        // selected one.
        drawable_2 = getResources().getDrawable(R.drawable.selector_bottom_title_bg);
        drawable_2.setBounds(0, 0, drawable_2.getMinimumWidth(), drawable_2.getMinimumHeight());

        drawable2 = getResources().getDrawable(R.drawable.shape_line_white);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());

        setContentView(R.layout.activity_historyrecord);

        ActionBarUtils.initToolbar(this);

        mViewPager = findViewById(R.id.id_viewpager_01);
        // Keeps up to three pages on each side alive, so all three pages stay in memory while the
        // user switches tabs.
        mViewPager.setOffscreenPageLimit(3);//设置添加的界面数量
        // The adapter gets the same member, plan and type that were read from the intent above.
        pageAdapter = new HistoryPageAdapter2(getSupportFragmentManager(), memberID, plan, type);
        mViewPager.setAdapter(pageAdapter);


        tvw_data = findViewById(R.id.tvw_data);
        tvw_table = findViewById(R.id.tvw_table);
        tvw_curve = findViewById(R.id.tvw_curve);
        ivw_back = findViewById(R.id.ivw_back);
        ivw_guide = findViewById(R.id.ivw_guide);
        ivw_ok = findViewById(R.id.ivw_ok);
        ivw_bg_search = findViewById(R.id.ivw_bg_search);
        ivw_rili = findViewById(R.id.ivw_rili);
        ivw_table = findViewById(R.id.ivw_bg_table);
        ivw_rili.setOnClickListener(this);
        ivw_table.setOnClickListener(this);

        // The calendar icon is hidden from the start; its click handler finishes the activity.
        ivw_rili.setVisibility(View.GONE);
        ivw_back.setVisibility(View.VISIBLE);
        // type_data hides the curve tab and shows the search icon. type_other shows all three tabs
        // and hides search.
        if (type == type_data) {
            tvw_curve.setVisibility(View.GONE);
            tvw_data.setVisibility(View.VISIBLE);
            tvw_table.setVisibility(View.VISIBLE);
            ivw_bg_search.setVisibility(View.VISIBLE);
        } else if (type == type_other) {
            tvw_curve.setVisibility(View.VISIBLE);
            tvw_data.setVisibility(View.VISIBLE);
            tvw_table.setVisibility(View.VISIBLE);
            ivw_bg_search.setVisibility(View.GONE);

            // The analysis icon is made visible only for the signed-in user's own records, either
            // by a matching ID or because no member ID was passed (-1). For any other member it
            // keeps the visibility set in the layout.
            if (memberID == Config.User.memberID() || -1 == memberID) {
                ivw_table.setVisibility(View.VISIBLE);
            }
        }

        // The order of this list fixes the tab indices: 0 curve, 1 table, 2 data. selectPage and
        // the click handlers use these same indices to move the pager.
        tabs.add(tvw_curve);//图表
        tabs.add(tvw_table);//表格
        tabs.add(tvw_data);//数据


        tvw_data.setOnClickListener(this);
        tvw_table.setOnClickListener(this);
        tvw_curve.setOnClickListener(this);
        ivw_back.setOnClickListener(this);
        ivw_guide.setOnClickListener(this);
        ivw_ok.setOnClickListener(this);
        ivw_bg_search.setOnClickListener(this);

        // Data mode opens on index 1, the table, because the curve tab is hidden; every other mode
        // opens on the curve page at 0.
        if (type == type_data) {
            selectPage(1);
        } else {
            selectPage(0);
        }
    }

    /**
     * Opens the full three-tab view for one member and plan.
     */
    public static void into(Context context, long memberID, int plan) {
        Intent intent = new Intent(context, HistoryRecord2.class);
        intent.putExtra("data1", memberID);
        intent.putExtra("data2", plan);
        intent.putExtra("data3", type_other);
        context.startActivity(intent);
    }

    private Drawable drawable_2 ;
    private Drawable drawable2 ;

    private ImageView ivw_rili, ivw_table;

    /**
     * Opens with a type only; onCreate then falls back to -1 for the member ID and the plan.
     */
    public static void into(Context context, int type) {
        context.startActivity(enterIntent(context, type));
    }

    public static Intent enterIntent(Context context, int type) {
        Intent i = new Intent(context, HistoryRecord2.class);
        i.putExtra("data3", type);
        return i;
    }

    @Override
    public void onClick(View v) {
        // Each tab branch records the click, moves to its page, puts drawable2 under the clicked
        // tab and puts drawable_2 under the other two.
        if (v.getId() == R.id.tvw_curve) {
            ActionEntryHelper
                    .INSTANCE
                    .addUserAction(ActionSourceType.OTHER,
                            0L,
                            PageCode.BLOOD_GLUCOSE_HISTORY_RECORDS_PAGE,
                            ActionCode.BLOOD_GLUCOSE_HISTORY_RECORDS_PAGE_CLICK_CURVE);

            selectPage(0);
            tvw_curve.setCompoundDrawables(null, null, null, drawable2);
            tvw_data.setCompoundDrawables(null, null, null, drawable_2);
            tvw_table.setCompoundDrawables(null, null, null, drawable_2);
        } else if (v.getId() == R.id.tvw_table) {
            ActionEntryHelper
                    .INSTANCE
                    .addUserAction(ActionSourceType.OTHER,
                            0L,
                            PageCode.BLOOD_GLUCOSE_HISTORY_RECORDS_PAGE,
                            ActionCode.BLOOD_GLUCOSE_HISTORY_RECORDS_PAGE_CLICK_TABLE);
            TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_DIARY_FORM);
            selectPage(1);
            tvw_curve.setCompoundDrawables(null, null, null, drawable_2);
            tvw_data.setCompoundDrawables(null, null, null, drawable_2);
            tvw_table.setCompoundDrawables(null, null, null, drawable2);
        } else if (v.getId() == R.id.tvw_data) {
            ActionEntryHelper
                    .INSTANCE
                    .addUserAction(ActionSourceType.OTHER,
                            0L,
                            PageCode.BLOOD_GLUCOSE_HISTORY_RECORDS_PAGE,
                            ActionCode.BLOOD_GLUCOSE_HISTORY_RECORDS_PAGE_CLICK_DATA);
            TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_DIARY_NAV_DATA);
            selectPage(2);
            tvw_curve.setCompoundDrawables(null, null, null, drawable_2);
            tvw_data.setCompoundDrawables(null, null, null, drawable2);
            tvw_table.setCompoundDrawables(null, null, null, drawable_2);
        } else if (v.getId() == R.id.ivw_back) {
            finish();
        } else if (v.getId() == R.id.ivw_guide) {

        } else if (v.getId() == R.id.ivw_ok) {
            ivw_guide.setVisibility(View.GONE);
            ivw_ok.setVisibility(View.GONE);
            // commit writes the flag to the "Owner" preferences synchronously, so it is stored
            // before any later read of KEY_HAS_SHOW_GUIDE.
            TSPUtil.edit("Owner", Context.MODE_PRIVATE).putBoolean(KEY_HAS_SHOW_GUIDE, true).commit();
        } else if (v.getId() == R.id.ivw_bg_search) {
            BGSearchActivity.into(this);
        } else if (v.getId() == R.id.ivw_rili) {
            finish();
        } else if (v.getId() == R.id.ivw_bg_table) {
            ActionEntryHelper
                    .INSTANCE
                    .addUserAction(ActionSourceType.OTHER,
                            0L,
                            PageCode.BLOOD_GLUCOSE_HISTORY_RECORDS_PAGE,
                            ActionCode.BLOOD_GLUCOSE_HISTORY_RECORDS_PAGE_CLICK_CHART);
            TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_DIARY_FINGER_DATA);
            BloodAnalyzeActivity.into(this);
        }
    }

    /**
     * Compared in selectPage to skip moving the pager to the page recorded as current.
     */
    private int currentIndex = -1;

    /**
     * Moves the pager with smooth scrolling and marks only the tab at index as selected. An index
     * outside 0..2 leaves no tab selected. Example: selectPage(1) selects tvw_table and deselects
     * tvw_curve and tvw_data.
     */
    public void selectPage(int index) {
        if (currentIndex != index) {
            mViewPager.setCurrentItem(index, true);
        }
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == index);
        }
    }

    /**
     * Filled once in onCreate before its first selectPage call; if the list were empty, selectPage
     * would set no tab's selected state.
     */
    List<TextView> tabs = new ArrayList<>();

    /**
     * 解决fragment中 onActivityResult不回调问题
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the result to each top-level fragment through handleResult, so pages that started
        // activities themselves get their callbacks.
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getFragments() != null && fragmentManager.getFragments().size() > 0) {
            List<Fragment> fragments = fragmentManager.getFragments();
            if (fragments != null) {
                for (Fragment fragment : fragments) {
                    handleResult(fragment, requestCode, resultCode, data);
                }
            }
        }
    }

    /**
     * Delivers depth-first: the fragment gets the result first, then each non-null child fragment
     * is handled the same way, at any nesting depth.
     */
    private void handleResult(Fragment frag, int requestCode, int resultCode, Intent data) {
        frag.onActivityResult(requestCode, resultCode, data);// 调用每个Fragment的onActivityResult
        //若还有嵌套的子Fragment，递归调用子Fragment的handleResult方法
        FragmentManager fragmentManager = frag.getChildFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            for (Fragment fragment2 : fragments) {
                if (fragment2 != null) {
                    handleResult(fragment2, requestCode, resultCode, data);
                }
            }
        }
    }

}

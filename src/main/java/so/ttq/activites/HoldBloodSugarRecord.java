/*
 * Hosts two tabbed pages, a basic-information web page and a subsequent-visit list; their order
 * and the title depend on a boolean "tag" extra. onCreate first reuses fragments the fragment
 * manager has already restored, creates any that are missing, passes them to a pager adapter and
 * links the tab layout to the pager. In subsequent-visit mode the visit list is the first tab, and
 * a right-hand action appears only while that list has data; tapping it opens the add-visit
 * screen. The static into method decides between this screen and a web page by fetching an archive
 * value first.
 */
package so.ttq.activites;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import so.ttq.R;
import so.ttq.adapter.pageadapter.HoldBloodSugarPagerAdapter;
import so.ttq.fragment.BasicsInfoWebFragment;
import so.ttq.fragment.SubsequentVisitFgt;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.utils.ActionBarUtils;
import so.ttq.viewmodel.CommonViewModel;

/**
 * 组合界面,基本信息和病例信息
 */
public class HoldBloodSugarRecord extends AppActivity {
    /**
     * The same list is given to the pager adapter; onActivityResult later walks it to forward
     * results.
     */
    private List<Fragment> mFrgs;
    private boolean isSubsequentVisit = false;
    private TextView right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isSubsequentVisit = getIntent().getBooleanExtra("tag", false);
        setContentView(R.layout.activity_holdbloodsugarlog);

        ActionBarUtils.initToolbar(this);
        TabLayout tabLayout = (TabLayout)findViewById(R.id.id_tablayout_01);
        ViewPager mViewPager = (ViewPager)findViewById(R.id.id_viewpager_01);
        right = findViewById(R.id.tv_right);

        BasicsInfoWebFragment fragment = null;
        SubsequentVisitFgt fgt = null;
        // After a configuration change the fragment manager has already restored the pages, so the
        // existing instances are picked up instead of creating duplicates next to them.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof BasicsInfoWebFragment) {
                fragment = (BasicsInfoWebFragment) f;
            } else if (f instanceof SubsequentVisitFgt) {
                fgt = (SubsequentVisitFgt) f;
            }
        }
        if (fragment == null) {
            fragment = new BasicsInfoWebFragment();
        }
        if (fgt == null) {
            fgt = new SubsequentVisitFgt();
        }

        mFrgs = new ArrayList<>();


        // Tab order depends on the mode: the visit list comes first for subsequent visits, basic
        // info comes first otherwise.
        if (isSubsequentVisit){
            ActionBarUtils.setTitleText(this, R.string.item_message_fuzhen);

            mFrgs.add(fgt);

            mFrgs.add(fragment);
            // The callback reports whether the visit list is empty, and the add action is hidden
            // while it is.
            fgt.setChange(new SubsequentVisitFgt.SetChangeCallBack() {
                @Override
                public void onDataChange(boolean empty) {
                    right.setVisibility(empty ? View.GONE : View.VISIBLE);
                }
            });

            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the add-visit screen from this activity with the value 5.
                    AddSubsequentVisitAty.into(HoldBloodSugarRecord.this, 5);
                }
            });
        }else {
            ActionBarUtils.setTitleText(this, R.string.title_holdbloodsugarlog);
            mFrgs.add(fragment);

            mFrgs.add(fgt);
        }

        HoldBloodSugarPagerAdapter pagerAdapter = new HoldBloodSugarPagerAdapter(getSupportFragmentManager(), mFrgs);
        mViewPager.setAdapter(pagerAdapter);

        // Once linked, the tab layout takes its tab titles from the adapter's page titles.
        tabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public boolean onNavigateUp() {
        onBackPressed();
        return super.onNavigateUp();
    }

    /**
     * subsequentVisit 是否是复诊
     */
    public static void into(final Context context, boolean subsequentVisit){
        // For the basic record, the archive string is fetched through a callback. An empty string
        // opens this activity; any other value is given to WebActivityTest as the page to open.
        if (!subsequentVisit){
            CommonViewModel.INSTANCE.getArchive(new Function1<String, Unit>() {
                @Override
                public Unit invoke(String s) {
                    if (s.isEmpty()) {
                        Intent i = enterIntent(context, subsequentVisit);
                        // FLAG_ACTIVITY_NEW_TASK lets the start succeed when the given context is
                        // not an Activity.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    } else {
                        WebActivityTest.into(context, s);
                    }
                    return null;
                }
            });
        }else {
            Intent intent = enterIntent(context, subsequentVisit);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static Intent enterIntent(Context context, boolean subsequentVisit) {
        Intent intent = new Intent(context, HoldBloodSugarRecord.class);
        intent.putExtra("tag", subsequentVisit);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards only RESULT_OK results, and only to the two pages in mFrgs, not to their child
        // fragments.
        if (Activity.RESULT_OK == resultCode) {
            for (Fragment f : mFrgs) {
                f.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}

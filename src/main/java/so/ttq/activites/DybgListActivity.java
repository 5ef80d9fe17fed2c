/*
 * Shows a two-tab screen that switches between DybgFragment and RefListFragment inside
 * frg_container and colours the active tab. onCreate reuses fragments the fragment manager already
 * holds, so a recreated activity does not stack duplicates. The options menu opens
 * DyBgListExportDlg, and the URL callback attached in onAttachFragment opens that URL in
 * WebActivityTest. exportData separately fetches a share link on a worker thread and posts the
 * share action to the UI thread.
 */
package so.ttq.activites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.fragment.DyBgListExportDlg;
import so.ttq.fragment.DybgFragment;
import so.ttq.fragment.RefListFragment;
import so.ttq.helper.ShareHelper;
import so.ttq.protocol.iprivate.get.GetExportShareLinkProtocol;
import so.ttq.utils.THintUtil;
import so.ttq.v3.app.activity.AppActivity;

public class DybgListActivity extends AppActivity implements View.OnClickListener {
    /**
     * Intent extra for the member whose lists are shown; enterIntent writes it and onCreate reads
     * it.
     */
    static final String KEY_MEMBER_ID = "DybgListActivity.Key:MemberId";

    private TextView tvw_bg_list;
    private TextView tvw_ref_list;


    List<TextView> tabs = new ArrayList<>();
    private int index;
    private FragmentTransaction mFragmentTransaction;
    private FragmentManager mSupportFragmentManager;
    private List<Fragment> mFrgs;
    private long memberId;

    private static final String pattern = "yyyy_MM_dd_HH_mm_ss";

    /**
     * Widths pair by position with the field names in FIELD_ARR; both arrays hold four entries.
     */
    public static final int[] COLWIDTH_ARR = new int[]{15, 100, 30, 30};
    public static final String[] FIELD_ARR = new String[]{"index",
            "time", "current_value", "bg_value"};


    private SimpleDateFormat sdf = new SimpleDateFormat(pattern);


    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (DyBgListExportDlg.class.isInstance(childFragment)) {
            DyBgListExportDlg frg = (DyBgListExportDlg) childFragment;
            frg.setOnExportUrlCallback(new DyBgListExportDlg.OnExportUrlCallback() {
                @Override
                public void onExportUrl(String url) {
                    disposeEnterExportUrl(url);
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bg_list);
        setTitleText(R.string.bg_list);

        tvw_bg_list = (TextView) findViewById(R.id.tvw_bg_list);
        tvw_ref_list = (TextView) findViewById(R.id.tvw_ref_list);
        tabs.add(tvw_bg_list);
        tabs.add(tvw_ref_list);


        DybgFragment afragment = new DybgFragment();

        // Reads the KEY_MEMBER_ID extra, then the "data1" extra, and falls back to the current
        // user's member id when both are absent.
        memberId = getIntent().getLongExtra(KEY_MEMBER_ID, getIntent().getLongExtra("data1", Config.User.memberID()));
        RefListFragment afragment2 = new RefListFragment();
        // Fragments restored after recreation replace the fresh instances; otherwise selectFrg
        // would add a second copy into the container.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof DybgFragment) {
                afragment = (DybgFragment) f;
            } else if (f instanceof RefListFragment) {
                afragment2 = (RefListFragment) f;
            }
        }
        // List order must match the tabs list: 0 is the blood-glucose list and 1 is the reference
        // list, which is what 1 - index relies on.
        mFrgs = new ArrayList<>();
        mFrgs.add(afragment);
        mFrgs.add(afragment2);
        mSupportFragmentManager = getSupportFragmentManager();
        // Must come after mSupportFragmentManager is assigned, because selectFrg begins its
        // transaction on it.
        selectFrg(0);

        tvw_bg_list.setOnClickListener(this);
        tvw_ref_list.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_bg_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only this menu item is handled here; the return value always comes from super.
        if (item.getItemId() == R.id.id_menu_1) {
            showExportDlg();
        }
        return super.onOptionsItemSelected(item);
    }

    final void showExportDlg() {
        DyBgListExportDlg dlg = new DyBgListExportDlg();
        dlg.show(getSupportFragmentManager(), null);
    }

    private void disposeEnterExportUrl(String url) {
        WebActivityTest.into(this, url);
    }


    public void exportData() {
        // The network submit runs off the UI thread, and only the share dialog is posted back with
        // runOnUiThread.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetExportShareLinkProtocol getLink = new GetExportShareLinkProtocol(DybgListActivity.this, 8);
                if (getLink.submit()) {
                    final String url = (String) getLink.getData();
                    LogManager.e("url:" + url);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ShareHelper helper = new ShareHelper(DybgListActivity.this);
                            helper.shareUrl(DybgListActivity.this, null, getString(R.string.last_7_days_bgs),
                                    getString(R.string.bglist_share), url, "http://www.share-host.example/static/images/excel.png");
                        }
                    });
                } else {
                    // On failure the server's message from the data package is shown as a hint.
                    THintUtil.t("" + getLink.getDataPackage().message);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvw_bg_list:
                // Tapping the tab that is already active does nothing, which avoids an empty
                // transaction.
                if (index != 0) {
                    selectFrg(0);
                }
                break;
            case R.id.tvw_ref_list:
                if (index != 1) {
                    selectFrg(1);
                }
                break;
        }
    }

    /**
     * Valid only for 0 or 1, since the other tab is found as 1 - index_. The first call adds the
     * fragment and later calls show it; the other fragment is hidden only once it has been added.
     * For example, selectFrg(1) on first use adds RefListFragment and hides DybgFragment.
     */
    public void selectFrg(int index_) {
        index = index_;
        mFragmentTransaction = mSupportFragmentManager.beginTransaction();
        if (!mFrgs.get(index_).isAdded()) {
            mFragmentTransaction.add(R.id.frg_container, mFrgs.get(index_));
        } else {
            mFragmentTransaction.show(mFrgs.get(index_));
        }
        int otherIndex = 1 - index_;
        if (mFrgs.get(otherIndex).isAdded()) {
            mFragmentTransaction.hide(mFrgs.get(otherIndex));
        }
        tabs.get(index_).setTextColor(getResources().getColor(R.color.fout_color_blue));
        tabs.get(otherIndex).setTextColor(getResources().getColor(R.color.fout_color_black));
        mFragmentTransaction.commit();
    }

    /**
     * Kept for older callers; enterIntent builds the same intent for callers that start it
     * themselves.
     */
    @Deprecated
    public static void into(Context context, long memberId) {
        Intent into = enterIntent(context, memberId);
        context.startActivity(into);
    }

    public static Intent enterIntent(Context context, long memberId) {
        Intent into = new Intent(context, DybgListActivity.class);
        into.putExtra(KEY_MEMBER_ID, memberId);
        return into;
    }
}

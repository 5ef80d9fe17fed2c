/*
 * Shows help items split across three tabs. getHelp loads all groups on a worker thread, stores
 * them in userHelpBeans and copies the selected tab's group into userHelpItems. The adapter was
 * built on userHelpItems, and that list is mutated in place instead of being replaced. Tab clicks
 * set the selection states and, once data exists, refill the list from group 0, 1 or 2 and notify
 * the adapter.
 */
package so.ttq.tv3.customerservice;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.manager.WrapContentLinearLayoutManager;
import so.ttq.tv3.customerservice.adapter.UserHelpAdapter;
import so.ttq.tv3.customerservice.protocol.GetHelpSrcProtocol;
import so.ttq.tv3.customerservice.protocol.UserHelpBean;
import so.ttq.ui.weiget.DividerItemDecoration;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v3.utils.ActionBarUtils;

/**
 * 新手帮助
 */
public class UserHelpActivity extends AppActivity implements View.OnClickListener {

    /**
     * Unlike CustomerServiceActivity.into, this adds no intent flags and starts the activity with
     * the caller's context as given.
     */
    public static void into(Context mContext) {
        mContext.startActivity(new Intent(mContext, UserHelpActivity.class));
    }

    private RecyclerView mRecyclerView;

    private LinearLayout tab_util;
    private LinearLayout tab_efficiency;
    private LinearLayout tab_welfare;

    private List<UserHelpBean> userHelpBeans;
    /**
     * Created once and handed to the adapter in onCreate, and never reassigned. Refreshes use
     * clear, addAll and notifyDataSetChanged, so the adapter keeps seeing this exact object.
     */
    private List<UserHelpBean.HelpItem> userHelpItems = new ArrayList<>();
    private UserHelpAdapter userHelpAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_help);
        ActionBarUtils.initToolbarAndSetTitleText(this, "新手帮助");
        tab_util = (LinearLayout) findViewById(R.id.id_ly_tab_util);
        tab_efficiency = (LinearLayout) findViewById(R.id.id_ly_tab_efficiency);
        tab_welfare = (LinearLayout) findViewById(R.id.id_ly_tab_welfare);
        // The first tab starts selected; getHelp shows the selected tab's group when data arrives.
        tab_util.setSelected(true);
        tab_util.setOnClickListener(this);
        tab_efficiency.setOnClickListener(this);
        tab_welfare.setOnClickListener(this);

        mRecyclerView = (RecyclerView) findViewById(R.id.id_recyclerview);
        userHelpAdapter = new UserHelpAdapter(this, userHelpItems);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1, 10, Color.parseColor("#F2F2F2")));
        mRecyclerView.setAdapter(userHelpAdapter);
        getHelp();
    }

    @Override
    public void onClick(View v) {
        // Each branch leaves exactly one tab selected, which getHelp relies on when it picks the
        // group index. The util tab maps to group 0, efficiency to 1 and welfare to 2.
        if (v.getId() == R.id.id_ly_tab_util) {
            tab_util.setSelected(true);
            tab_efficiency.setSelected(false);
            tab_welfare.setSelected(false);
            // Before the data arrives, a click only changes the selection. getHelp later reads
            // that selection and loads the matching group.
            if (userHelpBeans != null) {
                userHelpItems.clear();
                userHelpItems.addAll(userHelpBeans.get(0).src_list);
                userHelpAdapter.notifyDataSetChanged();
            }
        } else if (v.getId() == R.id.id_ly_tab_efficiency) {
            tab_util.setSelected(false);
            tab_efficiency.setSelected(true);
            tab_welfare.setSelected(false);
            if (userHelpBeans != null) {
                userHelpItems.clear();
                userHelpItems.addAll(userHelpBeans.get(1).src_list);
                userHelpAdapter.notifyDataSetChanged();
            }
        } else if (v.getId() == R.id.id_ly_tab_welfare) {
            tab_util.setSelected(false);
            tab_efficiency.setSelected(false);
            tab_welfare.setSelected(true);
            if (userHelpBeans != null) {
                userHelpItems.clear();
                userHelpItems.addAll(userHelpBeans.get(2).src_list);
                userHelpAdapter.notifyDataSetChanged();
            }
        }
    }

    private void getHelp() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetHelpSrcProtocol getHelpSrcProtocol = new GetHelpSrcProtocol();
                try {
                    AppDataParcel parcel = (AppDataParcel) getHelpSrcProtocol.submit();
                    if (parcel.isSucceed()) {
                        // This is parsed on the worker thread and assigned on the UI thread. Tab
                        // clicks on the UI thread read it only after checking for null.
                        final List<UserHelpBean> beans = GsonSupport.IMPL.parseJson(parcel.getDataString(), new TypeToken<List<UserHelpBean>>() {
                        }.getType());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // This refills the list with the group of the tab selected now.
                                userHelpBeans = beans;
                                // Example: with welfare selected, the efficiency check is false
                                // and the welfare check is true, so the index is 2. With neither
                                // selected, the index falls back to 0.
                                int index = tab_efficiency.isSelected() ? 1 : (tab_welfare.isSelected() ? 2 : 0);
                                userHelpItems.clear();
                                userHelpItems.addAll(userHelpBeans.get(index).src_list);
                                userHelpAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                } catch (HttpProtocolException e) {
                    // On failure the stack trace is printed, userHelpBeans stays null and the list
                    // remains empty, so later tab clicks change only the selection states.
                    e.printStackTrace();
                }
            }
        });
    }
}

/*
 * Builds the customer-service screen. Three entry rows open a feedback chat, a shop service chat
 * or the phone dialer, and the "more" link opens UserHelpActivity. After wiring the views,
 * onCreate calls getIndexHelp, which fetches two lists on a worker thread. Help items fill a
 * horizontal RecyclerView, and the help section is shown or collapsed by the result. Guide entries
 * fill a tag flow layout and are kept in userGuideBeans, which the tag click listener reads by
 * position to open that entry's url. Every handled click records an action through
 * ActionEntryHelper and an event through TTQStatisticsManager before navigating.
 */
package so.ttq.tv3.customerservice;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import so.ttq.R;
import so.ttq.activites.WebActivityTest;
import so.ttq.manager.WrapContentLinearLayoutManager;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.tv3.customerservice.adapter.UserHelpMoreAdapter;
import so.ttq.tv3.customerservice.protocol.GetGuideProtocol;
import so.ttq.tv3.customerservice.protocol.GetIndexHelpSrcProtocol;
import so.ttq.tv3.customerservice.protocol.UserGuideBean;
import so.ttq.tv3.customerservice.protocol.UserHelpBean;
import so.ttq.ui.FlowLayout;
import so.ttq.ui.TagAdapter;
import so.ttq.ui.TagFlowLayout;
import so.ttq.v3.activites.chat.transfer.ChatingTransferAty;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v3.utils.ActionBarUtils;
import so.ttqv2.analysis.ActionEntryHelper;
import so.ttqv2.repository.entity.analysis.ActionCode;
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.PageCode;

/**
 * 客服中心
 */
public class CustomerServiceActivity extends AppActivity implements View.OnClickListener {

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK so the screen can also be started from a context that is not an
     * activity, which Android requires that flag for.
     */
    public static void into(Context mContext) {
        Intent intent = enterIntent(mContext);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Returns a plain intent with no flags, for callers that start the activity themselves or add
     * their own flags.
     */
    public static Intent enterIntent(Context mContext) {
        return new Intent(mContext, CustomerServiceActivity.class);
    }

    private LinearLayout ly_feedback;
    private LinearLayout ly_mall;
    private LinearLayout ly_phone;
    private View layout_help;
    private RecyclerView recyclerView_help;
    private TextView tv_more;
    private TagFlowLayout tagFlowLayout;

    /**
     * Stays null until the guide request succeeds. The tag adapter is built from this same list,
     * so a tag's position indexes straight into it.
     */
    private List<UserGuideBean> userGuideBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        ActionBarUtils.initToolbarAndSetTitleText(this, "客服中心");
        layout_help = findViewById(R.id.layout_help);
        ly_feedback = (LinearLayout) findViewById(R.id.id_ly_feedback);
        ly_mall = (LinearLayout) findViewById(R.id.id_ly_mall);
        ly_phone = (LinearLayout) findViewById(R.id.id_ly_phone);
        // The feedback and mall rows get this activity wrapped in GuestOnClickListenerDecorator.
        // The phone row and the more link get the activity as their listener directly.
        ly_feedback.setOnClickListener(new GuestOnClickListenerDecorator(this));
        ly_mall.setOnClickListener(new GuestOnClickListenerDecorator(this));
        ly_phone.setOnClickListener(this);

        recyclerView_help = (RecyclerView) findViewById(R.id.id_recyclerview_help);
        LinearLayoutManager manager = new WrapContentLinearLayoutManager(this);
        // The horizontal orientation matches the HORIZONTAL divider below, so the divider drawable
        // is drawn between items laid out side by side.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView_help.setLayoutManager(manager);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.shape_divider_help));
        recyclerView_help.addItemDecoration(decoration);

        tv_more = (TextView) findViewById(R.id.id_tv_more);
        tv_more.setOnClickListener(this);

        tagFlowLayout = (TagFlowLayout) findViewById(R.id.id_tagflow);
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Only these three exact titles record an action and an event. A guide with any
                // other title skips the switch, but its url is still opened below.
                switch (userGuideBeans.get(position).title) {
                    case "积分规则":
                        ActionEntryHelper.INSTANCE.addUserAction(
                                ActionSourceType.OTHER, 0,
                                PageCode.CUSTOMER_SERVICE_CENTER_PAGE,
                                ActionCode.CUSTOMER_SERVICE_CENTER_PAGE_CLICK_POINTS_RULES);
                        TTQStatisticsManager.onEvent(CustomerServiceActivity.this, TTQStatisticsManager.NUM_MINE_CUSTOMERCENTERSCORERULE);
                        break;
                    case "如何绑定小糖医":
                        ActionEntryHelper.INSTANCE.addUserAction(
                                ActionSourceType.OTHER, 0,
                                PageCode.CUSTOMER_SERVICE_CENTER_PAGE,
                                ActionCode.CUSTOMER_SERVICE_CENTER_PAGE_CLICK_HOW_TO_BIND_XIAOTANGYI);
                        TTQStatisticsManager.onEvent(CustomerServiceActivity.this, TTQStatisticsManager.NUM_MINE_CUSTOMERCENTERBINDSMALL);
                        break;
                    case "如何亲情连接":
                        ActionEntryHelper.INSTANCE.addUserAction(
                                ActionSourceType.OTHER, 0,
                                PageCode.CUSTOMER_SERVICE_CENTER_PAGE,
                                ActionCode.CUSTOMER_SERVICE_CENTER_PAGE_CLICK_HOW_TO_FAMILY_LINK);
                        TTQStatisticsManager.onEvent(CustomerServiceActivity.this, TTQStatisticsManager.NUM_MINE_CUSTOMERCENTERLINK);
                        break;
                }
                // Runs for every tag, whether or not its title matched a case above.
                WebActivityTest.into(CustomerServiceActivity.this, userGuideBeans.get(position).url);
                return false;
            }
        });

        // INVISIBLE keeps the section's space until the help request sets VISIBLE or GONE. If that
        // request fails without throwing, the section stays invisible.
        layout_help.setVisibility(View.INVISIBLE);
        getIndexHelp();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_ly_feedback) {
            ActionEntryHelper.INSTANCE.addUserAction(
                    ActionSourceType.OTHER, 0,
                    PageCode.CUSTOMER_SERVICE_CENTER_PAGE,
                    ActionCode.CUSTOMER_SERVICE_CENTER_PAGE_CLICK_APP_FEEDBACK);
            TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_MINE_CUSTOMERCENTERQUESTION);
            // Passes the fixed value 24 to ChatingTransferAty's peer-to-peer chat entry, while the
            // mall row uses its dedicated customer-service chat entry.
            ChatingTransferAty.intoP2PChating(this, 24);
        } else if (v.getId() == R.id.id_ly_mall) {
            ActionEntryHelper.INSTANCE.addUserAction(
                    ActionSourceType.OTHER, 0,
                    PageCode.CUSTOMER_SERVICE_CENTER_PAGE,
                    ActionCode.CUSTOMER_SERVICE_CENTER_PAGE_CLICK_SHOP_CUSTOMER_SERVICE);
            TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_MINE_CUSTOMERCENTERMALL);
            ChatingTransferAty.intoCustomerServiceChating(this);
        } else if (v.getId() == R.id.id_ly_phone) {
            ActionEntryHelper.INSTANCE.addUserAction(
                    ActionSourceType.OTHER, 0,
                    PageCode.CUSTOMER_SERVICE_CENTER_PAGE,
                    ActionCode.CUSTOMER_SERVICE_CENTER_PAGE_CLICK_PHONE_CUSTOMER_SERVICE);
            TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_MINE_CUSTOMERCENTERMOBIL);
            callPhone();
        } else if (v.getId() == R.id.id_tv_more) {
            UserHelpActivity.into(this);
        }
    }

    private void callPhone() {
        // ACTION_DIAL only opens the dialer with the number filled in, so the user still confirms
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + "4000000000");
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Both requests run one after the other on a worker thread, and every view change is posted
     * back with runOnUiThread. If the help request throws HttpProtocolException, the help section
     * is hidden and the guide request still runs.
     */
    private void getIndexHelp() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // 新手帮助
                    GetIndexHelpSrcProtocol getIndexHelpProtocol = new GetIndexHelpSrcProtocol();
                    AppDataParcel parcel = (AppDataParcel) getIndexHelpProtocol.submit();
                    if (parcel.isSucceed()) {
                        // A TypeToken is needed because a bare List class loses its element type,
                        // and Gson would then not build HelpItem objects.
                        final List<UserHelpBean.HelpItem> userHelpItemBeans = GsonSupport.IMPL.parseJson(parcel.getDataString(), new TypeToken<List<UserHelpBean.HelpItem>>() {
                        }.getType());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The adapter is set even for an empty list. Only the size decides
                                // visibility: for example, zero items gives GONE, which removes
                                // the space that INVISIBLE kept, and three items gives VISIBLE.
                                recyclerView_help.setAdapter(new UserHelpMoreAdapter(CustomerServiceActivity.this, userHelpItemBeans));
                                if (userHelpItemBeans.size() > 0) {
                                    layout_help.setVisibility(View.VISIBLE);
                                } else {
                                    layout_help.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                } catch (HttpProtocolException e) {
                    // Any HttpProtocolException from submit lands here, and the whole help section
                    // is collapsed rather than left invisible.
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            layout_help.setVisibility(View.GONE);
                        }
                    });
                }
                // This second try block runs on the same worker thread after the help request has
                // finished. If the guide request fails, the stack trace is only printed and the
                // tag layout keeps no adapter.
                try {
                    // 用户指南
                    GetGuideProtocol getGuideProtocol = new GetGuideProtocol();
                    AppDataParcel appDataParcel = (AppDataParcel) getGuideProtocol.submit();
                    if (appDataParcel.isSucceed()) {
                        // The list is assigned before the UI post, so the adapter and the tag
                        // click listener read the same list object.
                        userGuideBeans = GsonSupport.IMPL.parseJson(appDataParcel.getDataString(), new TypeToken<List<UserGuideBean>>() {
                        }.getType());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tagFlowLayout.setAdapter(new TagAdapter<UserGuideBean>(userGuideBeans) {
                                    @Override
                                    public View getView(FlowLayout parent, int position, UserGuideBean o) {
                                        // Each tag view is inflated with tagFlowLayout as its
                                        // parent but with attachToRoot set to false. This gives
                                        // the view the parent's layout parameters while leaving
                                        // the adding of the view to the flow layout.
                                        TextView tv = (TextView) LayoutInflater.from(CustomerServiceActivity.this).inflate(R.layout.item_service_question, tagFlowLayout, false);
                                        tv.setText(o.title);
                                        return tv;
                                    }
                                });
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

/*
 * Screen that sells either a course or a doctor consultation, chosen by which extras the launching
 * into method put in the intent. onCreate reads those extras, init fills the header and VIP
 * pricing, and selectPayPlatForm loads the pay channel list on a worker thread. A pay click builds
 * mPayInfo and disposePay sends it through the selected channel, for channel 3 only after a
 * pay-password check. The result comes back as an EventBus event, which payResultHandle matches
 * against mPayInfo before disposePayResult navigates on success.
 */
package so.ttq.tv3.course.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.tencent.mm.sdk.openapi.IWXAPI;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.AppAgentX;
import so.ttq.Config;
import so.ttq.R;
import so.ttq.tv3.consult.protocol.DoctorInfoBean;
import so.ttq.tv3.consult.protocol.QuestionTemplateBean;
import so.ttq.tv3.course.bean.CourseSummaryBean;
import so.ttq.tv3.course.protocol.GetSelectPayPlatFormProtocl;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.tv3.mall.activites.pay.PayChannelAdapter;
import so.ttq.tv3.mall.activites.pay.PayChannelInfo;
import so.ttq.tv3.mall.activites.pay.PayChannelItem;
import so.ttq.tv3.mall.pay.PayBox;
import so.ttq.tv3.mall.pay.PayChannel;
import so.ttq.tv3.mall.pay.PayInfo;
import so.ttq.tv3.mall.pay.PayResultHandle;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v3.utils.ActionBarUtils;
import so.ttq.v3.utils.Toasts;
import so.ttq.v4.event.MessageEvent;
import so.ttq.v4.tools.TDPayTools;
import so.ttq.v4.ui.dlgs.pay.PayPasswordDlgFgmt;

/**
 * 购买课程界面
 */
public class CourseBuyActivity extends AppActivity implements View.OnClickListener {

    private PayChannelAdapter mPayChannelAdapter;
    private RecyclerView recyclerview;
    private Handler mMainHandler;
    /**
     * Order currently being paid; the handler built in onCreate ignores payment results for any
     * other PayInfo.
     */
    private PayInfo mPayInfo;
    private PayResultHandle payResultHandle;
    private Button bt_pay;
    private TextView tv_course_title;
    private TextView tv_course_sub_title;
    private TextView tv_course_price;

    private TextView mSourcePriceVipTv;
    private TextView mVipDisCountsTv;


    private ImageView img_course_banner;

    private IWXAPI api;

    private String noncestr;
    private String partnerid;
    private String prepayid;
    private String timestamp;
    private String sign;
    private String appid;
    private String packageName;
    private String query;

    /**
     * Set only in course mode; when it is null the screen runs in consultation mode and uses the
     * consultation fields below instead.
     */
    private CourseSummaryBean courseSummaryBean;
    private long course_id;

    /**
     * Optional extra passed unchanged into the course PayInfo; it is null when the two-argument
     * course launcher was used.
     */
    private String  rc_code;
    /**
     * 微信包名
     */
    private final static String WeiChat_PackageName = "com.tencent.mm";
    private int tag = 2;
    private String order_sn;
    private DoctorInfoBean doctorInfoBean;
    private int consult_type;
    private String asker_name;
    private String imgPath;
    private String asker_mobile;
    private String question_name;
    private QuestionTemplateBean.TemplateStruct template_struct;
    /**
     * VIP price text shown in the pay-password dialog; only internalShowVipPrice assigns it, so it
     * holds a value only for a VIP member buying a course.
     */
    private String money;

    /**
     * Course mode launch: the course travels as a Serializable under "data", and that key is what
     * onCreate checks to pick course mode.
     */
    public static void into(Context mContext, CourseSummaryBean courseSummaryBean) {
        Intent intent = new Intent();
        intent.setClass(mContext, CourseBuyActivity.class);
        intent.putExtra("data", courseSummaryBean);
        mContext.startActivity(intent);
    }
    public static void into(Context mContext, CourseSummaryBean courseSummaryBean,String rc_code) {
        Intent intent = new Intent();
        intent.setClass(mContext, CourseBuyActivity.class);
        intent.putExtra("data", courseSummaryBean);
        intent.putExtra("rc_code",rc_code);
        mContext.startActivity(intent);
    }


    /**
     * Consultation mode launch: no "data" extra is set, so onCreate takes the consultation branch
     * and reads these values from their own keys.
     */
    public static void into(Context mContext, int consult_type, String asker_name, String asker_mobile, String question_name, DoctorInfoBean doctorInfoBean, QuestionTemplateBean.TemplateStruct mTemplate_struct,String imgPath) {
        Intent intent = new Intent();
        intent.setClass(mContext, CourseBuyActivity.class);
        intent.putExtra("type", consult_type);
        intent.putExtra("name", asker_name);
        intent.putExtra("mobile", asker_mobile);
        intent.putExtra("question", question_name);
        intent.putExtra("data1", doctorInfoBean);
        intent.putExtra("data2", mTemplate_struct);
        intent.putExtra("img", imgPath);
        mContext.startActivity(intent);
    }

    /**
     * Receives payment events on the main thread. The null check covers events that arrive after
     * register in onCreate but before payResultHandle is created a few steps later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerEvent(MessageEvent event) {
        if (payResultHandle != null)
            payResultHandle.handleEvent(this, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_buy);
        EventBus.getDefault().register(this);
        ActionBarUtils.initToolbar(this);
        courseSummaryBean = (CourseSummaryBean) getIntent().getSerializableExtra("data");
        rc_code = getIntent().getStringExtra("rc_code");

        if (courseSummaryBean != null) {
            course_id = courseSummaryBean.course_id;
            ActionBarUtils.setTitleText(this, "课程购买");
        } else {
            // A missing type extra defaults to 1, the image-text consultation.
            consult_type = getIntent().getIntExtra("type", 1);
            asker_name = getIntent().getStringExtra("name");
            asker_mobile = getIntent().getStringExtra("mobile");
            question_name = getIntent().getStringExtra("question");
            imgPath = getIntent().getStringExtra("img");
            doctorInfoBean = (DoctorInfoBean) getIntent().getSerializableExtra("data1");
            template_struct = (QuestionTemplateBean.TemplateStruct) getIntent().getSerializableExtra("data2");
            ActionBarUtils.setTitleText(this, "咨询购买");
        }

        init();
        // Created after init. The callback drops results whose PayInfo is not the current one and
        // returns null on both paths, because the lambda must return a value.
        payResultHandle = new PayResultHandle((info, integer) -> {
            if (!mPayInfo.equals(info))
                return null;
            disposePayResult(info, integer);
            return null;
        });

    }

    /**
     * Binds views, fills the header for the active mode, wires the pay button and sets up the pay
     * channel list. It must run after onCreate has read the extras, since each branch depends on
     * courseSummaryBean or doctorInfoBean.
     */
    private void init() {
        img_course_banner = (ImageView) this.findViewById(R.id.img_course_banner);

        tv_course_title = (TextView) this.findViewById(R.id.tv_course_title);
        tv_course_sub_title = (TextView) this.findViewById(R.id.tv_course_sub_title);
        tv_course_price = (TextView) this.findViewById(R.id.tv_course_price);

        mSourcePriceVipTv = findViewById(R.id.tv_coures_price_source);
        mVipDisCountsTv = findViewById(R.id.tv_coures_discounts);

        if (courseSummaryBean != null) {
            //banner
            GlideHelper.displayRoundTransform(this, courseSummaryBean.course_banner_thumb, img_course_banner);
            tv_course_title.setText(courseSummaryBean.course_title);
            tv_course_sub_title.setText(courseSummaryBean.course_sub_title);
            tv_course_price.setText("¥" + courseSummaryBean.course_fee);


            final SSTDeployHelper helper = Config.User.createMemberHelper();
            final int vipStatus = helper.get("vip_status", 0);
            final int vipLevel = helper.get("vip_level", 0);
            // For a VIP member the original fee is shown struck through and the main price is
            // replaced by the VIP price for the member's level; otherwise both extra price views
            // are hidden.
            if (vipStatus == 1) {
                mSourcePriceVipTv.setVisibility(View.VISIBLE);
                SpannableStringBuilder builder = new SpannableStringBuilder("¥" + courseSummaryBean.course_fee);
                StrikethroughSpan redSpan = new StrikethroughSpan();
                // The strikethrough spans the whole text, from 0 to the builder's length.
                builder.setSpan(redSpan, 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mSourcePriceVipTv.setText(builder);
                internalShowVipPrice(vipLevel, courseSummaryBean);
            } else {
                mSourcePriceVipTv.setVisibility(View.GONE);
                mVipDisCountsTv.setVisibility(View.GONE);
            }
        } else if (doctorInfoBean != null) {
            GlideHelper.displayRoundTransform(this, doctorInfoBean.doctor_avatar, img_course_banner);
            tv_course_title.setText(doctorInfoBean.doctor_name);
            tv_course_sub_title.setText(doctorInfoBean.doctor_desc);
            String price = null;
            // consult_type 1 uses the image-text price and 2 the phone price; any other value
            // leaves price null.
            if (consult_type == 1) {
                price = doctorInfoBean.imgtext_consult.price;
            } else if (consult_type == 2) {
                price = doctorInfoBean.phone_consult.price;
            }
            tv_course_price.setText("¥" + price);
        }


        bt_pay = (Button) this.findViewById(R.id.id_button_01);
        // The order is built at click time, type 3 for a course and 4 for a consultation, and
        // payment starts right after.
        bt_pay.setOnClickListener(new GuestOnClickListenerDecorator(view -> {
            if (courseSummaryBean != null) {
                mPayInfo = new PayInfo(3, courseSummaryBean.course_title, courseSummaryBean.course_id + "", courseSummaryBean.course_fee + "",rc_code);
            } else if (doctorInfoBean != null) {
                mPayInfo = new PayInfo(4, consult_type, asker_name, asker_mobile, question_name, imgPath, doctorInfoBean, template_struct);
            }
            disposePay();
        }));

        recyclerview = (RecyclerView) findViewById(R.id.app_recyclerview);

        // The same handler goes to the channel adapter and to each PayChannel, and onDestroy
        // releases it through AppAgentX.
        mMainHandler = AppAgentX.createMainHandler();
        mPayChannelAdapter = new PayChannelAdapter(getLayoutInflater(), mMainHandler);
        // The adapter always gets the lifelong VIP price (level -1) and its saving, whatever the
        // user's own level. BigDecimal on the string forms keeps the subtraction exact: a fee of
        // 99.0 and lifelongVip of 79.0 give "79.0" and "20.0".
        if (null != courseSummaryBean) {
            final String source_price = String.valueOf(courseSummaryBean.course_fee);
            final String vip_price = String.valueOf(getVipPrice(-1, courseSummaryBean));
            final BigDecimal source = new BigDecimal(source_price);
            final BigDecimal vip = new BigDecimal(vip_price);
            mPayChannelAdapter.setPrice(vip_price, source.subtract(vip).toString());
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(mPayChannelAdapter);
        // Fills the channel list asynchronously, once the adapter is attached.
        selectPayPlatForm();
    }

    /**
     * Shows the VIP price and the saving against the full fee. For example, fee 99 and VIP price
     * 79 show a saving of 20.0; a saving of zero or less hides the discount view.
     */
    private void internalShowVipPrice(int vipLevel, CourseSummaryBean courseSummaryBean) {
        final float vipPrice = getVipPrice(vipLevel, courseSummaryBean);
        money = String.valueOf(vipPrice);
        tv_course_price.setText("￥" + vipPrice);
        float discounts = (float) courseSummaryBean.course_fee - vipPrice;
        if (discounts <= 0.0f) {
            mVipDisCountsTv.setVisibility(View.GONE);
        } else {
            mVipDisCountsTv.setVisibility(View.VISIBLE);
            mVipDisCountsTv.setText(getString(R.string.mall_pay_td_discounts_format, discounts + ""));
        }
    }

    /**
     * Any level not matched below, such as 2, falls back to the full course fee cast to float.
     */
    private float getVipPrice(int vipLevel, CourseSummaryBean courseSummaryBean) {
        if (-2 == vipLevel)  //过期会员VIP用户（会员到期）
            return courseSummaryBean.vip_price.overdueVip;
        else if (-1 == vipLevel)//终身制VIP用户（无到期限制）
            return courseSummaryBean.vip_price.lifelongVip;
        else if (0 == vipLevel)  //非VIP用户（从未开通会员的用户）
            return courseSummaryBean.vip_price.nonVip;
        else if (1 == vipLevel) //1年VIP用户
            return courseSummaryBean.vip_price.onYearVIP;
        else if (3 == vipLevel) //三年VIP用户
            return courseSummaryBean.vip_price.threeYearVip;
        else //其他等级按原价
            return (float) courseSummaryBean.course_fee;
    }

    /**
     * Asks the server which pay channels to offer, on a worker thread, then resets the adapter on
     * the UI thread. A missing pay_type key counts as 1. A failed reply, HTTP error or bad JSON
     * skips the early return, and the adapter is reset with type 0 instead.
     */
    private void selectPayPlatForm() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetSelectPayPlatFormProtocl mProtocl = new GetSelectPayPlatFormProtocl();
                try {
                    AppDataParcel mData = (AppDataParcel) mProtocl.submit();
                    if (mData.isSucceed()) {
                        JSONObject json = new JSONObject(mData.getDataString());
                        int payType = json.optInt("pay_type", 1);
                        CourseBuyActivity.this.runOnUiThread(() -> mPayChannelAdapter.reset(PayChannelInfo.createItems(CourseBuyActivity.this, payType)));
                        return;
                    }
                } catch (HttpProtocolException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                CourseBuyActivity.this.runOnUiThread(() -> mPayChannelAdapter.reset(PayChannelInfo.createItems(CourseBuyActivity.this, 0)));
            }
        });

    }


    /**
     * Builds the order exactly as the pay button listener in init does; keep the two in step if
     * the PayInfo arguments change.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_button_01) {
            if (courseSummaryBean != null) {
                mPayInfo = new PayInfo(3, courseSummaryBean.course_title, courseSummaryBean.course_id + "", courseSummaryBean.course_fee + "",rc_code);
            } else if (doctorInfoBean != null) {
                mPayInfo = new PayInfo(4, consult_type, asker_name, asker_mobile, question_name, imgPath, doctorInfoBean, template_struct);
            }
            disposePay();
        }
    }

    /**
     * 选择支付方式
     */
    private void disposePay() {
        // Resolves the channel selected in the adapter through PayBox. Channel id 3 first goes
        // through checkPayPassword, and any other channel pays at once. Channel exceptions are
        // shown as toasts.
        final int crrentPosition = mPayChannelAdapter.getCrrentPosition();
        final PayChannelInfo item = ((PayChannelItem) mPayChannelAdapter.getItem(crrentPosition)).payChannel;
        final PayChannel payChannel = PayBox.getPayChannel(item.getChannelId(), this, mMainHandler);
        payChannel.setOnExceptionCallback(s -> Toasts.show(CourseBuyActivity.this, s));
        if (item.getChannelId() == 3) {
            checkPayPassword(payChannel);
        } else {
            payChannel.pay(this, mPayInfo);
        }
    }


    /**
     * Unregistering matches the register in onCreate, so events stop reaching a finished activity.
     * The shared main handler is released only if init created it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (null != mMainHandler) {
            AppAgentX.destroyMainHandler();
        }
    }

    /**
     * Only 1, 0 and -1 are expected. On success, order type 4 opens the service tab of the main
     * screen and type 3 opens the course introduction.
     */
    private void disposePayResult(PayInfo info, int result) {
        switch (result) {
            case 1:
                //支付成功
                switch (info.getOrderType()) {
                    case 4: {
                        //跳转到咨询记录
                        startActivity(BottomNavigationMainActivity.serviceIntoIntent(this));
                        break;
                    }
                    case 3: {
                        //跳转到课程
                        if (courseSummaryBean != null) {
                            CourseIntroductionActivity.into(this, course_id, true);
                        }
                        break;
                    }
                }
            // Success has no break of its own: after navigating it falls through to the break
            // shared by the failure and cancel cases.
            case 0:
                //支付失败
            case -1:
                //支付取消
                break;
            // Any other result code throws, so the pay flow must report only these three values.
            default:
                throw new RuntimeException("出现这个异常需要检查代码！！");
        }
    }


    /**
     * Password gate for channel 3. A pass_sugar_coin_pwd of 1 pays directly. An empty stored
     * sugar_coin_pwd shows a tips dialog whose click pays. Otherwise the password dialog pays only
     * on success, and its label is the course order text for type 3 or the consultation text for
     * anything else.
     */
    private void checkPayPassword(final PayChannel payChannel) {
        final SSTDeployHelper helper = Config.User.createMemberHelper();
        final int passSugarCoinPwd = helper.get("pass_sugar_coin_pwd", 0);
        final String sugarCoinPwd = helper.get("sugar_coin_pwd", "");
        if (passSugarCoinPwd == 1) {
            payChannel.pay(this, mPayInfo);
        } else if (TextUtils.isEmpty(sugarCoinPwd)) {
            TDPayTools.showPayPasswordTips(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payChannel.pay(CourseBuyActivity.this, mPayInfo);
                }
            });
        } else {
            TDPayTools.showCheckPayPassword(this, (mPayInfo.getOrderType() == 3 ? "课程订单" : "咨询订单"), money, new PayPasswordDlgFgmt.OnTDPayCheckListener() {
                @Override
                public void onSuccess() {
                    payChannel.pay(CourseBuyActivity.this, mPayInfo);
                }
            });
        }
    }

}

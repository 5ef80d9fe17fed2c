/*
 * Shows one doctor's profile page. It reads a doctor id from the launching intent and fetches the
 * doctor's details on a worker thread. It then fills the header, consult-price rows, field tags,
 * intro images and the first comments, and pages in more comments as the user scrolls to the
 * bottom. Both network calls run through ThreadUtil and post their results back with
 * runOnUiThread, skipping the post once the activity is finishing or destroyed. The info request
 * must finish first, because it sets last_id, the cursor the comment pages continue from, and
 * decides whether paging is enabled at all.
 */
package so.ttq.tv3.consult.acitvity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.tv3.consult.adapter.ConsultDoctorEvaluateAdapter;
import so.ttq.tv3.consult.protocol.DoctorInfoBean;
import so.ttq.tv3.consult.protocol.GetDoctorCommentListProtocol;
import so.ttq.tv3.consult.protocol.GetDoctorInfoProtocol;
import so.ttq.tv3.course.adapter.RecycleViewDivider;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.ui.FlowLayout;
import so.ttq.ui.layout.WrapContentLinearLayoutManager;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v3.utils.ActionBarUtils;

/**
 * Registered as the click listener for the two consult buttons only, so onClick tells them apart
 * by view id.
 */
public class ConsultDoctorActivity extends AppActivity implements View.OnClickListener {
    private NestedScrollView mNestedScrollView;

    private ImageView imgDoctorAvatar;
    private TextView tvDoctorName, tvDoctorDesc, tvConsultTotal, tvFavRate, tvReplyRate,
            tvConsultChatPrice, tvConsultPhonePrice, tvConsultChat, tvConsultPhone, tvLoadStatus;

    private FlowLayout flowLayout;
    private LinearLayout lyConsultChat, lyConsultPhone, lyConsultImg, lyConsultPatient;
    private View line;

    /**
     * A value of 0 means no doctor was passed, and the screen closes in onCreate.
     */
    private long doctor_id;
    private DoctorInfoBean doctorInfoBean;

    private RecyclerView mRecyclerView;
    private ConsultDoctorEvaluateAdapter doctorEvaluateAdapter;

    /**
     * Guards paging. It is true while a comment request is in flight, and it stays true for good
     * once the server returns an empty page or the doctor has no initial comments, which stops any
     * further requests.
     */
    private boolean isLoad = false;
    /**
     * Id of the last comment shown, sent as the paging cursor so each request continues after the
     * comments already listed.
     */
    private long last_id;

    /**
     * Backing list shared with the adapter; new pages are appended to it in place and the adapter
     * is notified, so this list instance must not be replaced.
     */
    private List<DoctorInfoBean.PatientComment> patientComments = new ArrayList<>();

    /**
     * Starts the page for a doctor; the id travels as a long extra that onCreate reads back.
     */
    public static void into(Context context, long doctor_id) {
        Intent intent = new Intent();
        intent.setClass(context, ConsultDoctorActivity.class);
        intent.putExtra("doctor_id", doctor_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        doctor_id = getIntent().getLongExtra("doctor_id", 0L);
        // A missing extra reads as 0, so the activity finishes before inflating any layout or
        // starting requests.
        if (doctor_id == 0 ) {
            finish();
            return;
        }
        setContentView(R.layout.activity_service_chat_consult);
        ActionBarUtils.initToolbarAndSetTitleText(this, "医生主页");
        initView();
        getDoctorInfo();
    }

    private void initView() {
        lyConsultPatient = (LinearLayout) findViewById(R.id.ly_course_item_leave_word);
        mNestedScrollView = (NestedScrollView)findViewById(R.id.id_nested_scroll);
        tvLoadStatus = (TextView)findViewById(R.id.tv_load_status);

        imgDoctorAvatar = (ImageView)findViewById(R.id.img_doctor_avatar);
        tvDoctorName = (TextView)findViewById(R.id.tv_doctor_name);
        tvDoctorDesc = (TextView)findViewById(R.id.tv_doctor_desc);
        tvConsultTotal = (TextView)findViewById(R.id.tv_consult_total);
        tvFavRate = (TextView)findViewById(R.id.tv_fav_rate);
        tvReplyRate = (TextView)findViewById(R.id.tv_reply_rate);
        tvConsultChatPrice = (TextView)findViewById(R.id.tv_consult_chat_price);
        tvConsultPhonePrice = (TextView)findViewById(R.id.tv_consult_phone_price);
        tvConsultChat = (TextView)findViewById(R.id.tv_consult_chat);
        tvConsultPhone = (TextView)findViewById(R.id.tv_consult_phone);
        tvConsultChat.setOnClickListener(this);
        tvConsultPhone.setOnClickListener(this);

        flowLayout = (FlowLayout)findViewById(R.id.flowlayout);

        lyConsultChat = (LinearLayout)findViewById(R.id.ly_consult_chat);
        lyConsultPhone = (LinearLayout)findViewById(R.id.ly_consult_phone);
        line = (View) findViewById(R.id.id_line);

        lyConsultImg = (LinearLayout)findViewById(R.id.ly_consult_img);

        mRecyclerView = (RecyclerView)findViewById(R.id.recyclerview_consult_evaluate);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, 1, 2, Color.parseColor("#f2f2f2")));
        // The list neither scrolls on its own nor takes focus, so the NestedScrollView scrolls the
        // whole page and its scroll position is what drives paging.
        mRecyclerView.setFocusable(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        doctorEvaluateAdapter = new ConsultDoctorEvaluateAdapter(this, patientComments);
        mRecyclerView.setAdapter(doctorEvaluateAdapter);

        // Load the next page of comments once scrolled to the bottom
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The maximum scroll offset is the content height minus the viewport height; for
                // example, 3000 px of content in an 1800 px viewport reaches the bottom at scrollY
                // 1200, and only that exact value triggers a load.
                if(scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()){
                    onLoadMore();
                }
            }
        });
    }

    private void onLoadMore() {
        // Set on the UI thread before the worker starts, so repeated scroll events at the bottom
        // cannot start a second request.
        if (isLoad) return;
        isLoad = true;
        tvLoadStatus.setText("加载中...");
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // Reads last_id as set by the info request or by the previous page.
                GetDoctorCommentListProtocol protocol = new GetDoctorCommentListProtocol(doctor_id, last_id);
                try {
                    AppDataParcel datas = protocol.submit();
                    if (datas.isSucceed()) {
                        // This local list shadows the field; the field is reached below through
                        // ConsultDoctorActivity.this.
                        final List<DoctorInfoBean.PatientComment> patientComments = GsonSupport.IMPL.parseJson(datas.getDataString(), new TypeToken<List<DoctorInfoBean.PatientComment>>() {
                        }.getType());
                        if (isFinishing()) return;
                        if (isDestroyed()) return;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A non-empty page moves the cursor to its last comment and
                                // re-enables paging; an empty page shows the no-more text and
                                // leaves isLoad true, so no further requests are made.
                                if (patientComments.size() > 0) {
                                    last_id = patientComments.get(patientComments.size() - 1).id;
                                    ConsultDoctorActivity.this.patientComments.addAll(patientComments);
                                    doctorEvaluateAdapter.notifyDataSetChanged();
                                    isLoad = false;
                                } else {
                                    tvLoadStatus.setText(ResourcesUtil.getString(R.string.common_no_more));
                                }
                            }
                        });
                    } else {
                        // A response not marked as succeeded is handled like an
                        // HttpProtocolException: the status shows a failure text and isLoad is
                        // cleared, so the next scroll to the bottom retries with the same cursor.
                        if (isFinishing()) return;
                        if (isDestroyed()) return;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvLoadStatus.setText("加载失败");
                                isLoad = false;
                            }
                        });
                    }
                } catch (HttpProtocolException e) {
                    // Logged, then recovered from the same way as an unsuccessful response so
                    // paging can be retried.
                    e.printStackTrace();
                    if (isFinishing()) return;
                    if (isDestroyed()) return;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvLoadStatus.setText("加载失败");
                            isLoad = false;
                        }
                    });
                }
            }
        });
    }

    private void getDoctorInfo() {
        // The loading dialog is keyed by this tag and closed with the same tag once the request
        // ends.
        showOftenDialog("OftenDialog:Load");
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetDoctorInfoProtocol protocol = new GetDoctorInfoProtocol(doctor_id);
                try {
                    AppDataParcel datas = protocol.submit();
                    if (datas.isSucceed()) {
                        // Assigned on the worker thread; until this succeeds, doctorInfoBean stays
                        // null, and that null is also what the consult buttons would pass on.
                        doctorInfoBean = GsonSupport.IMPL.parseJson(datas.getDataString(), new TypeToken<DoctorInfoBean>(){}.getType());
                        if (isFinishing()) return;
                        if (isDestroyed()) return;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showUi(doctorInfoBean);
                                // Seeds the paging cursor with the last of the comments embedded
                                // in the doctor info, so the first onLoadMore asks for the ones
                                // after it.
                                if (doctorInfoBean.patient_comment != null && doctorInfoBean.patient_comment.size() > 0) {
                                    last_id = doctorInfoBean.patient_comment.get(doctorInfoBean.patient_comment.size() - 1).id;
                                }
                            }
                        });
                    }
                } catch (HttpProtocolException e) {
                    // On failure only the stack trace is logged and the page keeps its empty
                    // views.
                    e.printStackTrace();
                }

                // Posted on every path, success or failure, so the dialog is always dismissed;
                // unlike the other posts, this one is not skipped when the activity is finishing.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissOftenDialog("OftenDialog:Load");
                    }
                });
            }
        });
    }

    private void showUi(DoctorInfoBean doctorInfoBean) {
        GlideHelper.displayCircleTransform(this, doctorInfoBean.doctor_avatar, imgDoctorAvatar);
        tvDoctorName.setText(doctorInfoBean.doctor_name);
        tvDoctorDesc.setText(doctorInfoBean.doctor_desc);
        tvConsultTotal.setText(doctorInfoBean.consult_total);
        tvFavRate.setText(doctorInfoBean.fav_rate);
        tvReplyRate.setText(doctorInfoBean.reply_24h_rate);
        // Each field name becomes a grey rounded tag in the FlowLayout; text size 12 is in sp,
        // while the padding and margins are raw pixels.
        for (int i=0; i<doctorInfoBean.centain_field.size(); i++) {
            String name = doctorInfoBean.centain_field.get(i);
            TextView tv = new TextView(this);
            flowLayout.addView(tv);
            tv.setText(name);
            tv.setTextColor(Color.parseColor("#757575"));
            tv.setTextSize(12);
            tv.setBackgroundResource(R.drawable.shape_round_border_grey_10);
            tv.setPadding(24,4,24,4);
            // Margins are set after addView because the layout params only exist once the
            // FlowLayout has attached its own; the cast expects them to be MarginLayoutParams.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) tv.getLayoutParams();
            marginLayoutParams.setMargins(16,16,16,16);
        }

        if (doctorInfoBean.imgtext_consult != null && doctorInfoBean.imgtext_consult.enable == 1) {
            lyConsultChat.setVisibility(View.VISIBLE);
            // A consult type is shown only when it is present and enable is 1; the price text
            // reads currency sign, price, slash, unit.
            String price = "¥" + doctorInfoBean.imgtext_consult.price + "/" + doctorInfoBean.imgtext_consult.unit;
            SpannableString spannableString = new SpannableString(price);
            // The span starts after the sign, the price and the slash, so only the unit is drawn
            // at 80% size; for example, price "50" and unit "min" give "¥50/min", length 7, with
            // the span covering indexes 4 to 7.
            spannableString.setSpan(new RelativeSizeSpan(0.8f), 2 + doctorInfoBean.imgtext_consult.price.length(), price.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvConsultChatPrice.setText(spannableString);
        }

        if (doctorInfoBean.phone_consult != null && doctorInfoBean.phone_consult.enable == 1) {
            lyConsultPhone.setVisibility(View.VISIBLE);
            String price = "¥" + doctorInfoBean.phone_consult.price + "/" + doctorInfoBean.phone_consult.unit;
            SpannableString spannableString = new SpannableString(price);
            spannableString.setSpan(new RelativeSizeSpan(0.8f), 2 + doctorInfoBean.phone_consult.price.length(), price.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvConsultPhonePrice.setText(spannableString);
            // The divider between the two price rows is shown only when both the chat and the
            // phone consults are enabled.
            if (doctorInfoBean.imgtext_consult != null && doctorInfoBean.imgtext_consult.enable == 1) {
                line.setVisibility(View.VISIBLE);
            }
        }

        for (int i=0; i<doctorInfoBean.doctor_intro_img.size(); i++) {
            String url = doctorInfoBean.doctor_intro_img.get(i);
            ImageView imageView = new ImageView(this);
            lyConsultImg.addView(imageView);
            // addView into the LinearLayout supplies LinearLayout.LayoutParams, which are then set
            // to the parent's width with wrap-content height.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // With adjustViewBounds, the wrap-content height follows the loaded image's aspect
            // ratio at full width.
            imageView.setAdjustViewBounds(true);
            imageView.setMaxWidth(layoutParams.width);
            GlideHelper.displayNormal(this, url, imageView);
        }

        // Initial comments from the info response fill the list and show the section; without any,
        // the section and the status line are hidden.
        if (doctorInfoBean.patient_comment != null && doctorInfoBean.patient_comment.size() > 0) {
            patientComments.addAll(doctorInfoBean.patient_comment);
            doctorEvaluateAdapter.notifyDataSetChanged();
            lyConsultPatient.setVisibility(View.VISIBLE);
            tvLoadStatus.setVisibility(View.VISIBLE);
        } else {
            lyConsultPatient.setVisibility(View.GONE);
            tvLoadStatus.setVisibility(View.GONE);
            // Blocks onLoadMore for the life of the page, since there is no cursor to page from.
            isLoad = true;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_consult_chat) {
            // Passes type 1 for the chat consult and 2 for the phone consult, along with the
            // doctor id and the loaded info.
            EditConsultActivity.into(this, doctor_id, 1, doctorInfoBean);
        } else if (v.getId() == R.id.tv_consult_phone) {
            EditConsultActivity.into(this, doctor_id, 2, doctorInfoBean);
        }
    }
}

/*
 * Lets a user fill in a consultation request to one doctor and submit it. onCreate reads the
 * doctor id, the consult type and an optional DoctorInfoBean from the Intent. It either shows them
 * at once through showUi or first fetches the bean on a worker thread. The chosen question
 * template is inflated into lyTemplate, and its input views write answers straight back into the
 * TemplateStructItem objects inside doctorInfoBean, so postData later sends that same edited
 * struct. On commit, the images are uploaded first and their joined paths passed to postData,
 * which either hands everything to a purchase screen when price is non-zero or submits directly.
 */
package so.ttq.tv3.consult.acitvity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.HoldBloodSugarRecord;
import so.ttq.component.business.aliyun.oss.OssUpload;
import so.ttq.component.business.aliyun.oss.UploadCarrier;
import so.ttq.dialog.imp.web.WebInputDialog;
import so.ttq.holder.imp.GenderHolder;
import so.ttq.route.SampleEnter;
import so.ttq.tv3.consult.ConsultQuestionDialog;
import so.ttq.tv3.consult.protocol.ConsultSubmitProtocol;
import so.ttq.tv3.consult.protocol.DoctorInfoBean;
import so.ttq.tv3.consult.protocol.GetDoctorInfoProtocol;
import so.ttq.tv3.consult.protocol.QuestionTemplateBean;
import so.ttq.tv3.course.activity.CourseBuyActivity;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.tv3.mall.dialog.ProgressBarDialog;
import so.ttq.ui.FlowLayout;
import so.ttq.ui.TagAdapter;
import so.ttq.ui.TagFlowLayout;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v3.utils.ActionBarUtils;

public class EditConsultActivity extends AppActivity implements View.OnClickListener {

    private ImageView img_avatar;
    private TextView tvDoctorName;
    private TextView tvDoctorDesc;
    private TextView tvConsultType;
    private LinearLayout ly_info_1, ly_info_2, ly_info_3;
    private TextView tvInfo1, tvInfo2, tvInfo3;
    private Button btCommit;

    private LinearLayout lyTemplate;

    private RecyclerView recyclerView;
    private List<String> imgs = new ArrayList<>();
    private UploadPhotoAdapter uploadPhotoAdapter;

    private Dialog dialog;


    /**
     * Starts the screen. doctor_id is required, because onCreate finishes at once when the "id"
     * extra is missing. A null doctorInfoBean is allowed and makes onCreate fetch the doctor from
     * the server instead.
     */
    public static void into(Context context, long doctor_id, int consult_type, DoctorInfoBean doctorInfoBean) {
        Intent intent = new Intent();
        intent.setClass(context, EditConsultActivity.class);
        intent.putExtra("id", doctor_id);
        intent.putExtra("type", consult_type);
        intent.putExtra("data", doctorInfoBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created first because the commit flow shows it, and each of its end paths (purchase
        // hand-off, upload failure, direct submit) dismisses it.
        dialog = new ProgressBarDialog(this);

        // -1 is what getLongExtra returns when the extra is absent. Without an id neither the
        // fetch nor the submit can run, so the screen closes before any layout is set.
        if ((doctor_id = getIntent().getLongExtra("id", -1)) == -1) {
            finish();
            return;
        }
        // Per showUi, type 1 reads imgtext_consult and type 2 reads phone_consult. Any other value
        // leaves price at 0 and the button text unchanged.
        consult_type = getIntent().getIntExtra("type", 1);
        doctorInfoBean = (DoctorInfoBean) getIntent().getSerializableExtra("data");

        setContentView(R.layout.activity_edit_consult);
        ActionBarUtils.initToolbarAndSetTitleText(this, "填写咨询内容");
        initView();
        if (doctorInfoBean != null) {
            showUi();
        } else {
            getDoctorInfo();
        }
    }

    /**
     * Set when the user opens the blood sugar record screen from the basic-info header of a
     * template; onResume only clears it.
     */
    private boolean isRefresh = false;

    @Override
    protected void onResume() {
        super.onResume();

        if (isRefresh) {
            isRefresh = false;
        }
    }

    private void initView() {
        img_avatar = findViewById(R.id.img_doctor_avatar);
        tvDoctorName = findViewById(R.id.tv_doctor_name);
        tvDoctorDesc = findViewById(R.id.tv_doctor_desc);
        tvConsultType = findViewById(R.id.tv_consult_type);

        ly_info_1 = findViewById(R.id.ly_info_1);
        ly_info_2 = findViewById(R.id.ly_info_2);
        ly_info_3 = findViewById(R.id.ly_info_3);
        ly_info_1.setOnClickListener(this);
        ly_info_2.setOnClickListener(this);
        ly_info_3.setOnClickListener(this);

        tvInfo1 = findViewById(R.id.tv_info_1);
        tvInfo2 = findViewById(R.id.tv_info_2);
        tvInfo3 = findViewById(R.id.tv_info_3);

        btCommit = findViewById(R.id.id_button_commit);
        btCommit.setOnClickListener(this);


        //问题模板
        lyTemplate = findViewById(R.id.ly_template);

        //上传图片
        recyclerView = findViewById(R.id.id_recyclerview);
        // Three thumbnails per row. The adapter is built on the same imgs list that onClick checks
        // at commit time to decide whether an upload is needed.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        uploadPhotoAdapter = new UploadPhotoAdapter(this, imgs, false);
        recyclerView.setAdapter(uploadPhotoAdapter);
    }

    /**
     * Requires doctorInfoBean to be set. The selected type's price string is parsed with
     * Float.valueOf. For example, "0" gives price 0f, which later routes postData to the direct
     * submission instead of the purchase screen.
     */
    private void showUi() {
        if (consult_type == 1) {
            tvConsultType.setText("向TA图文咨询");
            btCommit.setText("确定并支付" + doctorInfoBean.imgtext_consult.price + "元");
            price = Float.valueOf(doctorInfoBean.imgtext_consult.price);
        } else if (consult_type == 2) {
            tvConsultType.setText("向TA电话咨询");
            btCommit.setText("确定并支付" + doctorInfoBean.phone_consult.price + "元");
            price = Float.valueOf(doctorInfoBean.phone_consult.price);
        }
        // template_value starts at 0, so the first template is laid out by default. Any exception
        // from layoutTemplate, such as get(0) on an empty question_template list, is swallowed so
        // the doctor header below still fills in.
        try {
            layoutTemplate(template_value);
        } catch (Exception e) {

        }
        GlideHelper.displayCircleTransform(this, doctorInfoBean.doctor_avatar, img_avatar);
        tvDoctorName.setText(doctorInfoBean.doctor_name);
        tvDoctorDesc.setText(doctorInfoBean.doctor_desc);
        // The name and phone rows are prefilled from the logged-in user's stored nick name and
        // account; showInput lets the user overwrite them.
        tvInfo1.setText(Config.User.createMemberHelper().get("nickName", ""));
        tvInfo2.setText(Config.User.getAccount());
    }


    /**
     * Rebuilds the form for the template at index what, removing the views of any earlier
     * template. When basic items exist, a header row that opens the blood sugar record screen
     * comes first, and those items are laid out before the other items. The items are added to the
     * list by reference, so edits land in doctorInfoBean and are shown again if the user switches
     * back to this template.
     */
    private void layoutTemplate(int what) {
        tvInfo3.setText(doctorInfoBean.question_template.get(what).template_name);
        lyTemplate.removeAllViews();

        QuestionTemplateBean.TemplateStruct templateStruct = doctorInfoBean.question_template.get(what).template_struct;

        if (templateStruct.basic != null) {
            View view = LayoutInflater.from(this).inflate(R.layout.edit_consult_include_base_title, null);
            view.findViewById(R.id.tv_info).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isRefresh = true;
                    HoldBloodSugarRecord.into(EditConsultActivity.this, false);
                }
            });
            lyTemplate.addView(view);
        }

        List<QuestionTemplateBean.TemplateStructItem> list = new ArrayList<>();
        if (templateStruct.basic != null) {
            list.addAll(templateStruct.basic);
        }
        // other is added without a null check, so a template must carry a non-null other list even
        // though basic may be null.
        list.addAll(templateStruct.other);
        layoutTemplateItem(list);
    }

    /**
     * Inflates one row per item according to its type string; a type not listed adds no view.
     * block holds the previous item's block flag and starts at 1, so the first block-0 fixed_value
     * opens a new FlowLayout. Example with fixed_value items whose blocks are 1,0,0,1,0: a full
     * row, one flow row holding items two and three, a full row, then a new flow row for the
     * fifth.
     */
    private void layoutTemplateItem(List<QuestionTemplateBean.TemplateStructItem> list) {
        FlowLayout flowLayout = null;

        int block = 1;
        View view;
        for (int i = 0; i < list.size(); i++) {
            final QuestionTemplateBean.TemplateStructItem templateStructItem = list.get(i);

            switch (templateStructItem.type) {
                case "tips_button":
                    view = LayoutInflater.from(this).inflate(R.layout.edit_consult_include_tips_button, null);
                    ((TextView) (view.findViewById(R.id.tv_1))).setText(templateStructItem.tips);
                    TextView button = view.findViewById(R.id.tv_2);
                    button.setText(templateStructItem.button_name);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SampleEnter.enterFormApp(EditConsultActivity.this, templateStructItem.redirect_url);
                        }
                    });
                    lyTemplate.addView(view);
                    break;
                case "textarea":
                    view = LayoutInflater.from(this).inflate(R.layout.edit_consult_include_textarea, null);
                    ((TextView) (view.findViewById(R.id.tv_1))).setText(templateStructItem.name);

                    EditText editText = view.findViewById(R.id.edit);
                    editText.setHint(templateStructItem.placeholder);
                    // Prefilling with value restores text typed before a template switch, because
                    // the watcher below writes every change back into the same item.
                    editText.setText(templateStructItem.value);
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            templateStructItem.value = s.toString();
                        }
                    });
                    lyTemplate.addView(view);
                    break;
                case "radio":
                    view = LayoutInflater.from(this).inflate(R.layout.edit_consult_include_radio, null);
                    ((TextView) (view.findViewById(R.id.tv_1))).setText(templateStructItem.name);
                    // radio and checkbox differ only in the inflated layout; showTagFlow fills
                    // both and stores their selections the same way.
                    showTagFlow(view.findViewById(R.id.tagflow), templateStructItem);
                    lyTemplate.addView(view);
                    break;
                case "checkbox":
                    view = LayoutInflater.from(this).inflate(R.layout.edit_consult_include_checkbox, null);
                    ((TextView) (view.findViewById(R.id.tv_1))).setText(templateStructItem.name);
                    showTagFlow(view.findViewById(R.id.tagflow), templateStructItem);
                    lyTemplate.addView(view);
                    break;
                case "fixed_value":

                    view = LayoutInflater.from(this).inflate(R.layout.edit_consult_include_fiexed_value, null);

                    ((TextView) (view.findViewById(R.id.tv_1))).setText(templateStructItem.name);
                    ((TextView) (view.findViewById(R.id.tv_2))).setText(templateStructItem.value);

                    // block == 0 items share one flow row, started after a block item
                    if (templateStructItem.block == 0) {
                        if (block == 1) {
                            flowLayout = new FlowLayout(this);
                            flowLayout.setBackgroundResource(R.color.base_background_white);
                            flowLayout.addView(view);
                            lyTemplate.addView(flowLayout);
                        } else {
                            if (flowLayout != null) {
                                flowLayout.addView(view);
                            }
                        }
                    } else {
                        lyTemplate.addView(view);
                    }
                    break;

            }

            // Updated for every item, not only fixed_value. A block-0 item of another type
            // therefore also makes the next block-0 fixed_value join the last flow row instead of
            // starting one.
            block = templateStructItem.block;
        }
    }

    /**
     * Shows the item's options as tags and keeps value in sync as a comma-separated list of the
     * selected option indexes, not their texts. Selecting options 0 and 2, for example, stores
     * "0,2" in the set's iteration order. After the listener is registered, a stored value is
     * split and each index is reselected; each entry must parse as an integer.
     */
    private void showTagFlow(final TagFlowLayout tagFlowLayout, final QuestionTemplateBean.TemplateStructItem templateStructItem) {
        TagAdapter<String> tagAdapter = new TagAdapter<String>(templateStructItem.options) {
            @Override
            public View getView(FlowLayout parent, int position, String goodsOptionBean) {
                TextView tv = (TextView) LayoutInflater.from(EditConsultActivity.this).inflate(R.layout.item_edit_consult_tag, tagFlowLayout, false);
                tv.setText(templateStructItem.options.get(position));
                return tv;
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);

        tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                Iterator iterator = selectPosSet.iterator();
                // Rebuilt from scratch on every change. An empty selection leaves an empty string,
                // which the restore step below skips.
                templateStructItem.value = "";
                while (iterator.hasNext()) {
                    templateStructItem.value += (int) iterator.next();
                    if (iterator.hasNext()) {
                        templateStructItem.value += ",";
                    }
                }
            }
        });

        if (templateStructItem.value != null && !templateStructItem.value.equals("")) {
            String[] ss = templateStructItem.value.split(",");
            for (int i = 0; i < ss.length; i++) {
                int x = Integer.valueOf(ss[i]);
                tagFlowLayout.setSelected(x);
            }
        }

    }

    //填写资料的信息类型(1/2)
    private void showInput(final int what, final TextView tvInfo) {
        // The dialog is created once and reused. Its callback is replaced on every call so the
        // entered text goes to the row that was tapped. onClick passes 1 for the name row and 2
        // for the phone row.
        if (webInputDialog == null) {
            webInputDialog = new WebInputDialog(this);
        }
        webInputDialog.setCallback(new WebInputDialog.Callback() {
            @Override
            public void onCallback(String data) {
                tvInfo.setText(data);
            }
        });
        webInputDialog.show();
        webInputDialog.setInputData(what, "", "");
    }


    /**
     * Network call on a worker thread. The bean is assigned there, and the UI updates only while
     * the activity is still alive. A protocol error is logged and closes the screen, since the
     * form cannot be used without the doctor.
     */
    private void getDoctorInfo() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetDoctorInfoProtocol protocol = new GetDoctorInfoProtocol(doctor_id);
                try {
                    AppDataParcel parcel = (AppDataParcel) protocol.submit();
                    if (parcel.isSucceed()) {
                        doctorInfoBean = GsonSupport.IMPL.parseJson(parcel.getDataString()
                                , new TypeToken<DoctorInfoBean>() {
                                }.getType());

                        if (isFinishing()) {
                            return;
                        }
                        if (isDestroyed()) {
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showUi();
                            }
                        });
                    }
                } catch (HttpProtocolException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    });
                }
            }
        });
    }

    private ConsultQuestionDialog consultQuestionDialog;
    /**
     * Index into doctorInfoBean.question_template of the chosen template. It stays 0 until the
     * user picks another, and postData submits the struct at this index.
     */
    private int template_value;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ly_info_1) {
            showInput(1, tvInfo1);
        } else if (v.getId() == R.id.ly_info_2) {
            showInput(2, tvInfo2);
        } else if (v.getId() == R.id.ly_info_3) {
            // The picker is built from the template names on the first tap, so it needs
            // doctorInfoBean to be loaded, and later taps reuse it. A pick relays the form, shows
            // the name and records the index for postData.
            if (consultQuestionDialog == null) {
                final List<String> list = new ArrayList<>();
                for (int i = 0; i < doctorInfoBean.question_template.size(); i++) {
                    list.add(doctorInfoBean.question_template.get(i).template_name);
                }
                consultQuestionDialog = new ConsultQuestionDialog(this, list);
                consultQuestionDialog.setCallback(new GenderHolder.Selector.Callback() {
                    @Override
                    public void onCallback(int what) {
                        layoutTemplate(what);
                        tvInfo3.setText(list.get(what));
                        template_value = what;
                    }
                });
            }
            consultQuestionDialog.show();
        } else if (v.getId() == R.id.tv_consult_type) {
            // Switches between the two types and recomputes price, so postData's
            // paid-versus-direct decision follows the current type.
            if (consult_type == 1) {
                consult_type = 2;
                price = Float.valueOf(doctorInfoBean.phone_consult.price);
                btCommit.setText("确定并支付" + doctorInfoBean.phone_consult.price + "元");
                tvConsultType.setText("向TA图文咨询");
            } else if (consult_type == 2) {
                consult_type = 1;
                price = Float.valueOf(doctorInfoBean.imgtext_consult.price);
                btCommit.setText("确定并支付" + doctorInfoBean.imgtext_consult.price + "元");
                tvConsultType.setText("向TA电话咨询");
            }
        } else if (v.getId() == R.id.id_button_commit) {

            // The progress dialog stays up across the asynchronous upload and submit steps; their
            // completion paths dismiss it.
            dialog.show();

            // With no images, postData gets an empty path string.
            if (imgs.size() > 0) {
                upPhoto();
            } else {
                postData("");
            }
        }
    }


    /**
     * Uploads every path in imgs through OssUpload from a worker thread. On success the returned
     * paths are joined with commas, e.g. [a, b, c] becomes "a,b,c", and passed to postData. On
     * failure the message is shown and the progress dialog is dismissed on the UI thread.
     */
    private void upPhoto() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {

                OssUpload upload = new OssUpload(getApplicationContext());
                upload.setPathList(imgs);
                upload.setOnCompletedListener(new UploadCarrier.OnCompletedListener() {
                    @Override
                    public void onSucceed(List<String> paths) {
                        String data = "";
                        for (int i = 0; i < paths.size(); i++) {
                            data += paths.get(i);
                            if (i != paths.size() - 1) {
                                data += ",";
                            }
                        }
                        postData(data);
                    }

                    @Override
                    public void onFailure(String message) {
                        THintUtil.t(message);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });
                    }
                });
                upload.upload(EditConsultActivity.this);
            }
        });
    }

    private long doctor_id;

    private int consult_type;
    /**
     * Holds the doctor header data and the question templates whose item values the form edits in
     * place.
     */
    private DoctorInfoBean doctorInfoBean;
    /**
     * Parsed from the selected type's price string. 0 sends the consultation straight through
     * ConsultSubmitProtocol; any other value goes through the purchase screen.
     */
    private float price;

    /**
     * Reads the three info row texts and the struct of the chosen template, with the user's
     * answers already written into its items. A non-zero price hands everything to
     * CourseBuyActivity and dismisses the dialog at once. A zero price submits on a worker thread
     * with the struct serialised to JSON, and on success starts the main navigation activity
     * through serviceIntoIntent.
     */
    private void postData(final String imgPath) {

        final String asker_name = tvInfo1.getText().toString();
        final String asker_mobile = tvInfo2.getText().toString();
        final String question_name = tvInfo3.getText().toString();

        QuestionTemplateBean.TemplateStruct templateStruct = doctorInfoBean.question_template.get(template_value).template_struct;
        final QuestionTemplateBean.TemplateStruct finalTemplateStruct = templateStruct;

        if (price != 0) {
            CourseBuyActivity.into(this, consult_type, asker_name, asker_mobile, question_name, doctorInfoBean, finalTemplateStruct, imgPath);
            if (dialog != null) {
                dialog.dismiss();
            }
        } else {
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    ConsultSubmitProtocol submitProtocol = new ConsultSubmitProtocol(doctor_id, consult_type, 0, asker_name, asker_mobile, question_name, GsonSupport.IMPL.toJson(finalTemplateStruct), imgPath);
                    try {
                        AppDataParcel parcel = (AppDataParcel) submitProtocol.submit();
                        if (parcel.isSucceed()) {
                            THintUtil.t(parcel.message());
                            startActivity(BottomNavigationMainActivity.serviceIntoIntent(EditConsultActivity.this));
                        } else {
                            THintUtil.t(parcel.message());
                        }
                    } catch (HttpProtocolException e) {
                        e.printStackTrace();
                    }
                    // Runs after a successful response, a failed one or an HttpProtocolException
                    // alike, so the dialog closes once the request ends.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });
                }
            });
        }
    }


    //填写资料对话框
    private WebInputDialog webInputDialog;
}

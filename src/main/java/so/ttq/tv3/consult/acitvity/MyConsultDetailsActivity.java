/*
 * Shows one consult record, passed in the launching intent under the "data" key, as a read-only
 * detail screen. into builds that intent, and onCreate reads the bean back and closes the screen
 * when it is absent. It then calls initView to bind the views before showUi fills them; this order
 * matters because showUi uses the fields that initView sets. showUi maps the status and type codes
 * to labels, formats the timestamps and hides sections that have no data. layoutTemplate then
 * rebuilds the question form from the bean's template items: layoutTemplateItem picks a layout for
 * each item type, and showTagFlow restores the option selections. Photos go to a three-column grid
 * through UploadPhotoAdapter in display-only mode.
 */
package so.ttq.tv3.consult.acitvity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import so.ttq.R;
import so.ttq.activites.HoldBloodSugarRecord;
import so.ttq.route.SampleEnter;
import so.ttq.tv3.consult.ConsultCommentDialog;
import so.ttq.tv3.consult.protocol.MyConsultBean;
import so.ttq.tv3.consult.protocol.QuestionTemplateBean;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.ui.FlowLayout;
import so.ttq.ui.TagAdapter;
import so.ttq.ui.TagFlowLayout;
import so.ttq.ui.includers.WebAudiobarIncluder;
import so.ttq.utils.TDateUtil;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.utils.ActionBarUtils;

/**
 * 我的咨询 列表的item 页面
 */

public class MyConsultDetailsActivity extends AppActivity {

    private RecyclerView mRecyclerView;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    private TextView tv5;
    private TextView tv6;
    private TextView tv7;
    private TextView tv8;
    private TextView tv9;
    private TextView tv10;
    private TextView tv11;
    private TextView tv12;
    private LinearLayout ly_consult_time;
    private LinearLayout layout_mus;
    private ImageView img_avatar;
    private LinearLayout ly_template;
    private LinearLayout ly_photo;

    /**
     * Set once in onCreate from the intent extra. Every view filler and click handler reads it,
     * and the textarea and tag listeners write values back into its template items.
     */
    private MyConsultBean myConsultBean;
    /**
     * Wraps the included audio bar root; the five fields below are its controls, copied out in
     * initView.
     */
    private WebAudiobarIncluder mWebAudiobarIncluder;
    private TextView musTime;
    private TextView musTimeAll;
    private SeekBar seekBar;
    private ImageView msuImg;
    private TextView musTv;

    /**
     * Puts the bean under the same "data" key that onCreate reads back with getSerializableExtra,
     * so the bean travels as a Serializable.
     */
    public static void into(Context context, MyConsultBean myConsultBean) {
        Intent intent = new Intent();
        intent.setClass(context, MyConsultDetailsActivity.class);
        intent.putExtra("data", myConsultBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_consult_details);
        ActionBarUtils.initToolbarAndSetTitleText(this, "咨询详情");
        myConsultBean = (MyConsultBean) getIntent().getSerializableExtra("data");

        // Without a bean there is nothing to show. The screen closes before initView, and the
        // return keeps showUi from running against a null bean.
        if (myConsultBean == null) {
            finish();
            return;
        }
        initView();
        showUi();
    }

    private void initView() {
        tv1 = findViewById(R.id.tv_1);
        tv2 = findViewById(R.id.tv_2);
        tv3 = findViewById(R.id.tv_3);
        tv4 = findViewById(R.id.tv_4);
        tv5 = findViewById(R.id.tv_5);
        tv6 = findViewById(R.id.tv_6);
        tv7 = findViewById(R.id.tv_7);
        tv8 = findViewById(R.id.tv_8);
        tv9 = findViewById(R.id.tv_9);
        tv10 = findViewById(R.id.tv_10);
        tv11 = findViewById(R.id.tv_11);
        tv12 = findViewById(R.id.tv_12);
        // Opens the rating dialog for this consult. showUi makes this button visible only for
        // completed consults with comment_status 0.
        tv6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConsultCommentDialog evaluateActivity = new ConsultCommentDialog(MyConsultDetailsActivity.this, myConsultBean);
                evaluateActivity.show();
            }
        });
        mWebAudiobarIncluder = new WebAudiobarIncluder(findViewById(R.id.app_include_root_web_musicbar));
        img_avatar = findViewById(R.id.img_doctor_avatar);
        ly_consult_time = findViewById(R.id.ly_consult_time);
        layout_mus = findViewById(R.id.id_mus_layout);
        ly_template = findViewById(R.id.ly_template);
        ly_photo = findViewById(R.id.id_ly_photo);
        msuImg = mWebAudiobarIncluder.playImv;
        seekBar = mWebAudiobarIncluder.seekBar;
        musTv = mWebAudiobarIncluder.titleTv;
        musTime = mWebAudiobarIncluder.playTimeTv;
        musTimeAll = mWebAudiobarIncluder.totalTimeTv;
        mRecyclerView = findViewById(R.id.id_recyclerview);
        // Three columns match the one-third cell width that UploadPhotoAdapter gives each image.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }

    private void showUi() {
        GlideHelper.displayRoundTransform(this, myConsultBean.doctor_avatar, img_avatar);
        String str = "";
        // Codes 0 to 3 only pick a status label. Code 4 also relabels the time row and may show
        // the comment button. Any other code leaves the label as an empty string.
        switch (myConsultBean.consult_status) {
            case 0:
                str = "未支付";
                break;
            case 1:
                str = "等待医生确认";
                break;
            case 2:
                str = "医生已确认";
                break;
            case 3:
                str = "咨询进行中";
                break;
            case 4:
                tv11.setText("咨询时间:");
                if (myConsultBean.comment_status == 0) {
                    tv6.setVisibility(View.VISIBLE); //添加未评论才能够评价
                }
                str = "已完成";
                break;
        }
        tv1.setText(str);
        tv2.setText(myConsultBean.order_sn);
        // The timestamp is in seconds, so multiplying by 1000L turns it into milliseconds and
        // makes the product long; for example, 1,600,000,000 becomes 1,600,000,000,000 without int
        // overflow.
        tv3.setText(TDateUtil.formatTYPE2_03(myConsultBean.add_time * 1000L));
        tv4.setText(myConsultBean.doctor_name);
        tv5.setText(myConsultBean.doctor_desc);
        tv7.setText(myConsultBean.asker_name);
        tv8.setText("¥" + myConsultBean.total_fee);
        // Only types 1 and 2 set a label. Any other type leaves tv9 as the layout defines it.
        if (myConsultBean.consult_type == 1) {
            tv9.setText("(图文付费咨询)");
        } else if (myConsultBean.consult_type == 2) {
            tv9.setText("(电话付费咨询)");
        }
        tv10.setText(myConsultBean.question_name);
        // A start time of zero means there is no consult window, so the whole time row is hidden
        // instead of showing a formatted zero time. Otherwise both ends are converted from seconds
        // and joined with a dash.
        if (myConsultBean.consult_start_time == 0L) {
            ly_consult_time.setVisibility(View.GONE);
        } else {
            tv12.setText(TDateUtil.formatTYPE2_03(myConsultBean.consult_start_time * 1000L) + "-" + TDateUtil.formatTYPE2_03(myConsultBean.consult_end_time * 1000L));
        }
        // A null recording list and an empty one are treated alike: the audio bar is hidden.
        if (myConsultBean.record_file == null || myConsultBean.record_file.size() == 0) {
            layout_mus.setVisibility(View.GONE);
        }
        layoutTemplate();

        // Both an empty list and a list holding a single empty string count as no photos.
        // Otherwise the grid gets the list with isShow true, so no add cell or delete buttons
        // appear.
        if (myConsultBean.question_imgs.size() == 0 || (myConsultBean.question_imgs.size() == 1 && myConsultBean.question_imgs.get(0).equals(""))) {
            ly_photo.setVisibility(View.GONE);
        } else {
            mRecyclerView.setAdapter(new UploadPhotoAdapter(this, myConsultBean.question_imgs, true));
        }

    }

    /**
     * Clearing first means a repeat call rebuilds the form instead of appending to it. A non-null
     * basic list adds a header whose info link opens the blood sugar record screen, and its items
     * come before the other items. The other list is always appended.
     */
    private void layoutTemplate() {
        ly_template.removeAllViews();
        if (myConsultBean.question_template.basic != null) {
            View view = LayoutInflater.from(this).inflate(R.layout.edit_consult_include_base_title, null);
            view.findViewById(R.id.tv_info).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HoldBloodSugarRecord.into(MyConsultDetailsActivity.this, false);
                }
            });
            ly_template.addView(view);
        }
        List<QuestionTemplateBean.TemplateStructItem> list = new ArrayList<>();
        if (myConsultBean.question_template.basic != null) {
            list.addAll(myConsultBean.question_template.basic);
        }
        list.addAll(myConsultBean.question_template.other);
        layoutTemplateItem(list);
    }

    private void layoutTemplateItem(List<QuestionTemplateBean.TemplateStructItem> questionTemplates) {
        // lastblock starts at 1, so the first block-0 fixed_value item opens a new row. A block-0
        // fixed_value item starts a new FlowLayout only when the previous item's block was 1.
        // After any other value it joins the current row, or is not added if no row exists yet.
        // For example, blocks 0,0,1,0 give a row of two, one standalone item, then a new row of
        // one.
        int lastblock = 1;
        FlowLayout flowLayout = null;
        for (int j = 0; j < questionTemplates.size(); j++) {
            final QuestionTemplateBean.TemplateStructItem structItem = questionTemplates.get(j);
            // A type string not matched below adds no view, but lastblock is still updated after
            // the switch.
            switch (structItem.type) {
                case "fixed_value": {
                    View view = LayoutInflater.from(this).inflate(R.layout.edit_consult_include_fiexed_value, null);
                    ((TextView) view.findViewById(R.id.tv_1)).setText(structItem.name);
                    ((TextView) view.findViewById(R.id.tv_2)).setText(structItem.value);
                    if (structItem.block == 0) {
                        if (lastblock == 1) {
                            flowLayout = new FlowLayout(this);
                            flowLayout.setBackgroundResource(R.color.base_background_white);
                            flowLayout.addView(view);
                            ly_template.addView(flowLayout);
                        } else if (flowLayout != null) {
                            flowLayout.addView(view);
                        }
                    } else {
                        ly_template.addView(view);
                    }
                    break;
                }
                case "tips_button": {
                    View view = LayoutInflater.from(this).inflate(R.layout.edit_consult_include_tips_button, null);
                    ((TextView) view.findViewById(R.id.tv_1)).setText(structItem.tips);
                    TextView tv = (TextView) view.findViewById(R.id.tv_2);
                    tv.setText(structItem.button_name);
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The button sends the item's redirect_url through the app's route
                            // entry.
                            SampleEnter.enterFormApp(MyConsultDetailsActivity.this, structItem.redirect_url);
                        }
                    });
                    ly_template.addView(view);
                    break;
                }
                case "textarea": {
                    View view = LayoutInflater.from(this).inflate(R.layout.edit_consult_include_textarea, null);
                    ((TextView) view.findViewById(R.id.tv_1)).setText(structItem.name);
                    final EditText editText = (EditText) view.findViewById(R.id.edit);
                    editText.setHint(structItem.placeholder);
                    editText.setText(structItem.value);
                    // Disabled so the answer shows as read-only. The watcher below copies any text
                    // change back into the item's value.
                    editText.setEnabled(false);//设置不可编辑
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            structItem.value = s.toString();
                        }
                    });
                    ly_template.addView(view);
                    break;
                }
                case "radio": {
                    View view = LayoutInflater.from(this).inflate(R.layout.edit_consult_include_radio, null);
                    ((TextView) view.findViewById(R.id.tv_1)).setText(structItem.name);
                    TagFlowLayout tagFlowLayout = (TagFlowLayout) view.findViewById(R.id.tagflow);
                    showTagFlow(tagFlowLayout, structItem);
                    // Disabled after showTagFlow has already applied the stored selection.
                    tagFlowLayout.setEnabled(false);
                    ly_template.addView(view);
                    break;
                }
                case "checkbox": {

                    View view = LayoutInflater.from(this).inflate(R.layout.edit_consult_include_checkbox, null);
                    ((TextView) view.findViewById(R.id.tv_1)).setText(structItem.name);
                    TagFlowLayout tagFlowLayout = (TagFlowLayout) view.findViewById(R.id.tagflow);
                    showTagFlow(tagFlowLayout, structItem);
                    tagFlowLayout.setEnabled(false);
                    ly_template.addView(view);
                    break;
                }
            }
            // Updated for every item type, so the grouping of the next fixed_value item depends on
            // whichever item came just before it.
            lastblock = structItem.block;

        }
    }

    /**
     * The item's value holds the selected option indexes as a comma-separated string, such as
     * "0,2". The adapter shows one tag per option, and the listener rewrites value from the
     * selection set. The stored indexes are then applied with setSelected. An empty value selects
     * nothing, and a part that is not a number makes Integer.valueOf throw NumberFormatException.
     */
    private void showTagFlow(final TagFlowLayout tagFlowLayout, final QuestionTemplateBean.TemplateStructItem selectItem) {
        tagFlowLayout.setAdapter(new TagAdapter<String>(selectItem.options) {
            @Override
            public View getView(FlowLayout parent, int position, String goodsOptionBean) {
                TextView view = (TextView) LayoutInflater.from(MyConsultDetailsActivity.this).inflate(R.layout.item_edit_consult_tag, tagFlowLayout, false);
                view.setText(selectItem.options.get(position));
                return view;
            }
        });
        tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                Iterator<Integer> iterator = selectPosSet.iterator();
                // Resetting first makes the string reflect only the current set. A comma goes only
                // between entries, so the set {1, 3} becomes "1,3" in the set's iteration order.
                selectItem.value = "";
                while (iterator.hasNext()) {
                    selectItem.value += iterator.next();
                    if (iterator.hasNext()) {
                        selectItem.value += ",";
                    }
                }
            }
        });
        if (!selectItem.value.equals("")) {
            String[] strings = selectItem.value.split(",");
            for (int i = 0; i < strings.length; i++) {
                tagFlowLayout.setSelected(Integer.valueOf(strings[i]));
            }

        }
    }

}

/*
 * Lets the user review one ordered item: a text box with a 70-character counter, a star rating, an
 * anonymous checkbox and up to three photos. The item comes from the EvaluationBean under the
 * intent extra "data", which into() sets. The photo paths in mResults decide which of the three
 * image slots are shown. On commit, content longer than five characters is sent through
 * SetReviewProtocol on a worker thread. On success the success screen opens with the returned
 * review id, and this screen closes.
 */
package so.ttq.tv3.mall.activites.editEvaluation;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.belbefen.ttq.patch.ImagePathPatchKit;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.factory.DialogFactory;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.tv3.mall.activites.editEvaluation.protocol.SetReviewProtocol;
import so.ttq.utils.THintUtil;
import so.ttq.utils.TOnlyMarkUtil;
import so.ttq.v3.activites.sendshare.DialogMultimediaPhotoHelper;
import so.ttq.v3.app.activity.AppActivity;

public class EditEvaluationActivity extends AppActivity implements View.OnClickListener {
    private ImageView image_goods_icon;
    private TextView tv_name;
    private TextView tv_evaluationconten_num;
    private TextView tv_commit;
    private EditText ed_conten;
    private CheckBox checkBox;
    private RatingBar mRatingBar;
    private ImageView image_evaluation1;
    private ImageView image_evaluation2;
    private ImageView image_evaluation3;
    private FrameLayout frameLayout1;
    private FrameLayout frameLayout2;
    private FrameLayout frameLayout3;
    private EvaluationBean bean;

    /**
     * 1 while the checkbox is checked and 0 otherwise. This value is sent as is with the review.
     */
    private int isAnonymous = 1;
    private String content;
    /**
     * The chosen photo paths, in slot order. Index 0 feeds the first slot, 1 the second and 2 the
     * third.
     */
    private List<String> mResults = new ArrayList<>();
    private ImageView image_deiete1, image_deiete2, image_deiete3;
    /**
     * Picked once when the activity is created, so every submit attempt from this screen sends the
     * same value.
     */
    private long codeId = TOnlyMarkUtil.random(9999999999L, 1000000000L);
    private ImageView image_evaluation_add;
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the layout and shown while the review upload runs.
        dialog = DialogFactory.optionDialog(EditEvaluationActivity.this, DialogFactory.Type.BAR, 2);
        // Callers must start this screen through into(). Without the extra, bean is null and the
        // reads of img and name below fail.
        bean = (EvaluationBean) getIntent().getSerializableExtra("data");
        setContentView(R.layout.activity_edit_evaluation);
        setTitleText(R.string.mall_edit_evaluation);
        image_goods_icon = findViewById(R.id.id_imageview_01);

        GlideHelper.displayRoundTransform(this, ImagePathPatchKit.patchUrl(bean.img), image_goods_icon);

        tv_name = findViewById(R.id.id_textview_01);
        tv_name.setText(bean.name);
        tv_evaluationconten_num = findViewById(R.id.id_textview_02);
        tv_commit = findViewById(R.id.id_tv_commit);
        tv_commit.setOnClickListener(this);
        ed_conten = findViewById(R.id.id_edittext_01);
        ed_conten.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the characters left out of 70, counted after each edit. For example, 12
                // characters typed gives "58/70".
                tv_evaluationconten_num.setText((70 - ed_conten.length()) + "/70");
            }
        });
        mRatingBar = findViewById(R.id.id_ratingbar);
        mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // A rating of 0 is pushed back to 1, so the lowest rating ever submitted is 1.
                if (rating == 0) {
                    mRatingBar.setRating(1.0f);
                }
            }
        });
        checkBox = findViewById(R.id.id_checkbox_01);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isAnonymous = 1;
                } else {
                    isAnonymous = 0;
                }
            }
        });
        // Called after the listener is attached, so isAnonymous follows the box from the start.
        checkBox.setChecked(true);
        image_evaluation1 = findViewById(R.id.id_imageview_02);
        image_evaluation2 = findViewById(R.id.id_imageview_03);
        image_evaluation3 = findViewById(R.id.id_imageview_04);
        frameLayout1 = findViewById(R.id.id_flowlayout_01);
        frameLayout2 = findViewById(R.id.id_flowlayout_02);
        frameLayout3 = findViewById(R.id.id_flowlayout_03);
        image_deiete1 = findViewById(R.id.img_deiete_01);
        image_deiete2 = findViewById(R.id.img_deiete_02);
        image_deiete3 = findViewById(R.id.img_deiete_03);
        image_deiete1.setOnClickListener(this);
        image_deiete2.setOnClickListener(this);
        image_deiete3.setOnClickListener(this);
        image_evaluation_add = findViewById(R.id.id_imageview_05);
        image_evaluation_add.setOnClickListener(this);
    }

    /**
     * Called back by the photo picker: it appends the new paths and redraws all slots.
     */
    private void showResult(List<String> result) {
        mResults.addAll(result);
        showImag();
    }

    /**
     * Hides every slot first, then shows one slot per path, so a shorter list after a delete
     * leaves no stale slot visible. The add button is hidden only once a third path exists. For
     * example, two paths show slots one and two and keep the add button.
     */
    private void showImag() {
        frameLayout1.setVisibility(View.GONE);
        frameLayout2.setVisibility(View.GONE);
        frameLayout3.setVisibility(View.GONE);
        image_evaluation_add.setVisibility(View.VISIBLE);

        for (int i = 0; i < mResults.size(); i++) {
            if (i == 0) {
                GlideHelper.displayRoundTransform(this, mResults.get(i), image_evaluation1);
                frameLayout1.setVisibility(View.VISIBLE);
            }
            if (i == 1) {
                GlideHelper.displayRoundTransform(this, mResults.get(i), image_evaluation2);
                frameLayout2.setVisibility(View.VISIBLE);
            }
            if (i == 2) {
                GlideHelper.displayRoundTransform(this, mResults.get(i), image_evaluation3);
                frameLayout3.setVisibility(View.VISIBLE);
                image_evaluation_add.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_imageview_05) {
            if (mResults.size() < 3) {
                // The picker is asked for only the free slots. With one photo held, 3 - 1 = 2 more
                // are requested.
                DialogMultimediaPhotoHelper.show(EditEvaluationActivity.this, 3 - mResults.size(), this::showResult);
            } else {
                THintUtil.t(EditEvaluationActivity.this, getResources().getString(R.string.msg_maxi_capacity));
            }
        } else if (v.getId() == R.id.id_tv_commit) {

            content = ed_conten.getText().toString();
            // At least six characters are needed. "abcde" (length 5) is rejected and "abcdef"
            // passes.
            if (content.length() > 5) {
                upData();
            } else {
                THintUtil.t(EditEvaluationActivity.this, "评论不能少于6个字！");
            }

        } else if (v.getId() == R.id.img_deiete_01) {
            // Removing an index shifts later paths down by one. After the redraw, the photos after
            // it move up a slot.
            mResults.remove(0);
            showImag();
        } else if (v.getId() == R.id.img_deiete_02) {
            mResults.remove(1);
            showImag();
        } else if (v.getId() == R.id.img_deiete_03) {
            mResults.remove(2);
            showImag();
        }
    }

    /**
     * Runs the blocking submit off the UI thread. The content, the current rating, isAnonymous,
     * codeId and the photo paths are read when the protocol is built. The dialog is dismissed on
     * the UI thread on both outcomes. On failure the protocol's message is shown.
     */
    private void upData() {
        dialog.show();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                SetReviewProtocol setReviewProtocol = new SetReviewProtocol(EditEvaluationActivity.this,
                        bean.order_sn, content, mRatingBar.getRating(), bean.goods_id, isAnonymous, codeId, mResults);
                if (setReviewProtocol.submit()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                        }
                    });
                    // The protocol's data is cast to String and passed on as the review id the
                    // success screen asks the reward for.
                    EditEvaluationSuccessActivity.into(EditEvaluationActivity.this, (String) setReviewProtocol.getData());
                    finish();
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            THintUtil.t(setReviewProtocol.getMsg());
                        }
                    });
                }
            }
        });
    }

    /**
     * Puts the bean under "data", the key onCreate reads back.
     */
    public static void into(Context context, EvaluationBean mData) {
        Intent intent = new Intent();
        intent.setClass(context, EditEvaluationActivity.class);
        intent.putExtra("data", mData);
        context.startActivity(intent);
    }
}

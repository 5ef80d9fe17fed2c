/*
 * Confirmation screen shown after a review is sent. It receives the review id under "reviewId".
 * The claim button first calls getReWard, which asks ReviewRewardProtocol for a reward on a worker
 * thread. If coupons come back, the first one is shown, the button label changes, and isUsr is
 * set, so the next tap opens the main screen instead of claiming again. The see button closes the
 * screen, and the use button opens the main screen.
 */
package so.ttq.tv3.mall.activites.editEvaluation;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.List;

import so.ttq.R;
import so.ttq.factory.DialogFactory;
import so.ttq.tv3.mall.activites.coupon.protocol.CouPonBean;
import so.ttq.tv3.mall.activites.editEvaluation.protocol.ReviewRewardProtocol;
import so.ttq.utils.TDateUtil;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v3.app.activity.AppActivity;

public class EditEvaluationSuccessActivity extends AppActivity implements View.OnClickListener {
    private TextView tv_see;
    private ImageView img_icon;
    private TextView tv_linqu;
    private LinearLayout ly_quan;
    private TextView tv_value;
    private TextView ttv_summary;
    private TextView tv_name;
    private TextView tv_time;
    private TextView tv_use;

    private String reviewId;
    /**
     * Stays false until a non-empty coupon list arrives. It switches the claim button from
     * claiming to navigating.
     */
    private boolean isUsr = false;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialog = DialogFactory.optionDialog(EditEvaluationSuccessActivity.this, DialogFactory.Type.BAR, 2);
        reviewId = getIntent().getStringExtra("reviewId");
        setContentView(R.layout.activity_evaluation_success);
        setTitleText(R.string.mall_success_evaluation);
        tv_see = findViewById(R.id.id_textview_01);
        tv_see.setOnClickListener(this);
        tv_linqu = findViewById(R.id.id_tv_linqu);
        tv_linqu.setOnClickListener(this);
        img_icon = findViewById(R.id.id_imageview_01);
        ly_quan = findViewById(R.id.id_listview_01);
        tv_value = findViewById(R.id.id_tv_value);
        ttv_summary = findViewById(R.id.id_tv_summary);
        tv_name = findViewById(R.id.id_tv_name);
        tv_time = findViewById(R.id.id_tv_time);
        tv_use = findViewById(R.id.id_tv_usr);
        tv_use.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_textview_01) {
            finish();
        } else if (v.getId() == R.id.id_tv_linqu) {
            if (isUsr) {
                BottomNavigationMainActivity.into(EditEvaluationSuccessActivity.this);
            } else {
                getReWard();
            }
        } else if (v.getId() == R.id.id_tv_usr) {
            BottomNavigationMainActivity.into(EditEvaluationSuccessActivity.this);
        }
    }

    /**
     * Shows the progress dialog, then submits on a worker thread. All view changes run back on the
     * UI thread.
     */
    public void getReWard() {
        dialog.show();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                ReviewRewardProtocol protocol = new ReviewRewardProtocol(EditEvaluationSuccessActivity.this, reviewId);
                if (protocol.submit()) {
                    // Unchecked cast: the protocol's data is taken to be a list of CouPonBean.
                    List<CouPonBean> data = (List<CouPonBean>) protocol.getData();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            // A null or empty list only dismisses the dialog. isUsr stays false,
                            // so the next tap asks again.
                            if (data != null && !data.isEmpty()) {
                                isUsr = true;
                                img_icon.setVisibility(View.GONE);
                                ly_quan.setVisibility(View.VISIBLE);
                                tv_linqu.setText("立即使用");
                                tv_value.setText(data.get(0).value);
                                ttv_summary.setText(data.get(0).summary);
                                tv_name.setText(data.get(0).name);
                                // An end_time of 0 is shown as never expiring. Any other value is
                                // formatted by TDateUtil, with the expiry suffix added.
                                if (data.get(0).end_time == 0) {
                                    tv_time.setText("永久有效");
                                } else {
                                    tv_time.setText(TDateUtil.formatTYPE2_02(data.get(0).end_time) + "到期");
                                }
                            }

                        }
                    });
                } else {
                    // On a failed submit no message is shown. isUsr is unchanged, so the user can
                    // tap claim again.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    /**
     * Puts the review id under "reviewId", the key onCreate reads back.
     */
    public static void into(Context context, String reviewId) {
        Intent intent = new Intent();
        intent.setClass(context, EditEvaluationSuccessActivity.class);
        intent.putExtra("reviewId", reviewId);
        context.startActivity(intent);
    }
}

/*
 * Shows a full-width dialog at the bottom of the screen where the user rates a doctor after a
 * finished consultation. The constructor keeps the consultation record; onCreate shapes the
 * window, inflates the layout, and init binds the views and listeners. The rating bar, anonymity
 * checkbox and text box keep score, anonymous and content up to date. The commit button checks the
 * text before postComment sends everything on a worker thread. A successful reply closes the
 * dialog, and the server's message is shown as a hint whenever the request completes.
 */
package so.ttq.tv3.consult;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import so.ttq.R;
import so.ttq.dialog.BaseDialog;
import so.ttq.tv3.consult.protocol.AddConsultOrderCommentProtocol;
import so.ttq.tv3.consult.protocol.MyConsultBean;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.utils.THintUtil;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;

public class ConsultCommentDialog extends BaseDialog implements
        View.OnClickListener {

    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    private ImageView img_close;
    private EditText mEdit;
    private RatingBar mRatingBar;
    private Button btCommit;
    private CheckBox mCheckBox;
    private Context mContext;
    private ImageView img_avatar;

    private MyConsultBean myConsultBean;
    /**
     * Sent as the rating until the rating bar reports a change; the bar's own starting value is
     * never read.
     */
    private float score = 5;
    /**
     * Follows the checkbox and stays 0 if the box is never toggled.
     */
    private int anonymous = 0; //0-非匿名，1-匿名
    /**
     * Set from the text box each time commit is pressed; the worker reads this field when it runs.
     */
    private String content;//评价消息

    public ConsultCommentDialog(Context context, MyConsultBean myConsultBean) {
        super(context, R.style.Dialog_Selector_Base);
        mContext = context;

        this.myConsultBean = myConsultBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // The window is padded, placed and sized before setContentView so the layout spans the
        // full width along the bottom edge with no decor padding.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        setContentView(R.layout.dialog_consult_doctor_evaluate);
        // The views exist only after setContentView, so init must run after it.
        init();
    }

    private void init() {
        img_avatar = (ImageView) findViewById(R.id.img_doctor_avatar);
        img_close = (ImageView) findViewById(R.id.id_img_close);
        img_close.setOnClickListener(this);

        tv1 = (TextView) findViewById(R.id.tv_1);
        tv2 = (TextView) findViewById(R.id.tv_2);
        tv3 = (TextView) findViewById(R.id.tv_3);
        tv4 = (TextView) findViewById(R.id.tv_4);

        GlideHelper.displayRoundTransform(mContext, myConsultBean.doctor_avatar, img_avatar);
        tv1.setText(myConsultBean.doctor_name);
        tv2.setText(myConsultBean.doctor_desc);

        String consult_desc = "";
        // Types 1 and 2 each get a notice that the picture-and-text or phone consultation has
        // ended and asks for a rating; any other type leaves the text empty.
        if (myConsultBean.consult_type == 1) {
            consult_desc = "图文咨询服务已结束\n请您对医生的服务进行评价";
        } else if (myConsultBean.consult_type == 2) {
            consult_desc = "电话咨询服务已结束\n请您对医生的服务进行评价";
        }
        tv3.setText(consult_desc);

        mEdit = (EditText) findViewById(R.id.id_edit);
        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length against 200, for example "37/200"; this listener only
                // reports the length and does not limit it.
                tv4.setText(editable.length() + "/200");
            }
        });
        mRatingBar = (RatingBar) findViewById(R.id.ratingBar);
        mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // Keeps the last rating the bar reports, fractional values included, for
                // postComment to send.
                score = v;
            }
        });

        btCommit = (Button) findViewById(R.id.bt_commit);
        btCommit.setOnClickListener(this);

        mCheckBox = (CheckBox) findViewById(R.id.id_checkbox);
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked maps to 1 and unchecked to 0, the values the request expects.
                if (isChecked) {
                    anonymous = 1;
                } else {
                    anonymous = 0;
                }
            }
        });
    }

    /*
     * 提交评价信息，成功应该关闭窗口
     */
    private void postComment() {

        // The runnable reads content, score and anonymous from the fields when it runs, so it
        // sends whatever they hold at that moment.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                AddConsultOrderCommentProtocol protocol = new AddConsultOrderCommentProtocol(myConsultBean.order_sn, content, score, anonymous);
                try {
                    // submit runs on the pool thread, which keeps the network call off the UI
                    // thread; the cast expects the reply to be an AppDataParcel.
                    AppDataParcel data = (AppDataParcel) protocol.submit();
                    THintUtil.t(data.message());
                    // Only a successful reply closes the dialog; otherwise it stays open with the
                    // message shown, so the user can change the entry and send again.
                    if (data.isSucceed()) {
                        dismiss();
                    }
                } catch (HttpProtocolException e) {
                    // Network errors are printed and a hint is shown. The dialog stays open.
                    e.printStackTrace();
                    THintUtil.t("提交失败，请检查网络后重试");
                }
            }
        };

        // 提交到线程池
        ThreadUtil.execute(runnable);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.id_img_close) {
            dismiss();
        } else if (view.getId() == R.id.bt_commit) {
            content = mEdit.getText().toString();
            // An empty string is rejected with a hint and no request is made.
            if (content == null || content.equals("")) {
                THintUtil.t("请填写评价内容");
                return;
            }

            postComment();

        }
    }

}

/*
 * Changes the login password using three masked fields for the old, new and confirmation values,
 * each limited to 16 characters. The button checks that each field is non-blank after trimming and
 * that new and confirmation match. postHttp then submits old and confirmation through
 * UpdatePasswordProtocol in a ThreadUtil task. On success the user is sent to the login screen and
 * this page closes.
 */
package so.ttq.activites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import so.ttq.R;
import so.ttq.protocol.iprivate.post.UpdatePasswordProtocol;
import so.ttq.ui.weiget.CustomEdit;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.utils.ActionBarUtils;

@Deprecated
public class ChangePassword extends AppActivity implements View.OnClickListener {
    private CustomEdit id_edittext_01;
    private CustomEdit id_edittext_02;
    private CustomEdit id_edittext_03;

    private Button btn_comment;

    public static void into(Context context) {
        Intent intent = new Intent(context, ChangePassword.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepassword);

        ActionBarUtils.initToolbar(this);
        ActionBarUtils.setTitleText(this, R.string.title_changepassword);

        id_edittext_01 = (CustomEdit) findViewById(R.id.id_edittext_01);
        id_edittext_02 = (CustomEdit) findViewById(R.id.id_edittext_02);
        id_edittext_03 = (CustomEdit) findViewById(R.id.id_edittext_03);

        btn_comment = (Button) findViewById(R.id.btn_comment);
        btn_comment.setOnClickListener(this);

        // Masks the input and caps it at 16 characters, so longer input never reaches the request.
        id_edittext_01.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        id_edittext_01.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});

        id_edittext_02.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        id_edittext_02.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});

        id_edittext_03.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        id_edittext_03.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_comment) {
            // Checks run in order and stop at the first failure, so only one hint is shown. Values
            // are trimmed, so a field of spaces counts as empty.
            if (id_edittext_01.getText().trim().toString().length() == 0) {
                THintUtil.t("原密码不能为空");

            } else if (id_edittext_02.getText().trim().toString().length() == 0) {
                THintUtil.t("新密码不能为空");

            } else if (id_edittext_03.getText().trim().toString().length() == 0) {
                THintUtil.t("确认密码不能为空");

            } else if (!id_edittext_02.getText().trim().toString().equals(id_edittext_03.getText().trim().toString())) {
                THintUtil.t(getString(R.string.text_setpassword_error));
            } else {
                postHttp();
            }
        }

    }

    void postHttp() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // Sends the confirmation field as the new password; onClick has already checked
                // that it equals the new field after trimming.
                final UpdatePasswordProtocol protocol = new UpdatePasswordProtocol(ChangePassword.this, id_edittext_01.getText().trim().toString(), id_edittext_03
                        .getText().trim().toString());
                if (protocol.submit()) {
                    // On success the hint and navigation run on the UI thread, with exitToLogin
                    // called before this page finishes.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            THintUtil.t("密码修改成功，请重新登录");
                            BottomNavigationMainActivity.exitToLogin(ChangePassword.this);
                            finish();

                        }
                    });

                } else {
                    // Concatenating with "" turns a null server message into the text "null", and
                    // the page stays open for another attempt.
                    THintUtil.t("" + protocol.getDataPackage().message);
                }
            }
        });

    }


}

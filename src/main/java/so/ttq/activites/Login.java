/*
 * Runs the phone login screen, which offers password or SMS-code login and third-party sign-in
 * through a social SDK. onCreate binds the views, wires every listener and ends by switching to
 * password mode. Each entry point first makes sure a device mark is registered through
 * performRegisterDevice, then runs a login protocol off the UI thread. The static helpers store
 * the result through disposeLoginResult before the screen picks where to go next. The fields
 * mDialog, loginMethod and ivPolicy's selected state are shared across these paths: the progress
 * dialog, the current mode and whether the user accepted the terms.
 */
package so.ttq.activites;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.pelnovia.talnelor.android.libs.util.DialogUtil;
import cn.pelnovia.talnelor.t.tools.helper.DialogHelper;
import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.other.OnClickOfNetWorkListener;
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import com.belbefen.core.kits.ThreadKit;
import com.umeng.socialize.UMShareAPI;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.WebContract;
import so.ttq.activites.Listener.SoftKeyBoardListener;
import so.ttq.dialog.imp.AreaCodeDialog;
import so.ttq.dialog.imp.AuthServiceAndPolicyDialog;
import so.ttq.domain.bean.other.LoginResultBean;
import so.ttq.factory.DialogFactory;
import so.ttq.helper.CheckHelper;
import so.ttq.helper.EditHelper;
import so.ttq.protocol.base.TtqDataPackage;
import so.ttq.protocol.ipublic.post.LoginAuthorizeProtocol;
import so.ttq.protocol.ipublic.post.LoginProtocol;
import so.ttq.protocol.ipublic.post.RegisterDeviceProtocol;
import so.ttq.ui.atys.WebActivity;
import so.ttq.ui.weiget.CustomEdit;
import so.ttq.ui.weiget.SlidingBlockVerifyDialog;
import so.ttq.utils.DeminUtils;
import so.ttq.utils.THintUtil;
import so.ttq.utils.TOnlyMarkUtil;
import so.ttq.utils.ToastUtils;
import so.ttq.v3.activites.bindMoblie.BindMobileActivity;
import so.ttq.v3.activites.editbaseinfo.EditBaseInfoAty;
import so.ttq.v3.activites.forget.ForgetPasswordActivity;
import so.ttq.v3.activites.login.IntegrationPlatformAuthorize;
import so.ttq.v3.activites.login.ShareSKDPlatformAuthorize;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v3.activites.register.RegisterAccountActivity;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.push.PushSys;
import so.ttq.v3.utils.Toasts;
import so.ttq.v4.event.MessageEvent;
import so.ttq.v4.event.MessageType;
import so.ttq.v4.network.protocol.SendLoginYzmProtocol;
import so.ttq.v4.ui.dlgs.Dlgs;
import so.ttq.viewmodel.LoginViewModel;
import so.ttqv2.analysis.ActionEntryHelper;
import so.ttqv2.repository.entity.analysis.ActionCode;
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.PageCode;

/**
 * 登录界面
 */
public class Login extends AppActivity {
    /**
     * @see BindMobileActivity
     */
    public static final int REQUESTCODE_BINDPHONE = 1111;
    private TextView btn_submit;

    //边框编辑框
    private CustomEdit accountEdit;
    private CustomEdit passwordEdit;
    private View id_textview_02;

    //验证的按钮
    private TextView tv_send_yzm;
    private TextView switch_method;

    /**
     * Progress dialog shared by the submit flow and the background thread in authorizeLogin; each
     * path sets it back to null after dismissing, so null means nothing is showing.
     */
    private Dialog mDialog = null;
    /**
     * Checks phone and password format and shows its own message when a check fails.
     */
    private CheckHelper mCheckHelper;

    private LoginViewModel viewModel;

    /**
     * Created lazily by the first countDownYzm call; onDestroy uses it to drop pending countdown
     * ticks.
     */
    private Handler mHandler;

    private TextView areaCodeText;
    /**
     * Built on first tap of the area code and then reused, so its callback is attached only once.
     */
    private AreaCodeDialog areaCodeDialog;

    /**
     * Its selected state stands for agreement to the terms; login and both social buttons refuse
     * to proceed while it is unselected.
     */
    private ImageView ivPolicy;
    /**
     * Starts at 0, so the setLoginMethod(1) at the end of onCreate is not skipped by that method's
     * early return; 1 is password login and 2 is SMS-code login.
     */
    private int loginMethod;

    @Override
    protected void onResume() {

        // Runs on every resume, including on return from register or forgot-password screens, so
        // the saved account is filled in again each time.
        super.onResume();

        // 初始化数据
        String account = Config.User.getAccount();
        if (!TextUtils.isEmpty(account)) {
            accountEdit.setText(account);
        }
        // 清空配置
        Config.User.clearAppkey();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // >>> 布局不受屏幕边界限制
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // FLAG_LAYOUT_NO_LIMITS lets the layout draw under the status bar, so the Space below is
        // sized to the status bar height to push content clear of it.
        setContentView(R.layout.activity_login);

        Space space = findViewById(R.id.status_bar_height_place);
        ViewGroup.LayoutParams params = space.getLayoutParams();
        params.height = DeminUtils.getStatusBarHeight(this);
        space.setLayoutParams(params);
        // The view model must exist before initViewModel attaches its observer.
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        // The LiveData observer only delivers once the activity is started, so tv_send_yzm, which
        // is bound further down, is set by the time it fires.
        initViewModel();
        //>>> 设置actionbar
        this.setSupportActionBar(this.<Toolbar>findViewById(R.id.id_toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        // >>> 去掉标题
        getSupportActionBar().setTitle("");
        getSupportActionBar().setSubtitle("");
        // >>> 键盘监听
        SoftKeyBoardListener.setListener(this, new MySoftKeyBoardListener());
        tv_send_yzm = (TextView) findViewById(R.id.tv_send_yzm);
        btn_submit = (TextView) findViewById(R.id.id_button_01);


        areaCodeText = (TextView) findViewById(R.id.id_textview_03);
        // A chosen area code updates the label and rechecks the submit button, because the
        // 11-digit rule only applies to +86.
        areaCodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (areaCodeDialog == null) {
                    areaCodeDialog = new AreaCodeDialog(Login.this);
                    areaCodeDialog.setCallBack(new AreaCodeDialog.CallBack() {
                        @Override
                        public void back(String areaCode) {
                            areaCodeText.setText(areaCode);
                            setSubmitEnable();
                        }
                    });
                }
                areaCodeDialog.show();
            }
        });

        //绘制文本编辑框
        accountEdit = (CustomEdit) findViewById(R.id.id_edittext_01);
        passwordEdit = (CustomEdit) findViewById(R.id.id_edittext_02);
        accountEdit.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        // Numeric input capped at 11 characters; with +86 the submit and send-code checks need
        // exactly 11 digits, so shorter entries keep them blocked.
        accountEdit.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

        passwordEdit.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The same field holds either a password (at most 16 characters) or an SMS code, depending
        // on loginMethod.
        passwordEdit.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});

        // Each edit in either field recomputes whether submit is enabled.
        accountEdit.setOnEditTextChangeListener(new CustomEdit.OnEditTextChangeListener() {
            @Override
            public void onTextChange(CharSequence s, int start, int before, int count) {
                setSubmitEnable();
            }
        });
        passwordEdit.setOnEditTextChangeListener(new CustomEdit.OnEditTextChangeListener() {
            @Override
            public void onTextChange(CharSequence s, int start, int before, int count) {
                setSubmitEnable();
            }
        });

        // 多个Check的封装
        mCheckHelper = CheckHelper.newInstance(this);

        setPolicy();

        //提交
        btn_submit.setOnClickListener(new OnClickOfNetWorkListener(btn_submit) {
            String areaCode = "";
            String account = "";
            String password = "";
            String yzm = "";

            @Override
            protected boolean clickBegin(View v) {
                return login(v);
            }

            private boolean login(View v) {

                // Without agreement a terms dialog opens instead; if the user agrees, the checkbox
                // is selected and performClick re-enters this listener, which then passes this
                // check.
                if (!ivPolicy.isSelected()) {
                    AuthServiceAndPolicyDialog dialog = new AuthServiceAndPolicyDialog(Login.this);
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            if (dialog.isAgree()) {
                                ivPolicy.setSelected(true);
                                btn_submit.performClick();
                            }
                        }
                    });
                    dialog.show();


                    return false;
                }

                areaCode = areaCodeText.getText().toString();
                account = accountEdit.getText();
                // Both are cleared on every attempt so the field for the inactive mode is sent as
                // an empty string; in code mode the stored password ends up empty.
                password = "";
                yzm = "";
                if (!mCheckHelper.checkPhoneAndNotify(account) || TextUtils.isEmpty(areaCode)) {
                    return false;
                }
                // 按登录方式校验密码或验证码
                if (loginMethod == 1) {
                    password = passwordEdit.getText();
                    if (!mCheckHelper.checkPasswordAndNotify(password)) {
                        return false;
                    }
                } else {
                    // In code mode the only local check is that some code was typed; its format is
                    // left to the server.
                    if (TextUtils.isEmpty(yzm = passwordEdit.getText())) {
                        ToastUtils.show("请输入验证码");
                        return false;
                    }
                }


                view.requestFocus();
                // Shows the progress bar before true is returned; every path through click
                // dismisses it again.
                Login.this.mDialog = DialogFactory.optionDialog(Login.this, DialogFactory.Type.BAR, 2);
                Login.this.mDialog.show();
                return true;
            }

            @Override
            protected void click() {
                // >>> 注册逻辑处理 ,先register,然后在进行login
                Object data = performRegisterDevice(Login.this);
                if (!(data instanceof String)) {
                    THintUtil.t("" + ((TtqDataPackage) data).message);
                    DialogHelper.dismissDialog(Login.this, Login.this.mDialog);
                    Login.this.mDialog = null;
                    return;
                }

                ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.LOGIN_PAGE, ActionCode.APP_LOGIN);

                // performLogin has already stored the user data for retCode 1 and 1001, so the
                // branches below only announce the login and navigate.
                LoginProtocol protocol = performLogin(Login.this, areaCode, account, password, yzm);
                if (protocol != null) {
                    TtqDataPackage dataPackage = protocol.getDataPackage();
                    if (dataPackage.retCode == 1) {

                        // Posts the member id on the event bus so other components learn of the
                        // login, then hands dataMask to LoginIng.
                        EventBus.getDefault().post(new MessageEvent<>(MessageType.MESSAGE_TYPE_USER_LOGIN,
                                Long.valueOf(((LoginResultBean) protocol.getData()).memberId)));
                        LoginIng.into(Login.this, ((LoginResultBean) protocol.getData()).dataMask);

                    } else if (dataPackage.retCode == 1001) {
//                        >>> 设置昵称
                        EditBaseInfoAty.into(Login.this, "", "");

                    } else {
                        THintUtil.t("" + dataPackage.message);
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(Login.this, "请重新尝试登陆", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                if (Login.this.mDialog != null && Login.this.mDialog.isShowing()) {
                    Login.this.mDialog.dismiss();
                    Login.this.mDialog = null;
                }
            }
        });

        // 切换登录方式
        switch_method = (TextView) findViewById(R.id.switch_method);
        switch_method.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles only between 1 and 2, and the field is cleared because a typed password
                // must not be kept as a code or the other way round.
                if (loginMethod == 2) {
                    setLoginMethod(1);
                } else if (loginMethod == 1) {
                    setLoginMethod(2);
                }
                //清空
                passwordEdit.getEditText().setText("");
            }
        });
        tv_send_yzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String areaCode = areaCodeText.getText().toString();
                String account = accountEdit.getText();
                if (TextUtils.isEmpty(account)) {
                    Toast.makeText(Login.this, getString(R.string.edit_message_account), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only +86 numbers get the 11-digit length check; other area codes need just a
                // non-empty account.
                if (areaCode.equals("+86")) {
                    if (account.length() < 11) {
                        Toast.makeText(Login.this, getString(R.string.please_enter_the_correct_mobile_phone_number), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // The code is requested only after the sliding-block check passes; the view model
                // then supplies a uniqid string that goes with the SMS request.
                SlidingBlockVerifyDialog dialog = new SlidingBlockVerifyDialog(Login.this);

                dialog.setCallback(new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean isSuccess) {
                        if (isSuccess) {
                            viewModel.getUniqidStr2(new Function1<String, Unit>() {
                                @Override
                                public Unit invoke(String uniqidStr) {
                                    sendSMS(areaCode, account, uniqidStr);
                                    return null;
                                }
                            });
                        }
                        return null;
                    }
                });

                dialog.show();
            }
        });
        id_textview_02 = findViewById(R.id.id_textview_02);
        //忘记密码
        id_textview_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForgetPasswordActivity.into(Login.this);
            }
        });
        //注册事件
        findViewById(R.id.id_textview_01).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterAccountActivity.into(Login.this);
            }
        });
        //取消
        findViewById(R.id.v3_login_btn_cancal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //微信授权
        findViewById(R.id.v3_login_btn_wechat_authorize).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both social buttons require the terms checkbox; unlike the submit path they show
                // a toast instead of the agreement dialog.
                if (!ivPolicy.isSelected()) {
                    ToastUtils.show("请阅读并同意《示例应用服务条款》和《隐私政策》");
                    return;
                }

                // The WeChat button passes 2 both to the SDK authorize call and to toProtocolType,
                // which maps it to the server's platform type.
                new ShareSKDPlatformAuthorize().authorize(Login.this, 2, new IntegrationPlatformAuthorize.Callback() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(Login.this, "授权错误", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel() {
                        Toast.makeText(Login.this, "授权被取消", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete(IntegrationPlatformAuthorize.DataList data) {
                        // The SDK returns openId as an untyped value and it is cast to String
                        // here; nickname and icon go along for a later bind-phone or profile step.
                        String openId = (String) data.getOpenId();
                        String nickName = data.getNickName();
                        String icon = data.getIcon();

                        authorizeLogin(openId,
                                IntegrationPlatformAuthorize.Util.toProtocolType(2)
                                , nickName, icon);
                    }
                });

            }
        });
        //qq授权
        findViewById(R.id.v3_login_btn_qq_authorize).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!ivPolicy.isSelected()) {
                    ToastUtils.show("请阅读并同意《示例应用服务条款》和《隐私政策》");

                    return;
                }

                // The QQ button uses 1 in both places, mirroring the WeChat handler.
                new ShareSKDPlatformAuthorize().authorize(Login.this, 1, new IntegrationPlatformAuthorize.Callback() {
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(Login.this, "授权错误", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel() {
                        Toast.makeText(Login.this, "授权被取消", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete(IntegrationPlatformAuthorize.DataList data) {
                        String openId = (String) data.getOpenId();
                        String nickName = data.getNickName();
                        String icon = data.getIcon();
                        authorizeLogin(openId,
                                IntegrationPlatformAuthorize.Util.toProtocolType(1)
                                , nickName, icon);
                    }
                });
            }
        });
        // Puts the screen in password mode once every view it touches is bound.
        setLoginMethod(1);

    }

    /**
     * Enables submit only when each rule for the current mode holds; for example with +86, a
     * 7-digit account disables it, and an 11-digit account with a 5-character password is still
     * disabled because password mode needs 6 and code mode needs 4.
     */
    private void setSubmitEnable() {
        String areaCode = areaCodeText.getText().toString();

        if (areaCode.equals("+86")) {
            if (accountEdit.getText().length() < 11) {
                btn_submit.setEnabled(false);
                return;
            }
        }

        if (loginMethod == 1) {
            int passwordLength = passwordEdit.getText().length();
            if (passwordLength < 6) {
                btn_submit.setEnabled(false);
                return;
            }
        } else {
            int passwordLength = passwordEdit.getText().length();
            if (passwordLength < 4) {
                btn_submit.setEnabled(false);
                return;
            }
        }
        btn_submit.setEnabled(true);
    }

    private void sendSMS(String areaCode, String account, String uniqidStr) {

        // Shows a blocking wait dialog while the request runs on a ThreadKit background thread;
        // view work is posted back with runOnUiThread.
        Dlgs.showAwait(getSupportFragmentManager(), true);
        ThreadKit.execute(new Runnable() {
            @Override
            public void run() {
                SendLoginYzmProtocol protocol = new SendLoginYzmProtocol(Login.this, account, areaCode, uniqidStr);
                if (protocol.submit()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toasts.show(Login.this, "验证码发送成功");
                            // A successful send locks the send button for 60 seconds through
                            // countDownYzm.
                            countDownYzm(60);
                        }
                    });

                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toasts.show(Login.this, protocol.getDataPackage().message);
                        }
                    });

                }


                // Posted after the success or failure message, so the wait dialog is hidden
                // whichever way the request went.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Dlgs.showAwait(getSupportFragmentManager(), false);
                    }
                });
            }
        });


    }


    private void initViewModel() {
        // A true value from sendYzm starts the same 60-second countdown as a direct send.
        viewModel.getSendYzm().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean)
                    countDownYzm(60);
            }
        });
    }

    private void setPolicy() {
        TextView tv_policy = findViewById(R.id.tv_policy);
        ivPolicy = findViewById(R.id.iv_policy);
        ivPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the checkbox image flips agreement on and off.
                ivPolicy.setSelected(!ivPolicy.isSelected());
            }
        });

        String text = getString(R.string.accredit_tips);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);

        String str1 = getString(R.string.app_consent1);
        // The link range is the first occurrence of app_consent1 inside accredit_tips, so that
        // text must contain it; the second span works the same way.
        int i1 = text.indexOf(str1);
        int i2 = i1 + str1.length();
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.into(Login.this, WebContract.TTQ_SERVICE);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Only the color is set, so the link keeps no underline from the default drawing.
                ds.setColor(ContextCompat.getColor(Login.this, R.color.color_02C7DB));
            }
        }, i1, i2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        String str2 = getString(R.string.app_consent2);
        i1 = text.indexOf(str2);
        i2 = i1 + str2.length();
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.into(Login.this, WebContract.TTQ_PRIVACY);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(Login.this, R.color.color_02C7DB));
            }
        }, i1, i2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_policy.setText(builder);
        // LinkMovementMethod is needed for taps on the ClickableSpans to reach their onClick
        // handlers.
        tv_policy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void authorizeLogin(final String openId, final int platformType, final String nickName, final String icon) {

        // The dialog is stored in mDialog before the thread starts, so the thread can dismiss it
        // and check whether it is still showing.
        DialogUtil.safeShow(Login.this, mDialog = DialogFactory.optionDialog(Login.this,
                DialogFactory.Type.BAR, 2));
        new Thread(new Runnable() {
            @Override
            public void run() {
                // >>> 注册逻辑处理 ,先register,然后在进行login
                Object data = performRegisterDevice(Login.this);
                // Goes on when registration returned a mark, or when mDialog is already null.
                if ((data instanceof String) || (mDialog == null)) {
                    Object onlymark = TOnlyMarkUtil.load(Login.this);
                    String cid = PushSys.cid();
                    // An empty stored mark while the dialog is still up is reported as a network
                    // error and the attempt ends there.
                    if (TextUtils.isEmpty((String) onlymark) && mDialog != null) {
                        THintUtil.t("网络异常");
                        DialogUtil.safeDismiss(Login.this, mDialog);
                        mDialog = null;
                        return;
                    }

                    try {
                        LoginAuthorizeProtocol protocol = new LoginAuthorizeProtocol(Login.this,
                                (String) onlymark,
                                cid,
                                openId,
                                platformType);

                        protocol.submit();
                        TtqDataPackage dataPackage = protocol.getDataPackage();
                        // Each branch returns from inside the try, and the finally block still
                        // runs, so the dialog is dismissed on every outcome.
                        switch (dataPackage.retCode) {
                            case -10021:
                                /**
                                 * 绑定手机号
                                 */
                                BindMobileActivity.into(Login.this, openId, platformType, nickName, icon,REQUESTCODE_BINDPHONE);
                                return;

                            case 1:
                                LoginResultBean resultBean = protocol.parseData();
                                // Third-party logins pass empty area code, account and password,
                                // so those stored values are blank.
                                disposeLoginResult(dataPackage.retCode, resultBean, "", "", "");
                                LoginIng.into(Login.this, resultBean.dataMask);

                                return;
                            case 1001:

                                // >>> 设置昵称
                                disposeLoginResult(dataPackage.retCode, protocol.parseData(), "", "", "");
                                // Unlike the phone path, the profile screen is given the social
                                // nickname and icon as defaults.
                                EditBaseInfoAty.into(Login.this, nickName, icon);

                                return;
                            default:
                                THintUtil.t(protocol.getDataPackage().message);
                        }
                    } finally {
                        if (mDialog != null) {
                            DialogUtil.safeDismiss(Login.this, mDialog);
                            mDialog = null;
                        }
                    }
                } else {
                    THintUtil.t("" + ((TtqDataPackage) data).message);
                    DialogUtil.safeDismiss(Login.this, mDialog);
                    mDialog = null;
                    return;
                }
            }
        }).start();
    }

    //处理登录返回结果
    static void disposeLoginResult(int retCode, LoginResultBean resultBean, String areaCode, String account, String password) {
        if (retCode == 1 || retCode == 1001) {
            Config.User.saveBean(resultBean);
            Config.User.saveAccount(account);
            Config.User.saveSetPwd(resultBean.setPassword);

            // The member-specific store keeps the area code, account and password used for this
            // login.
            SSTDeployHelper device = Config.User.createMemberSpecialHelper();
            device.put("areaCode", areaCode);
            device.put("account", account);
            device.put("password", password);
            device.save();
        }
    }

    /**
     * Records the soft keyboard height when it appears; keyBoardHide does nothing.
     */
    class MySoftKeyBoardListener implements SoftKeyBoardListener.OnSoftKeyBoardChangeListener {

        @Override
        public void keyBoardShow(int height) {
            // A zero height is never written, so the stored value is always the last positive
            // height; commit writes synchronously.
            if (height > 0) {
                //将获取的键盘高度保存到sp
                getSharedPreferences("KeyBoard", MODE_APPEND).edit().putInt("height", height).commit();
            }
        }

        @Override
        public void keyBoardHide(int height) {

        }
    }

    @Override
    public boolean canGestureLock() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded to the Umeng SDK first so it receives the results of its own authorization
        // screens, whatever the request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, whatever its request code, clears the stored user and
        // sets the app status to no user.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Codes 1 and 2 return an account from register or forgot-password; it is filled
                // in and focus moves to the password field.
                case 1:
                    String account = data.getStringExtra(RegisterAccountActivity.RESULT);
                    accountEdit.getEditText().setText(account);
                    passwordEdit.getEditText().requestFocus();
                    break;
                case 2:
                    String account2 = data.getStringExtra(ForgetPasswordActivity.RESULT);
                    accountEdit.getEditText().setText(account2);
                    passwordEdit.getEditText().requestFocus();
                    break;
                case 4:
                    // Code 4 goes to LoginIng with a dataMask of 0.
                    LoginIng.into(this, 0);
                    break;
                case 14:
                    BottomNavigationMainActivity.loginInto(this);
                    finish();
                    break;
                // After a phone is bound, the social login is retried with the extras the bind
                // screen sent back; a missing platform type reads as 0.
                case REQUESTCODE_BINDPHONE:
                    String openId = data.getStringExtra("BindMobileActivity.Result:openId");
                    String nickNameR = data.getStringExtra("BindMobileActivity.Result:NickName");
                    String iconR = data.getStringExtra("BindMobileActivity.Result:Icon");

                    int platformType = data.getIntExtra("BindMobileActivity.Result:PlatformType", 0);

                    authorizeLogin(openId, platformType, nickNameR, iconR);
                    break;
                default:
                    break;
            }
        } else {
            Config.User.clear();
            Config.App.setStatus(Config.App.STATUS_NOT_USER);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any countdown tick still queued so none runs after the activity is gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * == 进行注册
     * @param act
     */
    public static Object performRegisterDevice(Activity act) {
        // A stored mark means the device is already registered and no request is sent.
        Object ret = TOnlyMarkUtil.load(act);
        if (ret != null) {
            LogManager.e("onlymark " + "performregister:" + ret.toString());
            return ret;
        } else {
            // reset creates and stores a new mark before the register request; on failure it is
            // cleared so the next call registers again rather than reusing an unregistered mark.
            ret = TOnlyMarkUtil.reset(act);

            RegisterDeviceProtocol protocol = new RegisterDeviceProtocol(act);
            if (protocol.submit()) {
                return ret;
            } else {
                //清空onlymark
                TOnlyMarkUtil.clear(act);
                // Failure is signaled by returning the data package instead of a String, which
                // callers tell apart with instanceof.
                return protocol.getDataPackage();
            }
        }
    }

    /**
     * 登录逻辑
     */
    public static LoginProtocol performLogin(Activity act, String areaCode, String account, String password) {
        String pushId = PushSys.cid();
        if (TextUtils.isEmpty(pushId)) {
        }

        // Four-argument form without an SMS code; like the five-argument one it stores the result
        // before returning, leaving navigation to the caller.
        LoginProtocol protocol = new LoginProtocol(act, areaCode, account, password);
        protocol.submit();
        // >>> 先保存不需要跳转界面, 需要跳转界面的逻辑在 界面调用处
        TtqDataPackage dataPackage = protocol.getDataPackage();
        LoginResultBean resultBean = (LoginResultBean) protocol.getData();
        disposeLoginResult(dataPackage.retCode, resultBean, areaCode, account, password);
        return protocol;
    }


    public static LoginProtocol performLogin(Activity act, String areaCode, String account, String password, String yzm) {
        String pushId = PushSys.cid();
        if (TextUtils.isEmpty(pushId)) {
        }

        // The five-argument form adds the SMS code; password and yzm are each empty when the other
        // login mode is used.
        LoginProtocol protocol = new LoginProtocol(act, areaCode, account, password, yzm);
        protocol.submit();
        // >>> 先保存不需要跳转界面, 需要跳转界面的逻辑在 界面调用处
        TtqDataPackage dataPackage = protocol.getDataPackage();
        LoginResultBean resultBean = (LoginResultBean) protocol.getData();
        disposeLoginResult(dataPackage.retCode, resultBean, areaCode, account, password);
        return protocol;
    }

    public static boolean checkAndInto(Context context) {
        // Opens this screen when no user is signed in and returns true; returns false and does
        // nothing otherwise.
        if (Config.App.status() != Config.App.STATUS_HAS_USER) {
            into(context);
            return true;
        }
        return false;
    }

    public static void into(Context context) {
        Intent intent = new Intent(context, Login.class);
        // FLAG_ACTIVITY_NEW_TASK allows starting from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void into2(Context context) {
        Intent intent = new Intent(context, Login.class);
        // FLAG_ACTIVITY_CLEAR_TOP reuses a Login already in the task and closes the activities
        // above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    private void setLoginMethod(int index) {

        // Calling it again with the current mode does nothing, which is why loginMethod starts at
        // 0.
        if (index == loginMethod)
            return;

        loginMethod = index;

        // Password mode shows forgot-password, hides the send-code button and uses a password
        // input type with the show/hide tail button; code mode reverses each of these.
        if (loginMethod == 1) {
            switch_method.setText(ResourcesUtil.getString(R.string.verification_code_login));
            id_textview_02.setVisibility(View.VISIBLE); //设置字体可见性
            tv_send_yzm.setVisibility(View.GONE);
            passwordEdit.getEditText().setHint(getString(R.string.edit_message_password));
            passwordEdit.setTailDisplayMode(1);
            passwordEdit.setButtonImage(R.drawable.button_display_of_custom_edit);
            EditHelper.passwordInputType(passwordEdit.getEditText());
        } else {
            switch_method.setText(ResourcesUtil.getString(R.string.password_login));
            id_textview_02.setVisibility(View.INVISIBLE); //设置字体隐藏性
            tv_send_yzm.setVisibility(View.VISIBLE);
            passwordEdit.getEditText().setHint(getString(R.string.text_register_account_hint_05));
            passwordEdit.setTailDisplayMode(0);
            EditHelper.smsCodeInputType(passwordEdit.getEditText());
        }
    }

    /**
     * Shows the seconds left and reposts itself every second; for time 2 the label shows 2, then
     * 1, and after the next second time-1 is 0, so the button is enabled and its text reset.
     */
    private void countDownYzm(int time) {
        if (mHandler == null) {
            mHandler = new Handler();
        }
        tv_send_yzm.setEnabled(false);
        tv_send_yzm.setText(time + "秒后重发");
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (time - 1 < 1) {
                    tv_send_yzm.setEnabled(true);
                    tv_send_yzm.setText(getString(R.string.edit_message_code));
                } else
                    countDownYzm(time - 1);
            }
        }, 1000);
    }


}

/*
 * Runs account flows end to end under Robolectric against the stub server. Each test starts the
 * app or a signed-in main screen, walks the screens a member would, and then checks the outcome on
 * screen (toasts, visibility, texts) and on the server through the app's own protocols. Network
 * calls made by the test itself go through Jobs.inBackground, and screens opened by a tap are
 * picked up with Jobs.follow. After each tap the helpers run Jobs.idle, so posted work and server
 * answers are delivered before anything is read. SMS codes are read back from Server.lastSmsCode,
 * and results of screens started for a result are handed back by hand with receiveResult.
 */
package so.ttq.v3.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.inBackground;
import static so.ttq.Jobs.tap;
import static so.ttq.Jobs.latestToast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.ArrayDeque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.Jobs;
import so.ttq.R;
import so.ttq.RunApp;
import so.ttq.activites.InsulinType;
import so.ttq.activites.Login;
import so.ttq.activites.LoginIng;
import so.ttq.activites.RetCodeActivity;
import so.ttq.domain.bean.other.InsulinTypeBean;
import so.ttq.domain.bean.other.LoginResultBean;
import so.ttq.protocol.base.TtqPrivatePostProtocol;
import so.ttq.v3.activites.editbaseinfo.BindPatientActivity;
import so.ttq.v3.activites.editbaseinfo.BindPatientSuccessActivity;
import so.ttq.v3.activites.editbaseinfo.EditBaseInfoAty;
import so.ttqv2.ui.register.EditPatientInfoActivity;
import so.ttqv2.viewmodel.RegisterViewModel;
import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;
import so.ttq.domain.bean.user.OwnerOfPatientBean;
import so.ttq.protocol.ipublic.get.GetSmsCodeProtocol;
import so.ttq.protocol.iprivate.get.GetInfoProtocol;
import so.ttq.protocol.ipublic.post.LoginProtocol;
import so.ttq.ui.weiget.CustomEdit;
import so.ttq.ui.weiget.SlidingBlockVerifyImageView;
import so.ttq.v3.activites.accountmssage.AccountMessageActivity;
import com.belbefen.ttq.modules.user.ui.atys.BrandChooseAty;
import com.belbefen.ttq.modules.user.ui.atys.DetailUserInfoAty;
import com.belbefen.ttq.modules.user.ui.atys.SimpleUserInfoAty;
import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;
import so.ttq.v3.activites.altermobile.AlterMobileActivity;
import so.ttq.v3.activites.editnickname.AlterNickNameActivity;
import so.ttq.v3.activites.editsignature.AlterSignatureActivity;
import so.ttq.v3.activites.forget.ForgetPasswordActivity;
import so.ttq.v3.activites.register.RegisterAccountActivity;
import so.ttq.v3.activites.register.RegisterAccountProtocol;
import so.ttq.v3.activites.settings.SettingsActivity;
import so.ttq.v4.data.DataResult;
import so.ttq.v4.network.SimpleDataSource;
import so.ttq.v4.ui.account.AccountClearActivity;
import so.ttq.v4.ui.account.AccountSecurityActivity;
import so.ttq.v4.ui.account.ChangBindPhoneActivity;
import so.ttq.v4.ui.settings.TDPayPasswordAty;
import so.ttqv2.ui.activity.settings.MultilingualChangeActivity;
import so.ttqv2.utils.LanguageUtil;
import stubs.server.Server;

/**
 * Account jobs beyond login: forgotten password, new mobile, nickname and signature, pay password,
 * deleting the account, language, a lost session, WeChat/QQ sign-in, family binding and the profile pages, each from
 * where the app starts it.
 */
@RunWith(AppTestRunner.class)
public class AccountJobsTest {

    /** The password Jobs.signedInMain registers with. */
    private static final String PASSWORD = "secret123";

    /** Registers the mobile on the server with the app's own protocols, without logging in. */
    private static void register(String mobile) throws Exception {
        // Runs off the main thread through inBackground; a register-type code is requested first
        // so that the server holds one to match, and the registration then uses that code with the
        // shared password.
        inBackground(() -> {
            android.content.Context app = RuntimeEnvironment.getApplication();
            assertTrue(new GetSmsCodeProtocol(app, "+86", mobile, GetSmsCodeProtocol.TYPE_REGISTER).submit());
            // The code is read straight from the server, so no screen or sliding check is
            // involved.
            return new RegisterAccountProtocol(app, "+86", mobile, PASSWORD, "", Server.lastSmsCode(mobile)).submit();
        });
    }

    /** Whether the server takes the account and password, asked as another device would (the app's state is kept). */
    private static boolean serverLogsIn(String mobile, String password) throws Exception {
        // A fresh LoginProtocol is submitted and nothing is stored from its answer here.
        return inBackground(() -> {
            LoginProtocol login = new LoginProtocol(RuntimeEnvironment.getApplication(), "+86", mobile, password);
            login.submit();
            // Return code 1 or 1001 counts as accepted, and any other code gives false, which is
            // how the forgotten-password test sees that the old password stopped working.
            return login.getDataPackage().retCode == 1 || login.getDataPackage().retCode == 1001;
        });
    }

    /**
     * CustomEdit wraps an EditText, so the text goes to the inner field; any other id must be a
     * TextView, or the cast fails.
     */
    private static void type(Activity act, int id, String text) {
        View v = act.findViewById(id);
        if (v instanceof CustomEdit) ((CustomEdit) v).getEditText().setText(text);
        else ((TextView) v).setText(text);
    }

    private static void click(Activity act, int id) throws InterruptedException {
        // performClick returns true only when a click listener ran, so a view with no listener
        // fails here; the idle round then runs what the listener posted.
        assertTrue(act.findViewById(id).performClick());
        Jobs.idle();
    }

    /**
     * The code request goes out asynchronously after the tap, so this polls up to 20 idle rounds
     * for the last code the server sent to that mobile and fails the test if none arrived.
     */
    private static String waitCode(String mobile) throws InterruptedException {
        String code = null;
        for (int i = 0; i < 20 && code == null; i++) {
            Jobs.idle();
            code = Server.lastSmsCode(mobile);
        }
        assertNotNull("code sent to " + mobile, code);
        return code;
    }

    private static void waitFinishing(Activity act) throws InterruptedException {
        // Waits up to 15 rounds for the screen to finish itself, which is how the edit screens
        // here end after a save; the failure message names the screen's class.
        for (int i = 0; i < 15 && !act.isFinishing(); i++) Jobs.idle();
        assertTrue(act.getClass().getSimpleName() + " closed", act.isFinishing());
    }

    /** Drags the block of the shown sliding check to the hole the user sees (its startX) and lets go. */
    private static void passSlider() throws Exception {
        // One round first, so the dialog opened by the code button's click is showing before it is
        // read.
        Jobs.idle();
        Dialog dlg = ShadowDialog.getLatestDialog();
        assertTrue(dlg.isShowing());
        View block = dlg.findViewById(R.id.iv_block);
        SlidingBlockVerifyImageView image = dlg.findViewById(R.id.verify_image);
        // startX is private, so it is read by reflection; the drag target is that offset plus the
        // block's width.
        Field startX = SlidingBlockVerifyImageView.class.getDeclaredField("startX");
        startX.setAccessible(true);
        float x = startX.getFloat(image) + block.getWidth();
        // Down at 0, then move and up at the same x, so the release point equals the target.
        block.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        block.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, 0, 0));
        // The image is drawn once onto an offscreen ARGB_8888 bitmap of its own size, after the
        // move and before the release, so its onDraw has run before the block is let go.
        image.draw(new Canvas(Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888)));
        block.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 0, 0));
        // A passed check closes the dialog; up to 8 rounds are allowed for that.
        for (int i = 0; i < 8 && dlg.isShowing(); i++) Jobs.idle();
        assertFalse("sliding check passed", dlg.isShowing());
    }

    /** The settings screen of the signed-in user, as the "my" tab opens it. */
    private static SettingsActivity settings(Activity main) throws Exception {
        SettingsActivity.into(main);
        // follow returns the settings screen that into started from main.
        return Jobs.follow(SettingsActivity.class);
    }

    private static AccountSecurityActivity accountSecurity(Activity main) throws Exception {
        // Account security is reached through the settings row, so every test that needs it passes
        // through settings first.
        click(settings(main), R.id.id_account_message_security_item);
        return Jobs.follow(AccountSecurityActivity.class);
    }

    @Test
    public void forgottenPasswordIsResetFromLoginWithAnSmsCode() throws Exception {
        // Not signed in: the forgotten-password path starts from the login screen.
        Activity main = RunApp.startApp();
        String mobile = Jobs.newMobile();
        // The account exists on the server, but the app holds no session for it.
        register(mobile);
        assertTrue(Login.checkAndInto(main));
        Login login = Jobs.follow(Login.class);
        // The login screen's second text view opens the forgotten-password screen.
        click(login, R.id.id_textview_02);
        ForgetPasswordActivity forget = Jobs.follow(ForgetPasswordActivity.class);

        type(forget, R.id.id_forget_password_account_edit, mobile);
        click(forget, R.id.id_forget_password_sms_code_click);
        // Asking for a code shows the sliding check first, so waitCode comes after passSlider.
        passSlider();
        String code = waitCode(mobile);
        // A mistyped code is refused by the server, and the screen stays on step one.
        type(forget, R.id.id_forget_password_sms_code_edit, code.equals("0000") ? "1111" : "0000");
        click(forget, R.id.id_forget_password_next);
        // An extra round lets the server's refusal reach the screen before the toast is read.
        Jobs.idle();
        assertEquals("验证码错误或已过期", latestToast());
        // Step two's password field is not in the view tree yet, so findViewById returns null.
        assertTrue(forget.findViewById(R.id.id_forget_password_new_password) == null);

        type(forget, R.id.id_forget_password_sms_code_edit, code);
        click(forget, R.id.id_forget_password_next);
        // The right code moves to step two asynchronously, so this waits up to 10 rounds for its
        // field.
        for (int i = 0; i < 10 && forget.findViewById(R.id.id_forget_password_new_password) == null; i++) Jobs.idle();
        assertNotNull("step two shown", forget.findViewById(R.id.id_forget_password_new_password));
        // Two different new passwords: the screen says so and sends nothing.
        type(forget, R.id.id_forget_password_new_password, "fresh5678");
        type(forget, R.id.id_forget_password_new_password_too, "fresh5679");
        click(forget, R.id.id_forget_password_submit);
        // The mismatch is caught on the screen: the toast is there after click's single round and
        // the screen stays open.
        assertEquals(forget.getString(R.string.text_forget_password_error_02), latestToast());
        assertFalse(forget.isFinishing());

        type(forget, R.id.id_forget_password_new_password_too, "fresh5678");
        // Submit is tapped by its visible label through Jobs.tap rather than by id.
        Jobs.tap(forget.getWindow().getDecorView(), "提交");
        waitFinishing(forget);
        // Checked on the server: the old password no longer logs in and the new one does.
        assertFalse(serverLogsIn(mobile, PASSWORD));
        assertTrue(serverLogsIn(mobile, "fresh5678"));
    }

    @Test
    public void mobileIsChangedFromAccountSecurityAndATakenOrWrongNumberIsRefused() throws Exception {
        Activity main = Jobs.signedInMain();
        String taken = Jobs.newMobile();
        // A second number already registered, used to see the refusal of a taken number.
        register(taken);
        AccountSecurityActivity security = accountSecurity(main);
        // The mobile row, tapped by its label, opens a screen showing the bound number, and its
        // next button leads to the editor.
        Jobs.tap(security.getWindow().getDecorView(), "手机号");
        ChangBindPhoneActivity bound = Jobs.follow(ChangBindPhoneActivity.class);
        click(bound, R.id.tv_next);
        AlterMobileActivity alter = Jobs.follow(AlterMobileActivity.class);

        type(alter, R.id.v3_altermobile_edit_mobile, taken);
        click(alter, R.id.v3_altermobile_view_applysmscode);
        // An extra round so the server's answer arrives before the toast is read.
        Jobs.idle();
        assertEquals("该手机号已注册", latestToast());
        // A mainland number that isn't 11 digits starting with 1 gets no code, and the account keeps its number.
        String own = Config.User.createMemberHelper().get("mobile", "");
        type(alter, R.id.v3_altermobile_edit_mobile, "12345");
        click(alter, R.id.v3_altermobile_view_applysmscode);
        Jobs.idle();
        assertEquals("请输入正确的手机号", latestToast());
        // The server holds no code for 12345, so no request reached it.
        assertNull(Server.lastSmsCode("12345"));
        assertEquals(own, Config.User.createMemberHelper().get("mobile", ""));

        // A new, unregistered number goes through: code, submit, and the screen finishes.
        String fresh = Jobs.newMobile();
        type(alter, R.id.v3_altermobile_edit_mobile, fresh);
        click(alter, R.id.v3_altermobile_view_applysmscode);
        type(alter, R.id.v3_altermobile_edit_smscode, waitCode(fresh));
        click(alter, R.id.v3_altermobile_button_submit);
        waitFinishing(alter);
        // Both the member file and the server then hold the new number, and the shared password
        // logs in with it.
        assertEquals(fresh, Config.User.createMemberHelper().get("mobile", ""));
        assertTrue(serverLogsIn(fresh, PASSWORD));
    }

    @Test
    public void nicknameAndSignatureAreEditedFromAccountInfo() throws Exception {
        Activity main = Jobs.signedInMain();
        // Account info opens from the settings account row.
        click(settings(main), R.id.rl_setting_account);
        AccountMessageActivity info = Jobs.follow(AccountMessageActivity.class);

        click(info, R.id.id_account_message_nickname_item);
        AlterNickNameActivity nick = Jobs.follow(AlterNickNameActivity.class);
        // An empty name is caught on the screen and nothing is sent.
        type(nick, R.id.v3_alternickname_edit, "  ");
        // Spaces alone count as empty: the screen shows the empty-name hint and stays open.
        click(nick, R.id.v3_alternickname_save);
        assertEquals(nick.getString(R.string.v3_alternickname_hint_empty), latestToast());
        assertFalse(nick.isFinishing());
        type(nick, R.id.v3_alternickname_edit, "Sugar Fox");
        click(nick, R.id.v3_alternickname_save);
        waitFinishing(nick);
        // The nickname screen was started for a result, so its result code and intent are handed
        // to account info by hand, together with the intent account info recorded as started.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent,
                shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        Jobs.idle();
        // The returned result has updated the name row.
        assertEquals("Sugar Fox", ((TextView) info.findViewById(R.id.id_account_message_nickname)).getText().toString());

        click(info, R.id.id_account_message_signature_item);
        AlterSignatureActivity sign = Jobs.follow(AlterSignatureActivity.class);
        type(sign, R.id.v3_altersignature_edit, "Walks after dinner");
        click(sign, R.id.v3_altersignature_save);
        // The signature is saved without handing a result back, so it is checked on the server
        // below.
        waitFinishing(sign);

        // The stored profile, fetched through the app's own protocol, holds both edits.
        GetInfoProtocol<OwnerOfPatientBean> stored = GetInfoProtocol.newOwnerAllInfoProtocol(main);
        assertTrue(inBackground(stored::submit));
        assertEquals("Sugar Fox", stored.getData().nickName);
        assertEquals("Walks after dinner", stored.getData().signature);

        // The personal centre, opened from the home's avatar (no member id), shows the own name.
        click(main, R.id.fl_user);
        DetailUserInfoAty mine = Jobs.follow(DetailUserInfoAty.class);
        // The title fills in after the profile loads, so this waits up to 5 rounds while it is
        // empty.
        for (int i = 0; i < 5 && ((TextView) mine.findViewById(R.id.m_user_title_tv)).length() == 0; i++) Jobs.idle();
        assertEquals("Sugar Fox", ((TextView) mine.findViewById(R.id.m_user_title_tv)).getText().toString());
    }

    @Test
    public void theNicknameScreenTurnedStillSavesANewName() throws Exception {
        Activity main = Jobs.signedInMain();
        click(settings(main), R.id.rl_setting_account);
        click(Jobs.follow(AccountMessageActivity.class), R.id.id_account_message_nickname_item);
        // The screen as the nickname row starts it, then turned: recreated with a saved state.
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup then recreate destroys and rebuilds the screen with a saved state before any text
        // is typed.
        AlterNickNameActivity nick = Robolectric.buildActivity(AlterNickNameActivity.class, asked).setup().recreate().get();
        type(nick, R.id.v3_alternickname_edit, "Sugar Owl");
        click(nick, R.id.v3_alternickname_save);
        waitFinishing(nick);
        // The new name comes back in the result extra named RESULT.
        assertEquals("Sugar Owl", shadowOf(nick).getResultIntent().getStringExtra(AlterNickNameActivity.RESULT));
    }

    @Test
    public void aSignatureWithAHashIsShownWhenAccountInfoOpensAgain() throws Exception {
        Activity main = Jobs.signedInMain();
        click(settings(main), R.id.rl_setting_account);
        AccountMessageActivity info = Jobs.follow(AccountMessageActivity.class);
        click(info, R.id.id_account_message_signature_item);
        AlterSignatureActivity sign = Jobs.follow(AlterSignatureActivity.class);
        // A hash inside the signature text.
        type(sign, R.id.v3_altersignature_edit, "Walks #after dinner");
        click(sign, R.id.v3_altersignature_save);
        waitFinishing(sign);

        // The screen reads the member file again when it opens.
        click(settings(main), R.id.rl_setting_account);
        // A new account info instance, so its signature row is filled from stored data rather than
        // from a returned result.
        AccountMessageActivity again = Jobs.follow(AccountMessageActivity.class);
        assertEquals("Walks #after dinner", ((TextView) again.findViewById(R.id.id_account_message_signature)).getText().toString());
    }

    @Test
    public void payPasswordIsSetWithTheLoginPasswordAfterTwoMistakesAndWaivedWithItInThePopup() throws Exception {
        Activity main = Jobs.signedInMain();
        AccountSecurityActivity security = accountSecurity(main);
        // The pay switch; clicked while no pay password exists, it opens the pay password screen.
        View payed = security.findViewById(R.id.sc_account_sugar_pay_exempt);
        // Marked pressed before the click, as a user's tap would leave it.
        payed.setPressed(true);
        payed.performClick();
        TDPayPasswordAty pay = Jobs.follow(TDPayPasswordAty.class);

        type(pay, R.id.pet_password, "246810");
        type(pay, R.id.pet_password_confirm, "246811");
        type(pay, R.id.et_text, PASSWORD);
        // The confirmation differs by one digit, so the save is refused on the mismatch even
        // though the login password is right.
        click(pay, R.id.tv_td_password_save);
        assertEquals("两次输入的密码不一致", latestToast());

        type(pay, R.id.pet_password_confirm, "246810");
        type(pay, R.id.et_text, "not-my-password");
        click(pay, R.id.tv_td_password_save);
        // Matching pay passwords with a wrong login password: an extra round gives the check time
        // to answer, and the screen stays open.
        Jobs.idle();
        assertEquals("登录密码错误", latestToast());
        assertFalse(pay.isFinishing());

        type(pay, R.id.et_text, PASSWORD);
        click(pay, R.id.tv_td_password_save);
        waitFinishing(pay);
        // The server now accepts 246810 as the pay password and rejects another.
        assertTrue(inBackground(() -> SimpleDataSource.checkTDPayPassword("246810")) instanceof DataResult.Success);
        assertFalse(inBackground(() -> SimpleDataSource.checkTDPayPassword("135790")) instanceof DataResult.Success);

        // The switch off asks in its popup for the login password (its first tab), which the pay password is not,
        // or for the code that its second tab sends to the member's mobile.
        CompoundButton exempt = (CompoundButton) payed;
        // The switch reads on now that a pay password exists.
        assertTrue(exempt.isChecked());
        // The pay password typed on the login-password tab is refused, so the switch stays on and
        // the member flag stays 0.
        confirmPayExempt(openPayExemptPopup(exempt), "246810");
        assertTrue(exempt.isChecked());
        assertEquals(0, (int) Config.User.createMemberHelper().get("pass_sugar_coin_pwd", 0));
        // The code tab: a code is requested and then confirmed with the one the server sent to the
        // member's stored mobile, which turns the switch off and sets the flag to 1.
        View popup = openPayExemptPopup(exempt);
        assertTrue(popup.findViewById(R.id.tv_yzm).performClick());
        assertTrue(popup.findViewById(R.id.tv_send_yzm).performClick());
        Jobs.idle();
        assertEquals("验证码发送成功", latestToast());
        confirmPayExempt(popup, Server.lastSmsCode(Config.User.createMemberHelper().get("mobile", "")));
        assertFalse(exempt.isChecked());
        assertEquals(1, (int) Config.User.createMemberHelper().get("pass_sugar_coin_pwd", 0));
    }

    @Test
    public void payExemptPopupClosedOnTheCodeTabOpensAgainOnTheLoginPassword() throws Exception {
        AccountSecurityActivity security = accountSecurity(Jobs.signedInMain());
        CompoundButton exempt = security.findViewById(R.id.sc_account_sugar_pay_exempt);
        exempt.setPressed(true);
        exempt.performClick();
        TDPayPasswordAty pay = Jobs.follow(TDPayPasswordAty.class);
        type(pay, R.id.pet_password, "246810");
        type(pay, R.id.pet_password_confirm, "246810");
        type(pay, R.id.et_text, PASSWORD);
        click(pay, R.id.tv_td_password_save);
        waitFinishing(pay);

        // Switching to the code tab and closing the popup; the popup opened again takes the login
        // password on its default tab.
        View popup = openPayExemptPopup(exempt);
        assertTrue(popup.findViewById(R.id.tv_yzm).performClick());
        assertTrue(popup.findViewById(R.id.iv_close).performClick());
        Jobs.idle();
        confirmPayExempt(openPayExemptPopup(exempt), PASSWORD);
        assertFalse(exempt.isChecked());
        assertEquals(1, (int) Config.User.createMemberHelper().get("pass_sugar_coin_pwd", 0));
    }

    /** Turns the pay password switch off, which opens the password-free payment popup. */
    private static View openPayExemptPopup(CompoundButton exempt) throws InterruptedException {
        // Pressed only around the click, as a tap would leave it, then cleared; the popup is read
        // as the latest popup window of the application.
        exempt.setPressed(true);
        exempt.performClick();
        exempt.setPressed(false);
        Jobs.idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Confirms password-free payment in its popup with the typed text and waits for the server's answer. */
    private static void confirmPayExempt(View popup, String typed) throws InterruptedException {
        ((TextView) popup.findViewById(R.id.et_text)).setText(typed);
        assertTrue(popup.findViewById(R.id.tv_pay_exempt).performClick());
        // Five rounds unconditionally, since there is no view state here to poll for the server's
        // answer.
        for (int i = 0; i < 5; i++) Jobs.idle();
    }

    @Test
    public void accountDeletionIsRequestedAndWithdrawn() throws Exception {
        Activity main = Jobs.signedInMain();
        Jobs.tap(accountSecurity(main).getWindow().getDecorView(), "账号注销");
        AccountClearActivity clear = Jobs.follow(AccountClearActivity.class);
        // Before any request, the request panel shows.
        assertEquals(View.VISIBLE, clear.findViewById(R.id.ll_clear).getVisibility());

        Jobs.tap(clear.getWindow().getDecorView(), "申请注销");
        Jobs.idle();
        // After the request, the pending panel shows and the request panel is gone.
        assertEquals(View.VISIBLE, clear.findViewById(R.id.ll_cleared).getVisibility());
        assertEquals(View.GONE, clear.findViewById(R.id.ll_clear).getVisibility());
        // Opened again, the screen shows the pending request the server keeps.
        clear.finish();
        // A new instance, so the pending state it shows comes from the server.
        AccountClearActivity.into(main);
        AccountClearActivity again = Jobs.follow(AccountClearActivity.class);
        Jobs.idle();
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_cleared).getVisibility());

        Jobs.tap(again.getWindow().getDecorView(), "撤销注销");
        Jobs.idle();
        // Withdrawing the request brings the request panel back.
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_clear).getVisibility());
    }

    @Test
    public void languageChosenInSettingsIsKeptAndSentToTheServer() throws Exception {
        Activity main = Jobs.signedInMain();
        click(settings(main), R.id.multilingual);
        MultilingualChangeActivity languages = Jobs.follow(MultilingualChangeActivity.class);
        // The list is measured and laid out by hand at 480 by 800 so that its rows exist as
        // children; three languages are expected.
        androidx.recyclerview.widget.RecyclerView list = languages.findViewById(R.id.multilingual_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(3, list.getChildCount());
        // Picks the third row.
        assertTrue(list.getChildAt(2).performClick());
        assertTrue(Jobs.texts(languages.findViewById(R.id.toolbar)).contains(languages.getString(R.string.confirm)));
        // The confirm text in the toolbar is found by clickText's search of the toolbar's views.
        clickText(languages.findViewById(R.id.toolbar), languages.getString(R.string.confirm));
        waitFinishing(languages);
        // The cache holds 1 for that row, and the app's resources switch to the zh-HK locale.
        assertEquals(1, LanguageUtil.INSTANCE.getLanguageCache());
        assertTrue(LanguageUtil.INSTANCE.isTraditionalChinese());
        assertEquals("zh-HK", RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().toLanguageTags());
    }

    /**
     * Breadth-first over the tree from root: the first TextView whose text equals the given string
     * is clicked and one round runs; contentEquals compares characters, so styled text matches
     * too, and a miss fails the test.
     */
    private static void clickText(View root, String text) throws InterruptedException {
        ArrayDeque<View> views = new ArrayDeque<>();
        views.add(root);
        while (!views.isEmpty()) {
            View v = views.poll();
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                assertTrue(v.performClick());
                Jobs.idle();
                return;
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views.add(((ViewGroup) v).getChildAt(i));
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    @Test
    public void sessionTakenByAnotherLoginAsksAgainAndLogsInSilently() throws Exception {
        Activity main = Jobs.signedInMain();
        // The account the app is signed in with.
        String mobile = Config.User.getAccount();
        // The same account logs in on another device: the server retires this device's key.
        assertTrue(serverLogsIn(mobile, PASSWORD));
        // The app's next private call, made with the key the server retired, is refused with
        // -1007.
        GetInfoProtocol<?> refused = GetInfoProtocol.newOwnerAllInfoProtocol(main);
        inBackground(refused::submit);
        assertEquals(-1007, refused.getDataPackage().retCode);
        logsInAgainSilently(main);
    }

    /** The dialog that a refused call opens: its 确定 logs in again with the stored account, and the session works. */
    private static void logsInAgainSilently(Activity main) throws Exception {
        // The refused call opened this screen.
        RetCodeActivity lost = Jobs.follow(RetCodeActivity.class);
        // The app status reads 3 at this point.
        assertEquals(3, so.ttq.Config.App.status());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's second text view starts the logging-in screen and closes the lost-session
        // one.
        assertTrue(dialog.findViewById(R.id.id_dialog_textview_02).performClick());
        LoginIng loading = Jobs.follow(LoginIng.class);
        assertNotNull(loading);
        assertTrue(lost.isFinishing());

        // A new call is not refused with -1007, so the new login gave the app a working key.
        GetInfoProtocol<?> again = GetInfoProtocol.newOwnerAllInfoProtocol(main);
        assertTrue(inBackground(again::submit));
        assertNotEquals(-1007, again.getDataPackage().retCode);
    }

    @Test
    public void aSilentLoginNeedsNoSignOfTheKeyTheAppNoLongerHolds() throws Exception {
        Activity main = Jobs.signedInMain();
        assertTrue(serverLogsIn(Config.User.getAccount(), PASSWORD));
        // The member passes the login screen, which drops the key the app held (the guest's is signed with no member).
        Login.into(main);
        // The login screen is left without logging in.
        Jobs.follow(Login.class).finish();
        GetInfoProtocol<?> refused = GetInfoProtocol.newOwnerAllInfoProtocol(main);
        inBackground(refused::submit);
        // This refusal code differs from the -1007 given for a key taken by another login.
        assertEquals(-1005, refused.getDataPackage().retCode);
        logsInAgainSilently(main);
    }

    @Test
    public void weChatAndQqSignInNeedThePolicyAndEndAsNotInstalled() throws Exception {
        Activity main = RunApp.startApp();
        assertTrue(Login.checkAndInto(main));
        Login login = Jobs.follow(Login.class);
        // With the policy not ticked, the sign-in button only shows the policy toast.
        click(login, R.id.v3_login_btn_wechat_authorize);
        assertEquals("请阅读并同意《示例应用服务条款》和《隐私政策》", latestToast());

        click(login, R.id.iv_policy);
        // Ticks the policy, then clears the recorded toasts so the next read cannot return the
        // older one.
        ShadowToast.reset();
        click(login, R.id.v3_login_btn_wechat_authorize);
        // With the policy ticked, the first button reports the app as not installed.
        assertEquals("应用未安装", latestToast());
        click(login, R.id.v3_login_btn_qq_authorize);
        // The second button starts no activity, and the app status does not become 2.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotEquals(2, Config.App.status());
    }

    /** A member registered with the app's protocols, with name, sex and birthday in the profile; nobody left logged in. */
    private static long registerPatient(String mobile, String nickname) throws Exception {
        return inBackground(() -> {
            android.content.Context app = RuntimeEnvironment.getApplication();
            assertTrue(new GetSmsCodeProtocol(app, "+86", mobile, GetSmsCodeProtocol.TYPE_REGISTER).submit());
            RegisterAccountProtocol register = new RegisterAccountProtocol(app, "+86", mobile, PASSWORD, "", Server.lastSmsCode(mobile));
            assertTrue(register.submit());
            LoginResultBean member = register.getData();
            // Stores the new member, so the private profile call below runs with that member in
            // place.
            Config.User.saveBean(member);
            // An anonymous subclass adds the profile fields to the request; super.editRequest runs
            // first so the base class's parameters stay on it.
            TtqPrivatePostProtocol<String, Void> profile = new TtqPrivatePostProtocol<String, Void>(app, mobile) {
                @Override
                protected void editRequest(RequestEdit edit) {
                    super.editRequest(edit);
                    edit.addTextParameter(DefualtTextParameter.newInstance("method", "setProfile"));
                    edit.addTextParameter(DefualtTextParameter.newInstance("sex", "2"));
                    // The birthday is sent as seconds; the relative-binding test later expects
                    // this value times 1000.
                    edit.addTextParameter(DefualtTextParameter.newInstance("birthday", "631152000"));
                    edit.addTextParameter(DefualtTextParameter.newInstance("nickname", nickname));
                }
            };
            assertTrue(profile.submit());
            Config.User.clear();
            // The member id is read from the register result captured before Config.User.clear.
            return member.memberId;
        });
    }

    /** A new account, registered on the register screen that a guest opens from Login's 注册, and the base info screen it opens. */
    private static EditBaseInfoAty newAccountsBaseInfo(Activity main) throws Exception {
        String mobile = Jobs.newMobile();
        assertTrue(Login.checkAndInto(main));
        // The register entry is tapped by its label on the login screen.
        tap(Jobs.follow(Login.class).getWindow().getDecorView(), "注册");
        RegisterAccountActivity register = Jobs.follow(RegisterAccountActivity.class);
        type(register, R.id.id_register_account_account_edit, mobile);
        click(register, R.id.id_register_account_sms_code_click);
        // The code request shows the sliding check, which must pass before the code is awaited.
        passSlider();
        type(register, R.id.id_register_account_sms_code_edit, waitCode(mobile));
        type(register, R.id.id_register_account_password_edit, PASSWORD);
        click(register, R.id.iv_policy);
        // Submitting with the policy ticked registers the account and opens base info, which this
        // helper returns.
        click(register, R.id.id_register_account_submit);
        return Jobs.follow(EditBaseInfoAty.class);
    }

    /** A new patient's base info up to the plan: step 1 names them, step 2 takes gender, experience, birthday and diagnosis. */
    private static EditBaseInfoAty newPatientsBaseInfo(Activity main, String name) throws Exception {
        EditBaseInfoAty base = newAccountsBaseInfo(main);
        // Step one: the name and the patient identity, then next.
        type(base, R.id.et_perfect_name, name);
        click(base, R.id.tv_identity_patient);
        click(base, R.id.tv_perfect_next);
        // Step two: gender and experience level.
        click(base, R.id.tv_sex_woman);
        click(base, R.id.exp_novice);
        // Each date dialog's default day.
        for (int row : new int[]{R.id.rl_birthday, R.id.rl_time}) {
            click(base, row);
            // Each row opens a date dialog, and its commit button takes the default day.
            assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.id_dialog_button_commit).performClick());
            Jobs.idle();
        }
        return base;
    }

    @Test
    public void aNewPatientFinishesTheBaseInfoWithTheTreatmentPlanPicked() throws Exception {
        Activity main = RunApp.startApp();
        EditBaseInfoAty base = newPatientsBaseInfo(main, "Patient Zhao");
        // The plan's chips.
        click(base, R.id.plan3);
        assertEquals(View.VISIBLE, base.findViewById(R.id.premix_plan_layout).getVisibility());
        assertEquals(View.GONE, base.findViewById(R.id.pump_plan_layout).getVisibility());
        click(base, R.id.tv_perfect_next);
        // Next finishes the info, and the app goes on to log in.
        assertNotNull(Jobs.follow(LoginIng.class));
        GetInfoProtocol<OwnerOfPatientBean> stored = GetInfoProtocol.newOwnerAllInfoProtocol(main);
        assertTrue(inBackground(stored::submit));
        // The server stores the plan as 4 for the third chip.
        assertEquals(4, stored.getData().plan);
    }

    @Test
    public void aNewPatientOnAPumpHasThePumpKept() throws Exception {
        // A new app process: no relative's binding is left in the registration the app keeps process-wide.
        RegisterViewModel.Companion.setRegisterBaseInfo(null);
        Activity main = RunApp.startApp();
        EditBaseInfoAty base = newPatientsBaseInfo(main, "Patient Qian");
        click(base, R.id.plan1);
        assertEquals(View.VISIBLE, base.findViewById(R.id.pump_plan_layout).getVisibility());
        // The pump's brand, ticked on its chooser and saved from the chooser's bar, which hands it back.
        click(base, R.id.pump_type);
        // peek leaves the intent on the queue for follow, and this copy is kept to hand the
        // chooser's result back.
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        BrandChooseAty chooser = Jobs.follow(BrandChooseAty.class);
        // The chooser's lists are laid out so that their rows can be tapped by label.
        Jobs.layOutLists(chooser.getWindow().getDecorView());
        tap(chooser.getWindow().getDecorView(), "微泰");
        // The save menu item finishes the chooser with its result.
        assertTrue(shadowOf(chooser).clickMenuItem(R.id.m_user_menu_save));
        assertTrue(chooser.isFinishing());
        // Handed back by hand with the intent that base started.
        shadowOf(base).receiveResult(asked, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        Jobs.idle();
        // The chosen brand shows in brackets, as the text of a list.
        assertEquals("[微泰]", ((TextView) base.findViewById(R.id.pump_type_content)).getText().toString());
        click(base, R.id.tv_perfect_next);
        assertNotNull(Jobs.follow(LoginIng.class));
        GetInfoProtocol<OwnerOfPatientBean> stored = GetInfoProtocol.newOwnerAllInfoProtocol(main);
        assertTrue(inBackground(stored::submit));
        // The server's profile keeps the pump type.
        assertEquals("微泰", stored.getData().insulinTypesMoled.getInsulin_pump_type());
    }

    @Test
    public void theBrandChooserKeepsItsListsWhenTurnedAndStillSaves() throws Exception {
        RegisterViewModel.Companion.setRegisterBaseInfo(null);
        EditBaseInfoAty base = newPatientsBaseInfo(RunApp.startApp(), "Patient Sun");
        click(base, R.id.plan1);
        click(base, R.id.pump_type);
        // The chooser as the pump row starts it, then turned: recreated with a saved state.
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The row count is taken before the recreate so it can be compared after it.
        ActivityController<BrandChooseAty> screen = Robolectric.buildActivity(BrandChooseAty.class, asked).setup();
        int rows = ((RecyclerView) screen.get().findViewById(R.id.m_user_recyclerview)).getAdapter().getItemCount();
        BrandChooseAty chooser = screen.recreate().get();
        assertEquals(rows, ((RecyclerView) chooser.findViewById(R.id.m_user_recyclerview)).getAdapter().getItemCount());
        Jobs.layOutLists(chooser.getWindow().getDecorView());
        tap(chooser.getWindow().getDecorView(), "微泰");
        assertTrue(shadowOf(chooser).clickMenuItem(R.id.m_user_menu_save));
        // The result extra is a string list with one brand, and its string form gives the
        // bracketed text.
        assertEquals("[微泰]", String.valueOf(shadowOf(chooser).getResultIntent().getStringArrayListExtra(BrandChooseAty.RESULT_CHOOSE_BRAND)));
    }

    @Test
    public void leavingTheBaseInfoWhileItsNameIsBeingCheckedLeavesTheAppRunning() throws Exception {
        EditBaseInfoAty registered = newAccountsBaseInfo(RunApp.startApp());
        // The same screen as registering opens it, left while the name check is still on its way.
        ActivityController<EditBaseInfoAty> screen = Robolectric.buildActivity(EditBaseInfoAty.class, registered.getIntent()).setup();
        EditBaseInfoAty base = screen.get();
        type(base, R.id.et_perfect_name, "Patient Zhou");
        click(base, R.id.tv_identity_patient);
        // A crash on a posted task would not fail the test by itself, so the default handler is
        // swapped for one that records it.
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            // Next starts the name check, then the screen is destroyed, and three rounds let the
            // answer arrive after it is gone.
            assertTrue(base.findViewById(R.id.tv_perfect_next).performClick());
            screen.pause().stop().destroy();
            for (int i = 0; i < 3; i++) Jobs.idle();
        } finally {
            // The previous handler is put back even if a step throws.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertNull("no crash after the screen is gone", crash[0]);
    }

    @Test
    public void thePatientInfoScreenKeepsTheChosenBirthdayAndDiagnosisDayInTheArchive() throws Exception {
        Activity main = RunApp.startApp();
        // Opened directly, not through registration.
        main.startActivity(new Intent(main, EditPatientInfoActivity.class));
        EditPatientInfoActivity info = Jobs.follow(EditPatientInfoActivity.class);
        // Each date dialog's default day.
        for (int row : new int[]{R.id.rl_birthday, R.id.rl_time}) {
            click(info, row);
            assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.id_dialog_button_commit).performClick());
            Jobs.idle();
        }
        // The archive keeps seconds, as the server sends and takes them.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // The shown day and the archive's seconds times 1000 are formatted the same way and must
        // agree; both use the default time zone.
        assertEquals(((TextView) info.findViewById(R.id.tv_birthday)).getText().toString(),
                day.format(RegisterViewModel.Companion.getPatientArchive().getBirthday() * 1000L));
        assertEquals(((TextView) info.findViewById(R.id.tv_time)).getText().toString(),
                day.format(RegisterViewModel.Companion.getPatientArchive().getDiagnose_time() * 1000L));
    }

    @Test
    public void thePatientInfoScreensPremixPickerOpensWithThePremixTypesPicked() throws Exception {
        Activity main = RunApp.startApp();
        main.startActivity(new Intent(main, EditPatientInfoActivity.class));
        EditPatientInfoActivity info = Jobs.follow(EditPatientInfoActivity.class);
        // The third plan chip brings up the premix row.
        click(info, R.id.plan3);
        click(info, R.id.premix_insulin_type);
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The picker is built from the intent the row started.
        InsulinType picker = Robolectric.buildActivity(InsulinType.class, asked).setup().get();
        ListView list = picker.findViewById(R.id.id_listview_01);
        // The second premix type (the first is picked from the start).
        assertTrue(list.getAdapter().getView(2, null, list).performClick());
        Jobs.idle();
        // Finishing sets the picker's result, which is then handed to the info screen.
        picker.finish();
        shadowOf(info).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Jobs.idle();
        // What the picker returned under insulinType.
        ArrayList<InsulinTypeBean> picked = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("insulinType");
        // Opened again, the picker shows that choice.
        click(info, R.id.premix_insulin_type);
        // The picker's next intent carries the same choice, compared by its text value.
        ArrayList<InsulinTypeBean> shown = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getParcelableArrayListExtra("insulinType");
        assertEquals(InsulinType.textValue(picked), InsulinType.textValue(shown));
    }

    @Test
    public void aProfessionalWithoutAProfessionIsAskedForItInsteadOfSendingThePatientsCode() throws Exception {
        EditBaseInfoAty base = newAccountsBaseInfo(RunApp.startApp());
        type(base, R.id.et_perfect_name, "Professional Liu");
        click(base, R.id.tv_identity_patient);
        // Professional is tapped after patient and no profession is picked, so next shows this
        // toast and starts nothing.
        click(base, R.id.tv_identity_professional);
        click(base, R.id.tv_perfect_next);
        assertEquals(base.getString(R.string.please_select_an_identity), latestToast());
        Jobs.idle();
        assertNull("no screen opened", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void relativeBindsThePatientWithTheCodeSentToThePatientsMobile() throws Exception {
        Activity main = RunApp.startApp();
        String patient = Jobs.newMobile();
        // A patient account with sex and birthday set, with no one left signed in.
        registerPatient(patient, "Patient " + patient);
        EditBaseInfoAty base = newAccountsBaseInfo(main);
        type(base, R.id.et_perfect_name, "Guardian Lee");
        // The guardian identity with a relation chosen; next opens the binding screen.
        click(base, R.id.tv_identity_guardian);
        click(base, R.id.guardian_daughter);
        click(base, R.id.tv_perfect_next);
        BindPatientActivity bind = Jobs.follow(BindPatientActivity.class);

        type(bind, R.id.input_patient_phone, patient);
        Jobs.tap(bind.getWindow().getDecorView(), "获取验证码");
        passSlider();
        String code = waitCode(patient);
        // Binding without the code is caught on the screen.
        click(bind, R.id.bind_account);
        assertEquals("请输入验证码", latestToast());
        type(bind, R.id.input_code, code);
        Thread.sleep(600); // the button takes one tap in 500 ms
        click(bind, R.id.bind_account);
        BindPatientSuccessActivity bound = Jobs.follow(BindPatientSuccessActivity.class);
        // The bound patient's sex, 2 as registerPatient set it, is now in the archive.
        assertEquals(Integer.valueOf(2), RegisterViewModel.Companion.getPatientArchive().getSex());

        // Picks an experience level by label and finishes.
        Jobs.tap(bound.getWindow().getDecorView(), "控糖新手");
        Jobs.tap(bound.getWindow().getDecorView(), "完成");
        LoginIng loading = Jobs.follow(LoginIng.class);
        GetInfoProtocol<OwnerOfPatientBean> stored = GetInfoProtocol.newOwnerAllInfoProtocol(main);
        assertTrue(inBackground(stored::submit));
        // The relative's registration takes the bound patient's archive.
        assertEquals(631152000L * 1000, stored.getData().birthday);
        // The patient gave no diagnosis date or plan: the relative's data and personal centre still load.
        for (int round = 0; round < 40 && !loading.isFinishing(); round++) Jobs.idle();
        // The avatar opens the personal centre, whose title waits up to 5 rounds for the load.
        click(main, R.id.fl_user);
        DetailUserInfoAty mine = Jobs.follow(DetailUserInfoAty.class);
        for (int i = 0; i < 5 && ((TextView) mine.findViewById(R.id.m_user_title_tv)).length() == 0; i++) Jobs.idle();
        assertEquals("Guardian Lee", ((TextView) mine.findViewById(R.id.m_user_title_tv)).getText().toString());
    }

    @Test
    public void anothersProfileShowsTheirNameAndKeepsABlockAndOwnProfileLeadsToAccountInfo() throws Exception {
        // Started first; registerPatient leaves no one signed in, and signedInMain then signs in a
        // different member.
        RunApp.startApp();
        long other = registerPatient(Jobs.newMobile(), "Other Wu");
        Activity main = Jobs.signedInMain();

        // Another member's id opens the simple profile.
        UserInfoEnterLogic.enterUserInfoLauncher(main, other);
        SimpleUserInfoAty theirs = Jobs.follow(SimpleUserInfoAty.class);
        for (int i = 0; i < 5 && ((TextView) theirs.findViewById(R.id.m_user_title_tv)).length() == 0; i++) Jobs.idle();
        assertEquals("Other Wu", ((TextView) theirs.findViewById(R.id.m_user_title_tv)).getText().toString());
        // Blocking them: the menu, its confirmation, then following is refused and the block is kept.
        click(theirs, R.id.iv_more);
        // The block item in the menu dialog, found by its label.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拉黑");
        // The confirmation dialog's third text view confirms the block.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.id_dialog_textview_03).performClick());
        for (int i = 0; i < 5 && theirs.findViewById(R.id.tv_remove_black).getVisibility() != View.VISIBLE; i++) Jobs.idle();
        assertEquals(View.VISIBLE, theirs.findViewById(R.id.tv_remove_black).getVisibility());
        // While blocked, the bottom bar is hidden and following is refused with a toast.
        assertEquals(View.GONE, theirs.findViewById(R.id.ll_bottom).getVisibility());
        click(theirs, R.id.m_user_btns_foucs);
        assertEquals("您已拉黑对方无法查看", latestToast());
        // A new instance, so the block it shows comes from the server.
        UserInfoEnterLogic.enterUserInfoLauncher(main, other);
        SimpleUserInfoAty again = Jobs.follow(SimpleUserInfoAty.class);
        for (int i = 0; i < 5 && again.findViewById(R.id.tv_remove_black).getVisibility() != View.VISIBLE; i++) Jobs.idle();
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_remove_black).getVisibility());

        // The member's own id opens the detailed centre, whose edit button leads to account info.
        UserInfoEnterLogic.enterUserInfoLauncher(main, Config.User.memberID());
        DetailUserInfoAty mine = Jobs.follow(DetailUserInfoAty.class);
        click(mine, R.id.m_user_edit_btn);
        assertNotNull(Jobs.follow(AccountMessageActivity.class));
    }

    @Test
    public void personalCentreOrderRowsOpenTheOrdersCourseOrdersAndAddresses() throws Exception {
        Activity main = Jobs.signedInMain();
        // An address is saved first, so the address screen has an entry to show.
        Jobs.saveAddress("Addressee Sun");
        click(main, R.id.fl_user);
        DetailUserInfoAty mine = Jobs.follow(DetailUserInfoAty.class);
        View page = mine.getWindow().getDecorView();
        // Waits for the address row, as the rows come from a load; then every intent started so
        // far is drained from the queue, so the next read returns only what a row tap starts.
        Jobs.waitForText(page, "地址管理");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;

        // Shop orders start a web screen, which is checked by its component class and url extra
        // without being followed.
        Jobs.tap(page, "商城订单");
        Intent orders = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(so.ttq.activites.WebActivityTest.class.getName(), orders.getComponent().getClassName());
        assertEquals(so.ttq.constants.WebStoreConstant.getMyOrderUrl(), orders.getStringExtra("url"));

        Jobs.tap(page, "会员订单");
        Intent memberOrders = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(so.ttq.activites.WebActivityTest.class.getName(), memberOrders.getComponent().getClassName());
        assertEquals(com.belbefen.ttq.modules.user.constants.VIP.getMemberOrderUrl(), memberOrders.getStringExtra("url"));

        // Course orders open their own screen.
        Jobs.tap(page, "课程订单");
        assertNotNull(Jobs.follow(so.ttq.tv3.course.activity.CourseBuyHistoryActivity.class));

        Jobs.tap(page, "地址管理");
        so.ttq.tv3.mall.activites.address.AddressActivity addresses = Jobs.follow(so.ttq.tv3.mall.activites.address.AddressActivity.class);
        // The saved address is listed.
        Jobs.waitForText(addresses.getWindow().getDecorView(), "Addressee Sun");
    }
}

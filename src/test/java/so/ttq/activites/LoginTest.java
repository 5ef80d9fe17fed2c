/*
 * Robolectric tests drive account flows through the real screens: password and SMS-code login, a
 * wrong password, registering, changing the password, and logging out. registerWithNickname
 * creates accounts on the test server through the app's protocols, then clears the session so each
 * test starts as a guest. Started activities are not launched automatically. nextStarted polls for
 * each started intent, and the test builds that activity itself with Robolectric. landsOnMainTabs
 * runs the LoginIng step and feeds its result back into Login. passSlider completes the sliding
 * check that guards each SMS request.
 */
package so.ttq.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.inBackground;
import static so.ttq.Jobs.latestToast;
import static so.ttq.Jobs.page;
import static so.ttq.Jobs.tap;
import static so.ttq.Jobs.tapShown;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;
import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.R;
import so.ttq.RunApp;
import so.ttq.protocol.base.TtqPrivatePostProtocol;
import so.ttq.protocol.ipublic.get.GetSmsCodeProtocol;
import so.ttq.ui.alter_pwd.AlterPwdActivity;
import so.ttq.ui.weiget.CustomEdit;
import so.ttq.ui.weiget.SlidingBlockVerifyImageView;
import so.ttq.v3.activites.editbaseinfo.EditBaseInfoAty;
import so.ttq.v3.activites.forget.ForgetPasswordActivity;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v3.activites.register.RegisterAccountActivity;
import so.ttq.v3.activites.settings.SettingsActivity;
import so.ttqv2.widget.AiDoctorGuideHelper;
import so.ttq.v3.activites.register.RegisterAccountProtocol;
import stubs.server.Server;

/** Account jobs: login with password or SMS code from the main tabs, its error path, registering, changing the password, logout. */
@RunWith(AppTestRunner.class)
public class LoginTest {

    /**
     * One password shared by every registration and by the logins that should succeed.
     */
    private static final String PASSWORD = "secret12";

    private static void idle() throws InterruptedException {
        // Runs one second of queued main-thread work, then sleeps 200 ms of real time. Results
        // posted by other threads arrive and are run by the next idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(200);
    }

    private static Intent nextStarted() throws InterruptedException {
        // Up to 40 polls, each with an idle between them; the returned intent is consumed, and
        // null means nothing was started.
        for (int i = 0; i < 40; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            idle();
        }
        return null;
    }

    /** Registers the mobile through the server with the app's own protocols and names the member. */
    private static void registerWithNickname(String mobile, String nickname) throws Exception {
        inBackground(() -> {
            android.content.Context app = RuntimeEnvironment.getApplication();
            // The code must be requested first, because registering takes the code the server last
            // sent to this mobile.
            assertTrue(new GetSmsCodeProtocol(app, "+86", mobile, 1).submit());
            RegisterAccountProtocol register = new RegisterAccountProtocol(app, "+86", mobile, PASSWORD, "",
                    Server.lastSmsCode(mobile));
            assertTrue(register.submit());
            // Storing the new member's data lets the following private request go out as that
            // member.
            Config.User.saveBean(register.getData());
            // The anonymous subclass adds the setProfile method and the nickname on top of the
            // base request. mBean holds the nickname passed to the constructor.
            TtqPrivatePostProtocol<String, Void> name = new TtqPrivatePostProtocol<String, Void>(app, nickname) {
                @Override
                protected void editRequest(RequestEdit edit) {
                    super.editRequest(edit);
                    edit.addTextParameter(DefualtTextParameter.newInstance("method", "setProfile"));
                    edit.addTextParameter(DefualtTextParameter.newInstance("nickname", mBean));
                }
            };
            assertTrue(name.submit());
            // Cleared so that every test logs in through the screen or through performLogin.
            Config.User.clear();
            return null;
        });
    }

    /** Opens Login from the main tabs as a guest's tap does (Login.checkAndInto), with the policy accepted. */
    private static Login openLogin(Activity main) throws InterruptedException {
        // Returns true here because Login was started.
        assertTrue(Login.checkAndInto(main));
        Intent intent = nextStarted();
        assertEquals(Login.class.getName(), intent.getComponent().getClassName());
        // Login is built from the started intent, so it receives the same extras the app passed.
        Login login = Robolectric.buildActivity(Login.class, intent).setup().get();
        // The policy must be accepted before the login button acts.
        login.findViewById(R.id.iv_policy).performClick();
        return login;
    }

    /** Drags the block of the shown sliding check to the hole the user sees (its startX) and lets go. */
    private static void passSlider() throws Exception {
        idle();
        android.app.Dialog dlg = ShadowDialog.getLatestDialog();
        assertTrue(dlg.isShowing());
        View block = dlg.findViewById(R.id.iv_block);
        SlidingBlockVerifyImageView image = dlg.findViewById(R.id.verify_image);
        // startX is private, so it is read through reflection.
        Field startX = SlidingBlockVerifyImageView.class.getDeclaredField("startX");
        startX.setAccessible(true);
        // The drag end is startX plus the block's width: startX 200 with a 60-pixel block moves to
        // 260.
        float x = startX.getFloat(image) + block.getWidth();
        block.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        block.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, 0, 0));
        // The image is drawn once into an off-screen bitmap between the move and the release; this
        // order is kept.
        image.draw(new Canvas(Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888)));
        block.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 0, 0));
        // Up to 8 idles for the dialog to close after the release.
        for (int i = 0; i < 8 && dlg.isShowing(); i++) idle();
        assertTrue("sliding check passed", !dlg.isShowing());
    }

    /** Login started LoginIng; once it has loaded the member's data, Login hands on to the main tabs, logged in. */
    private static void landsOnMainTabs(Login login, String mobile) throws Exception {
        Intent loading = nextStarted();
        assertNotNull("LoginIng started", loading);
        assertEquals(LoginIng.class.getName(), loading.getComponent().getClassName());
        // LoginIng is built and idled until it finishes. Its result is then handed to Login, as
        // onActivityResult would.
        LoginIng ing = Robolectric.buildActivity(LoginIng.class, loading).setup().get();
        for (int i = 0; i < 40 && !ing.isFinishing(); i++) idle();
        assertTrue("LoginIng finished", ing.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(ing).getResultCode());
        shadowOf(login).receiveResult(loading, shadowOf(ing).getResultCode(), shadowOf(ing).getResultIntent());

        Intent tabs = nextStarted();
        assertEquals(BottomNavigationMainActivity.class.getName(), tabs.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // 2 is the status expected after a login; after the logout test's exit, 1 is expected
        // instead.
        assertEquals(2, Config.App.status());
        assertNotEquals(-1L, Config.User.memberID());
        assertEquals(mobile, Config.User.getAccount());
    }

    private static void type(Activity act, int id, String text) {
        ((CustomEdit) act.findViewById(id)).getEditText().setText(text);
    }

    @Test
    public void registeredUserLogsInWithPasswordAndLandsOnMainTabs() throws Exception {
        Activity main = RunApp.startApp();
        registerWithNickname("13800000001", "tester1");
        Login login = openLogin(main);
        type(login, R.id.id_edittext_01, "13800000001");
        type(login, R.id.id_edittext_02, PASSWORD);
        assertTrue(login.findViewById(R.id.id_button_01).performClick());

        landsOnMainTabs(login, "13800000001");
    }

    @Test
    public void wrongPasswordShowsTheServersErrorAndStaysOnLogin() throws Exception {
        Activity main = RunApp.startApp();
        registerWithNickname("13800000002", "tester2");
        Login login = openLogin(main);
        type(login, R.id.id_edittext_01, "13800000002");
        type(login, R.id.id_edittext_02, "wrong-pass");
        assertTrue(login.findViewById(R.id.id_button_01).performClick());
        // Five idles give the server's refusal time to arrive and show as a toast.
        for (int i = 0; i < 5; i++) idle();

        assertEquals("账号或密码错误", latestToast());
        // No screen was started, and the login screen stays open.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(!login.isFinishing());
        assertNotEquals(2, Config.App.status());
        // The way on from a forgotten password.
        tap(login.getWindow().getDecorView(), "忘记密码");
        assertEquals(ForgetPasswordActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void registeredUserLogsInWithAnSmsCode() throws Exception {
        Activity main = RunApp.startApp();
        registerWithNickname("13800000003", "tester3");
        Login login = openLogin(main);
        // Switches the screen to code mode by tapping its visible text.
        tap(login.getWindow().getDecorView(), "验证码登录");
        type(login, R.id.id_edittext_01, "13800000003");
        tap(login.getWindow().getDecorView(), "获取验证码");
        // The sliding check appears after asking for a code; the code is sent only once the block
        // is dropped on the hole.
        passSlider();
        String code = null;
        // Polls the server up to 20 times, until it has recorded a code for this mobile.
        for (int i = 0; i < 20 && code == null; i++) {
            idle();
            code = Server.lastSmsCode("13800000003");
        }
        assertNotNull("login code sent", code);
        type(login, R.id.id_edittext_02, code);
        assertTrue(login.findViewById(R.id.id_button_01).performClick());
        landsOnMainTabs(login, "13800000003");
    }

    @Test
    public void registerScreenCreatesTheAccountAndGoesOnToBaseInfo() throws Exception {
        Activity main = RunApp.startApp();
        Login login = openLogin(main);
        tap(login.getWindow().getDecorView(), "注册");
        Intent intent = nextStarted();
        assertEquals(RegisterAccountActivity.class.getName(), intent.getComponent().getClassName());
        RegisterAccountActivity register = Robolectric.buildActivity(RegisterAccountActivity.class, intent).setup().get();
        idle();
        type(register, R.id.id_register_account_account_edit, "13800000004");
        tap(register.getWindow().getDecorView(), "获取验证码");
        passSlider();
        String code = null;
        for (int i = 0; i < 20 && code == null; i++) {
            idle();
            code = Server.lastSmsCode("13800000004");
        }
        assertNotNull("register code sent", code);
        type(register, R.id.id_register_account_password_edit, PASSWORD);
        type(register, R.id.id_register_account_sms_code_edit, code);
        // Without the accepted policy, the register tap would not create the account.
        register.findViewById(R.id.iv_policy).performClick();
        tap(register.getWindow().getDecorView(), "注册");

        Intent next = nextStarted();
        assertNotNull("a screen after registering", next);
        assertEquals(EditBaseInfoAty.class.getName(), next.getComponent().getClassName());
        assertTrue(register.isFinishing());
        assertEquals("13800000004", Config.User.getAccount());
        assertNotEquals(-1L, Config.User.memberID());
        // The server forgets a code once it has been used, so no code remains for the mobile.
        assertNull("the code is used up", Server.lastSmsCode("13800000004"));

        // The main screen that the base info screen ends in (the same task's main, on a device): its home shows the
        // letter to new members once. The AI doctor guide it plays first has no animation assets yet: taken as skipped.
        AiDoctorGuideHelper.INSTANCE.skip();
        // loginInto starts the main tabs; the started intent is then built here.
        BottomNavigationMainActivity.loginInto(register);
        Activity home = Robolectric.buildActivity(BottomNavigationMainActivity.class, nextStarted()).setup().get();
        // Looked at often: the letter closes itself after five seconds.
        View letter = null;
        // 60 rounds of 200 ms give 12 s of main-thread time, with 50 ms real sleeps. Polling every
        // 200 ms catches the letter within its five seconds: one shown at 1.0 s is seen by the
        // fifth round.
        for (int i = 0; i < 60 && letter == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown.isShowing() && shown.findViewById(R.id.app_dlg_imv) != null) letter = shown.findViewById(R.id.app_dlg_imv);
            }
        }
        assertNotNull("the letter shown", letter);
        assertTrue(letter.performClick());
        Intent page = nextStarted();
        assertEquals(WebActivityTest.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").endsWith("/html/firstLetter.html"));
        // The home's new-member button opens the 新人福利 page.
        tapShown(home.findViewById(R.id.ib_new_people));
        Intent welfare = nextStarted();
        assertEquals(WebActivityTest.class.getName(), welfare.getComponent().getClassName());
        assertTrue(page(welfare.getStringExtra("url")).contains("<h3>新人福利</h3>"));
    }

    @Test
    public void loggedInUserChangesThePasswordAndOnlyTheNewOneLogsIn() throws Exception {
        Activity main = RunApp.startApp();
        registerWithNickname("13800000005", "tester5");
        // performLogin is run through inBackground, and a retCode of 1 is what these tests take as
        // a successful login.
        assertEquals(1, inBackground(() -> Login.performLogin(main, "+86", "13800000005", PASSWORD)).getDataPackage().retCode);
        AlterPwdActivity.into(main);
        Intent intent = nextStarted();
        assertEquals(AlterPwdActivity.class.getName(), intent.getComponent().getClassName());
        AlterPwdActivity alter = Robolectric.buildActivity(AlterPwdActivity.class, intent).setup().get();
        // The old-password field is shown, so a signed-in member must type the current password.
        assertEquals(View.VISIBLE, alter.findViewById(R.id.pwd_old_layout).getVisibility());
        type(alter, R.id.edit_pwd_old, PASSWORD);
        type(alter, R.id.edit_pwd_new, "newpass34");
        type(alter, R.id.edit_pwd_new_repeat, "newpass34");
        alter.findViewById(R.id.btn).performClick();
        // The screen closes itself on success; up to 10 idles are allowed for that.
        for (int i = 0; i < 10 && !alter.isFinishing(); i++) idle();
        assertTrue("closed on success", alter.isFinishing());

        // After the change, the old password no longer gives retCode 1 and the new one does.
        assertNotEquals(1, inBackground(() -> Login.performLogin(main, "+86", "13800000005", PASSWORD)).getDataPackage().retCode);
        assertEquals(1, inBackground(() -> Login.performLogin(main, "+86", "13800000005", "newpass34")).getDataPackage().retCode);
    }

    @Test
    public void exitInSettingsLogsOutAndTheMainTabsTurnToGuest() throws Exception {
        Activity main = RunApp.startApp();
        registerWithNickname("13800000006", "tester6");
        assertEquals(1, inBackground(() -> Login.performLogin(main, "+86", "13800000006", PASSWORD)).getDataPackage().retCode);
        long member = Config.User.memberID();
        assertNotEquals(-1L, member);

        SettingsActivity.into(main);
        Intent intent = nextStarted();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        idle();
        assertTrue(settings.findViewById(R.id.v3_settings_item_exit).performClick());
        Intent back = nextStarted();
        assertNotNull("back to the main tabs", back);
        assertEquals(BottomNavigationMainActivity.class.getName(), back.getComponent().getClassName());
        // The main tabs are built from the returned intent, so their setup runs before the guest
        // state is checked.
        Robolectric.buildActivity(BottomNavigationMainActivity.class, back).setup();
        idle();
        assertEquals(1, Config.App.status());
        // After logout the stored member id is no longer the one that logged in.
        assertNotEquals(member, Config.User.memberID());
        // A guest's tap starts Login again, so checkAndInto returns true.
        assertTrue("login asked for again", Login.checkAndInto(main));
    }
}

/*
 * Drives the Nightscout bind-by-phone screen end to end. In the first test one member binds a site
 * through NsAty's form (bindSite). A second member then requests a code for the first member's
 * mobile (sendCode), types the code kept by Server, and taps the same button twice: the first tap
 * looks the site up and the second binds it. The second test covers three refusals: a blank
 * mobile, a wrong code, and a mobile whose member has no site. The helpers keep no state of their
 * own; each screen is opened with startActivity and then picked up with follow.
 */
package so.ttq.v4.ui.home.linechart.ns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.latestToast;
import static so.ttq.Jobs.newMember;
import static so.ttq.Jobs.newMobile;
import static so.ttq.Jobs.tap;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import kotlin.jvm.functions.Function1;
import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.R;
import so.ttq.RunApp;
import so.ttq.activites.Login;
import so.ttq.ui.hardwares.ns.NsAty;
import so.ttq.ui.hardwares.ns.NsBindFgmt;
import so.ttq.ui.hardwares.ns.NsControlFgmt;
import stubs.server.Server;

/** Binding a Nightscout account by phone: a code to the phone, the lookup shows its site, the second tap binds it. */
@RunWith(AppTestRunner.class)
public class NsAccountBindJobTest {

    /** Registers the mobile and logs it in. */
    private static void signIn(Activity main, String mobile) throws Exception {
        newMember(mobile, null);
        // signIn runs several times in one test to switch members; the assertion below only checks
        // that some member id is set, not which one.
        Login.performLogin(main, "+86", mobile, "secret123");
        assertTrue(Config.User.memberID() > 0);
    }

    private static NsAty openNs(Activity main) throws Exception {
        main.startActivity(new Intent(main, NsAty.class));
        return follow(NsAty.class);
    }

    private static Fragment shown(NsAty ns) {
        // The fragment in hardware_frame shows the binding state, as the tests assert it:
        // NsControlFgmt once a site is bound, NsBindFgmt before that.
        return ns.getSupportFragmentManager().findFragmentById(R.id.hardware_frame);
    }

    /** The member's site bound on the device hub's CGM page. */
    private static void bindSite(Activity main, String url) throws Exception {
        NsAty ns = openNs(main);
        // On a member with no binding this is the bind form, whose account editor takes the site
        // URL.
        Fragment form = shown(ns);
        ((EditText) form.requireView().findViewById(R.id.app_account_editor)).setText(url);
        ((EditText) form.requireView().findViewById(R.id.app_password_editor)).setText("secret-key-1");
        assertTrue(form.requireView().findViewById(R.id.bind_btn).performClick());
        idle();
        idle();
        // The form has been replaced by the control fragment, so the bind request succeeded.
        assertTrue(shown(ns) instanceof NsControlFgmt);
        // Closing the hub hands control back to main before the next signIn.
        ns.finish();
    }

    private static NSAccountBindActivity openBind(Activity main) throws Exception {
        main.startActivity(new Intent(main, NSAccountBindActivity.class));
        return follow(NSAccountBindActivity.class);
    }

    /** The field whose hint reads the word. */
    private static EditText field(NSAccountBindActivity bind, String hint) {
        // Looks fields up by hint rather than id; getFocusables only returns focusable views, so a
        // field that is not focusable ends in the AssertionError below.
        for (View v : bind.getWindow().getDecorView().getFocusables(View.FOCUS_FORWARD)) {
            // String.valueOf turns a missing hint into "null", so a field without a hint never
            // matches.
            if (v instanceof EditText && hint.equals(String.valueOf(((EditText) v).getHint()))) return (EditText) v;
        }
        throw new AssertionError("no field " + hint);
    }

    /** Types the mobile, taps send, and passes the slider check (its success callback). */
    @SuppressWarnings("unchecked")
    private static void sendCode(NSAccountBindActivity bind, String mobile) throws Exception {
        field(bind, "手机号").setText(mobile);
        tap(bind.getWindow().getDecorView(), "获取验证码");
        // The slider check is whatever dialog appeared last after the tap.
        Dialog slider = ShadowDialog.getLatestDialog();
        assertNotNull(slider);
        // Invoking the dialog's private callback with true passes the check without sliding; if
        // that field is renamed or retyped, this line fails.
        Field callback = slider.getClass().getDeclaredField("callback");
        callback.setAccessible(true);
        ((Function1<Boolean, Object>) callback.get(slider)).invoke(true);
        idle();
        idle();
    }

    private static void tapSearchOrBind(NSAccountBindActivity bind, String word) throws Exception {
        // Waits 600 ms of wall-clock time before each tap, so taps on the same button are spaced
        // apart.
        Thread.sleep(600);
        // The tap finds the button by its text, so word must match its current label: 查询 before a
        // site is found, 绑定 after.
        tap(bind.getWindow().getDecorView(), word);
        idle();
        idle();
    }

    @Test
    public void aPhonesSiteFoundWithItsCodeIsBoundOnTheSecondTap() throws Exception {
        Activity main = RunApp.startApp();
        String owner = newMobile();
        signIn(main, owner);
        bindSite(main, "https://family-cgm.example.org");

        signIn(main, newMobile());
        NSAccountBindActivity bind = openBind(main);
        // The code is requested for the owner's mobile, not for the member who is signed in.
        sendCode(bind, owner);
        assertFalse(bind.findViewById(R.id.send_vercode).isEnabled());
        field(bind, "验证码").setText(Server.lastSmsCode(owner));
        // After this lookup the second member should see the owner's site.
        tapSearchOrBind(bind, "查询");
        assertEquals(View.VISIBLE, bind.findViewById(R.id.ns_url).getVisibility());
        assertEquals("https://family-cgm.example.org", ((TextView) bind.findViewById(R.id.ns_url)).getText().toString());
        assertEquals("绑定", ((TextView) bind.findViewById(R.id.search_or_bind)).getText().toString());

        tapSearchOrBind(bind, "绑定");
        // The second tap binds the site and closes the screen, and the hub of the signed-in second
        // member now shows its control fragment.
        assertTrue(bind.isFinishing());
        assertTrue(shown(openNs(main)) instanceof NsControlFgmt);
    }

    @Test
    public void noPhoneAWrongCodeOrAPhoneWithoutSiteFindsNothing() throws Exception {
        Activity main = RunApp.startApp();
        signIn(main, newMobile());
        NSAccountBindActivity bind = openBind(main);
        // Only spaces count as no phone: no code is sent.
        field(bind, "手机号").setText("   ");
        tap(bind.getWindow().getDecorView(), "获取验证码");
        idle();
        assertEquals("请输入手机号", latestToast());

        String other = newMobile();
        // Signing in once registers the other mobile as a member without a site; a fresh member
        // then does the lookup.
        signIn(main, other);
        signIn(main, newMobile());
        bind = openBind(main);
        sendCode(bind, other);
        String code = Server.lastSmsCode(other);
        // Picks a code that differs from the one sent: 1111 if the real code is 0000, otherwise
        // 0000.
        field(bind, "验证码").setText(code.equals("0000") ? "1111" : "0000");
        tapSearchOrBind(bind, "查询");
        // A wrong code leaves the label at 查询, so no site was shown.
        assertEquals("查询", ((TextView) bind.findViewById(R.id.search_or_bind)).getText().toString());

        // The right code, but that phone's member has no site.
        field(bind, "验证码").setText(code);
        tapSearchOrBind(bind, "查询");
        assertEquals("查询", ((TextView) bind.findViewById(R.id.search_or_bind)).getText().toString());
        assertFalse(bind.isFinishing());
        // Nothing was bound for this member, so the hub still shows its bind form.
        assertTrue(shown(openNs(main)) instanceof NsBindFgmt);
    }
}

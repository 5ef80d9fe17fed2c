/*
 * Checks NsSettingActivity against the binding made on NsAty's hub form. The first test binds a
 * site on the hub, unbinds it from the settings screen, and confirms the hub is back on its bind
 * form; a second unbind with nothing bound then leaves the screen open. The second test checks
 * that the home display chosen with btn1 or btn2 is still selected when the settings reopen.
 */
package so.ttq.v4.ui.home.linechart.ns;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.tap;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import so.ttq.AppTestRunner;
import so.ttq.R;
import so.ttq.ui.hardwares.ns.NsAty;
import so.ttq.ui.hardwares.ns.NsBindFgmt;
import so.ttq.ui.hardwares.ns.NsControlFgmt;

/** The Nightscout CGM settings: its unbind ends the binding made on the device hub's CGM page; with none left it is refused. */
@RunWith(AppTestRunner.class)
public class NsSettingJobTest {

    static NsAty openNs(Activity main) throws Exception {
        main.startActivity(new Intent(main, NsAty.class));
        return follow(NsAty.class);
    }

    static Fragment shown(NsAty ns) {
        // NsControlFgmt here means a site is bound, NsBindFgmt means none is.
        return ns.getSupportFragmentManager().findFragmentById(R.id.hardware_frame);
    }

    @Test
    public void unbindInTheSettingsEndsTheHubsBindingAndASecondIsRefused() throws Exception {
        Activity main = signedInMain();
        NsAty ns = openNs(main);
        Fragment form = shown(ns);
        ((EditText) form.requireView().findViewById(R.id.app_account_editor)).setText("https://my-cgm.example.org");
        ((EditText) form.requireView().findViewById(R.id.app_password_editor)).setText("secret-key-1");
        assertTrue(form.requireView().findViewById(R.id.bind_btn).performClick());
        // Two idle rounds let the bind reply arrive and the fragment swap before the check.
        idle();
        idle();
        assertTrue(shown(ns) instanceof NsControlFgmt);

        NsSettingActivity.Companion.into(main);
        NsSettingActivity settings = follow(NsSettingActivity.class);
        assertTrue(settings.findViewById(R.id.unbind_bt).performClick());
        // Polls at most five idle rounds and stops as soon as the screen starts finishing after a
        // successful unbind.
        for (int round = 0; round < 5 && !settings.isFinishing(); round++) idle();
        assertTrue(settings.isFinishing());
        assertTrue(shown(openNs(main)) instanceof NsBindFgmt);

        NsSettingActivity.Companion.into(main);
        settings = follow(NsSettingActivity.class);
        // No binding is left, so this unbind is refused and the screen does not close.
        assertTrue(settings.findViewById(R.id.unbind_bt).performClick());
        idle();
        idle();
        assertFalse(settings.isFinishing());
    }

    /** The home's curve or web page for Nightscout is chosen by its word in the settings and still chosen when they open again. */
    @Test
    public void theHomeDisplayChosenInTheSettingsStaysChosen() throws Exception {
        Activity main = signedInMain();
        NsSettingActivity.Companion.into(main);
        NsSettingActivity settings = follow(NsSettingActivity.class);
        // A member who has never chosen gets btn1 selected.
        assertTrue(settings.findViewById(R.id.btn1).isSelected());
        tap(settings.getWindow().getDecorView(), "网页");
        // Finishing and reopening shows whether the choice was stored rather than kept only in the
        // view.
        settings.finish();

        NsSettingActivity.Companion.into(main);
        settings = follow(NsSettingActivity.class);
        assertTrue(settings.findViewById(R.id.btn2).isSelected());
        assertFalse(settings.findViewById(R.id.btn1).isSelected());
        // Tapping 曲线图 moves the selection back to btn1.
        tap(settings.getWindow().getDecorView(), "曲线图");
        assertTrue(settings.findViewById(R.id.btn1).isSelected());
    }
}

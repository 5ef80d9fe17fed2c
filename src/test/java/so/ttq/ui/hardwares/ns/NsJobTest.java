package so.ttq.ui.hardwares.ns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.shownPart;
import static so.ttq.Jobs.signedInMain;

import android.app.Activity;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.fakes.RoboMenuItem;

import so.ttq.AppTestRunner;
import so.ttq.R;

/** Nightscout from the device hub's CGM row: a site bound with its secret, shown, and unbound through the menu. */
@RunWith(AppTestRunner.class)
public class NsJobTest {

    static NsAty openNs(Activity main) throws Exception {
        main.startActivity(new android.content.Intent(main, NsAty.class));
        return follow(NsAty.class);
    }

    static Fragment shown(NsAty ns) {
        return ns.getSupportFragmentManager().findFragmentById(R.id.hardware_frame);
    }

    /** Types the site and secret into the bind form and taps the button that reads bind. */
    static void bind(NsAty ns, String url, String secret) throws Exception {
        Fragment form = shown(ns);
        assertTrue(form instanceof NsBindFgmt);
        ((EditText) form.requireView().findViewById(R.id.app_account_editor)).setText(url);
        ((EditText) form.requireView().findViewById(R.id.app_password_editor)).setText(secret);
        assertTrue(form.requireView().findViewById(R.id.bind_btn).isEnabled());
        assertTrue(shownPart(form.requireView(), "绑定").performClick());
        idle();
        idle();
    }

    @Test
    public void aSiteBoundWithItsSecretShowsItsPageUntilUnbound() throws Exception {
        Activity main = signedInMain();
        NsAty ns = openNs(main);
        bind(ns, "https://my-cgm.example.org", "secret-key-1");
        assertTrue(shown(ns) instanceof NsControlFgmt);

        // Opened again, the server's binding brings the site's page back.
        ns.finish();
        ns = openNs(main);
        assertTrue(shown(ns) instanceof NsControlFgmt);
        assertEquals("https://my-cgm.example.org", new androidx.lifecycle.ViewModelProvider(ns).get(NsViewModel.class).getNsUrl().getValue());

        // The menu's unbind, confirmed in its dialog, brings the bind form back.
        assertTrue(ns.onOptionsItemSelected(new RoboMenuItem(R.id.app_menu_1)));
        idle();
        NsMenuDlg dlg = null;
        for (Fragment f : ns.getSupportFragmentManager().getFragments()) if (f instanceof NsMenuDlg) dlg = (NsMenuDlg) f;
        assertTrue(shownPart(dlg.requireView(), "解除绑定").performClick());
        idle();
        idle();
        assertTrue(shown(ns) instanceof NsBindFgmt);
        ns.finish();
        assertTrue(shown(openNs(main)) instanceof NsBindFgmt);
    }

    @Test
    public void anAddressThatIsNoWebSiteIsRefusedAndTheFormStays() throws Exception {
        Activity main = signedInMain();
        NsAty ns = openNs(main);
        // Bind stays off until both fields hold more than spaces.
        Fragment form = shown(ns);
        ((EditText) form.requireView().findViewById(R.id.app_account_editor)).setText("https://x.example");
        ((EditText) form.requireView().findViewById(R.id.app_password_editor)).setText("   ");
        assertFalse(form.requireView().findViewById(R.id.bind_btn).isEnabled());

        bind(ns, "my-cgm", "secret-key-1");
        assertTrue(shown(ns) instanceof NsBindFgmt);
        ns.finish();
        assertTrue(shown(openNs(main)) instanceof NsBindFgmt);
    }
}

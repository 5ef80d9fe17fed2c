/*
 * Drives the CGM source list through its own screens: a list is opened from a signed-in main
 * screen, rows are found by their shown name, and each row's bind-state label is read. The first
 * test taps the Nightscout row before and after an address and key are saved through the NsAty
 * form, and the row leads to a different screen once bound. The second test taps every vendor row,
 * reads the address the app hands to its web container, fetches that page, and reopens the list to
 * see each vendor still unbound. Each check after a change reopens the list with openList, so the
 * states it reads come from what was stored, not from the earlier activity.
 */
package so.ttqv2.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import so.ttq.AppTestRunner;
import so.ttq.R;
import so.ttq.activites.WebActivityTest;
import so.ttq.ui.hardwares.ns.NsAty;
import so.ttq.v4.ui.home.linechart.ns.NSAccountBindActivity;
import so.ttq.v4.ui.home.linechart.ns.NsSettingActivity;
import stubs.server.Server;

/** The CGM list: each source with its bind state; Nightscout's row opens its bind screen, once bound its settings; a vendor's row its sign-in page. */
@RunWith(AppTestRunner.class)
public class CgmBindListJobTest {

    /**
     * Starts the list from the given activity, takes the started list through follow, and runs two
     * idle passes so the list can finish loading before callers read its adapter or rows.
     */
    private static CgmBindListActivity openList(Activity main) throws Exception {
        main.startActivity(new Intent(main, CgmBindListActivity.class));
        CgmBindListActivity list = follow(CgmBindListActivity.class);
        idle();
        idle();
        return list;
    }

    /** The row of the source named, scrolled to and laid out. */
    private static View row(CgmBindListActivity list, String name) {
        RecyclerView rv = list.findViewById(R.id.cgmList);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // A RecyclerView only has holders for positions it has laid out, so each position is
            // scrolled to and the view is measured and laid out at a fixed 1080 by 1920 before the
            // holder is asked for; nine items need not all fit on one layout.
            rv.scrollToPosition(i);
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            // The holder can still be null for a position that was not bound, and is then skipped;
            // names are compared exactly with the cgmName text, and the first match is returned.
            if (holder != null && name.equals(((TextView) holder.itemView.findViewById(R.id.cgmName)).getText().toString())) return holder.itemView;
        }
        // Reached only after every position has been tried without a match, with the name in the
        // message.
        throw new AssertionError("no row " + name);
    }

    /**
     * Reads the bind_status label of a row that row() returned; callers compare its text with the
     * bound and unbound labels.
     */
    private static String state(View row) {
        return ((TextView) row.findViewById(R.id.bind_status)).getText().toString();
    }

    @Test
    public void nightscoutsRowOpensItsBindScreenThenOnceBoundItsSettings() throws Exception {
        Activity main = signedInMain();
        CgmBindListActivity list = openList(main);
        // The bar names the screen as the button that opens it does.
        assertEquals("绑定设备", ((TextView) list.findViewById(R.id.toolbar).findViewById(R.id.title)).getText().toString());
        RecyclerView rv = list.findViewById(R.id.cgmList);
        // Nine sources: the eight vendors that the second test taps, plus Nightscout.
        assertEquals(9, rv.getAdapter().getItemCount());
        // Sorted by the list's own order: SiSensing GS1 first, Nightscout after the vendors.
        assertEquals("硅基动感(GS1)", ((TextView) row(list, "硅基动感(GS1)").findViewById(R.id.cgmName)).getText().toString());
        // Unbound, the Nightscout row leads to NSAccountBindActivity; that screen and the list are
        // closed at once, and the binding is done through NsAty instead.
        assertEquals("未绑定", state(row(list, "Nightscout")));
        assertTrue(row(list, "Nightscout").performClick());
        follow(NSAccountBindActivity.class).finish();
        list.finish();

        main.startActivity(new Intent(main, NsAty.class));
        NsAty ns = follow(NsAty.class);
        // NsAty holds its form as a fragment in hardware_frame, and requireView throws if that
        // fragment has no view yet.
        View form = ns.getSupportFragmentManager().findFragmentById(R.id.hardware_frame).requireView();
        ((EditText) form.findViewById(R.id.app_account_editor)).setText("https://my-cgm.example.org");
        ((EditText) form.findViewById(R.id.app_password_editor)).setText("secret-key-1");
        assertTrue(form.findViewById(R.id.bind_btn).performClick());
        // The two idle passes let the bind request finish before the screen is closed.
        idle();
        idle();
        ns.finish();

        list = openList(main);
        // A fresh list after binding: Nightscout shows the bound label while 欧态, never touched,
        // stays unbound, so the state is kept per source.
        assertEquals("已绑定", state(row(list, "Nightscout")));
        assertEquals("未绑定", state(row(list, "欧态")));
        assertTrue(row(list, "Nightscout").performClick());
        // Bound, the same row now leads to NsSettingActivity instead of the bind screen.
        follow(NsSettingActivity.class);
    }

    /** The address the app opened in its web container (its audio service, which the host doesn't bind, aside). */
    private static String openedPage() throws Exception {
        // Polls up to ten idle rounds for the next started activity; the first one found must be
        // the web container and its url extra is returned, and ten empty rounds end in an
        // AssertionError.
        for (int round = 0; round < 10; round++) {
            idle();
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                assertEquals(WebActivityTest.class.getName(), next.getComponent().getClassName());
                return next.getStringExtra("url");
            }
        }
        throw new AssertionError("no page opened");
    }

    @Test
    public void eachVendorsRowOpensTheVendorsAuthorisationPageWhichAuthorisesNobody() throws Exception {
        Activity main = signedInMain();
        CgmBindListActivity list = openList(main);
        // The eight vendor rows, named as the list shows them; Nightscout is left out.
        String[] vendors = {"硅基动感(GS1)", "硅基动感(GS3)", "硅基轻享", "微泰二代", "欧态", "三诺爱看", "鱼跃", "微泰一代"};
        for (String vendor : vendors) {
            assertTrue(row(list, vendor).performClick());
            String url = openedPage();
            // The vendor's name is put in the failure message, so a wrong address names the row
            // that opened it.
            assertTrue(vendor + ": " + url, url.startsWith(Server.url() + "/cgm/authorize.html"));
            // The page is fetched through URL.openStream and decoded as UTF-8, and the stream is
            // closed for each vendor by the try block.
            try (InputStream in = new URL(url).openStream()) {
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("账号未授权"));
            }
        }
        list.finish();
        // A list reopened after every vendor's page has shown must still show each vendor unbound.
        list = openList(main);
        for (String vendor : vendors) assertEquals(vendor, "未绑定", state(row(list, vendor)));
    }
}

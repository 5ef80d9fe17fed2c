package so.ttq.v3.activites.webh5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;

import android.app.Activity;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.fakes.RoboMenuItem;

import so.ttq.AppTestRunner;
import so.ttq.R;
import so.ttq.activites.BloodSugarTarget;

/** An H5 page by its id: the targets screen's help opens its page, its address looked up on the stand-in by getEnterUrlList. */
@RunWith(AppTestRunner.class)
public class WebH5Test {

    private static WebView webIn(android.view.View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView found = webIn(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void helpOpensItsH5PageByIdFromTheStandIn() throws Exception {
        Activity main = signedInMain();
        BloodSugarTarget.into(main);
        BloodSugarTarget target = follow(BloodSugarTarget.class);
        // The help button of its menu.
        target.onOptionsItemSelected(new RoboMenuItem(R.id.id_menu_1));
        WebH5Activity page = follow(WebH5Activity.class);
        for (int i = 0; i < 5 && page.getSupportFragmentManager().findFragmentById(R.id.id_webh5_frame) == null; i++) {
            Thread.sleep(200);
            idle();
        }
        Fragment shown = page.getSupportFragmentManager().findFragmentById(R.id.id_webh5_frame);
        assertNotNull(shown);
        assertEquals(4018, shown.getArguments().getInt(WebH5Activity.DATA_ID));
        String url = shown.getArguments().getString(WebH5Activity.DATA_URL);
        assertTrue(url, url.endsWith("/html/enter/4018.html"));
        WebView web = webIn(shown.getView());
        assertNotNull(web);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }
}

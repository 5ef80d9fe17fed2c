package so.ttq.v4.ui.home;

import static org.junit.Assert.assertNotEquals;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.latestToast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import so.ttq.AppTestRunner;
import so.ttq.RunApp;

/**
 * A guest's first start: the home's lookups (bound meters, the CGM list, the Nightscout site, a meter's new records)
 * answer as for a member with nothing bound, so the home asks nobody to sign in.
 */
@RunWith(AppTestRunner.class)
public class GuestHomeTest {

    @Test
    public void aGuestsHomeAsksNobodyToSignIn() throws Exception {
        ShadowToast.reset();
        RunApp.startApp();
        for (int i = 0; i < 3; i++) idle();
        assertNotEquals("请先登录", latestToast());
    }
}

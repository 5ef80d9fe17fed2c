package so.ttq.v4.ui.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.dropEngine;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.releaseEngine;
import static so.ttq.Jobs.signedInMain;

import android.app.Activity;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import so.ttq.AppTestRunner;
import so.ttq.R;

/** Dynamic glucose: binding the Nightscout site closes the screen; once bound, it closes as soon as it opens. */
@RunWith(AppTestRunner.class)
public class DynamicBloodJobTest {

    @Before
    public void dropEngineOfEarlierTests() throws Exception {
        dropEngine();
    }

    @After
    public void releaseEngineOfThisTest() {
        releaseEngine();
    }

    @Test
    public void bindingTheSiteClosesTheScreenAndABoundSiteSkipsIt() throws Exception {
        Activity main = signedInMain();
        DynamicBloodActivity.into(main);
        DynamicBloodActivity screen = follow(DynamicBloodActivity.class);
        assertFalse(screen.isFinishing());
        assertFalse(screen.findViewById(R.id.bind_btn).isEnabled());
        ((EditText) screen.findViewById(R.id.app_account_editor)).setText("http://cgm.example.net");
        ((EditText) screen.findViewById(R.id.app_password_editor)).setText("api-secret");
        assertTrue(screen.findViewById(R.id.bind_btn).performClick());
        for (int round = 0; round < 5 && !screen.isFinishing(); round++) idle();
        assertTrue(screen.isFinishing());

        DynamicBloodActivity.into(main);
        screen = follow(DynamicBloodActivity.class);
        for (int round = 0; round < 5 && !screen.isFinishing(); round++) idle();
        assertTrue(screen.isFinishing());
    }
}

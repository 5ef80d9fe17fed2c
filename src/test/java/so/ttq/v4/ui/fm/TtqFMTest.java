package so.ttq.v4.ui.fm;

import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import so.ttq.Jobs;
import so.ttq.AppTestRunner;
import so.ttq.route.SampleEnter;

/** FM from the app's link: its topics as tabs and the first topic's programmes from the stand-in. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class TtqFMTest {

    @Test
    public void fmShowsItsTopicsAndTheFirstTopicsProgrammes() throws Exception {
        Activity main = signedInMain();
        Jobs.bindMusicService();
        SampleEnter.enterFromApp(main, "ttq://article/fmList");
        TtqFMActivity fm = follow(TtqFMActivity.class);
        for (int i = 0; i < 4; i++) {
            Thread.sleep(200);
            idle();
        }
        String shown = texts(fm.getWindow().getDecorView());
        assertTrue(shown, shown.contains("控糖故事") && shown.contains("医生说"));
        assertTrue(shown, shown.contains("带着胰岛素去旅行"));
    }
}

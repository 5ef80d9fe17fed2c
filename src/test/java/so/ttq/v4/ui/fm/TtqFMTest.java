package so.ttq.v4.ui.fm;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import so.ttq.AppTestRunner;
import so.ttq.route.SampleEnter;
import so.ttq.tv3.sweetclass.musicplay.MusicService;

/** FM from the app's link: its topics as tabs and the first topic's programmes from the stand-in. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class TtqFMTest {

    /** The system binds the screen's audio service; Robolectric leaves that to the test. */
    private static void bindMusicService() {
        Application app = RuntimeEnvironment.getApplication();
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        IBinder binder = service.onBind(new Intent(app, MusicService.class));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class), binder);
    }

    @Test
    public void fmShowsItsTopicsAndTheFirstTopicsProgrammes() throws Exception {
        Activity main = signedInMain();
        bindMusicService();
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

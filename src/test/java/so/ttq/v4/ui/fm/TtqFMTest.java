/*
 * Checks the FM screen reached from the home's 糖圈FM entry: the test signs in, binds the music
 * service, taps the entry and follows into TtqFMActivity. It then waits for background loading
 * before reading every text on screen to check the topic tabs and the first topic's programme.
 * Tapping that programme in the visible list must start WebActivityTest with a url. The page
 * behind that url must carry the programme's title, host line and sound path, and that sound path
 * must itself return content. shownList picks the programme list that is actually on screen, so
 * the tap lands on the current topic's rows.
 */
package so.ttq.v4.ui.fm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import so.ttq.Jobs;
import so.ttq.AppTestRunner;
import so.ttq.R;
import so.ttq.activites.WebActivityTest;

/** FM from the home's 糖圈FM shortcut: its topics as tabs and the first topic's programmes from the stand-in; a programme's page. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class TtqFMTest {

    /** The shown topic's programme list. */
    private static View shownList(View root) {
        // A view whose id matches but is not shown is passed over, and the search goes on into its
        // children and later siblings; the first shown match in depth-first order wins.
        if (root.getId() == R.id.rv_view && root.isShown()) return root;
        // The instanceof test sits in the loop condition, so a leaf view ends the loop before any
        // cast.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = shownList(((ViewGroup) root).getChildAt(i));
            if (found != null) return found;
        }
        // Null when no shown rv_view exists, which would hand the tap below a null root.
        return null;
    }

    @Test
    public void fmShowsItsTopicsAndTheFirstTopicsProgrammes() throws Exception {
        Activity main = signedInMain();
        Jobs.bindMusicService();
        Jobs.waitForText(main.findViewById(R.id.hfl_func), "糖圈FM");
        Jobs.tap(main.findViewById(R.id.hfl_func), "糖圈FM");
        TtqFMActivity fm = follow(TtqFMActivity.class);
        // Each round sleeps so off-thread answers can arrive, then idles so their posted results
        // reach the views: four rounds give about 800 ms.
        for (int i = 0; i < 4; i++) {
            Thread.sleep(200);
            idle();
        }
        String shown = texts(fm.getWindow().getDecorView());
        // The whole screen text is the failure message, so a miss shows what was actually
        // rendered.
        assertTrue(shown, shown.contains("控糖故事") && shown.contains("医生说"));
        assertTrue(shown, shown.contains("带着胰岛素去旅行"));

        // A tap on the programme opens its page, the stand-in's page of the stored programme.
        Jobs.layOutLists(fm.getWindow().getDecorView());
        Jobs.tap(shownList(fm.getWindow().getDecorView()), "带着胰岛素去旅行");
        idle();
        // Pops the intent that the tap started, as recorded by Robolectric's shadow of the
        // application.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivityTest.class.getName(), page.getComponent().getClassName());
        String html = Jobs.inBackground(() -> {
            try (InputStream in = new URL(page.getStringExtra("url")).openStream()) {
                // Decoded as UTF-8 so the Chinese title in the checks below compares correctly.
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        });
        // The title heading, the host and time line, and the sound path must all be in the one
        // page.
        assertTrue(html, html.contains("<h3>带着胰岛素去旅行</h3>") && html.contains("阿青 · 10:00") && html.contains("/files/fm/602.mp3"));
        // The sound it hands out is served.
        assertTrue(Jobs.page(stubs.server.Server.url() + "/files/fm/602.mp3").length() > 0);
    }
}

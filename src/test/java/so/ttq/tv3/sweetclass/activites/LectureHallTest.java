package so.ttq.tv3.sweetclass.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.page;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import so.ttq.AppTestRunner;
import so.ttq.R;
import so.ttq.activites.WebActivityTest;

/** The lecture hall, the Learning tab's first page: its topics as tabs, a topic's lectures, one opened in the web container with its page. */
@RunWith(AppTestRunner.class)
// The main screen's placeholder app bar leaves no room for the tabs' content on the default small screen.
@Config(qualifiers = "w411dp-h2400dp")
public class LectureHallTest {

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void lectureHallListsATopicsLecturesAndOpensOne() throws Exception {
        Activity main = signedInMain();
        assertTrue(main.findViewById(R.id.id_nav_study).performClick());
        idle();
        idle();
        View root = main.getWindow().getDecorView();
        String shown = texts(root);
        assertTrue(shown, shown.contains("名医讲堂") && shown.contains("患者分享"));
        // The first topic's lectures; the second topic's stay on its own page.
        View title = find(root, "胰岛素泵入门");
        assertNotNull(shown, title);
        assertTrue(shown.contains("时间 30分钟"));
        View row = title;
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        assertTrue(row.performClick());
        idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivityTest.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getStringExtra("url"), opened.getStringExtra("url").endsWith("/html/lecture/401.html"));
        // The stored lecture, whose button enters its room.
        String page = page(opened.getStringExtra("url"));
        assertTrue(page, page.contains("<h3>胰岛素泵入门</h3>") && page.contains("泵的使用与护理")
                && page.contains("mCall.callVoiceLessonsLiveAty('{&quot;lecture_id&quot;:401}')"));
    }
}

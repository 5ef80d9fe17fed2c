package so.ttq.ui.dlgs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import so.ttq.AppTestRunner;
import so.ttq.Jobs;
import stubs.server.Server;

/**
 * The update check (jobs.md §4 A15): the main screen asks forceUpdate and shows AppUpdateDialog for a newer version.
 * The stand-in publishes a version only from its data file, so the test starts it again (same port) with one.
 */
@RunWith(AppTestRunner.class)
public class AppUpdateDialogTest {

    private File data;
    private int port;

    @Before
    public void publishANewerVersion() throws Exception {
        data = File.createTempFile("update-stand-in", ".json");
        data.deleteOnExit();
        // New accounts get numbers no earlier test's account had: the app keeps each account's records under its number.
        Files.write(data.toPath(), ("{\"nextMemberId\": " + (700000 + Math.floorMod(System.nanoTime(), 90000))
                + ", \"version\": {\"versionCode\": 99999, \"versionName\": \"9.9.9\", \"content\": \"修复了已知问题\","
                + " \"forceCode\": 0}}").getBytes(StandardCharsets.UTF_8));
        port = Server.port();
        Server.stop();
        Server.start(port, data);
    }

    /** The stand-in goes on with its accounts but without the published version. */
    @After
    public void unpublish() throws Exception {
        Server.stop();
        JsonObject state = JsonParser.parseString(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        state.remove("version");
        Files.write(data.toPath(), state.toString().getBytes(StandardCharsets.UTF_8));
        Server.start(port, data);
    }

    @Test
    public void aNewerVersionPublishedOnTheStandInShowsTheUpdateDialog() throws Exception {
        Jobs.signedInMain();
        Dialog shown = null;
        for (int round = 0; round < 20 && shown == null; round++) {
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest instanceof AppUpdateDialog && latest.isShowing()) shown = latest;
            else Jobs.idle();
        }
        assertNotNull("update dialog shown", shown);
        String texts = Jobs.texts(shown.getWindow().getDecorView());
        assertTrue(texts, texts.contains("9.9.9") && texts.contains("修复了已知问题"));
    }
}

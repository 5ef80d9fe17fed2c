package so.ttq.ui.dlgs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;

import so.ttq.AppTestRunner;
import so.ttq.Jobs;
import so.ttq.R;
import stubs.server.Server;

/**
 * The update check: the main screen asks forceUpdate and shows AppUpdateDialog for a newer version,
 * with the package to download that the stand-in serves; 立即更新 downloads it and hands it to the installer.
 * The stand-in publishes a version only from its data file, so the test starts it again (same port) with one.
 */
@RunWith(AppTestRunner.class)
public class AppUpdateDialogTest {

    private File data;

    /**
     * Starts the stand-in again on its port with a data file holding the JSON fields; the file. New accounts get numbers
     * from the base on, above any earlier test's account: the app keeps each account's records under its number.
     */
    public static File publish(int accountsFrom, String fields) throws Exception {
        File data = File.createTempFile("published-stand-in", ".json");
        data.deleteOnExit();
        Files.write(data.toPath(), ("{\"nextMemberId\": " + (accountsFrom + Math.floorMod(System.nanoTime(), 90000)) + ", " + fields + "}")
                .getBytes(StandardCharsets.UTF_8));
        int port = Server.port();
        Server.stop();
        Server.start(port, data);
        return data;
    }

    /** Starts the stand-in again from the data file without the field (a path such as tables.banners): it goes on with its accounts. */
    public static void unpublish(File data, String field) throws Exception {
        int port = Server.port();
        Server.stop();
        JsonObject state = JsonParser.parseString(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        String[] path = field.split("\\.");
        JsonObject holder = state;
        for (int i = 0; i < path.length - 1; i++) holder = holder.getAsJsonObject(path[i]);
        holder.remove(path[path.length - 1]);
        Files.write(data.toPath(), state.toString().getBytes(StandardCharsets.UTF_8));
        Server.start(port, data);
    }

    @Before
    public void publishANewerVersion() throws Exception {
        data = publish(700000, "\"version\": {\"versionCode\": 99999, \"versionName\": \"9.9.9\", \"content\": \"修复了已知问题\", \"forceCode\": 0}");
        File files = new File(data.getPath() + ".files");
        files.mkdirs();
        Files.write(new File(files, "app-99999.apk").toPath(), "PK stand-in package 9.9.9".getBytes(StandardCharsets.UTF_8));
    }

    /** The stand-in goes on with its accounts but without the published version. */
    @After
    public void unpublishTheVersion() throws Exception {
        unpublish(data, "version");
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

        // The package the stand-in publishes (its files folder's app-<versionCode>.apk), named by its MD5, as the
        // dialog downloads and checks it.
        AppUpdateDialog update = (AppUpdateDialog) shown;
        for (int round = 0; round < 10 && !update.getDownloadUrl().startsWith(Server.url()); round++) Jobs.idle();
        assertEquals(Server.url() + "/files/app-99999.apk", update.getDownloadUrl());
        byte[] apk = Jobs.inBackground(() -> {
            try (InputStream in = new URL(update.getDownloadUrl()).openStream()) {
                return in.readAllBytes();
            }
        });
        assertEquals("PK stand-in package 9.9.9", new String(apk, StandardCharsets.UTF_8));
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(apk)) md5.append(String.format("%02x", b));
        assertEquals(md5 + ".apk", update.getFileName());

        // 立即更新: the dialog downloads the package into its file, checks the MD5 and hands it to the installer.
        // What the host leaves out and a device has: free storage (the host reports 0 bytes; OkDownload checks room for
        // the package). The manifest's providers are created at the start (RunApp.createProviders).
        ShadowStatFs.registerStats("/", 1 << 20, 1 << 19, 1 << 19);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.clearNextStartedActivities();
        assertTrue(shown.findViewById(R.id.tv_confirm).performClick());
        Intent install = null;
        for (int round = 0; round < 60 && install == null; round++) {
            Jobs.idle();
            install = app.getNextStartedActivity();
        }
        assertNotNull("installer started: " + Jobs.latestToast(), install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertArrayEquals(apk, Files.readAllBytes(update.getApkFile().toPath()));
        assertEquals("立即安装", ((TextView) shown.findViewById(R.id.tv_confirm)).getText().toString());
    }
}

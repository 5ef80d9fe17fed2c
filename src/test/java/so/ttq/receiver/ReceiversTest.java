package so.ttq.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.util.concurrent.atomic.AtomicInteger;

import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.Jobs;
import so.ttq.activites.ImportData;
import so.ttq.v3.receiver.LoginReceiver;

/**
 * The app's broadcast receivers: LoginReceiver, which App registers for the login and logout
 * broadcasts and which changes nothing on them; DownLoadCompleteReceiver, which the report screen registers while it
 * is open and which runs its callback only for the download id it was given.
 */
@RunWith(AppTestRunner.class)
public class ReceiversTest {

    private static BroadcastReceiver registered(Class<?> cls) {
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (cls.isInstance(w.broadcastReceiver)) return w.broadcastReceiver;
        }
        return null;
    }

    @Test
    public void loginBroadcastsLeaveTheSessionAndTheDownloadReceiverRunsOnlyForItsDownload() throws Exception {
        Activity main = Jobs.signedInMain();
        Application app = RuntimeEnvironment.getApplication();
        long member = Config.User.memberID();
        assertTrue("App registered LoginReceiver", registered(LoginReceiver.class) != null);
        app.sendBroadcast(new Intent(LoginReceiver.ACTION_USER_LOGOUT).setPackage(app.getPackageName()));
        app.sendBroadcast(new Intent(LoginReceiver.ACTION_USER_LOGIN).setPackage(app.getPackageName()));
        Jobs.idle();
        assertEquals(member, Config.User.memberID());

        // The report screen listens for completed downloads while it is open.
        ImportData.into(main);
        Intent open = shadowOf(app).getNextStartedActivity();
        while (open != null && !ImportData.class.getName().equals(open.getComponent().getClassName())) {
            open = shadowOf(app).getNextStartedActivity();
        }
        ActivityController<ImportData> report = Robolectric.buildActivity(ImportData.class, open).setup();
        assertTrue(registered(DownLoadCompleteReceiver.class) != null);
        report.pause().stop().destroy();

        // Its rule: only a completion of the download id it was given runs the callback; another id or none doesn't.
        AtomicInteger runs = new AtomicInteger();
        DownLoadCompleteReceiver receiver = new DownLoadCompleteReceiver();
        receiver.setCompleteRunnable(runs::incrementAndGet);
        receiver.setCompleteDonwloadId(42);
        DownLoadCompleteReceiver.open(app, receiver);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 7L));
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        Jobs.idle();
        assertEquals(0, runs.get());
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 42L));
        Jobs.idle();
        assertEquals(1, runs.get());
        DownLoadCompleteReceiver.close(app, receiver);
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            assertFalse("closed", w.broadcastReceiver == receiver);
        }
    }
}

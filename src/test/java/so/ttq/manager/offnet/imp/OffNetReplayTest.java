package so.ttq.manager.offnet.imp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.typeGlucose;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.R;
import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.domain.bean.record.RecordBloodSugarBean;
import so.ttq.manager.offnet.simple.SimpleOffNetManager;
import so.ttq.protocol.iprivate.get.GetBgListProtocol;
import so.ttq.protocol.iprivate.post.SaveRecordProtocol;
import so.ttq.protocol.iprivate.post.UpdateRecordProtocol;
import so.ttq.utils.TDateUtil;
import so.ttq.v3.activites.Record.EditRecordv3;
import stubs.server.Server;

/**
 * The offline queue: a record saved while the stand-in is down stays in the app's database, not uploaded; when the
 * network comes back (NetStatusReceiver) TTQOffNetManager replays the save.
 */
@RunWith(AppTestRunner.class)
public class OffNetReplayTest {

    private File data;
    private int port;

    /** The stand-in keeps its state in a file here, so that it can go down and come back with the account. */
    @Before
    public void standInWithAFile() throws Exception {
        data = File.createTempFile("offnet-stand-in", ".json");
        data.deleteOnExit();
        // New accounts get numbers no earlier test's account had: the app keeps each account's records under its number.
        Files.write(data.toPath(), ("{\"nextMemberId\": " + (900000 + Math.floorMod(System.nanoTime(), 90000)) + "}").getBytes(StandardCharsets.UTF_8));
        port = Server.port();
        if (port != -1) Server.stop();
        port = Server.start(port == -1 ? 0 : port, data);
        System.setProperty("so.ttq.server", Server.url());
    }

    /** The stand-in stays up with its file, so later tests keep getting new account numbers. */
    @Test
    public void aGlucoseSavedWhileTheStandInIsDownIsUploadedWhenTheNetworkComesBack() throws Exception {
        Activity main = signedInMain();
        assertTrue(main.findViewById(R.id.id_nav_insert_record).performClick());
        EditRecordv3 edit = follow(EditRecordv3.class);
        // The stand-in goes down while the record is being typed.
        Server.stop();
        long time = edit.getIntent().getLongExtra("data1", -1);
        typeGlucose(edit, "8.1");
        assertTrue(edit.findViewById(R.id.tvw_add).performClick());
        for (int round = 0; round < 20 && !edit.isFinishing(); round++) idle();
        assertTrue("saved and closed", edit.isFinishing());
        idle();

        List<RecordBean> local = TTQDBCoreEngine.getInstance().loadOneDayFullRecord(TDateUtil.formatyyyyMMdd(time));
        assertEquals(values(local), 1, local.size());
        for (RecordBean r : local) {
            assertEquals(8.1, r.bloodSugarEntry.value, 1e-9);
            assertTrue(TTQDBCoreEngine.getInstance().loadWebIdFromLocalId(r.mLocalId) <= 0);
        }

        // Back up with its state: nothing arrived while it was down, nor before the network is seen to return.
        Server.start(port, data);
        idle();
        assertEquals(0, serverDay(main, time).size());

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        List<RecordBean> remote = serverDay(main, time);
        for (int round = 0; round < 20 && remote.size() < local.size(); round++) {
            idle();
            remote = serverDay(main, time);
        }
        assertEquals(local.size(), remote.size());
        assertEquals(8.1, remote.get(0).bloodSugarEntry.value, 1e-9);
        for (RecordBean r : local) {
            for (int round = 0; round < 20 && TTQDBCoreEngine.getInstance().loadWebIdFromLocalId(r.mLocalId) <= 0; round++) idle();
            assertTrue(TTQDBCoreEngine.getInstance().loadWebIdFromLocalId(r.mLocalId) > 0);
        }
    }

    /** The loop waits for new events once its queue is empty; closing the manager then ends the loop. */
    @Test
    public void closingAManagerThatWaitsForEventsEndsItsLoop() throws Exception {
        final CountDownLatch passes = new CountDownLatch(2);
        final CountDownLatch released = new CountDownLatch(1);
        SimpleOffNetManager manager = new SimpleOffNetManager() {
            @Override
            protected void running() {
                passes.countDown();
                super.running();
            }

            @Override
            protected void release() {
                super.release();
                released.countDown();
            }
        };
        manager.start();
        assertTrue(passes.await(5, TimeUnit.SECONDS));
        manager.close();
        assertTrue(released.await(5, TimeUnit.SECONDS));
    }

    /** The replay's save and update of a record whose photo is gone from the phone fail with the upload's message. */
    @Test
    public void aRecordWhosePhotoFailsToUploadIsNeitherSavedNorUpdated() throws Exception {
        Activity main = signedInMain();
        RecordBean record = new RecordBean();
        record.mDateLine = System.currentTimeMillis();
        ((RecordBloodSugarBean) record.bloodSugarEntry).value = 7.2;
        SaveRecordProtocol saved = new SaveRecordProtocol(main, record);
        assertTrue(saved.submit());
        record.mWebId = saved.getData().mWebId;
        record.photoEntry.path = new File(main.getCacheDir(), "gone.jpg").getAbsolutePath();

        SaveRecordProtocol save = new SaveRecordProtocol(main, record);
        assertFalse(save.submit());
        assertEquals("上传失败", save.getDataPackage().message);
        UpdateRecordProtocol update = new UpdateRecordProtocol(main, record);
        assertFalse(update.submit());
        assertEquals("上传失败", update.getDataPackage().message);
    }

    private static String values(List<RecordBean> records) {
        StringBuilder out = new StringBuilder();
        for (RecordBean r : records) out.append(r.mLocalId).append(':').append(r.bloodSugarEntry.value).append(' ');
        return out.toString();
    }

    private static List<RecordBean> serverDay(Activity main, long time) throws Exception {
        GetBgListProtocol list = new GetBgListProtocol(main, Config.User.memberID(), time);
        assertTrue(list.submit());
        return list.getData();
    }
}

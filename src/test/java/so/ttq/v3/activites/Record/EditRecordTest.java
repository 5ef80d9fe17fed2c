package so.ttq.v3.activites.Record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.R;
import so.ttq.RunApp;
import so.ttq.activites.Login;
import so.ttq.activites.RecordDetail;
import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.protocol.iprivate.get.GetBgListProtocol;
import so.ttq.protocol.ipublic.get.GetSmsCodeProtocol;
import so.ttq.utils.TDateUtil;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v3.activites.register.RegisterAccountProtocol;
import so.ttqv2.widget.AiDoctorGuideHelper;
import stubs.server.Server;

/** The records job: the main tabs' centre button opens EditRecordv3; a glucose value is saved, stored, uploaded and listed. */
@RunWith(AppTestRunner.class)
public class EditRecordTest {

    private static int accounts;

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Waits for the app to start the activity of the class, and builds it as the system would. */
    private static <T extends Activity> T follow(Class<T> cls) throws Exception {
        for (int round = 0; round < 30; round++) {
            idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && cls.getName().equals(next.getComponent().getClassName())) {
                T act = Robolectric.buildActivity(cls, next).setup().get();
                idle();
                return act;
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not started");
    }

    /** A new account, registered and logged in through the app's own protocols and Login's handling, then the main screen's login event. */
    private static Activity signedInMain() throws Exception {
        Activity main = RunApp.startApp();
        String mobile = "1390000" + String.format("%04d", ++accounts + (int) (System.nanoTime() % 5000));
        assertTrue(new GetSmsCodeProtocol(main, "+86", mobile, GetSmsCodeProtocol.TYPE_REGISTER).submit());
        assertTrue(new RegisterAccountProtocol(main, "+86", mobile, "secret123", "", Server.lastSmsCode(mobile)).submit());
        Login.performLogin(main, "+86", mobile, "secret123");
        assertTrue(Config.User.memberID() > 0);
        // The AI doctor guide that the signed-in main screen plays has no animation assets yet: taken as skipped before.
        AiDoctorGuideHelper.INSTANCE.skip();
        BottomNavigationMainActivity.loginInto(main);
        Activity signedIn = follow(BottomNavigationMainActivity.class);
        assertEquals(2, Config.App.status());
        return signedIn;
    }

    private static void texts(View v, StringBuilder out) {
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Opens the centre button's record screen and types the glucose value into the blood-sugar row's input. */
    private static EditRecordv3 typeGlucose(Activity main, String value) throws Exception {
        assertTrue(main.findViewById(R.id.id_nav_insert_record).performClick());
        EditRecordv3 edit = follow(EditRecordv3.class);
        typeInto(edit, value);
        return edit;
    }

    private static void typeInto(EditRecordv3 edit, String value) throws Exception {
        RecyclerView rcv = edit.findViewById(R.id.rcv);
        View row = null;
        for (int i = 0; i < rcv.getChildCount(); i++) {
            TextView title = rcv.getChildAt(i).findViewById(R.id.id_item_textview_01);
            if (title != null && edit.getString(R.string.item_message_bloodsugar).contentEquals(title.getText())) {
                // The holder's own row view, which takes the tap.
                for (row = title; !row.hasOnClickListeners(); ) row = (View) row.getParent();
            }
        }
        assertNotNull("blood-sugar row shown", row);
        assertTrue(row.performClick());
        idle();
        View keyboard = edit.getWindow().getDecorView().findViewById(R.id.llt_keyboard_container);
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        EditText et = keyboard.findViewById(R.id.flt_holder_select_container).findViewById(R.id.et);
        et.setText(value);
        idle();
    }

    private static List<RecordBean> dayRecords(long time) {
        return TTQDBCoreEngine.getInstance().loadOneDayFullRecord(TDateUtil.formatyyyyMMdd(time));
    }

    private static long recordTime(EditRecordv3 edit) {
        return edit.getIntent().getLongExtra("data1", -1);
    }

    /**
     * The engine is a process-wide singleton bound to the application that made it; Robolectric gives each test a new
     * application, so one left by an earlier test class is dropped, and this test's is released as the app's logout does.
     */
    @Before
    public void dropEngineOfEarlierTests() throws Exception {
        Field engine = TTQDBCoreEngine.class.getDeclaredField("mEngine");
        engine.setAccessible(true);
        engine.set(null, null);
    }

    @After
    public void releaseEngine() {
        TTQDBCoreEngine.releaseAll();
    }

    @Test
    public void glucoseSavedFromTheCentreButtonIsStoredUploadedAndShownInTheDay() throws Exception {
        Activity main = signedInMain();
        EditRecordv3 edit = typeGlucose(main, "6.5");
        long time = recordTime(edit);
        save(edit);

        List<RecordBean> local = dayRecords(time);
        assertEquals(1, local.size());
        assertEquals(6.5, local.get(0).bloodSugarEntry.value, 1e-9);

        // The offline manager sends it to the server; the server lists it back for the member.
        List<RecordBean> remote = serverDay(main, time, 1);
        assertEquals(1, remote.size());
        assertEquals(6.5, remote.get(0).bloodSugarEntry.value, 1e-9);
        assertEquals(time / 1000 * 1000, remote.get(0).mDateLine);

        // The day's detail lists it.
        RecordDetail.into(main, time, -1);
        RecordDetail detail = follow(RecordDetail.class);
        ListView lv = detail.findViewById(R.id.id_listview_01);
        assertEquals(1, lv.getAdapter().getCount());
        StringBuilder shown = new StringBuilder();
        texts(lv.getAdapter().getView(0, null, lv), shown);
        assertTrue(shown.toString(), shown.toString().contains("6.5"));
    }

    @Test
    public void glucoseOverTheMaximumIsRefusedAndNothingIsSaved() throws Exception {
        Activity main = signedInMain();
        EditRecordv3 edit = typeGlucose(main, "40");
        EditText et = edit.getWindow().getDecorView().findViewById(R.id.flt_holder_select_container).findViewById(R.id.et);
        assertEquals("", et.getText().toString());
        assertTrue(edit.findViewById(R.id.tvw_add).performClick());
        idle();
        assertFalse(edit.isFinishing());
        assertTrue(dayRecords(recordTime(edit)).isEmpty());
    }

    private static List<RecordBean> serverDay(Activity main, long time, int count) throws Exception {
        List<RecordBean> remote = null;
        for (int round = 0; round < 20; round++) {
            GetBgListProtocol list = new GetBgListProtocol(main, Config.User.memberID(), time);
            assertTrue(list.submit());
            remote = (List<RecordBean>) list.getData();
            if (remote.size() == count) break;
            idle();
        }
        return remote;
    }

    /** Saves the typed value and waits for the screen to close. */
    private static void save(EditRecordv3 edit) throws Exception {
        assertTrue(edit.findViewById(R.id.tvw_add).performClick());
        for (int round = 0; round < 20 && !edit.isFinishing(); round++) idle();
        assertTrue("saved and closed", edit.isFinishing());
    }

    @Test
    public void aSavedRecordIsEditedThenDeletedOnTheServerToo() throws Exception {
        Activity main = signedInMain();
        EditRecordv3 edit = typeGlucose(main, "6.5");
        long time = recordTime(edit);
        save(edit);
        List<RecordBean> remote = serverDay(main, time, 1);
        assertEquals(1, remote.size());
        long webId = remote.get(0).mWebId;
        RecordBean stored = dayRecords(time).get(0);
        for (int round = 0; round < 20 && TTQDBCoreEngine.getInstance().loadWebIdFromLocalId(stored.mLocalId) != webId; round++) idle();

        // The day list's edit button opens the record in alter mode.
        EditRecordv3.intoEventAlter(main, stored.mLocalId);
        EditRecordv3 alter = follow(EditRecordv3.class);
        typeInto(alter, "7.2");
        save(alter);
        assertEquals(7.2, dayRecords(time).get(0).bloodSugarEntry.value, 1e-9);
        for (int round = 0; round < 20 && serverDay(main, time, 1).get(0).bloodSugarEntry.value != 7.2; round++) idle();
        remote = serverDay(main, time, 1);
        assertEquals(1, remote.size());
        assertEquals(webId, remote.get(0).mWebId);
        assertEquals(7.2, remote.get(0).bloodSugarEntry.value, 1e-9);

        // The day list's delete, as its adapter does it.
        TTQDBCoreEngine.getInstance().deleteOffLineRecord(dayRecords(time).get(0));
        assertTrue(dayRecords(time).isEmpty());
        assertTrue(serverDay(main, time, 0).isEmpty());
    }
}

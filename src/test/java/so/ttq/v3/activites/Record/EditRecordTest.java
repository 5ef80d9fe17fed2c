/*
 * Robolectric tests that drive the glucose record screen from a signed-in main screen and check
 * where a saved record ends up. The main screen's centre button is clicked, the screen opened is
 * obtained with follow, and the value is typed. Rows are found by scrolling the RecyclerView, and
 * the save button is clicked until the screen finishes. Each test then reads the local database
 * singleton for the record's calendar day and polls the server list for the signed-in member.
 * Further tests cover refused values, alter mode on a deleted record, server edit and delete, and
 * replaying the record sound.
 */
package so.ttq.v3.activites.Record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.widget.WheelView;

import java.time.Duration;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import pellavia.MediaManager;

import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.Jobs;
import so.ttq.R;
import so.ttq.activites.RecordDetail;
import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.protocol.iprivate.get.GetBgListProtocol;
import so.ttq.utils.TDateUtil;

/** The records job: the main tabs' centre button opens EditRecordv3; a glucose value is saved, stored, uploaded and listed. */
@RunWith(AppTestRunner.class)
public class EditRecordTest {

    /** Opens the centre button's record screen and types the glucose value into the blood-sugar row's input. */
    private static EditRecordv3 typeGlucose(Activity main, String value) throws Exception {
        // performClick returns true only when the button has a click listener, so the test stops
        // here if the centre button stops opening anything.
        assertTrue(main.findViewById(R.id.id_nav_insert_record).performClick());
        EditRecordv3 edit = follow(EditRecordv3.class);
        Jobs.typeGlucose(edit, value);
        return edit;
    }

    /** The first row the match finds, scrolling the list down to rows below the screen as the user does. */
    static View rowWhere(EditRecordv3 edit, Predicate<View> match) {
        RecyclerView rcv = edit.findViewById(R.id.rcv);
        for (int pos = 0; pos < rcv.getAdapter().getItemCount(); pos++) {
            // Position 0 is already laid out when the screen opens. For later positions,
            // scrollToPosition only requests a layout, so measure and layout are run at the
            // current size to attach the rows now before the children are checked.
            if (pos > 0) {
                rcv.scrollToPosition(pos);
                rcv.measure(View.MeasureSpec.makeMeasureSpec(rcv.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rcv.getHeight(), View.MeasureSpec.EXACTLY));
                rcv.layout(rcv.getLeft(), rcv.getTop(), rcv.getRight(), rcv.getBottom());
            }
            // Every attached child is checked, not just the one at pos, and the first match in
            // child order wins. An empty adapter, or no match after the last position, ends in
            // null.
            for (int i = 0; i < rcv.getChildCount(); i++) {
                if (match.test(rcv.getChildAt(i))) return rcv.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the record screen's row of the title, as the user picks it. */
    private static View tapRow(EditRecordv3 edit, int titleRes) throws Exception {
        String name = edit.getString(titleRes);
        View item = rowWhere(edit, child -> {
            TextView title = child.findViewById(R.id.id_item_textview_01);
            // getText returns a CharSequence that need not be a String, so contentEquals compares
            // the characters rather than using equals.
            return title != null && name.contentEquals(title.getText());
        });
        assertNotNull(name + " row shown", item);
        // The holder's own row view, which takes the tap.
        View row = item.findViewById(R.id.id_item_textview_01);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        assertTrue(row.performClick());
        // Lets work posted by the click run before callers read or fill the row.
        idle();
        return row;
    }

    /**
     * Depth-first search in child order that returns the view itself if it has a click listener,
     * else the first such descendant, else null.
     */
    private static View firstClickable(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = firstClickable(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<RecordBean> dayRecords(long time) {
        // Loads every local record on the calendar day of time, keyed as yyyyMMdd, so other
        // records on that day would count as well.
        return TTQDBCoreEngine.getInstance().loadOneDayFullRecord(TDateUtil.formatyyyyMMdd(time));
    }

    private static long recordTime(EditRecordv3 edit) {
        // The record screen carries its timestamp in the "data1" extra; -1 stands for an absent
        // extra.
        return edit.getIntent().getLongExtra("data1", -1);
    }

    @Test
    public void glucoseSavedFromTheCentreButtonIsStoredUploadedAndShownInTheDay() throws Exception {
        Activity main = signedInMain();
        EditRecordv3 edit = typeGlucose(main, "6.5");
        // Read before saving, while the screen's intent is still at hand.
        long time = recordTime(edit);
        save(edit);

        List<RecordBean> local = dayRecords(time);
        assertEquals(1, local.size());
        assertEquals(6.5, local.get(0).bloodSugarEntry.value, 1e-9);

        // The offline manager sends it to the server; the server lists it back for the member.
        List<RecordBean> remote = serverDay(main, time, 1);
        assertEquals(1, remote.size());
        assertEquals(6.5, remote.get(0).bloodSugarEntry.value, 1e-9);
        // The server keeps whole seconds: a time of 12345 ms comes back as 12000.
        assertEquals(time / 1000 * 1000, remote.get(0).mDateLine);

        // The day's detail lists it.
        RecordDetail.into(main, time, -1);
        RecordDetail detail = follow(RecordDetail.class);
        ListView lv = detail.findViewById(R.id.id_listview_01);
        assertEquals(1, lv.getAdapter().getCount());
        // The row view is built from the adapter and its texts are joined, so the check only needs
        // 6.5 to appear somewhere in the row.
        String shown = texts(lv.getAdapter().getView(0, null, lv));
        assertTrue(shown, shown.contains("6.5"));
    }

    @Test
    public void glucoseOverTheMaximumIsRefusedAndNothingIsSaved() throws Exception {
        Activity main = signedInMain();
        EditRecordv3 edit = typeGlucose(main, "40");
        EditText et = edit.getWindow().getDecorView().findViewById(R.id.flt_holder_select_container).findViewById(R.id.et);
        // A value over the maximum leaves the field empty.
        assertEquals("", et.getText().toString());
        assertTrue(edit.findViewById(R.id.tvw_add).performClick());
        idle();
        // With nothing valid typed, the save click leaves the screen open and stores nothing.
        assertFalse(edit.isFinishing());
        assertTrue(dayRecords(recordTime(edit)).isEmpty());
    }

    @Test
    public void aDigitTypedBeforeTheValueIsRefusedWhenTheValueWouldPassTheMaximum() throws Exception {
        Activity main = signedInMain();
        EditRecordv3 edit = typeGlucose(main, "2");
        long time = recordTime(edit);
        EditText et = edit.getWindow().getDecorView().findViewById(R.id.flt_holder_select_container).findViewById(R.id.et);
        // The user puts the cursor before the 2 and types 4 on the keyboard: 42 is over the maximum of 33.4.
        et.setSelection(0);
        // The text goes through the field's input connection as a keyboard would send it, and with
        // the cursor at 0 the 4 lands before the 2. commitText returning true only means the
        // connection took the call, not that the text changed.
        assertTrue(et.onCreateInputConnection(new EditorInfo()).commitText("4", 1));
        idle();
        // 42 would pass the 33.4 maximum, so the field keeps 2.
        assertEquals("2", et.getText().toString());
        save(edit);
        assertEquals(2, dayRecords(time).get(0).bloodSugarEntry.value, 1e-9);
    }

    @Test
    public void memoFoodAndMoodRowsGoIntoTheOneRecordLocallyAndOnTheServer() throws Exception {
        Activity main = signedInMain();
        EditRecordv3 edit = typeGlucose(main, "5.8");
        long time = recordTime(edit);
        ((EditText) tapRow(edit, R.string.item_message_memo).findViewById(R.id.id_item_edittext_01)).setText("饭后散步");
        View carbs = tapRow(edit, R.string.item_message_co2);
        // The carbohydrate row shows its unit before a value is typed.
        assertEquals("克", ((TextView) carbs.findViewById(R.id.id_item_textview_02)).getText().toString());
        ((EditText) carbs.findViewById(R.id.id_item_edittext_01)).setText("45");
        ((EditText) tapRow(edit, R.string.item_message_fooddesc).findViewById(R.id.id_item_edittext_01)).setText("米饭一碗");
        // The mood row is found by the mood view it contains. Its first clickable view is tapped,
        // so only a non-zero mood is asserted, not which mood it is.
        View moodChild = firstClickable(rowWhere(edit, child -> child.findViewById(R.id.id_include_recordmoodview_01) != null)
                .findViewById(R.id.id_include_recordmoodview_01));
        assertTrue(moodChild.performClick());
        idle();
        save(edit);

        RecordBean local = dayRecords(time).get(0);
        assertEquals("饭后散步", local.memoEntry.desc);
        assertEquals("米饭一碗", local.foodEntry.desc);
        assertEquals(45, local.foodEntry.carbohydrate, 1e-9);
        assertTrue(local.moodEntry.value != 0);
        RecordBean remote = serverDay(main, time, 1).get(0);
        assertEquals(5.8, remote.bloodSugarEntry.value, 1e-9);
        assertEquals("饭后散步", remote.memoEntry.desc);
        assertEquals("米饭一碗", remote.foodEntry.desc);
        assertEquals(45, remote.foodEntry.carbohydrate, 1e-9);
        // The server keeps the same mood the local record got.
        assertEquals(local.moodEntry.value, remote.moodEntry.value);
    }

    @Test
    public void aClearedGlucoseIsNotSavedAfterTheMeasurePointIsTurned() throws Exception {
        Activity main = signedInMain();
        EditRecordv3 edit = typeGlucose(main, "6.5");
        View picker = edit.getWindow().getDecorView().findViewById(R.id.flt_holder_select_container);
        ((EditText) picker.findViewById(R.id.et)).setText("");
        WheelView point = picker.findViewById(R.id.wheel);
        // Index 0 goes to 1 and anything else goes to 0, so the measure point always changes while
        // the glucose field is empty.
        point.setCurrentItem(point.getCurrentItem() == 0 ? 1 : 0);
        idle();
        assertTrue(edit.findViewById(R.id.tvw_add).performClick());
        idle();
        assertFalse(edit.isFinishing());
        // The turn does not bring back the cleared value: the save is refused and nothing is
        // stored.
        assertTrue(dayRecords(recordTime(edit)).isEmpty());
    }

    @Test
    public void editingARecordDeletedMeanwhileClosesTheScreen() throws Exception {
        Activity main = signedInMain();
        EditRecordv3 edit = typeGlucose(main, "6.5");
        long time = recordTime(edit);
        save(edit);
        RecordBean stored = dayRecords(time).get(0);
        // Removes the record from the local store while its local id is still held.
        TTQDBCoreEngine.getInstance().deleteOffLineRecord(stored);
        // The day list still shows it; its edit button opens the record in alter mode.
        EditRecordv3.intoEventAlter(main, stored.mLocalId);
        // Alter mode finds no record for that local id and the screen finishes at once.
        assertTrue(follow(EditRecordv3.class).isFinishing());
    }

    private static List<RecordBean> serverDay(Activity main, long time, int count) throws Exception {
        List<RecordBean> remote = null;
        // Up to 20 tries, idling between them, stopping once the list holds count records. The
        // last list is returned even if count was never reached, so the caller's asserts report
        // the mismatch. A count of 0 waits for a deletion.
        for (int round = 0; round < 20; round++) {
            GetBgListProtocol list = new GetBgListProtocol(main, Config.User.memberID(), time);
            assertTrue(list.submit());
            remote = list.getData();
            if (remote.size() == count) break;
            idle();
        }
        return remote;
    }

    /** Saves the typed value and waits for the screen to close. */
    private static void save(EditRecordv3 edit) throws Exception {
        assertTrue(edit.findViewById(R.id.tvw_add).performClick());
        // Saving may finish the screen only after posted work runs, so the test idles up to 20
        // times.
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
        // Waits until the local store links the record's local id to the web id the server listed,
        // which the later web id assert relies on.
        for (int round = 0; round < 20 && TTQDBCoreEngine.getInstance().loadWebIdFromLocalId(stored.mLocalId) != webId; round++) idle();

        // The day list's edit button opens the record in alter mode.
        EditRecordv3.intoEventAlter(main, stored.mLocalId);
        EditRecordv3 alter = follow(EditRecordv3.class);
        Jobs.typeGlucose(alter, "7.2");
        save(alter);
        assertEquals(7.2, dayRecords(time).get(0).bloodSugarEntry.value, 1e-9);
        // The upload of the edit may lag the local save, so the server list is polled until it
        // shows 7.2.
        for (int round = 0; round < 20 && serverDay(main, time, 1).get(0).bloodSugarEntry.value != 7.2; round++) idle();
        remote = serverDay(main, time, 1);
        assertEquals(1, remote.size());
        // The same web id shows the edit changed the existing server record instead of adding a
        // second one.
        assertEquals(webId, remote.get(0).mWebId);
        assertEquals(7.2, remote.get(0).bloodSugarEntry.value, 1e-9);

        // The day list's delete, as its adapter does it.
        TTQDBCoreEngine.getInstance().deleteOffLineRecord(dayRecords(time).get(0));
        assertTrue(dayRecords(time).isEmpty());
        // A count of 0 polls until the deletion reaches the server.
        assertTrue(serverDay(main, time, 0).isEmpty());
    }

    /** The record sound played again by the same player, once it has ended and once it was stopped: it plays each time. */
    @Test
    public void theRecordSoundPlaysAgainAfterItEndedOrWasStopped() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The phone's ringer is on, as the sound needs.
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        // Registers a 500 ms duration and no preparation delay for the resource's URI, so the
        // shadow player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context,
                Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.record_sound)),
                new ShadowMediaPlayer.MediaInfo(500, 0));
        // A player refuses what a device's player refuses in its state.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        MediaManager sound = MediaManager.getInstance(context);
        sound.play(R.raw.record_sound);
        // The manager's player is a private field, read by reflection to check it is playing.
        assertTrue(((MediaPlayer) ReflectionHelpers.getField(sound, "mMediaPlayer")).isPlaying());
        // Running the main looper for a second goes past the 500 ms length, so the first playback
        // ends before the replay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        sound.play(R.raw.record_sound);
        assertTrue(((MediaPlayer) ReflectionHelpers.getField(sound, "mMediaPlayer")).isPlaying());
        // Stops the player mid-play, so the next play starts from the stopped state.
        sound.stop();
        sound.play(R.raw.record_sound);
        assertTrue(((MediaPlayer) ReflectionHelpers.getField(sound, "mMediaPlayer")).isPlaying());
    }
}

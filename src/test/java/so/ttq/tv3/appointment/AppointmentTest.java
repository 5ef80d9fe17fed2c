/*
 * Walks the appointment flow by clicking views as a user would. The path runs from a home link to
 * hospital search, a hospital, a doctor, the doctor's schedule, the booking form and the records
 * list. Lists bind rows only after layout, so the helpers lay the window out at 1080×1920 and
 * repeat idle-and-layout for a bounded number of rounds before failing. rowWhere scrolls position
 * by position to reach rows off the screen. One test restarts Server with a JSON data file so the
 * stored order can be read back.
 */
package so.ttq.tv3.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import so.ttq.AppTestRunner;
import so.ttq.Jobs;
import so.ttq.R;
import so.ttq.loadmore.recyclerview.RecyclerAdapterWithHF;
import so.ttq.utils.AnalysisUrlUtil;
import stubs.server.Server;

/** Appointments: from the home link to a hospital, its doctor, a chosen half day, the booking, the records and cancelling. */
@RunWith(AppTestRunner.class)
public class AppointmentTest {

    /** Lays the screen out at a phone's size, as the window does, so lists bind their rows. */
    private static void layout(Activity act) {
        // Without an exact measure and layout the views keep zero size, and a RecyclerView binds
        // no children.
        View decor = act.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    /** Waits until the list shows rows, laying the screen out after each wait. */
    private static RecyclerView rows(Activity act, View root) throws Exception {
        // Each of up to 20 rounds idles, lays out and searches again from root, since the list may
        // only appear once data arrives; it returns the first shown list with at least one bound
        // row.
        RecyclerView list = null;
        for (int round = 0; round < 20; round++) {
            idle();
            layout(act);
            list = findList(root);
            if (list != null && list.getChildCount() > 0) return list;
        }
        throw new AssertionError("no rows shown");
    }

    private static RecyclerView findList(View v) {
        // isShown is false for a list that is not visible or sits under a non-visible or detached
        // ancestor; the search is depth-first in child order.
        if (v instanceof RecyclerView && v.isShown()) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first row the match finds, scrolling the list on to rows off the screen as the user does. */
    private static View rowWhere(RecyclerView list, java.util.function.Predicate<View> match) {
        // For each adapter position after the first it scrolls, then re-measures and lays out at
        // the list's current size so the scrolled-to rows get bound. It tests every attached
        // child, so a match can come before its own position is reached. Gives null when no row
        // matches.
        for (int pos = 0; pos < list.getAdapter().getItemCount(); pos++) {
            if (pos > 0) {
                list.scrollToPosition(pos);
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            }
            for (int i = 0; i < list.getChildCount(); i++) {
                if (match.test(list.getChildAt(i))) return list.getChildAt(i);
            }
        }
        return null;
    }

    private static View rowWith(RecyclerView list, String text) {
        View row = rowWhere(list, child -> texts(child).contains(text));
        // The failure message lists only the rows attached at that moment, not the whole adapter.
        if (row == null) throw new AssertionError(text + " not among " + allTexts(list));
        return row;
    }

    private static String allTexts(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) out.append(texts(list.getChildAt(i))).append(" / ");
        return out.toString();
    }

    /** Home link → search 人民 → the hospital → its doctor → the doctor's booking page. */
    private static AppointmentDoctorIndexActivity doctorPage(String hospital, String doctor) throws Exception {
        Activity main = signedInMain();
        // The home link is dispatched as the app would dispatch a tapped link.
        AnalysisUrlUtil.disPatchUrl(main, "ttq://patient/appointment");
        AppointmentActivity appointment = follow(AppointmentActivity.class);
        assertTrue(appointment.findViewById(R.id.id_edit_search).performClick());
        AppointmentHospitalSearchActivity search = follow(AppointmentHospitalSearchActivity.class);
        ((EditText) search.findViewById(R.id.edittext_search_context)).setText("人民");
        assertTrue(search.findViewById(R.id.btn_search).performClick());
        RecyclerView hospitals = rows(search, search.findViewById(R.id.id_recyclerview));
        // The two hospitals found; the list's load-more footer (a short page: no more to load) is no hospital.
        assertEquals(2, hospitals.getAdapter().getItemCount() - ((RecyclerAdapterWithHF) hospitals.getAdapter()).getFootSize());
        assertTrue(rowWith(hospitals, hospital).performClick());
        AppointmentHospitalIndexActivity hospitalPage = follow(AppointmentHospitalIndexActivity.class);
        // The doctors' list lives inside the hospital page's ViewPager, so the search starts from
        // the pager.
        RecyclerView doctors = rows(hospitalPage, hospitalPage.findViewById(R.id.id_viewpager));
        assertTrue(rowWith(doctors, doctor).performClick());
        AppointmentDoctorIndexActivity doctorPage = follow(AppointmentDoctorIndexActivity.class);
        // Laying out first makes the doctor page's texts bound before they are read.
        layout(doctorPage);
        assertTrue(texts(doctorPage.getWindow().getDecorView()).contains(doctor));
        // The doctor page's appointment button turns to the schedule.
        ViewPager pager = doctorPage.findViewById(R.id.id_viewpager);
        assertTrue(pager.findViewById(R.id.tv_appointment).performClick());
        idle();
        // Page 1 of the doctor pager is the schedule.
        assertEquals(1, pager.getCurrentItem());
        return doctorPage;
    }

    /** The schedule's first half day slot that has places (tv_3 morning, tv_4 afternoon). */
    private static View freeSlot(RecyclerView schedule) {
        // A row qualifies when its morning (tv_3) or afternoon (tv_4) slot is visible; when both
        // are visible, the morning slot is returned.
        View row = rowWhere(schedule, child -> child.findViewById(R.id.tv_3).getVisibility() == View.VISIBLE
                || child.findViewById(R.id.tv_4).getVisibility() == View.VISIBLE);
        if (row == null) throw new AssertionError("no free half day");
        return row.findViewById(row.findViewById(R.id.tv_3).getVisibility() == View.VISIBLE ? R.id.tv_3 : R.id.tv_4);
    }

    private static RecyclerView schedule(AppointmentDoctorIndexActivity page) throws Exception {
        ViewPager pager = page.findViewById(R.id.id_viewpager);
        for (int round = 0; round < 20; round++) {
            idle();
            layout(page);
            // Each round starts from the list on the pager's last child, which may be null. It
            // then takes any page whose first row has a tv_3, the shape of a schedule row; the
            // last such page wins.
            RecyclerView list = pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.id_recyclerview);
            for (int i = 0; i < pager.getChildCount(); i++) {
                RecyclerView candidate = pager.getChildAt(i).findViewById(R.id.id_recyclerview);
                if (candidate != null && candidate.getChildCount() > 0
                        && candidate.getChildAt(0).findViewById(R.id.tv_3) != null) list = candidate;
            }
            // It returns only once the chosen list shows a schedule row; after 20 rounds it fails.
            if (list != null && list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_3) != null) return list;
        }
        throw new AssertionError("no schedule shown");
    }

    @Test
    @Config(qualifiers = "xxhdpi")  // 1080 px: a phone's 360 dp
    public void bookingAHalfDayWithADoctorListsItAndCancellingMovesIt() throws Exception {
        AppointmentDoctorIndexActivity page = doctorPage("广州市第一人民医院", "李明");
        RecyclerView schedule = schedule(page);
        // The week's days stand side by side: the third day's morning is on the screen without scrolling.
        View later = schedule.getChildAt(2);
        // The third bound child ending within the list's width shows the days are laid side by
        // side at 1080 px.
        assertTrue("days side by side", later != null && later.getRight() <= schedule.getWidth());
        // The day's tv_1 text is kept so the form's wanted time can be matched as that day plus "
        // 上午", the morning of the tv_3 slot.
        String week = ((TextView) later.findViewById(R.id.tv_1)).getText().toString();
        View slot = later.findViewById(R.id.tv_3);
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertTrue(slot.performClick());
        View next = page.findViewById(R.id.tv_next);
        // Next becomes visible only after a slot is chosen.
        assertEquals(View.VISIBLE, next.getVisibility());
        assertTrue(next.performClick());
        AppointmentDoctorNextActivity form = follow(AppointmentDoctorNextActivity.class);
        String wanted = ((TextView) form.findViewById(R.id.tv_4)).getText().toString();
        assertTrue(wanted, wanted.startsWith("期望就诊时间：") && wanted.contains(week + " 上午"));
        // The member's own mobile comes from the server; the name is typed in the form's input.
        assertFalse(((TextView) form.findViewById(R.id.tv_info_4)).getText().toString().isEmpty());
        // This row opens the name input dialog, which is then the latest dialog.
        assertTrue(form.findViewById(R.id.ly_info_1).performClick());
        idle();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_content)).setText("张三");
        assertTrue(input.findViewById(R.id.btn_save).performClick());
        ((EditText) form.findViewById(R.id.edit)).setText("空腹来");
        assertTrue(form.findViewById(R.id.tv_appointment).performClick());

        AppointmentRecordActivity records = follow(AppointmentRecordActivity.class);
        RecyclerView waiting = rows(records, records.findViewById(R.id.id_viewpager));
        // The waiting tab holds exactly this one order.
        assertEquals(1, waiting.getAdapter().getItemCount());
        View row = rowWith(waiting, "李明");
        String shown = texts(row);
        // The row shows the typed patient name, the waiting status 待就诊 and the cancel action.
        assertTrue(shown, shown.contains("张三") && shown.contains("待就诊") && shown.contains("取消预约"));

        assertTrue(row.findViewById(R.id.tv_op).performClick());
        // Cancelling goes through a request, so it idles up to 10 rounds until the row's text
        // changes.
        for (int round = 0; round < 10 && !texts(row).contains("预约已取消"); round++) idle();
        assertTrue(texts(row), texts(row).contains("预约已取消") && texts(row).contains("重新预约"));

        // The cancelled order is listed under 已取消 when the records open again.
        records.finish();
        // Starting from the application context needs FLAG_ACTIVITY_NEW_TASK; createIntoIntent's
        // false is passed as it stands.
        RuntimeEnvironment.getApplication().startActivity(AppointmentRecordActivity.createIntoIntent(RuntimeEnvironment.getApplication(), false)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
        AppointmentRecordActivity again = follow(AppointmentRecordActivity.class);
        idle();
        layout(again);
        ViewPager pager = again.findViewById(R.id.id_viewpager);
        // Page 2 is opened, then up to 20 rounds look at every pager child for a bound list whose
        // text holds 已取消.
        pager.setCurrentItem(2);
        RecyclerView cancelled = null;
        for (int round = 0; round < 20 && cancelled == null; round++) {
            idle();
            layout(again);
            for (int i = 0; i < pager.getChildCount(); i++) {
                RecyclerView list = pager.getChildAt(i).findViewById(R.id.id_recyclerview);
                if (list.getAdapter() != null && list.getChildCount() > 0 && texts(list).contains("已取消")) cancelled = list;
            }
        }
        assertNotNull("cancelled order listed", cancelled);
    }

    /**
     * The stand-in goes on with its state kept in a file (as OffNetReplayTest's does), so that the booking it stores can
     * be read; new accounts get numbers no earlier test's account had.
     */
    private static File standInWithAFile() throws Exception {
        // The temp file is removed when the JVM exits. The starting member id is 700000 plus
        // floorMod(nanoTime, 90000), which stays within 700000–789999 even for a negative
        // nanoTime. For example, a remainder of 33456 gives 733456.
        File data = File.createTempFile("appointment-stand-in", ".json");
        data.deleteOnExit();
        Files.write(data.toPath(), ("{\"nextMemberId\": " + (700000 + Math.floorMod(System.nanoTime(), 90000)) + "}")
                .getBytes(StandardCharsets.UTF_8));
        // The current port is read before stopping, so the restarted Server listens where the
        // earlier one did, now with the file as its state.
        int port = Server.port();
        Server.stop();
        Server.start(port, data);
        return data;
    }

    @Test
    public void bookingWithTheMembersOwnMobileSendsTheNumberNotItsMaskedForm() throws Exception {
        File data = standInWithAFile();
        AppointmentDoctorIndexActivity page = doctorPage("广州市第一人民医院", "李明");
        assertTrue(freeSlot(schedule(page)).performClick());
        assertTrue(page.findViewById(R.id.tv_next).performClick());
        AppointmentDoctorNextActivity form = follow(AppointmentDoctorNextActivity.class);
        TextView phone = form.findViewById(R.id.tv_info_4);
        // The phone field fills only after the member's data loads; it idles up to 10 rounds while
        // the text is empty.
        for (int round = 0; round < 10 && phone.getText().length() == 0; round++) idle();
        // The form shows the member's mobile with hidden digits; the booking is made with it as shown.
        String mobile = so.ttq.Config.User.getAccount();
        // The form's text contains '*' digits, while the stored order's mobile must equal the
        // account string.
        assertTrue(phone.getText() + " for " + mobile, phone.getText().toString().contains("*"));
        assertTrue(form.findViewById(R.id.ly_info_1).performClick());
        idle();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_content)).setText("张三");
        assertTrue(input.findViewById(R.id.btn_save).performClick());
        assertTrue(form.findViewById(R.id.tv_appointment).performClick());
        follow(AppointmentRecordActivity.class);

        // The file is read after booking as JSON; the order sits in tables.apptOrders, which must
        // hold exactly one entry.
        JsonArray orders = JsonParser.parseString(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("tables").getAsJsonArray("apptOrders");
        assertEquals(1, orders.size());
        assertEquals(mobile, orders.get(0).getAsJsonObject().get("mobile").getAsString());
    }

    @Test
    public void nextStaysHiddenUntilAHalfDayIsChosenAndAFullHalfDayIsNotOffered() throws Exception {
        // 王芳 sees one patient each half day she works.
        AppointmentDoctorIndexActivity page = doctorPage("广州市第一人民医院", "王芳");
        RecyclerView schedule = schedule(page);
        View next = page.findViewById(R.id.tv_next);
        // No time chosen: nothing to go on with.
        assertEquals(View.INVISIBLE, next.getVisibility());
        View slot = freeSlot(schedule);
        assertTrue(slot.performClick());
        assertEquals(View.VISIBLE, next.getVisibility());
        // Choosing it again takes it back, and the button hides again.
        assertTrue(slot.performClick());
        assertEquals(View.INVISIBLE, next.getVisibility());

        assertTrue(slot.performClick());
        assertTrue(next.performClick());
        AppointmentDoctorNextActivity form = follow(AppointmentDoctorNextActivity.class);
        // Booking without a patient name is refused: no record screen opens.
        assertTrue(form.findViewById(R.id.tv_appointment).performClick());
        idle();
        idle();
        // After two idles no activity start has been recorded, so the booking without a name did
        // not go through.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(form.findViewById(R.id.ly_info_1).performClick());
        idle();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_content)).setText("李四");
        assertTrue(input.findViewById(R.id.btn_save).performClick());
        assertTrue(form.findViewById(R.id.tv_appointment).performClick());
        follow(AppointmentRecordActivity.class);

        // Refreshing the schedule: the booked half day has no place left and is no longer offered.
        String date = ((TextView) rowOf(schedule, slot).findViewById(R.id.tv_2)).getText().toString();
        int slotId = slot.getId();
        assertTrue(page.findViewById(R.id.tv_refresh).performClick());
        RecyclerView again = schedule(page);
        View day = rowWhere(again, child -> date.contentEquals(((TextView) child.findViewById(R.id.tv_2)).getText()));
        assertNotNull("day " + date + " shown again", day);
        // Booking the single place makes that half day INVISIBLE on the refreshed schedule.
        assertEquals(View.INVISIBLE, day.findViewById(slotId).getVisibility());
    }

    @Test
    public void pickingAProvinceListsItsDoctors() throws Exception {
        Activity main = signedInMain();
        AnalysisUrlUtil.disPatchUrl(main, "ttq://patient/appointment");
        AppointmentActivity appointment = follow(AppointmentActivity.class);
        TextView province = appointment.findViewById(R.id.tv_city_picker);
        assertTrue(province.performClick());
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // The wheel starts at the first province the server lists.
        assertTrue(picker.findViewById(R.id.id_dialog_button_commit).performClick());
        assertEquals("广东", province.getText().toString());
        RecyclerView doctors = rows(appointment, appointment.findViewById(R.id.id_recyclerview));
        rowWith(doctors, "李明");
        rowWith(doctors, "陈刚");
        // 赵敏 must not appear in the list shown for the picked province.
        assertNull(rowWhere(doctors, child -> texts(child).contains("赵敏")));
    }

    /**
     * It climbs parents from inner until it reaches the view whose parent is the list, that is,
     * the row that holds inner.
     */
    private static View rowOf(RecyclerView list, View inner) {
        View v = inner;
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }
}

/*
 * Drives the follow-up visit screens of the signed-in app under Robolectric and checks each step
 * against the visits the server stores. The first two tests reach AddSubsequentVisitAty, either
 * from the list in the blood-sugar record holder or directly, to add, change and delete visits
 * with photos. After each save they reread the records with GetReturnVisitRecording. The helpers
 * find views by text or by id outside the photo grid, and lay out the visit list so its rows
 * exist. The last test follows the archive entry to a WebView page and fetches its URL both signed
 * and unsigned.
 */
package so.ttq.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.page;
import static so.ttq.Jobs.saveGlucose;
import static so.ttq.Jobs.signed;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belbefen.ttq.modules.user.ui.atys.DetailUserInfoAty;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import so.ttq.AppTestRunner;
import so.ttq.Jobs;
import so.ttq.R;
import so.ttq.domain.bean.SubsequentVisitDataBean;
import so.ttq.domain.bean.SubsequentVisitDataObjBean;
import so.ttq.fragment.SubsequentVisitFgt;
import so.ttq.protocol.iprivate.get.GetReturnVisitRecording;

/**
 * Follow-up visits (the follow-up form's list): one added with a visit time and a photo, listed, changed, deleted;
 * the health archive's other page, the sugar-control log, lists the member's records.
 */
@RunWith(AppTestRunner.class)
public class SubsequentVisitTest {

    /** The first view under root showing the text. */
    private static View withText(View root, String text) {
        // Depth-first search in which a node is tested before its children. contentEquals compares
        // the characters, so a styled CharSequence still matches a plain string. The result is
        // null when no view in the subtree matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The screen's own button of the id (the photo cells in the grid have views of the same ids). */
    private static View button(AddSubsequentVisitAty screen, int id) {
        // The photo grid is passed as a boundary for the walk, so an id that is reused inside a
        // grid cell is never returned. A miss throws instead of returning null, so the test fails
        // right here.
        View found = button(screen.getWindow().getDecorView(), id, screen.findViewById(R.id.gd_add));
        if (found == null) throw new AssertionError("no button");
        return found;
    }

    private static View button(View root, int id, View grid) {
        // This check comes before the id test, so neither the grid nor anything inside it can be
        // returned.
        if (root == grid) return null;
        if (root.getId() == id) return root;
        // The instanceof test sits in the loop condition, so a view that is not a ViewGroup runs
        // no iterations and falls through to null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = button(((ViewGroup) root).getChildAt(i), id, grid);
            if (found != null) return found;
        }
        return null;
    }

    private static RecyclerView shownList(Activity hold) throws Exception {
        RecyclerView list = null;
        // If several SubsequentVisitFgt instances are attached, the last one listed is used.
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) hold).getSupportFragmentManager().getFragments()) {
            if (f instanceof SubsequentVisitFgt) list = f.getView().findViewById(R.id.rv_sequent);
        }
        assertNotNull("visit list shown", list);
        idle();
        // The list is measured and laid out at a fixed 1080 by 4000 pixels so it binds its rows;
        // without this, getChildAt(0) in the tests would have no row to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static List<SubsequentVisitDataObjBean> stored(Activity act) {
        // Reads page 1 of the member's visits straight from the server, independent of what the
        // screens show. submit() must report success before getData() is read.
        GetReturnVisitRecording list = new GetReturnVisitRecording(act, 1);
        assertTrue(list.submit());
        return list.getData();
    }

    @Test
    public void aVisitWithAPhotoIsAddedListedChangedAndDeleted() throws Exception {
        Activity main = signedInMain();
        // The holder may be started by a posted step, so the loop below idles up to 10 times while
        // polling for the started intent.
        HoldBloodSugarRecord.into(main, true);
        Intent started = null;
        for (int round = 0; round < 10 && started == null; round++) {
            idle();
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        ActivityController<HoldBloodSugarRecord> hold = Robolectric.buildActivity(HoldBloodSugarRecord.class, started).setup();
        idle();
        // The member starts with no visits, so the list is empty.
        assertEquals(0, shownList(hold.get()).getAdapter().getItemCount());
        Fragment visits = null;
        for (Fragment f : hold.get().getSupportFragmentManager().getFragments()) if (f instanceof SubsequentVisitFgt) visits = f;
        assertTrue(visits.getView().findViewById(R.id.btn_add).performClick());

        AddSubsequentVisitAty add = follow(AddSubsequentVisitAty.class);
        // Saving without a visit time is refused before anything is sent.
        assertTrue(add.findViewById(R.id.tv_save).performClick());
        idle();
        // The screen is still open because the save was refused.
        assertFalse(add.isFinishing());
        assertTrue(add.findViewById(R.id.select_time).performClick());
        // Confirms the date dialog with its "确定" button, which gives the visit a time.
        assertTrue(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick());
        GridView photos = add.findViewById(R.id.gd_add);
        // The grid's last cell is the one that adds a photo, hence index count - 1. The album pick
        // that follows supplies the image.
        photos.performItemClick(null, photos.getAdapter().getCount() - 1, 0);
        idle();
        Jobs.chooseFromAlbum(add, "visit.png");
        ((EditText) add.findViewById(R.id.subsequent_visit_remark)).setText("复查糖化");
        assertTrue(add.findViewById(R.id.tv_save).performClick());
        // Upload and save take several looper turns, so the test idles up to 20 rounds until the
        // screen finishes.
        for (int round = 0; round < 20 && !add.isFinishing(); round++) idle();
        assertTrue("saved", add.isFinishing());
        assertEquals(1, stored(main).get(0).picList.size());

        // The test relies on this pause and resume to make the holder show the new visit.
        hold.pause().resume();
        RecyclerView list = shownList(hold.get());
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(list.getChildAt(0)), texts(list.getChildAt(0)).contains("复查糖化"));

        // Changed from its row: a new note, the photo kept.
        assertTrue(list.getChildAt(0).findViewById(R.id.iv_more).performClick());
        // The row's more button reopens the same screen, filled with the stored visit.
        AddSubsequentVisitAty edit = follow(AddSubsequentVisitAty.class);
        ((EditText) edit.findViewById(R.id.subsequent_visit_remark)).setText("复查糖化 6.5");
        // button() is used because photo cells hold views with the same ids as the screen's
        // buttons.
        assertTrue(button(edit, R.id.tv_edit).performClick());
        for (int round = 0; round < 20 && !edit.isFinishing(); round++) idle();
        assertTrue("changed", edit.isFinishing());
        assertEquals("复查糖化 6.5", stored(main).get(0).memo);
        assertEquals(1, stored(main).get(0).picList.size());

        hold.pause().resume();
        list = shownList(hold.get());
        assertTrue(list.getChildAt(0).findViewById(R.id.iv_more).performClick());
        AddSubsequentVisitAty delete = follow(AddSubsequentVisitAty.class);
        assertTrue(button(delete, R.id.tv_delete).performClick());
        // The delete takes effect only after this dialog's confirming item is clicked.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.id_dialog_textview_03).performClick());
        for (int round = 0; round < 20 && !delete.isFinishing(); round++) idle();
        assertTrue("deleted", delete.isFinishing());
        assertTrue(stored(main).isEmpty());
    }

    /** Taking one of a visit's two photos out and saving keeps the other photo. */
    @Test
    public void removingOneOfTwoPhotosKeepsTheOther() throws Exception {
        Activity main = signedInMain();
        AddSubsequentVisitAty.into(main, 5);
        AddSubsequentVisitAty add = follow(AddSubsequentVisitAty.class);
        assertTrue(add.findViewById(R.id.select_time).performClick());
        assertTrue(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick());
        GridView photos = add.findViewById(R.id.gd_add);
        photos.performItemClick(null, photos.getAdapter().getCount() - 1, 0);
        idle();
        Jobs.chooseFromAlbum(add, "first.png", "second.png");
        assertTrue(add.findViewById(R.id.tv_save).performClick());
        for (int round = 0; round < 20 && !add.isFinishing(); round++) idle();
        SubsequentVisitDataObjBean visit = stored(main).get(0);
        assertEquals(2, visit.picList.size());

        // Opens the screen directly with the stored visit under "data", so it starts with both
        // saved photos.
        Intent open = new Intent(main, AddSubsequentVisitAty.class).putExtra("data", visit).putExtra("tag", 6);
        AddSubsequentVisitAty edit = Robolectric.buildActivity(AddSubsequentVisitAty.class, open).setup().get();
        photos = edit.findViewById(R.id.gd_add);
        // Builds the cell at position 1, which is the second photo, and taps its remove icon.
        assertTrue(photos.getAdapter().getView(1, null, photos).findViewById(R.id.img_deiete).performClick());
        assertTrue(button(edit, R.id.tv_edit).performClick());
        for (int round = 0; round < 20 && !edit.isFinishing(); round++) idle();
        assertTrue("changed", edit.isFinishing());
        List<SubsequentVisitDataBean> kept = stored(main).get(0).picList;
        assertEquals(1, kept.size());
        // Matching ids show that the surviving photo is the first stored one and was not uploaded
        // again.
        assertEquals(visit.picList.get(0).id, kept.get(0).id);
    }

    @Test
    public void theArchivesLogListsTheMembersRecords() throws Exception {
        Activity main = signedInMain();
        // Stores one glucose reading of 6.5, which the log page should then list.
        saveGlucose(main, "6.5");
        assertTrue(main.findViewById(R.id.fl_user).performClick());
        assertTrue(follow(DetailUserInfoAty.class).findViewById(R.id.m_user_lable_archives).performClick());
        HoldBloodSugarRecord hold = follow(HoldBloodSugarRecord.class);
        idle();
        // The holder's first fragment has a WebView as its view, and the URL it last loaded is the
        // page's address.
        WebView web = (WebView) ((androidx.fragment.app.FragmentActivity) hold).getSupportFragmentManager().getFragments().get(0).getView();
        String url = shadowOf(web).getLastLoadedUrl();
        // Its script opens it signed as the member: the member's records; unsigned, none.
        String log = page(signed(url));
        // The signed page counts one record and lists that reading with its unit.
        assertTrue(log, log.contains("记录1条") && log.contains("血糖 6.5 mmol/L</li>"));
        assertTrue(page(url).contains("请登录后查看"));
    }
}

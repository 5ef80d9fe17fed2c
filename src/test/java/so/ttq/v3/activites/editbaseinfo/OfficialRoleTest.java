/*
 * Walks the identity flow from Settings through the account info's identity item into
 * PerfectInfoAdvanceActivity. That activity is built by Robolectric from the started Intent. Two
 * short tests check when the next button is enabled among patient, professional and doctor, and
 * that the chosen relative is passed as an extra to EditBaseInfoAty. The long test fills
 * EditBaseInfoAdvancedAty and feeds two generated PNGs through the picture selector's static
 * result listener. It then submits, reads the application back with
 * ApplyOfficialRoleResultProtocol and downloads each stored photo to compare bytes. Finally it
 * pauses and resumes the same identity screen to read the review status.
 */
package so.ttq.v3.activites.editbaseinfo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.inBackground;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.widget.WheelView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import so.ttq.AppTestRunner;
import so.ttq.Jobs;
import so.ttq.R;
import so.ttq.v3.activites.accountmssage.AccountMessageActivity;
import so.ttq.v3.activites.sendshare.DialogMultimedia;
import so.ttq.v3.activites.settings.SettingsActivity;
import so.ttq.v4.ui.perfect.PerfectInfoAdvanceActivity;
import so.ttq.v3.protocol.AppDataParcel;
import stubs.server.Server;

/**
 * Official-role application: from the account info a member without an identity opens the
 * application screen, picks the doctor, fills the advanced base info with two work-card photos and sends it; the
 * server keeps it in review with both photos, and the application screen shows it as in review.
 */
@RunWith(AppTestRunner.class)
public class OfficialRoleTest {

    /**
     * performClick returns true only when the view has a click listener, so this also asserts the
     * view is wired; the idle lets the handler's effects appear before the next step.
     */
    private static void click(Activity act, int id) throws InterruptedException {
        assertTrue(act.findViewById(id).performClick());
        Jobs.idle();
    }

    /** Turns the shown wheel dialog to the item and commits it. */
    private static void chooseOnWheel(int item) throws InterruptedException {
        // Takes the most recently shown dialog, so this must be called right after the click that
        // opened the wheel.
        Dialog wheel = ShadowDialog.getLatestDialog();
        ((WheelView) wheel.findViewById(R.id.id_dialog_wheelview_01)).setCurrentItem(item);
        // The selected item takes effect through the commit button, and an idle follows so the
        // screen shows it.
        assertTrue(wheel.findViewById(R.id.id_dialog_button_commit).performClick());
        Jobs.idle();
    }

    @Test
    public void switchingFromPatientToProfessionalWaitsForTheProfessionalType() throws Exception {
        Activity main = Jobs.signedInMain();
        SettingsActivity.into(main);
        click(Jobs.follow(SettingsActivity.class), R.id.rl_setting_account);
        click(Jobs.follow(AccountMessageActivity.class), R.id.id_account_message_identity_item);
        // The identity screen's Intent comes from the recorded starts, and setup() takes the
        // activity through create, start and resume.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PerfectInfoAdvanceActivity perfect = Robolectric.buildActivity(PerfectInfoAdvanceActivity.class, open).setup().get();
        Jobs.idle();
        click(perfect, R.id.tv_identity_patient);
        // Picking the patient identity alone is enough to enable next.
        assertTrue(perfect.findViewById(R.id.tv_perfect_next).isEnabled());
        // The patient's code is not sent for the professional now highlighted: next waits for a type.
        click(perfect, R.id.tv_identity_professional);
        // After switching to professional, next stays disabled until a professional type is
        // picked.
        assertFalse(perfect.findViewById(R.id.tv_perfect_next).isEnabled());
        click(perfect, R.id.professional_doctors);
        assertTrue(perfect.findViewById(R.id.tv_perfect_next).isEnabled());
    }

    @Test
    public void aRelativeWhoPicksFatherHasThatRelationCarriedToTheBaseInfo() throws Exception {
        Activity main = Jobs.signedInMain();
        SettingsActivity.into(main);
        click(Jobs.follow(SettingsActivity.class), R.id.rl_setting_account);
        click(Jobs.follow(AccountMessageActivity.class), R.id.id_account_message_identity_item);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PerfectInfoAdvanceActivity perfect = Robolectric.buildActivity(PerfectInfoAdvanceActivity.class, open).setup().get();
        Jobs.idle();
        click(perfect, R.id.tv_identity_guardian);
        click(perfect, R.id.guardian_father);
        // The relative's choice travels as an extra under DATA_STEP2_IDENTITY_KINDRED, checked
        // below against the label for father.
        click(perfect, R.id.tv_perfect_next);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EditBaseInfoAty.class.getName(), next.getComponent().getClassName());
        assertEquals("父亲", next.getStringExtra(EditBaseInfoAty.DATA_STEP2_IDENTITY_KINDRED));
    }

    @Test
    public void anOrdinaryUserAppliesAsADoctorWithTwoWorkCardPhotosAndTheServerKeepsItInReview() throws Exception {
        Activity main = Jobs.signedInMain();
        SettingsActivity.into(main);
        click(Jobs.follow(SettingsActivity.class), R.id.rl_setting_account);
        AccountMessageActivity info = Jobs.follow(AccountMessageActivity.class);
        // A member without an identity yet is sent to the application screen, where the doctor is picked.
        click(info, R.id.id_account_message_identity_item);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PerfectInfoAdvanceActivity.class.getName(), open.getComponent().getClassName());
        // The controller is kept so that this same screen can be paused and resumed at the end to
        // reload its status.
        ActivityController<PerfectInfoAdvanceActivity> perfectController = Robolectric.buildActivity(PerfectInfoAdvanceActivity.class, open).setup();
        PerfectInfoAdvanceActivity perfect = perfectController.get();
        Jobs.idle();
        click(perfect, R.id.tv_identity_professional);
        click(perfect, R.id.professional_doctors);
        click(perfect, R.id.tv_perfect_next);
        EditBaseInfoAdvancedAty apply = Jobs.follow(EditBaseInfoAdvancedAty.class);

        // Sending without a name is caught on the screen.
        click(apply, R.id.tv_next);
        // The screen still being open shows that the empty-name check stopped the submit.
        assertFalse(apply.isFinishing());

        ((EditText) apply.findViewById(R.id.et_name)).setText("王医生");
        click(apply, R.id.tv_sex_man);
        click(apply, R.id.rl_age);
        // Wheel item 17 is expected to show 35, the same age the server later stores.
        chooseOnWheel(17);
        assertEquals("35", ((TextView) apply.findViewById(R.id.tv_age)).getText().toString());
        ((EditText) apply.findViewById(R.id.et_work)).setText("市人民医院");
        File[] photos = {new File(apply.getCacheDir(), "work-card-1.png"), new File(apply.getCacheDir(), "work-card-2.png")};
        for (int i = 0; i < photos.length; i++) {
            try (FileOutputStream out = new FileOutputStream(photos[i])) {
                // The widths 8 and 9 make the two PNG files differ, so the per-index byte
                // comparison below also checks the order of the uploaded photos.
                Bitmap.createBitmap(8 + i, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        click(apply, R.id.ll_work_card_add);
        Fragment chooser = apply.getSupportFragmentManager().findFragmentByTag(DialogMultimedia.TAG);
        assertNotNull("photo chooser shown", chooser);
        // The photo entry opens the gallery picker, whose answer is given below by calling the
        // picker's static listener directly.
        assertTrue(chooser.getView().findViewById(R.id.multimedia_photo).performClick());
        Jobs.idle();
        // The gallery picker's answer: the two chosen photos.
        List<LocalMedia> chosen = new ArrayList<>();
        for (File photo : photos) {
            LocalMedia media = new LocalMedia();
            media.setPath(photo.getPath());
            // Both the path and the compress path point at the file, so the screen finds it
            // whichever of the two it reads.
            media.setCompressPath(photo.getPath());
            chosen.add(media);
        }
        PictureSelectionConfig.listener.onResult(chosen);
        Jobs.idle();
        ((EditText) apply.findViewById(R.id.et_content)).setText("内分泌科");
        click(apply, R.id.tv_next);
        // Waits up to 15 idle rounds for the upload and the send; the screen finishing is the sign
        // that it succeeded.
        for (int i = 0; i < 15 && !apply.isFinishing(); i++) Jobs.idle();
        assertTrue("sent and closed", apply.isFinishing());

        // The stored application is fetched through inBackground, away from the main thread.
        AppDataParcel result = inBackground(() -> (AppDataParcel) new ApplyOfficialRoleResultProtocol().submit());
        assertTrue(result.isSucceed());
        JSONObject stored = new JSONObject(result.getDataString());
        assertEquals("王医生", stored.getString("name"));
        // role 4 is expected for the doctor type, and status 0 for an application still under
        // review.
        assertEquals(4, stored.getInt("role"));
        assertEquals(35, stored.getInt("age"));
        assertEquals("市人民医院", stored.getString("company"));
        assertEquals(0, stored.getInt("status"));
        assertEquals(photos.length, stored.getJSONArray("img_list").length());
        for (int i = 0; i < photos.length; i++) {
            String url = stored.getJSONArray("img_list").getJSONObject(i).getString("path");
            // Each photo must be kept as a file URL on the server, and its download must equal the
            // local file byte for byte, in the same order.
            assertTrue(url, url.startsWith(Server.url() + "/files/"));
            try (InputStream in = new URL(url).openStream()) {
                assertArrayEquals(Files.readAllBytes(photos[i].toPath()), in.readAllBytes());
            }
        }

        // Back on the application screen its status is "in review", with no button to change it.
        perfectController.pause().resume();
        // Resuming makes the screen load its status again, so this waits up to 10 rounds for the
        // status text to be filled.
        for (int i = 0; i < 10 && ((TextView) perfect.findViewById(R.id.tv_perfect_status)).length() == 0; i++) Jobs.idle();
        // While the application is under review, the button for changing it is hidden.
        assertEquals(View.GONE, perfect.findViewById(R.id.tv_perfect_btn).getVisibility());
        assertEquals("审核中：医生", ((TextView) perfect.findViewById(R.id.tv_perfect_status)).getText().toString());
        assertEquals("资料审核中，请耐心等待", ((TextView) perfect.findViewById(R.id.tv_perfect_tips)).getText().toString());
    }
}

/*
 * Runs AI food recognition end to end on a signed-in app. openToCamera enters through the route,
 * confirms the first dialog, closes the advert and checks that the camera screen was started.
 * takePhoto then plays the camera and album screens, handing each result back by hand to the
 * screen that asked. The first test uses a picture the server returns for food 109 and expects its
 * nutrition dialog. The second sends four arbitrary bytes and expects no result dialog and the
 * screen finishing.
 */
package so.ttq.v4.ui.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSystemPickerActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import so.ttq.AppTestRunner;
import so.ttq.R;
import so.ttq.route.SampleEnter;
import so.ttq.tv3.foodlib.protocol.GetFoodProtocol;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v4.ui.camera.CustomCameraActivity;
import so.ttq.v4.ui.dlgs.ai.AiFoodDlgFgmt;

/** AI food recognition: the app's route opens it, the advert comes first, the camera's photo goes to the server. */
@RunWith(AppTestRunner.class)
public class AIDiscernTest {

    /** Opens AI recognition by its route, agrees to the camera, closes the advert: the camera is asked for. */
    private static AIDiscernActivity openToCamera(Activity main) throws Exception {
        // CAMERA is granted up front, so the flow does not stop at a runtime permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SampleEnter.enterFormApp(main, "ttq://food/aiSearch");
        AIDiscernActivity discern = follow(AIDiscernActivity.class);
        // The dialog the route shows first must be confirmed with its enter button before the
        // advert opens.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.findViewById(R.id.app_dlg_enter_btn).performClick());
        AIAdvertActivity advert = follow(AIAdvertActivity.class);
        assertTrue(advert.findViewById(R.id.iv_close).performClick());
        Intent advertIntent = new Intent(discern, AIAdvertActivity.class);
        // Robolectric does not pass activity results between activities, so the advert's result
        // code and intent are delivered to the discern screen against an intent naming the advert.
        shadowOf(discern).receiveResult(advertIntent, shadowOf(advert).getResultCode(), shadowOf(advert).getResultIntent());
        idle();
        // After the advert's result, the next started activity must be CustomCameraActivity; null
        // here means nothing was started.
        Intent camera = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the camera is opened", camera);
        assertEquals(CustomCameraActivity.class.getName(), camera.getComponent().getClassName());
        return discern;
    }

    /** The camera screen, on a host with no camera, opens; its album mark picks the photo, which it hands back as its answer. */
    private static void takePhoto(AIDiscernActivity discern, File photo) throws Exception {
        Intent intent = new Intent(discern, CustomCameraActivity.class);
        // The camera screen is built directly, since the discern screen's start of it was only
        // checked and not run.
        CustomCameraActivity camera = Robolectric.buildActivity(CustomCameraActivity.class, intent).setup().get();
        idle();
        // The take button is shown even on a host without a camera.
        assertTrue(camera.findViewById(R.id.iv_take).isShown());
        assertTrue(camera.findViewById(R.id.iv_gallery).performClick());
        PictureSystemPickerActivity album = follow(PictureSystemPickerActivity.class);
        // The album starts a picker for a result; answering it with RESULT_OK and the photo's file
        // URI must make the album finish with its own result.
        shadowOf(album).receiveResult(shadowOf(album).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        assertTrue(album.isFinishing());
        // Each result is carried one level up, album to camera and then camera to discern, and
        // each screen must be finishing once it has answered.
        shadowOf(camera).receiveResult(shadowOf(camera).getNextStartedActivityForResult().intent,
                shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        assertTrue(camera.isFinishing());
        shadowOf(discern).receiveResult(intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // Three idle rounds let the posted work of sending the photo and handling the answer run.
        for (int i = 0; i < 3; i++) idle();
    }

    @Test
    public void photoOfAKnownFoodShowsItsNutrition() throws Exception {
        Activity main = signedInMain();
        // A photo the server knows: the picture it keeps for the apple.
        AppDataParcel apple = (AppDataParcel) new GetFoodProtocol(109).submit();
        assertTrue(apple.isSucceed());
        String picture = new JSONArray(apple.getDataString()).getJSONObject(0).getString("thumb_img");
        File photo = File.createTempFile("photo", ".png");
        // The picture is downloaded into a temp file, which the album's answer later points at.
        try (InputStream in = new URL(picture).openStream()) {
            Files.write(photo.toPath(), in.readAllBytes());
        }

        AIDiscernActivity discern = openToCamera(main);
        takePhoto(discern, photo);
        AiFoodDlgFgmt shown = null;
        for (Fragment f : discern.getSupportFragmentManager().getFragments()) {
            if (f instanceof AiFoodDlgFgmt) shown = (AiFoodDlgFgmt) f;
        }
        assertNotNull("the result is shown", shown);
        String text = texts(shown.getView());
        // The dialog must show the food's name, the carbohydrate label, 13.5g and 54.0 kcal as the
        // screen formats them.
        assertTrue(text, text.contains("苹果") && text.contains("碳水化合物") && text.contains("13.5g") && text.contains("54.0千卡"));
    }

    @Test
    public void photoOfNothingKnownIsNotRecognised() throws Exception {
        Activity main = signedInMain();
        File photo = File.createTempFile("photo", ".jpg");
        // Four bytes are not a picture of anything known.
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        AIDiscernActivity discern = openToCamera(main);
        takePhoto(discern, photo);
        // No fragment may be an AiFoodDlgFgmt; the failing fragment is printed as the message.
        for (Fragment f : discern.getSupportFragmentManager().getFragments()) {
            assertTrue(String.valueOf(f), !(f instanceof AiFoodDlgFgmt));
        }
        // With nothing recognised, the discern screen finishes.
        assertTrue(discern.isFinishing());
    }
}

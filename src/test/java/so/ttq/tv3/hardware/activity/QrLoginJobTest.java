package so.ttq.tv3.hardware.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.belbefen.ttq.modules.user.ui.atys.DetailUserInfoAty;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import so.ttq.AppTestRunner;
import so.ttq.Jobs;
import so.ttq.R;
import so.ttq.v3.activites.sendshare.DialogMultimedia;
import stubs.server.Server;

/**
 * QR login: the scanner reads the web login page's ticket, from the camera or a picture of the album, and signs it in; a
 * used or unknown ticket is refused. Native graphics, as the start hosts the app, so that pictures are decoded for real.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrLoginJobTest {

    /** A ticket as the web login page gets it. */
    private static String webTicket() throws Exception {
        try (InputStream in = new URL(Server.url() + "/rest?method=qrTicket").openStream()) {
            String answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("qrticket").getAsString();
        }
    }

    /** The app's scanner, given the scanned text; true when it closed (signed in). */
    private static boolean scan(Activity main, String text) throws Exception {
        TTQScanActivity scan = Robolectric.buildActivity(TTQScanActivity.class, TTQScanActivity.createNormallIntent(main)).setup().get();
        scan.onScanQRCodeSuccess(text);
        for (int round = 0; round < 5 && !scan.isFinishing(); round++) idle();
        return scan.isFinishing();
    }

    /** A PNG picture of the text's QR code, as a screenshot of the web login page would hold it. */
    private static File qrPicture(Activity main, String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        File picture = new File(main.getCacheDir(), "login-qr.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture;
    }

    @Test
    public void aTicketPickedFromTheAlbumSignsInOnceAndAnUnknownOneIsRefused() throws Exception {
        Activity main = signedInMain();
        String ticket = webTicket();
        File picture = qrPicture(main, "ttq://account/login.html?qrticket=" + ticket + "&fromType=web");

        // My page's scan button, the scan screen's album button, the photo option, the picker.
        Jobs.bindMusicService();
        assertTrue(main.findViewById(R.id.fl_user).performClick());
        DetailUserInfoAty centre = follow(DetailUserInfoAty.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(centre.findViewById(R.id.iv_scan).performClick());
        TTQScanActivity scan = follow(TTQScanActivity.class);
        Toolbar bar = scan.findViewById(R.id.toolbar);
        assertEquals("相册", bar.getMenu().findItem(R.id.id_menu_1).getTitle().toString());
        bar.getMenu().performIdentifierAction(R.id.id_menu_1, 0);
        idle();
        for (Fragment f : scan.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogMultimedia) assertTrue(f.getView().findViewById(R.id.multimedia_photo).performClick());
        }
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), picker.getComponent().getClassName());
        // The picker hands the chosen picture to the listener the scan screen gave it.
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        for (int round = 0; round < 10 && !scan.isFinishing(); round++) idle();
        assertTrue("signed in and closed", scan.isFinishing());

        assertFalse(scan(main, "ttq://account/login.html?qrticket=" + ticket + "&fromType=web"));
        assertFalse(scan(main, "ttq://account/login.html?qrticket=no-such-ticket"));
    }
}

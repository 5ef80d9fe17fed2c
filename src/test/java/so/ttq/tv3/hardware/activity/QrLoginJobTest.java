package so.ttq.tv3.hardware.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;

import android.app.Activity;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import so.ttq.AppTestRunner;
import stubs.server.Server;

/** QR login: the scanner reads the web login page's ticket and signs it in; a used or unknown ticket is refused. */
@RunWith(AppTestRunner.class)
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

    @Test
    public void aScannedTicketSignsInOnceAndAnUnknownOneIsRefused() throws Exception {
        Activity main = signedInMain();
        String ticket = webTicket();
        assertTrue(scan(main, "ttq://account/login.html?qrticket=" + ticket + "&fromType=web"));
        assertFalse(scan(main, "ttq://account/login.html?qrticket=" + ticket + "&fromType=web"));
        assertFalse(scan(main, "ttq://account/login.html?qrticket=no-such-ticket"));
    }
}

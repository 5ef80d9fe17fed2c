/*
 * Robolectric tests of the report export, run against the server. The first test saves a reading,
 * drives the export screen until its share dialog shows, then repeats the same request directly
 * and downloads the PDF it points to, checking that the reading is in it. The second test shows
 * the server refusing a range with no readings and a reversed range.
 */
package so.ttq.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import so.ttq.AppTestRunner;
import so.ttq.Jobs;
import so.ttq.Config;
import so.ttq.R;
import so.ttq.dialog.imp.ShareFriendDialog;
import so.ttq.protocol.iprivate.get.GetBgListProtocol;
import so.ttq.protocol.iprivate.get.GetImportDataProtocol;
import so.ttq.v3.activites.Record.EditRecordv3;

/** The report job: the export screen sends the readings of the range chosen as a file, shared by its address. */
@RunWith(AppTestRunner.class)
public class ExportReportTest {

    /**
     * This waits until the server's list for today is non-empty. After 20 rounds it returns
     * anyway, and the later assertions catch a reading that never arrived.
     */
    private static void saveGlucose(Activity main, String value) throws Exception {
        Jobs.saveGlucose(main, value);
        // Uploaded by the offline manager.
        for (int round = 0; round < 20; round++) {
            GetBgListProtocol list = new GetBgListProtocol(main, Config.User.memberID(), System.currentTimeMillis());
            if (list.submit() && !list.getData().isEmpty()) return;
            idle();
        }
    }

    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // ISO-8859-1 maps each byte to one char, so the PDF header and its ASCII text can be
            // matched as a string.
            return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
    }

    @Test
    public void theLastWeeksReportIsSentAsAPdfOfTheReadings() throws Exception {
        Activity main = signedInMain();
        saveGlucose(main, "6.5");

        ImportData.into(main);
        ImportData export = follow(ImportData.class);
        assertTrue(export.findViewById(R.id.id_textview_01).performClick());
        assertTrue(export.findViewById(R.id.id_button_02).performClick());
        // The saved reading's rating prompt (AppMaketReceiver, ten seconds on) may show over it.
        Dialog share = null;
        // The loop idles up to 20 rounds, scanning every shown dialog for the share dialog. If
        // more than one matches, the last one wins.
        for (int round = 0; round < 20 && share == null; round++) {
            idle();
            for (Dialog shown : ShadowDialog.getShownDialogs()) if (shown instanceof ShareFriendDialog) share = shown;
        }
        assertTrue(String.valueOf(ShadowDialog.getShownDialogs()), share != null);
        assertTrue(share.isShowing());

        // The same request as the screen's: the file at the address holds the reading.
        long day = 24 * 3600 * 1000L;
        // Integer division floors the time to the start of the day, in UTC. For example,
        // 216,000,000 / 86,400,000 = 2, and 2 × 86,400,000 = 172,800,000.
        long today = System.currentTimeMillis() / day * day;
        // The range runs from seven days before today's start to tomorrow's start, so it covers
        // the reading saved today.
        GetImportDataProtocol pdf = new GetImportDataProtocol(main, ImportData.FORMAT_PDF, today - 7 * day, today + day);
        assertTrue(pdf.submit());
        String file = fetch(pdf.getData());
        // "%PDF-" is the header every PDF file starts with.
        assertTrue(file.startsWith("%PDF-"));
        assertTrue(file, file.contains("6.5 mmol/L"));
        GetImportDataProtocol sheet = new GetImportDataProtocol(main, ImportData.FORMAT_EXCEL, today - 7 * day, today + day);
        assertTrue(sheet.submit());
        assertTrue(sheet.getData().endsWith(".xls"));
    }

    @Test
    public void aRangeWithoutReadingsIsRefusedWithTheServersReason() throws Exception {
        Activity main = signedInMain();
        long day = 24 * 3600 * 1000L;
        long now = System.currentTimeMillis();
        // This test saves no reading, so the server refuses the last 30 days and gives its reason
        // in the package message.
        GetImportDataProtocol none = new GetImportDataProtocol(main, ImportData.FORMAT_PDF, now - 30 * day, now);
        assertFalse(none.submit());
        assertEquals("该时间段没有记录", none.getDataPackage().message);
        // The start is after the end, and the server refuses the range.
        GetImportDataProtocol backwards = new GetImportDataProtocol(main, ImportData.FORMAT_PDF, now, now - 3 * day);
        assertFalse(backwards.submit());
    }
}

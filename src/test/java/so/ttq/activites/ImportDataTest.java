/*
 * One test saves a glucose record dated two days back through the app's protocol and opens the
 * export screen from the personal centre. openWithOtherApps then presses the open-with button and
 * waits for the ACTION_VIEW intent the screen starts. The PDF's name comes from that intent's
 * data. The file is read from the app's download folder and checked for the PDF header, the saved
 * value and the read grant. The format spinner is then switched to its second entry, and the same
 * helper yields the sheet intent, checked by file extension and MIME type.
 */
package so.ttq.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.belbefen.ttq.modules.user.ui.atys.DetailUserInfoAty;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import so.ttq.AppTestRunner;
import so.ttq.Jobs;
import so.ttq.R;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.domain.bean.record.RecordBloodSugarBean;
import so.ttq.protocol.iprivate.post.SaveRecordProtocol;
import so.ttq.ui.weiget.CustomSpinnar;
import so.ttq.utils.StorageAccessHelper;

/** The glucose report: the last week's records exported by the stand-in as a PDF or an Excel sheet, downloaded and handed to a viewer of its type. */
@RunWith(AppTestRunner.class)
public class ImportDataTest {

    /** Taps 用其他应用打开: the viewer the report is handed to. */
    private static Intent openWithOtherApps(ImportData report) throws Exception {
        // The label is checked before pressing, so the test fails on the wrong button rather than
        // on a missing intent.
        assertEquals("用其他应用打开", ((TextView) report.findViewById(R.id.id_button_01)).getText().toString());
        assertTrue(report.findViewById(R.id.id_button_01).performClick());
        // The collector runs while the report downloads, as it may on a busy machine; the report still opens.
        Thread collector = new Thread(() -> {
            for (int i = 0; i < 30; i++) {
                System.gc();
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        collector.start();
        Intent view = null;
        // getNextStartedActivity removes each intent it returns, so started activities that are
        // not ACTION_VIEW are consumed and skipped. The loop gives up after 30 idle rounds.
        for (int round = 0; round < 30 && view == null; round++) {
            idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) view = next;
        }
        assertNotNull("report opened in a viewer", view);
        return view;
    }

    @Test
    public void theLastWeekIsExportedAsAPdfOrAnExcelSheetDownloadedAndOpened() throws Exception {
        Activity main = signedInMain();
        RecordBean record = new RecordBean();
        // 2 × 24 × 3600 × 1000 = 172,800,000 ms, two days back, inside the exported week. The L
        // suffix makes the last product a long.
        record.mDateLine = System.currentTimeMillis() - 2 * 24 * 3600 * 1000L;
        ((RecordBloodSugarBean) record.bloodSugarEntry).value = 9.3;
        assertTrue(new SaveRecordProtocol(main, record).submit());

        // The personal centre's glucose report row opens the export screen.
        Jobs.bindMusicService();
        assertTrue(main.findViewById(R.id.fl_user).performClick());
        DetailUserInfoAty centre = follow(DetailUserInfoAty.class);
        assertTrue(centre.findViewById(R.id.m_user_lable_report_bg).performClick());
        ImportData report = follow(ImportData.class);
        assertEquals("导出数据", ((TextView) report.findViewById(R.id.title_tv)).getText().toString());
        Intent view = openWithOtherApps(report);
        String name = view.getData().getLastPathSegment();
        // The name must be two runs of eight digits joined by an underscore, with a .pdf
        // extension.
        assertTrue(name, name.matches("\\d{8}_\\d{8}\\.pdf"));
        File pdf = StorageAccessHelper.INSTANCE.appDownloadFile(report, name);
        // ISO-8859-1 maps each byte to one char, so binary PDF bytes can be searched as text
        // without decoding errors.
        String content = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(content.startsWith("%PDF-"));
        assertTrue(content, content.contains("9.3"));
        // The mask tests only the read-grant bit, whatever other flags the intent carries.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // The second format: the same range as an Excel sheet, handed to a sheet viewer.
        CustomSpinnar format = report.findViewById(R.id.id_customspinnar_01);
        assertTrue(format.performClick());
        ListView formats = format.getListView();
        assertEquals(2, formats.getAdapter().getCount());
        // Clicks the second row, position 1 with id 1, as a user's tap would.
        assertTrue(formats.performItemClick(formats.getAdapter().getView(1, null, formats), 1, 1));
        assertEquals("Excel", format.getSelectedPositionObject());
        view = openWithOtherApps(report);
        assertTrue(view.getData().toString(), view.getData().getLastPathSegment().matches("\\d{8}_\\d{8}\\.xls"));
        assertEquals("application/vnd.ms-excel", view.getType());
    }
}

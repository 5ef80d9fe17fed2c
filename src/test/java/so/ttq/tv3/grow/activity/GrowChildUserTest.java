package so.ttq.tv3.grow.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import so.ttq.AppTestRunner;
import so.ttq.R;
import so.ttq.tv3.grow.bean.GrowChildDataBean;
import so.ttq.tv3.grow.protocol.GetChildGrowthDataProtocol;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;

/** Child growth: a child added on its form is kept on the stand-in; a form without a name is not sent. */
@RunWith(AppTestRunner.class)
public class GrowChildUserTest {

    private static GrowChildDataBean children() throws Exception {
        AppDataParcel parcel = (AppDataParcel) new GetChildGrowthDataProtocol().submit();
        assertTrue(parcel.isSucceed());
        return GsonSupport.IMPL.parseJson(parcel.getDataString(), GrowChildDataBean.class);
    }

    @Test
    public void aChildIsAddedWithNameSexAndBirthdayButNotWithoutAName() throws Exception {
        Activity main = signedInMain();
        GrowChildUserActivity.intoResult(main);
        GrowChildUserActivity form = follow(GrowChildUserActivity.class);
        assertTrue(form.findViewById(R.id.id_img_women).performClick());
        assertTrue(form.findViewById(R.id.id_edit_birthday).performClick());
        idle();
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser.findViewById(R.id.id_dialog_button_commit).performClick());
        idle();

        // No name yet: nothing is sent and the form stays.
        assertTrue(form.findViewById(R.id.id_button_commit).performClick());
        idle();
        assertFalse(form.isFinishing());
        assertEquals(0, children().list.size());

        ((EditText) form.findViewById(R.id.id_edit_name)).setText("小明");
        assertTrue(form.findViewById(R.id.id_button_commit).performClick());
        for (int round = 0; round < 20 && !form.isFinishing(); round++) idle();
        assertTrue("saved and closed", form.isFinishing());
        GrowChildDataBean data = children();
        assertEquals(1, data.list.size());
        assertEquals("小明", data.list.get(0).name);
        assertEquals(2, data.list.get(0).sex);
        assertTrue(data.list.get(0).birthday > 0);
    }
}

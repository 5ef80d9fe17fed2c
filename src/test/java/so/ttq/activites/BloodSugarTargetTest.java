package so.ttq.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;

import android.app.Activity;
import android.widget.TextView;

import com.belbefen.ttq.modules.user.ui.atys.DetailUserInfoAty;

import org.junit.Test;
import org.junit.runner.RunWith;

import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.Jobs;
import so.ttq.R;
import so.ttq.domain.bean.other.BloodSugarTargetBean;
import so.ttq.protocol.iprivate.get.GetInfoProtocol;
import so.ttq.ui.weiget.DoubleThumbSeekBar;

/** The blood-sugar targets: a range moved on the screen is saved on the stand-in and kept in the app. */
@RunWith(AppTestRunner.class)
public class BloodSugarTargetTest {

    @Test
    public void aMovedRangeIsSavedOnTheStandInAndAnUnchangedOneJustCloses() throws Exception {
        Activity main = signedInMain();
        // The home's avatar opens the personal centre, whose targets row opens the screen.
        Jobs.bindMusicService();
        assertTrue(main.findViewById(R.id.fl_user).performClick());
        DetailUserInfoAty centre = follow(DetailUserInfoAty.class);
        assertTrue(centre.findViewById(R.id.m_user_lable_bglimit).performClick());
        BloodSugarTarget target = follow(BloodSugarTarget.class);
        assertEquals("保存", ((TextView) target.findViewById(R.id.id_button_01)).getText().toString());
        assertEquals("恢复默认", ((TextView) target.findViewById(R.id.id_button_02)).getText().toString());
        // Unchanged: the save button closes the screen without a call.
        assertTrue(target.findViewById(R.id.id_button_01).performClick());
        idle();
        assertTrue(target.isFinishing());

        BloodSugarTarget.into(main);
        target = follow(BloodSugarTarget.class);
        DoubleThumbSeekBar fasting = target.findViewById(R.id.id_rangeseekbar_01);
        fasting.setMin(4.4);
        fasting.setMax(6.9);
        assertTrue(target.findViewById(R.id.id_button_01).performClick());
        for (int round = 0; round < 20 && !target.isFinishing(); round++) idle();
        assertTrue("saved and closed", target.isFinishing());

        assertEquals(4.4, Config.User.loadSugarTarget().mealBeginMin, 1e-9);
        assertEquals(6.9, Config.User.loadSugarTarget().mealBeginMax, 1e-9);
        GetInfoProtocol<BloodSugarTargetBean> info = GetInfoProtocol.newBgTargetProtocol(main, Config.User.memberID());
        assertTrue(info.submit());
        BloodSugarTargetBean stored = info.getData();
        assertEquals(4.4, stored.mealBeginMin, 1e-9);
        assertEquals(6.9, stored.mealBeginMax, 1e-9);
        // The ranges not touched keep the defaults the screen showed a member without targets (no age: a child's).
        assertEquals(5.0, stored.mealEndMin, 1e-9);
        assertEquals(10.0, stored.mealEndMax, 1e-9);
        assertEquals(4.5, stored.dawnBeforeMin, 1e-9);
    }
}

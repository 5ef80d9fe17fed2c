package com.belbefen.ttq.modules.user.ui.atys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.inBackground;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import org.junit.Test;
import org.junit.runner.RunWith;

import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.Login;
import so.ttq.activites.LoginIng;
import so.ttq.domain.entry.SendShareEntry;
import so.ttq.protocol.base.TtqPrivatePostProtocol;
import so.ttq.protocol.iprivate.post.SendShareProtocol;
import so.ttq.protocol.ipublic.post.LoginProtocol;
import so.ttq.v3.activites.plan.v2.PlanSettingProtocol;
import so.ttq.v3.protocol.AppDataParcel;

/**
 * The personal centre's figures come from what the member did (a post, a meal recorded, today's sign with its 5 points;
 * no coupons or visits yet, so the first level's experience); the plan's injection doses come back with the member's data at a new login.
 */
@RunWith(AppTestRunner.class)
public class PersonalCentreFiguresTest {

    @Test
    public void theCentreCountsWhatTheMemberDid() throws Exception {
        Activity main = signedInMain();
        SendShareEntry post = new SendShareEntry();
        post.content = "今天控糖不错";
        assertTrue(new SendShareProtocol(post, main, post.photolist).submit());
        // A meal with its carbohydrate, as the record screen's diet row sends it.
        assertTrue(inBackground(() -> new TtqPrivatePostProtocol<String, Void>(main, "米饭一碗") {
            @Override
            protected void editRequest(RequestEdit edit) {
                super.editRequest(edit);
                edit.addTextParameter(DefualtTextParameter.newInstance("method", "saveBG"));
                edit.addTextParameter(DefualtTextParameter.newInstance("dateline", System.currentTimeMillis() / 1000));
                edit.addTextParameter(DefualtTextParameter.newInstance("carbohydrate", 60));
                edit.addTextParameter(DefualtTextParameter.newInstance("carbohydrateDesc", mBean));
            }
        }.submit()));

        assertTrue(main.findViewById(R.id.fl_user).performClick());
        DetailUserInfoAty mine = follow(DetailUserInfoAty.class);
        String shown = texts(mine.getWindow().getDecorView());
        assertTrue(shown, shown.contains("积分5 · 经验5/100|") && shown.contains("|Lv.1|"));
        assertTrue(shown, shown.contains("|0次复诊|") && shown.contains("|已记录1天|") && shown.contains("|0%|"));
        assertEquals("1", figure(mine, R.id.m_user_lable_posted));
        assertEquals("0", figure(mine, R.id.m_user_lable_coupon));
        assertEquals("5", figure(mine, R.id.m_user_lable_point));
    }

    /** The figure of the centre's label button. */
    private static String figure(Activity centre, int label) {
        return ((TextView) centre.findViewById(label).findViewById(R.id.m_user_include_title_tv)).getText().toString();
    }

    @Test
    public void thePlansDosesComeBackAtTheNextLogin() throws Exception {
        Activity main = signedInMain();
        // The doses as the plan's details send them (setting opItem 1024).
        AppDataParcel set = inBackground(() -> (AppDataParcel) new PlanSettingProtocol("6", "5", "7", "12", "1", "22:00").submit());
        assertTrue(set.message(), set.isSucceed());
        assertEquals(0.0, Config.User.createMemberHelper().get("breakfast_injection_dosage", 0.0), 1e-9);

        // Signing in again loads the member's data (LoginIng), as on another phone.
        LoginProtocol login = Login.performLogin(main, "+86", Config.User.getAccount(), "secret123");
        LoginIng.into(main, login.getData().dataMask);
        LoginIng loading = follow(LoginIng.class);
        for (int round = 0; round < 40 && !loading.isFinishing(); round++) idle();
        assertEquals(Activity.RESULT_OK, shadowOf(loading).getResultCode());
        assertEquals(6.0, Config.User.createMemberHelper().get("breakfast_injection_dosage", 0.0), 1e-9);
        assertEquals(12.0, Double.parseDouble(Config.User.createMemberHelper().get("base_injection_dosage", "0")), 1e-9);
        assertEquals("22:00", Config.User.createMemberHelper().get("base_injection_time", ""));
    }
}

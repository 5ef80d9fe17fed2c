package so.ttq.v4.ui.home.linechart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.latestToast;
import static so.ttq.Jobs.signedInMain;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import so.ttq.AppTestRunner;
import so.ttq.R;
import so.ttq.v4.ui.home.linechart.aidex2.Aidex2SettingActivity;
import so.ttq.v4.ui.settings.GuiJiSettingActivity;
import so.ttqv2.repository.entity.bgsource.MultipleCgmEntity;
import so.ttq.v4.ui.home.linechart.ottai.OtTaiSettingActivity;
import so.ttq.v4.ui.home.linechart.sino.SinoSettingActivity;
import so.ttq.v4.ui.home.linechart.yuwell.YuwellSettingActivity;

/**
 * The vendor CGM settings screens (and SiSensing V2 unbind in the CGM settings): their accounts are authorised by the vendors' sign-in services,
 * which the stand-in never grants, so each unbind is refused with the server's message and the screen stays.
 */
@RunWith(AppTestRunner.class)
public class CgmVendorSettingsJobTest {

    /** Taps unbind; the refusal's toast shows once within 3 s (ToastUtils drops repeats), so it is checked on the first screen. */
    private static void unbindIsRefused(Activity settings, boolean first) throws Exception {
        ShadowToast.reset();
        assertTrue(settings.findViewById(R.id.unbind_bt).performClick());
        idle();
        idle();
        if (first) assertEquals("未授权绑定该设备账号", latestToast());
        assertFalse(settings.isFinishing());
        settings.finish();
    }

    @Test
    public void anUnbindOfAnAccountNeverAuthorisedIsRefusedOnEachScreen() throws Exception {
        Activity main = signedInMain();
        // SiSensing's light sensor (QX) unbinds through the V2 platform from the CGM settings.
        GuiJiSettingActivity.into(main, MultipleCgmEntity.CgmType.SISENSINGQX);
        GuiJiSettingActivity guiJi = follow(GuiJiSettingActivity.class);
        ShadowToast.reset();
        assertTrue(guiJi.findViewById(R.id.btn_un_bind).performClick());
        idle();
        idle();
        assertEquals("未授权绑定该设备账号", latestToast());
        assertFalse(guiJi.isFinishing());
        guiJi.finish();
        Thread.sleep(3100);

        Aidex2SettingActivity.Companion.into(main);
        unbindIsRefused(follow(Aidex2SettingActivity.class), true);
        OtTaiSettingActivity.Companion.into(main);
        unbindIsRefused(follow(OtTaiSettingActivity.class), false);
        SinoSettingActivity.Companion.into(main);
        SinoSettingActivity sino = follow(SinoSettingActivity.class);
        String shown = so.ttq.Jobs.texts(sino.getWindow().getDecorView());
        assertTrue(shown, shown.contains("三诺设置") && shown.contains("已绑定三诺账号"));
        assertEquals("解除绑定", ((android.widget.TextView) sino.findViewById(R.id.unbind_bt)).getText().toString());
        unbindIsRefused(sino, false);
        YuwellSettingActivity.Companion.into(main);
        YuwellSettingActivity yuwell = follow(YuwellSettingActivity.class);
        assertTrue(so.ttq.Jobs.texts(yuwell.getWindow().getDecorView()).contains("已绑定鱼跃账号"));
        unbindIsRefused(yuwell, false);
    }
}

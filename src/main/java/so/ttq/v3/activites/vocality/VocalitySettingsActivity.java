/*
 * A screen that holds two settings panes: sound/vocality settings and private settings, each in
 * its own frame and found by its own tag. On first creation it builds each fragment, attaches a
 * new presenter and model to it, and commits it. After re-creation it finds the restored fragments
 * by tag and builds new presenters for them. It also exposes the SharedPreferences store for this
 * page and the key strings kept with it.
 */
package so.ttq.v3.activites.vocality;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.pelnovia.talnelor.android.libs.util.SharedPreferencesUtil;

import com.gyf.immersionbar.ImmersionBar;

import so.ttq.R;
import so.ttq.v3.activites.gesture.GestureLockConfig;
import so.ttq.v3.activites.privatesettings.PrivateSettingsContarct;
import so.ttq.v3.activites.privatesettings.PrivateSettingsFragment;
import so.ttq.v3.activites.privatesettings.PrivateSettingsMoledImp;
import so.ttq.v3.activites.privatesettings.PrivateSettingsPresenterImp;
import so.ttq.v3.app.activity.AppActivity;

public class VocalitySettingsActivity extends AppActivity {
    /**
     * The tag is used both when the fragment is added and when it is looked up after restore, so
     * the two must stay the same.
     */
    static final String TAG_CONTENT = "so.ttq.v3.Page:VocalitySettings";

    /**
     * 启动到本页面
     */
    public static void into(Activity a) {
        Intent intent = new Intent(a, VocalitySettingsActivity.class);
        a.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.app_white)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)//修改魅族状态栏字体颜色
                .init();
        setContentView(R.layout.v3_activity_vocalitysettings);
        if (savedInstanceState == null) {
            // The instantiated fragment must implement VocalitySettingsContarct.View, or the cast
            // below throws. The presenter object is not kept in any field here.
            Fragment content = Fragment.instantiate(this, VocalitySettingsFragment.class.getCanonicalName());
            new VocalitySettingsPresenterImp((VocalitySettingsContarct.View) content,
                    new VocalitySettingsMoledImp(VocalitySettingsActivity.getSharedPreferences(this)));
            // Each pane is committed in its own transaction. Their frames are separate, so the
            // order of the two commits does not change which pane goes where.
            getSupportFragmentManager().beginTransaction().replace(R.id.v3_vocalitysettings_frame, content, TAG_CONTENT).commit();

            Fragment privategContent = Fragment.instantiate(this, PrivateSettingsFragment.class.getCanonicalName());
            new PrivateSettingsPresenterImp(GestureLockConfig.Tools.get(this),
                    (PrivateSettingsContarct.View) privategContent,
                    new PrivateSettingsMoledImp());
            // This literal tag has to match the one used for the lookup in the restore branch
            // below.
            getSupportFragmentManager().beginTransaction().replace(R.id.v3_privatesettings_frame, privategContent, "so.ttq.v3.Page:PrivateSettingsActivity").commit();
        } else {
            // A restored fragment comes back without its presenter, so a new one is built for each
            // restored fragment. If the vocality tag lookup fails, the page closes.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_CONTENT);
            // finish() does not return early, so the private-settings lookup below still runs.
            if (fragment == null)
                finish();
            else{
                new VocalitySettingsPresenterImp((VocalitySettingsContarct.View) fragment,
                        new VocalitySettingsMoledImp(VocalitySettingsActivity.getSharedPreferences(this)));
            }
            Fragment privateFragment = getSupportFragmentManager().findFragmentByTag("so.ttq.v3.Page:PrivateSettingsActivity");
            if (privateFragment != null)
                new PrivateSettingsPresenterImp(GestureLockConfig.Tools.get(this),
                        (PrivateSettingsContarct.View) privateFragment,
                        new PrivateSettingsMoledImp());

        }
    }

    /************************ static fields *****************/
    /**
     * 获取APP运行临时变量存储区
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        return SharedPreferencesUtil.getSharedPreferences(context, VocalitySettingsActivity.class);
    }

    public static final String NER_VERSION_CODE_GUIDE = "new_version_code_guide";  //引导页标识
    public static final String TONE_SYSTEM = "tone_System";  //系统开关
    public static final String TONE_HOME_ANIMTION = "tone_HomeAnimation";  //动画开关
    public static final String PERMISSION_DEVICE_ONCE = "permission_device_once"; //先提示后使用权限允许标记
    public static final String PERMISSION_LOCATION_ONCE = "permission_location_once"; //先提示后使用权限允许标记
    public static final String WELCOME_VOICE_NO = "welcome_voice_no"; //停用的欢迎语
}

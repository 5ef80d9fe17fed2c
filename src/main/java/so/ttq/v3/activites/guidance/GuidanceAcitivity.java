/*
 * Hosts the first-run guidance screen. It places a GuidanceFragment in the content area, wires a
 * GuidancePresenterImp to it, and stores in shared preferences whether the guidance was already
 * seen. On a fresh start the fragment is created and added under TAG_PAGE. On re-creation, the
 * fragment restored by the fragment manager is found by that tag and given a new presenter.
 */
package so.ttq.v3.activites.guidance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.pelnovia.talnelor.android.libs.util.ContextUtil;
import cn.pelnovia.talnelor.android.libs.util.SharedPreferencesUtil;

import so.ttq.v3.base.activity.V3BasisActivity;
import so.ttq.App;

public class GuidanceAcitivity extends V3BasisActivity {
	public static final String KEY_IS_FIRST_OPEN = "GuidanceActivity.Key:IsFirstOpen";
	static final String TAG_PAGE = "so.ttq.v3.Page:GuidanceActivity";

	public static void into(Activity context) {
		final Intent intent = new Intent(context, GuidanceAcitivity.class);
		context.startActivity(intent);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ContextUtil.showStatusBar(this, false);
		if (savedInstanceState != null) {
			final Fragment fragment = getSupportFragmentManager()
					.findFragmentByTag(TAG_PAGE);
			if (fragment != null) {
				new GuidancePresenterImp(
						(so.ttq.v3.activites.guidance.GuidanceContarct.View) fragment);
			} else {
				// With saved state but no fragment under TAG_PAGE there is no page to restore, so
				// back(1) is called instead of building a new page.
				back(1);
			}

		} else {
			final Fragment fragment = Fragment.instantiate(this,
					GuidanceFragment.class.getCanonicalName());
			new GuidancePresenterImp(
					(so.ttq.v3.activites.guidance.GuidanceContarct.View) fragment);
			getSupportFragmentManager()
					.beginTransaction()
					.replace(android.R.id.content, fragment,
							GuidanceAcitivity.TAG_PAGE).commit();
		}
	}

	@Override
	public final boolean canGestureLock() {
		return false;
	}
	
	public static void saveFirstOpen(boolean isFirstOpen){
		SharedPreferencesUtil.getSharedPreferences(App.getApplication(), GuidanceAcitivity.class).edit()
			.putBoolean(KEY_IS_FIRST_OPEN, isFirstOpen).commit();
	}
	
	public static boolean loadFirstOpen(){
		// The default is true, so a device that never saved the flag is treated as opening for the
		// first time.
		return SharedPreferencesUtil.getSharedPreferences(App.getApplication(), GuidanceAcitivity.class).
					getBoolean(KEY_IS_FIRST_OPEN, true);
	}
}

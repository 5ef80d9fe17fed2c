/*
 * Hosts the gesture-lock settings screen and sets up its toolbar. On first creation it adds the
 * settings fragment under TAG_CONTENT and links it to a new presenter over the gesture-lock
 * preferences. After recreation it finds the restored fragment by that tag and gives it a fresh
 * presenter, or finishes if the fragment is not there.
 */
package so.ttq.v3.activites.gesture.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import so.ttq.R;
import so.ttq.base.BaseSubActivity;
import so.ttq.v3.activites.gesture.GestureLockConfig;
import so.ttq.v3.utils.ActionBarUtils;

public class GestureLockSettingsActivity extends BaseSubActivity{

	/**
	 * Tag the fragment is added under, so the restore path can find it again.
	 */
	static final String TAG_CONTENT="so.ttq.v3.Page:GestureLockSettingsActivity";
	
	public static void into(Activity context){
		context.startActivity(new Intent(context,GestureLockSettingsActivity.class));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.v3_activity_gesturelock_settings);
		ActionBarUtils.initToolbarAndSetTitleText(this,R.string.v3_gesturelock_settings_title);
		if(savedInstanceState==null){
			Fragment f=Fragment.instantiate(this, GestureLockSettingsFragment.class.getCanonicalName());
			// The presenter binds itself to the fragment in its constructor, before the
			// transaction commits.
			new GestureLockSettingsPresenterImp((GestureLockSettingsContarct.View) f,GestureLockConfig.Tools.get(this));
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.v3_gesturelock_settings_frame,f,TAG_CONTENT)
						.commit();
		}else{
			// Reattach a presenter to the restored fragment
			Fragment f=getSupportFragmentManager().findFragmentByTag(TAG_CONTENT);
			if(f!=null){
				new GestureLockSettingsPresenterImp((GestureLockSettingsContarct.View) f,GestureLockConfig.Tools.get(this));
			}else{
				finish();
			}
		}
	}
}

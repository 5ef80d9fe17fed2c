package so.ttq.v3.activites.gesture.lock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import cn.pelnovia.talnelor.android.libs.util.ContextUtil;

import so.ttq.base.BaseActivity;
import so.ttq.v3.activites.gesture.GestureLockConfig;

/**
 * Full-screen lock page; back is swallowed on both key down and key up, so the page closes only
 * through its own flow.
 */
public class GestureLockActivity extends BaseActivity{

	public static void into(Context context){
		context.startActivity(new Intent(context,GestureLockActivity.class));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ContextUtil.showStatusBar(this,false);
		// Built only on first creation; the presenter attaches itself to the fragment through
		// setPresenter before the commit. A restored fragment gets a new presenter.
		if(savedInstanceState==null){
			Fragment f=Fragment.instantiate(this,GestureLockFragment.class.getCanonicalName());
			new GestureLockPresenterImp((GestureLockContarct.View) f,GestureLockConfig.Tools.get(this));
			getSupportFragmentManager().beginTransaction()
					.replace(android.R.id.content,f)
						.commit();
		}else{
			Fragment f=getSupportFragmentManager().findFragmentById(android.R.id.content);
			if(f instanceof GestureLockContarct.View){
				new GestureLockPresenterImp((GestureLockContarct.View) f,GestureLockConfig.Tools.get(this));
			}
		}
	}
	
	// The back key is swallowed so the lock screen cannot be dismissed
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(KeyEvent.KEYCODE_BACK==keyCode){ 
			return true;
		};
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if(KeyEvent.KEYCODE_BACK==keyCode){
			return true;
		};
		return super.onKeyUp(keyCode, event);
	}
	
	/**
	 * Returns false because this page is the lock itself.
	 */
	@Override
	public boolean canGestureLock() {
		return false;
	}
}

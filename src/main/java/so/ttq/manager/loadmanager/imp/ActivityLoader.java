/*
 * Loading-state view provider for an Activity: each create method builds a plain TextView labelled
 * with its own method name, and init makes the given view the whole content of the activity.
 */
package so.ttq.manager.loadmanager.imp;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import so.ttq.manager.loadmanager.BaseLoadManager;

/**
 * 跟Page有关的加载器
 */
public class ActivityLoader extends BaseLoadManager<Activity> {

	public ActivityLoader(Context context ) {
		super(context);
	}

	@Override
	protected View createError() {
		TextView textView = new TextView(mContext) ;
		textView.setText("createError");
		return textView;
	}

	@Override
	protected View createEmpty() {
		TextView textView = new TextView(mContext) ;
		textView.setText("createEmpty");
		return textView;
	}

	@Override
	protected View createLoading() {
		TextView textView = new TextView(mContext);
		textView.setText("createLoading");
		return textView;
	}

	@Override
	protected void init(Activity activity, View loadView) {
		// Replaces everything the activity currently shows with loadView.
		activity.setContentView(loadView);
	}

}

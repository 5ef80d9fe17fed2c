/*
 * Lists insulin types grouped under headings and lets the user pick in a single-group or
 * multi-group mode, returning the picks as the activity result. Callers build the Intent with
 * createIntent or into, which set the extras that onCreate reads. finish returns the adapter's
 * result only when the selection changed, and textValue turns such a result into display text.
 */
package so.ttq.activites;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.adapter.InsulinTypeAdapter;
import so.ttq.db.engine.InsulinTypeEngine;
import so.ttq.db.engine.imp.TTQDBInsulinTypeEgine;
import so.ttq.domain.bean.other.InsulinTypeBean;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.utils.ActionBarUtils;

/**
 * 胰岛素类型
 * 
 */
public class InsulinType extends AppActivity {
	
	/** 单组 */
	final public static int GROUP_SINGLE = 0x00;
	
	/** 多组 */
	final public static int GROUP_MULTI = 0x01;
	
	/**
	 * Chosen by group in onCreate; its change flag decides whether finish sets a result.
	 */
	private InsulinTypeAdapter mInsulinTypeAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_insulintype);
		ActionBarUtils.initToolbarAndSetTitleText(this, R.string.title_insulintype);
		ListView listview = (ListView) findViewById(R.id.id_listview_01);
		// The type array must be supplied, since it is iterated without a null check; each value
		// indexes both the heading array and the engine's lookup.
		int[] type = getIntent().getIntArrayExtra("type");
		int group = getIntent().getIntExtra("group", 0x00);
		// maxSize defaults to 1 and is passed only to the multigroup adapter.
		int maxSize = getIntent().getIntExtra("data1", 0x01);
		ArrayList<InsulinTypeBean> insulinType = getIntent().getParcelableArrayListExtra("insulinType");
		boolean isUnCheck = getIntent().getBooleanExtra("data2", false);
		// Any group value other than GROUP_SINGLE uses the multigroup adapter.
		if(group != GROUP_SINGLE) {
			mInsulinTypeAdapter = new MultigroupAdapter(this, listview, null, type, maxSize, isUnCheck);
		} else {
			mInsulinTypeAdapter = new SingleGroupAdapter(this, listview, null, isUnCheck);
		}
		InsulinTypeEngine engine = TTQDBInsulinTypeEgine.getInstance();
		List<Object> objects = new ArrayList<Object>();
		String[] array = getResources().getStringArray(R.array.insulintype_message);
		// Rows alternate between a heading string and its beans; for types {2, 0} the list is
		// heading 2, its beans, heading 0, its beans.
		for(int i = 0; i < type.length; i++){
			objects.add(array[type[i]]);
			objects.addAll(engine.loadFromType(type[i]));
		}
		mInsulinTypeAdapter.setData(objects);
		// The caller's previous picks are replayed as selections on the freshly loaded rows.
		if(insulinType != null){
			for(InsulinTypeBean bean : insulinType) {
				mInsulinTypeAdapter.trigger(bean);
			}
		}
		// Cleared after preloading so that restoring the caller's picks does not count as a
		// change.
		mInsulinTypeAdapter.setIsChange(false);
	}
	
	/**
	 * 传入
	 * @param context
	 * @param requestCode
	 * @param group
	 * @param maxSize
	 * @param isUnCheck
	 * @param types
	 * @param insulinTypes
	 */
	public static void into(Activity context, int requestCode, int group, int maxSize,
			boolean isUnCheck, int[] types, ArrayList<InsulinTypeBean> insulinTypes) {
		context.startActivityForResult(createIntent(context, group, maxSize, isUnCheck, types, insulinTypes)
				, requestCode);
	}
	/**
	 * 创建
	 * @param context
	 * @param group
	 * @param maxSize
	 * @param isUnCheck
	 * @param types
	 * @param insulinTypes
	 */
	public static Intent createIntent(Context context, int group, int maxSize,
			boolean isUnCheck, int[] types, ArrayList<InsulinTypeBean> insulinTypes) {
		Intent intent = new Intent(context, InsulinType.class);
		intent.putExtra("type", types);
		intent.putExtra("group", group);
		intent.putExtra("data1", maxSize);
		intent.putExtra("data2", isUnCheck);
		intent.putParcelableArrayListExtra("insulinType", insulinTypes);
		return intent;
	}

	@Override
	public void finish() {
		// Without a change no result is set, so the caller receives the default RESULT_CANCELED.
		if (mInsulinTypeAdapter.isChange()) {
			Intent data = new Intent();
			data.putParcelableArrayListExtra("insulinType",
					mInsulinTypeAdapter.getResult());
			setResult(Activity.RESULT_OK, data);
		}
		super.finish();
	}

	/**
	 * 将对象转为文本
	 * 
	 * @param result
	 * @return
	 */
	public static String textValue(ArrayList<InsulinTypeBean> result) {
		StringBuilder builder = new StringBuilder();
		// A null list gives an empty string.
		if (result != null) {
			for (int i = 0; i < result.size(); i++) {
				// The separator is added before every item after the first, even one without a
				// title, so [A, null, B] gives A、、B.
				if (i != 0)
					builder.append("、");
				// The greedy pattern removes everything from the first ( to the last ), so
				// X(a)Y(b) becomes X.
				if (result.get(i) != null && !TextUtils.isEmpty(result.get(i).title))
					builder.append(result.get(i).title.replaceAll("\\(.+\\)", ""));
			}
		}
		return builder.toString();
	}
}

/*
 * Receives a local image path in its launching intent, rewrites that image file in the background
 * and returns the same path as its result. onCreate starts an EditTaskTemp on a single-thread
 * executor. The task loads the bitmap sized to the screen, passes it through
 * BitmapUtil.compressImage and overwrites the original file as JPEG. onPostExecute then calls
 * onOk, which returns RESULT_OK with the path, or onNo, which shows a toast; both finish the
 * screen. The back key is swallowed while the screen is open, and onDestroy cancels the task and
 * stops the executor.
 */
package so.ttq.v3.activites.photo.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;

import cn.pelnovia.talnelor.android.tools.utils.BitmapUtil;
import cn.pelnovia.talnelor.android.tools.utils.ContextUtil;
import cn.pelnovia.talnelor.t.tools.utils.IOUtil;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import so.ttq.R;
import so.ttq.utils.BitmapUtils;
import so.ttq.utils.ToastUtils;
import so.ttq.v3.app.activity.AppActivity;

public class PhotoEditActivity extends AppActivity implements OnTempCallback {

	static final String DATA = PhotoEditActivity.class.getCanonicalName() + ".LocalPath";
	public static final String RESULT = PhotoEditActivity.class.getCanonicalName() + ".Result";
	public static final int REQUEST_CODE = 604;
	private ExecutorService mExecutor;
	private String path;
	private EditTaskTemp task;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ContextUtil.displayStatusBar(this, false);
		setContentView(R.layout.activity_edit_photo_temp);
		Intent intent = getIntent();
		path = intent.getStringExtra(DATA);
		// The task field is only set here, so this guards against starting a second rewrite on the
		// same instance.
		if (task == null) {
			task = new EditTaskTemp(this, this);
			mExecutor = Executors.newSingleThreadExecutor();
			task.executeOnExecutor(mExecutor, path);
		}
	}

	/**
	 * Callers must check for REQUEST_CODE in onActivityResult and read the path back from the
	 * RESULT extra.
	 */
	public static void into(Activity context, String localpath) {
		Intent intent = new Intent(context, PhotoEditActivity.class);
		intent.putExtra(DATA, localpath);
		context.startActivityForResult(intent, REQUEST_CODE);
	}

	@Override
	public void onOk() {
		Intent intent = new Intent();
		// The path is unchanged because the file was overwritten in place.
		intent.putExtra(RESULT, path);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onNo() {
		ToastUtils.show("图片异常，请稍后尝试");
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning false without calling super skips the default back handling in both key
		// callbacks, so the user cannot leave while the rewrite is still running.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (task != null) {
			// A cancelled AsyncTask gets onCancelled instead of onPostExecute, so neither callback
			// reaches a destroyed activity.
			task.cancel(true);
		}
		if (mExecutor != null) {
			mExecutor.shutdownNow();
		}
		mExecutor = null;
	}

	/**
	 * Static nested class, so it holds only the context and callback passed in.
	 */
	static class EditTaskTemp extends AsyncTask<String, Void, Bitmap> {

		private final OnTempCallback callback;
		private final Activity context;

		EditTaskTemp(Activity context, OnTempCallback callback) {
			this.context = context;
			this.callback = callback;
		}

		@Override
		protected Bitmap doInBackground(String... params) {
			try {
				String path = params[0];
				Bitmap bitmap = BitmapUtils.getRotate2NormalBm(path, ViewUtil.getScreenWidth(context), ViewUtil.getScreenHeight(context));
				bitmap = BitmapUtil.compressImage(bitmap, 700, 5);
				// The target is the source path, so the original image is replaced by the
				// rewritten one.
				FileOutputStream fos = new FileOutputStream(new File(path));
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				IOUtil.quietFlush(fos);
				IOUtil.quietClose(fos);
				// The returned bitmap only serves as a non-null success flag for onPostExecute;
				// its pixels have been recycled and must not be drawn.
				bitmap.recycle();
				return bitmap;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Any exception falls through to null, which onPostExecute routes to onNo.
			return null;
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			if (bitmap != null) {
				callback.onOk();
			} else {
				callback.onNo();
			}
		}
	}
}

/*
 * Runs the update check: action starts a background task that asks the UpdateFactory for
 * UpdateInfo and, when the installed version code is lower, hands it to the Downloader and shows
 * the factory's dialog once download reports a verified APK. Later action calls show the dialog
 * again until the user cancels, after which the next call marks the check finished. reset clears
 * this state and cancels the task.
 */
package cn.talnelor.dev.update;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import org.json.JSONException;

public class Updater {

  private final Context mContext;

  private final Downloader mDownloader;

  private final UpdateFactory mFactory;

  private AsyncTask<Void, Void, UpdateInfo> mUpdateTask = null;

  /**
   * Static, so once any Updater sets it, action returns early for every instance until reset.
   */
  private static boolean isReturn = false;

  /**
   * Set once the fetched info has been handled; switches action from fetching to showing the
   * dialog.
   */
  private boolean isRunChecheVersion = false;

  private boolean isShowDialog = true;

  public Updater(Context context, UpdateFactory f) {
    mContext = context.getApplicationContext();
    mDownloader = new Downloader(mContext);
    mFactory = f;
    reset();
  }

  public final synchronized void reset() {
    isReturn = false;
    isRunChecheVersion = false;
    isShowDialog = true;
    if (null != mUpdateTask) {
      mUpdateTask.cancel(true);
      mUpdateTask = null;
    }
  }

  /**
   * Without a network nothing starts; the task is created once and executed only while PENDING, so
   * repeated calls during a fetch do nothing.
   */
  public final synchronized void action() {
    if (isReturn) {
      return;
    }

    if (isRunChecheVersion) {
      if (isShowDialog) {
        showDialog();
      } else {
        isReturn = true;
      }
    } else {
      if (Util.checkNet(mContext)) {
        if (null == mUpdateTask) {
          mUpdateTask = createUpdateTask();
        }
        if (mUpdateTask.getStatus() == AsyncTask.Status.PENDING) {
          mUpdateTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
      }
    }

  }

  /**
   * The dialog appears only when download returns true; otherwise download may have enqueued a
   * file, and a later action checks again.
   */
  private void showDialog() {
    if (null == mFactory) {
      isShowDialog = false;
    } else {
      if (mDownloader.download()) {
        final UpdateDialog updateDia = mFactory.buildDialog();
        updateDia.setUpdateInfo(mDownloader.getInfo());
        updateDia.setOnCancalListener(new View.OnClickListener() {

          @Override
          public void onClick(View v) {
            isShowDialog = false;
          }

        });
        updateDia.setOnCommitListener(new View.OnClickListener() {

          @Override
          public void onClick(View v) {
            installApk();
          }

        });
        updateDia.show();
      }
    }

  }

  private void installApk() {
    Util.installAPK(mContext);
  }

  protected AsyncTask<Void, Void, UpdateInfo> createUpdateTask() {
    return new AsyncTask<Void, Void, UpdateInfo>() {

      @Override
      protected UpdateInfo doInBackground(Void... params) {
        UpdateInfo result = null;
        try {
          if (null != mFactory) {
            result = mFactory.accessUpdateApi();
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }

        if (isCancelled()) {
          result = null;
        }

        return result;
      }

      @Override
      protected void onPostExecute(UpdateInfo result) {
        super.onPostExecute(result);
        if (isCancelled()) {
          return;
        }

        // A null result, from a JSONException or a missing factory, throws NullPointerException on
        // result.versionCode, which is caught and resets state so a later action fetches again.
        try {
          if (Util.checkVercodeLT(mContext, result.versionCode)) {
            // set cache and update dialog
            mDownloader.setInfo(result);
            showDialog();
          } else {
            // Not newer: drops any stored download and stops further actions.
            mDownloader.clearAllFile();
            isReturn = true;
          }

          isRunChecheVersion = true;
        } catch (NullPointerException e) {
          e.printStackTrace();
          reset();
        }
      }

    };
  }


}

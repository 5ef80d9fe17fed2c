/*
 * Dialog offering an update, reporting its cancel and commit clicks.
 */
package cn.talnelor.dev.update;

import android.view.View;

public interface UpdateDialog {
    void setUpdateInfo(UpdateInfo info);
    void setOnCancalListener(View.OnClickListener listener);
    void setOnCommitListener(View.OnClickListener listener);
    void show();
}

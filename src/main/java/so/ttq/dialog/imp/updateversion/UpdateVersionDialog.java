/*
 * Deprecated version-update dialog that implements UpdateDialog. It reuses the reset-login layout
 * to show the update description with confirm and cancel labels. The setters must be called before
 * the dialog is first shown: onCreate reads info.description and attaches the confirm listener
 * once, and a cancel tap calls the cancel listener before dismissing.
 */
package so.ttq.dialog.imp.updateversion;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.talnelor.dev.update.UpdateDialog;
import cn.talnelor.dev.update.UpdateInfo;

import so.ttq.R;
import so.ttq.dialog.BaseForceDialog;
import so.ttq.ui.BaseTextView;

/**
 * 版本更新的弹出框
 *
 */
@Deprecated
public class UpdateVersionDialog extends BaseForceDialog implements UpdateDialog {


	private View.OnClickListener mOnCommitListener, mOnCancalListener;
    private UpdateInfo info;

    public UpdateVersionDialog(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_reset_login);
		BaseTextView contentView = $(R.id.id_dialog_textview_01);
		BaseTextView commit = $(R.id.id_dialog_textview_02);
		BaseTextView cancal = $(R.id.id_dialog_textview_03);
        contentView.setText(info.description);
        commit.setText(R.string.version_btn_commit);
        cancal.setText(R.string.version_btn_cancal);
		cancal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Throws if setOnCancalListener was never called.
				mOnCancalListener.onClick(v);
				dismiss();
			}
		});
		// The confirm listener is attached as given and does not dismiss the dialog, so closing it
		// is up to the listener.
		commit.setOnClickListener(mOnCommitListener);
	}

	@Override
	public void setOnCommitListener(View.OnClickListener listener) {
		// Has no effect on the button if called after onCreate, because the listener was attached
		// there.
		mOnCommitListener = listener;
	}

    @Override
    public void setOnCancalListener(View.OnClickListener listener) {
        mOnCancalListener = listener;
    }

    @Override
    public void setUpdateInfo(UpdateInfo info) {
        this.info = info;
    }
}

/*
 * Supplies the version-update machinery with its dialog and its server check. buildDialog returns
 * an UpdateVersionDialog, and accessUpdateApi submits a GetNewVersionProtocal and returns its data
 * as UpdateInfo. action creates one Updater on first use, passing this object as the factory, and
 * reuses it on later calls.
 */
package so.ttq.v3.activites.main.imp;

import android.app.Activity;

import cn.talnelor.dev.update.UpdateDialog;
import cn.talnelor.dev.update.UpdateFactory;
import cn.talnelor.dev.update.UpdateInfo;
import cn.talnelor.dev.update.Updater;
import cn.talnelor.dev.update.VersionUpdateRunnable;

import org.json.JSONException;

import so.ttq.dialog.imp.updateversion.UpdateVersionDialog;
import so.ttq.protocol.ipublic.get.GetNewVersionProtocal;

public class UpdateVersionPresenter implements UpdateFactory,
		VersionUpdateRunnable {

	private final Activity mActivity;
	private Updater mUpdater;

	public UpdateVersionPresenter(Activity activity) {
		this.mActivity = activity;
	}

	@Override
	public UpdateDialog buildDialog() {
		return new UpdateVersionDialog(this.mActivity);
	}

	@Override
	public UpdateInfo accessUpdateApi() throws JSONException {
		final GetNewVersionProtocal getNewVersionProtocal = new GetNewVersionProtocal(
				this.mActivity);
		getNewVersionProtocal.submit();
		// The cast throws ClassCastException if the protocol's data is not an UpdateInfo.
		return (UpdateInfo) getNewVersionProtocal.getData();
	}

	@Override
	public void action() {
		if (this.mUpdater == null) {
			this.mUpdater = new Updater(this.mActivity, this);
		}
		this.mUpdater.action();
	}

}

/*
 * Lets the user type a hospital they visit often and saves it to the server. The local member
 * settings are updated only after the server accepts it. On success and on failure the screen
 * closes once the request ends.
 */
package so.ttq.activites;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.factory.DialogFactory;
import so.ttq.protocol.iprivate.post.SetBasicInformationHospital;
import so.ttq.utils.THintUtil;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.utils.ActionBarUtils;

public class InputHistory extends AppActivity {

	EditText ett;
	Button btn;

	private SSTDeployHelper helper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_input_history);
		ActionBarUtils.initToolbarAndSetTitleText(this, R.string.title_input_history);
		helper = Config.User.createMemberHelper();
		ett = (EditText) findViewById(R.id.ett_hospital);
		btn = (Button) findViewById(R.id.id_button_01);
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final String name = ett.getEditableText().toString();
				// An empty name only shows a hint; a typed name is saved with an empty hospital
				// id.
				if (TextUtils.isEmpty(name))
					THintUtil.t("医院名称不能为空！");
				else {
					setHospital(name, "");
				}
			}
		});
	}

	/**
	 * 设置常用就诊医院
	 * 
	 * @param name
	 * @param id
	 */
	public void setHospital(final String name, final String id) {
		// The dialog is shown before the worker starts and is dismissed at the end of the worker
		// on both paths.
		final Dialog dialog = DialogFactory.optionDialog(this, DialogFactory.Type.BAR, 2);
		dialog.show();
		ThreadUtil.execute(new Runnable() {

			@Override
			public void run() {
				SetBasicInformationHospital protocol = new SetBasicInformationHospital(InputHistory.this, id, name);
				if (protocol.submit()) {
					InputHistory.this.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							// The local settings are written on the main thread, and only after
							// the server accepted the change; the screen closes afterwards.
							helper.put("hospitalID", id);
							helper.put("hospitalName", name);
							helper.save();
							finish();
						}
					});
				} else {
					// On failure the server's message is shown and the screen still closes without
					// touching the local settings.
					THintUtil.t("" + protocol.getDataPackage().message);
					InputHistory.this.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							finish();
						}
					});
				}
				dialog.dismiss();
			}
		});
	}

	public static void start(Context context) {
		context.startActivity(new Intent(context, InputHistory.class));
	}
}

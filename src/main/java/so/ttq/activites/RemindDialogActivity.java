/*
 * Shows one reminder screen chosen by the "dialog_type" extra: 1–6 show warning text, 7 takes a
 * sensor code, and 8 records a reference blood glucose value for the given device and sensor.
 * CalService is bound on create. hasBind, set only by the connection callbacks, decides whether
 * actions go to CalService.notifyBleOp with a "ble_operation" code (6 reset, 7 sensor code, 8
 * reference value) or take another path. The shared progress dialog mDialog is shown during work,
 * and a delayed mHandler message dismisses it after 30 seconds. processIntent runs from both
 * onCreate and onNewIntent and ignores a type equal to the last one handled.
 */
package so.ttq.activites;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.other.OnClickOfSingleListener;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import so.ttq.R;
import so.ttq.dialog.imp.record.DateTimeDialog;
import so.ttq.domain.bean.device.DybgBean;
import so.ttq.dybg.bleServicePkg.CalService;
import so.ttq.factory.DialogFactory;
import so.ttq.helper.EditHelper;
import so.ttq.holder.from.OptionDateTimeHolder;
import so.ttq.protocol.iprivate.post.SetReferenceSugarProtocol;
import so.ttq.utils.TDateUtil;
import so.ttq.utils.THintUtil;
import so.ttq.utils.TSPUtil;
import so.ttq.utils.TTextUtils;
import so.ttq.v3.base.activity.BasisSwipeActivity;

public class RemindDialogActivity extends BasisSwipeActivity implements View.OnClickListener
{

	/**
	 * Bar-style progress dialog created once in onCreate. onDestroy reads it without a null check,
	 * so it must exist before the activity can be destroyed.
	 */
	Dialog	mDialog;
	/**
	 * Shown when the picked reference time fails the day comparison.
	 */
	AlertDialog warn_dialog;

	public static final String KEY_DIALOG_TYPE = "dialog_type";
	/**
	 * Last handled type. It starts at -1, so the first intent is always processed, and it is never
	 * reset, so a later intent with the same type does nothing.
	 */
	public int type = -1;
	public boolean hasBind = false;
	/**
	 * Refers to the live activity from onCreate until onDestroy clears it.
	 */
	public static RemindDialogActivity instance;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		mDialog = DialogFactory.optionDialog(this, DialogFactory.Type.BAR, 2);

		// Binding finishes asynchronously through mServiceConnection, so hasBind is still false
		// while the first screen is built. It matters only once buttons are pressed.
		bindTHservice();
		setSwipeBackEnable(false);
		processIntent();
		instance = this;
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// Replaces the stored intent so processIntent reads the new extras.
		setIntent(intent);

		if (mDialog != null && mDialog.isShowing())
		{
			mDialog.dismiss();
		}
		processIntent();
	}

	public void processIntent()
	{
		// A missing extra yields 0, which matches no branch, so no layout is set.
		int type = getIntent().getIntExtra(KEY_DIALOG_TYPE, 0);

		if (this.type != type)
		{
			this.type = type;
			LogManager.e("remindeDialog:::type=" + type);
			if (type > 0 && type < 7)
			{
				showWarn(type);
			}
			else if (type == 7)
			{
				regSensor();
			}
			else if (type == 8)
			{
				// -1 defaults pass straight through to setRefBg.
				long device_id = getIntent().getLongExtra("device_id", -1);
				long sensor_id = getIntent().getLongExtra("sensor_id", -1);
				setRefBg(device_id, sensor_id);
			}
		}
	}

	/**
	 * 显示基础提醒界面
	 * 
	 * @param type
	 */
	public void showWarn(int type)
	{
		setContentView(R.layout.dialog_warn);
		TextView btn_ok = (TextView) $(R.id.tvw_ok);
		TextView text = (TextView) $(R.id.tvw_content);
		// Case 6 falls into default, which does nothing more.
		switch (type)
		{
			case 1:
				text.setText(R.string.monitor_warn_1);
				break;
			case 2:
				text.setText(R.string.monitor_warn_2);
				break;
			case 3:
				text.setText(R.string.monitor_warn_3);
				break;
			case 4:
				text.setText(R.string.monitor_warn_4);
				break;
			case 5:
				text.setText(R.string.monitor_warn_5);
				break;
			case 6:
				text.setText(R.string.monitor_warn_6);

			default:
				break;
		}
		btn_ok.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// When bound, closing resets the event code. For types 5 and 6 it also records the
				// close time as "last_remind_time" in the "Owner" preferences.
				finish();
				if (hasBind)
				{
					resetEventCode();
					if (RemindDialogActivity.this.type == 5 || RemindDialogActivity.this.type == 6)
					{
						TSPUtil.getDpref("Owner").setPrefLong("last_remind_time", TDateUtil.getCurrentMills());
					}

				}
			}
		});
	}

	/**
	 * 设置参比
	 */
	public void setRefBg(final long deviceId, final long sensorId)
	{
		// The same pattern formats the label and parses it back, so seconds are lost; 10:42:37
		// submits as 10:42 plus TDateUtil.timeT.
		final SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
		setContentView(R.layout.dialog_add_ref_bg);
		final TextView btn_ok = (TextView) $(R.id.btn_ok);
		final TextView tvw_ref_time = (TextView) $(R.id.tvw_ref_time);
		final EditText et_ref_value = (EditText) $(R.id.et_ref_value);
		tvw_ref_time.setText(sdf.format(System.currentTimeMillis()));
		et_ref_value.setText("");

		EditHelper.recordEditBGInputType(et_ref_value);

		btn_ok.setOnClickListener(new OnClickOfSingleListener()
		{

			@Override
			protected void click(View v)
			{
				if (TextUtils.isEmpty(et_ref_value.getText().toString()))
				{

					THintUtil.t(getString(R.string.set_ref_null));
					return;
				}
				final DybgBean bean = new DybgBean();
				try
				{
					// If parsing fails, the stack trace is printed and submission continues. A
					// non-numeric value returns with a hint instead.
					bean.currentTime = sdf.parse(tvw_ref_time.getText().toString()).getTime() + TDateUtil.timeT;
					bean.bgValue = Double.valueOf(et_ref_value.getEditableText().toString());
					if (hasBind)
					{
						bean.deviceId = deviceId;
						bean.sensorId = sensorId;

					}
				}
				catch (ParseException e)
				{
					e.printStackTrace();
				}
				catch (NumberFormatException e)
				{
					THintUtil.t(getString(R.string.set_ref_null));
					return;
				}
				// Message 1 dismisses the dialog after 30 s if no result has closed it first.
				if (!mDialog.isShowing())
				{
					mDialog.show();
					mHandler.sendEmptyMessageDelayed(1, 30 * 1000);
				}
				if (hasBind)
				{

					// Bound path: on success the value and time are forwarded to CalService as
					// operation 8 and the activity stays open. On failure the dialog is dismissed
					// and the button re-enabled on the UI thread through btn_ok.post.
					ThreadUtil.execute(new Runnable()
					{

						@Override
						public void run()
						{
							SetReferenceSugarProtocol protocol = new SetReferenceSugarProtocol(RemindDialogActivity.this, bean);
							if (protocol.submit())
							{
								LogManager.e("addRegBgdialogActivity submit ref success");
								Bundle extr = new Bundle();
								extr.putInt("ble_operation", 8);
								extr.putDouble("ref_value", bean.bgValue);
								extr.putLong("ref_time", bean.currentTime);
								CalService.notifyBleOp(RemindDialogActivity.this, extr);
							}
							else
							{
								LogManager.e("addRegBgdialogActivity submit ref fail");
								THintUtil.t(getString(R.string.set_ref_fail));
								if (btn_ok != null)
								{
									btn_ok.post(new Runnable()
									{
										@Override
										public void run()
										{

											if (mDialog.isShowing())
											{
												mDialog.dismiss();
											}
											btn_ok.setEnabled(true);

										}
									});
								}

							}
						}
					});
				}
				else
				{
					// Unbound path: no device or sensor ids are set, and the activity finishes on
					// success.
					final SetReferenceSugarProtocol protocol = new SetReferenceSugarProtocol(RemindDialogActivity.this, bean);

					ThreadUtil.execute(new Runnable()
					{
						@Override
						public void run()
						{
							if (protocol.submit())
							{
								LogManager.e("addRegBgdialogActivity submit ref success");
								finish();
							}
							else
							{
								THintUtil.t(getString(R.string.set_ref_fail));
								if (btn_ok != null)
								{
									if (mDialog.isShowing())
									{
										mDialog.dismiss();
									}
									btn_ok.setEnabled(true);

								}

							}
						}
					});
				}

			}
		});

		tvw_ref_time.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				DateTimeDialog dialog = new DateTimeDialog(RemindDialogActivity.this);
				dialog.setDefuatDate(System.currentTimeMillis());
				dialog.setCallBack(new OptionDateTimeHolder.Callback()
				{

					@Override
					public void onCallback(long param)
					{
						if (TDateUtil.formatyyyyMMdd(param) != TDateUtil.formatyyyyMMdd(System.currentTimeMillis()))
						{

							// Reuses the dialog_warn layout; its OK button only dismisses
							// warn_dialog, leaving the time label unchanged.
							AlertDialog.Builder builder = new AlertDialog.Builder(RemindDialogActivity.this);
							View warn_view = null;
							warn_view = LayoutInflater.from(RemindDialogActivity.this).inflate(R.layout.dialog_warn, null);
							View btn_ok = ViewUtil.$(warn_view, R.id.tvw_ok);
							btn_ok.setOnClickListener(new View.OnClickListener()
							{
								@Override
								public void onClick(View v)
								{

									if (warn_dialog != null && warn_dialog.isShowing())
									{
										warn_dialog.dismiss();
									}
								}
							});
							builder.setView(warn_view);
							warn_dialog = builder.create();
							warn_dialog.show();
						}
						else
						{
							tvw_ref_time.setText(sdf.format(new Date(param)));
						}
					}
				});
				dialog.show();
				
			}
		});
	}

	/**
	 * 传感器注册
	 */
	public void regSensor()
	{

		// The code must pass TTextUtils.isLetterDigit. When bound, it is sent as operation 7 on a
		// background thread under the timed progress dialog. When unbound, the press only retries
		// binding, so the user must press again. Invalid input dismisses the dialog and shows a
		// toast.
		setContentView(R.layout.dialog_bind_device);
		final TextView view = (TextView) $(R.id.btn_ok);
		view.setEnabled(true);
		final EditText et_sensor_code = (EditText) $(R.id.et_sensor_code);

		view.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				final String sensor_code = et_sensor_code.getText().toString();

				if (sensor_code != null && TTextUtils.isLetterDigit(sensor_code))
				{
					if (hasBind)
					{
						if (!mDialog.isShowing())
						{
							mDialog.show();
							mHandler.sendEmptyMessageDelayed(1, 30 * 1000);

						}
						ThreadUtil.execute(new Runnable()
						{
							@Override
							public void run()
							{
								Bundle extr = new Bundle();
								extr.putInt("ble_operation", 7);
								extr.putString("sensor_code", sensor_code);

								CalService.notifyBleOp(RemindDialogActivity.this, extr);

							}
						});
					}
					else
					{
						bindTHservice();
					}

				}
				else
				{

					if (mDialog.isShowing())
					{
						mDialog.dismiss();
					}
					Toast.makeText(RemindDialogActivity.this, getResources().getString(R.string.sensor_code_error), 0).show();

				}
			}
		});
	}

	/**
	 * Handles only the timeout message 1. Posting it again while the dialog is showing is skipped
	 * by the isShowing checks.
	 */
	private Handler	mHandler	= new Handler()
								{
									@Override
									public void handleMessage(Message msg)
									{
										if (msg.what == 1)
										{
											if (mDialog != null)
											{
												if (mDialog.isShowing())
												{
													mDialog.dismiss();
													
												}
											}
										}
										super.handleMessage(msg);
									}
								};


	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if (mDialog.isShowing())
		{
			mDialog.dismiss();
		}
		unbindTHservice();
		instance = null;
		// Removing pending messages stops a queued timeout from running after destruction.
		if (mHandler != null)
		{
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}
	}

	@Override
	public void onBackPressed()
	{
		// When bound, the event code is reset before the normal back handling.
		if (hasBind)
		{
			resetEventCode();
		}
		super.onBackPressed();
	}

	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.tvw_ok)
		{
			finish();
			if (hasBind)
			{
				resetEventCode();
			}
		}
	}

	protected void bindTHservice()
	{
		// Skipped while connected; hasBind turns true only once onServiceConnected runs.
		if (!hasBind)
		{
			System.out.println("绑定TH mTHservice: ");
			CalService.bind(RemindDialogActivity.this, mServiceConnection);
		}
	}

	/**
	 * 解除绑定服务，忽略解绑时的异常。
	 */
	protected void unbindTHservice()
	{
		try
		{
			unbindService(mServiceConnection);
		}
		catch (Exception e)
		{
		}
	}

	private final ServiceConnection	mServiceConnection	= new ServiceConnection()
													{

														@Override
														public void onServiceDisconnected(ComponentName name)
														{

															// Cleared on disconnect so the next sensor-code
															// press rebinds.
															hasBind = false;
														}

														@Override
														public void onServiceConnected(ComponentName name, IBinder service)
														{
															Log.e("remindDialogActiivty2", "in onServiceConnected...");
															hasBind = true;

														}
													};

	public void resetEventCode()
	{
		// Operation 6 carries no other data.
		Bundle extr = new Bundle();
		extr.putInt("ble_operation", 6);
		CalService.notifyBleOp(RemindDialogActivity.this, extr);
	}
}

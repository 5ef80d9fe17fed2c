/*
 * Scans a QR code or barcode with the camera, or decodes one from a picked image, and acts on the
 * text found. Launchers set a style extra and may add tag and devicesType extras; onCreate reads
 * them, and chooseStyle adjusts the layout. Every decoded text, from the camera or an image, goes
 * through disposeResult, which returns it to the caller, starts a QR login, opens a web page or
 * binds a device. Requests run on a worker thread, and scanning restarts on the UI thread after an
 * exception.
 */
package so.ttq.tv3.hardware.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import so.ttq.R;
import so.ttq.activites.WebActivityTest;
import so.ttq.base.BaseSubActivity;
import so.ttq.tv3.hardware.protocol.PostBindDeviceProtocol;
import so.ttq.tv3.hardware.protocol.QRLoginProtocol;
import so.ttq.utils.LogUtils;
import so.ttq.utils.THintUtil;
import so.ttq.utils.TOnlyMarkUtil;
import so.ttq.v3.activites.sendshare.DialogMultimediaPhotoHelper;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;
import so.ttq.v3.utils.ActionBarUtils;
import so.ttq.v4.permissions.PermissionTools;
import so.ttq.v4.tools.CommonTools;

public class TTQScanActivity extends BaseSubActivity implements QRCodeView.Delegate
{

    /**
     * Key for both the Intent extra and the saved state that holds the style; when it is absent,
     * both onCreate branches fall back to STYLE_NORMALL.
     */
    static final String KEY_STYLE = "QRCodeAty.Key:Style";

    static final int STYLE_NORMALL = 1;
    static final int STYLE_DEVICE = 2;

    /**
     * Generated once per activity instance, so every bind request sent from one screen carries the
     * same value.
     */
    private String codeId = "" + TOnlyMarkUtil.random(9999999999L, 1000000000L);


    /**
     * Scanned text with this prefix is treated as a login request, and its parameters, split by
     * CommonTools.urlSplit, go to qrLogin.
     */
    private static final String LoginStart = "ttq://account/login.html?";

    private ZXingView mQRCodeView;

    private String devicesid;

    private int style;

    /**
     * Request code that tagInto uses when the caller wants a result back.
     */
    public static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;
    private LinearLayout ly_root;
    private TextView qrCodeNormallTv;
    private EditText ed_devicesid;
    private TextView tvDevicesTitle;
    private int devicesType;
    /**
     * Read from the tag extra; FromWeb makes both scans and the bind button hand the text back to
     * the caller instead of acting on it.
     */
    private int webTag;                      //0 app内部  11 web
    public static final int FromWeb = 11;
    public static final int FromLogin = 22;     //登录

    /**
     * Asks for camera permission before opening the scanner in normal style. The context must be a
     * FragmentActivity, and an Activity when isBack is true, or the casts fail. Nothing starts
     * unless every permission was granted. With isBack, the caller receives the result under
     * REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY.
     */
    public static void tagInto(final Context context, final int tag, final boolean isBack)
    {
        PermissionTools.init((FragmentActivity) context, ResourcesUtil.getString(R.string.permission_tips_camera_qrcode), new PermissionTools.OnRequestListener()
        {
            @Override
            public void onSuccess(boolean isAllPermissionOk)
            {
                if (isAllPermissionOk)
                {
                    Intent intent = new Intent(context, TTQScanActivity.class);
                    intent.putExtra(KEY_STYLE, STYLE_NORMALL);
                    intent.putExtra("tag", tag);

                    if (isBack)
                    {
                        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY);
                    } else
                    {
                        context.startActivity(intent);
                    }
                }
            }
        }, "android.permission.CAMERA");

    }

    /**
     * These Intent factories differ only in the style they store; none sets tag or devicesType, so
     * onCreate reads them as 0 and 1.
     */
    public static Intent createNormallIntent(Context context)
    {

        Intent intent = new Intent(context, TTQScanActivity.class);

        intent.putExtra(KEY_STYLE, STYLE_NORMALL);

        return intent;

    }

    @SuppressWarnings("WeakerAccess")
    public static Intent createDeviceIntent(Context context)
    {
        Intent intent = new Intent(context, TTQScanActivity.class);

        intent.putExtra(KEY_STYLE, STYLE_DEVICE);

        return intent;
    }

    static Intent createIntent(Context context, int style)
    {

        Intent intent = new Intent(context, TTQScanActivity.class);

        intent.putExtra(KEY_STYLE, style);

        return intent;
    }


    /**
     * Saving the style lets a recreated activity take it from the bundle instead of the Intent.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {

        outState.putInt(KEY_STYLE, style);

        super.onSaveInstanceState(outState);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_album, menu);


        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        // Opens the photo picker for a single image, and the chosen path is passed to
        // handleQRCodeImageSelected.
        if (item.getItemId() == R.id.id_menu_1)
        {
            DialogMultimediaPhotoHelper.show(this, true, 1, this::handleQRCodeImageSelected);
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);


        if (savedInstanceState != null)
        {

            style = savedInstanceState.getInt(KEY_STYLE, STYLE_NORMALL);


        } else
        {

            style = getIntent().getIntExtra(KEY_STYLE, STYLE_NORMALL);

        }
        // These two extras are read from the Intent even on recreation; they default to type 1 and
        // tag 0, the non-web case.
        devicesType = getIntent().getIntExtra("devicesType", 1);
        webTag = getIntent().getIntExtra("tag", 0);
        setContentView(R.layout.activity_ttq_scan);

        ActionBarUtils.initToolbarAndSetTitleText(this, R.string.ttqscan_title);


        mQRCodeView = (ZXingView) findViewById(R.id.zxingview);
        mQRCodeView.setDelegate(this);

        ly_root = (LinearLayout) findViewById(R.id.id_ly_root);


        qrCodeNormallTv = (TextView) findViewById(R.id.app_qrcode_normall_tv);
        ed_devicesid = (EditText) findViewById(R.id.ed_devices_id);
        tvDevicesTitle = (TextView) findViewById(R.id.tv_devices_title);


        // chooseStyle must run after all views are found, since it changes their visibility and
        // the scanner's mode.
        chooseStyle();
        findViewById(R.id.id_tv_bind).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The typed text is trimmed. For FromWeb it is returned even when empty; otherwise
                // an empty id shows a hint and no request is sent.
                devicesid = ed_devicesid.getText().toString().trim();
                if (webTag == FromWeb)
                {
                    Intent intent = new Intent();
                    intent.putExtra("result", devicesid);
                    setResult(RESULT_OK,intent);
                    finish();

                } else
                 {
                    if (devicesid.equals(""))
                    {
                       THintUtil.t("请输入正确的设备ID");
                    } else
                    {
                        bindDevice();
                    }
                }

            }
        });
    }

    /**
     * Normal style shows only the normal hint text. Device style shows the manual entry row, and
     * device type 4 also switches the scanner to barcodes and asks for an SN.
     */
    private void chooseStyle()
    {
        if (STYLE_NORMALL == style)
        {
            qrCodeNormallTv.setVisibility(View.VISIBLE);

        } else if (STYLE_DEVICE == style)
        {
            ly_root.setVisibility(View.VISIBLE);
            if (devicesType == 4)
            {
                mQRCodeView.changeToScanBarcodeStyle();
                tvDevicesTitle.setText("SN:");
                ed_devicesid.setHint("请输入设备SN码");
            }

        }


    }


    /**
     * Scanning starts again on every resume, and onStop releases the camera, so the camera is free
     * whenever the screen is hidden.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        mQRCodeView.startSpotAndShowRect();
    }


    @Override
    protected void onStop()
    {
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy()
    {
        mQRCodeView.onDestroy();
        super.onDestroy();
    }

    /**
     * Only the first path is used; a null or empty list or path does nothing, and decoding runs in
     * QRIMGAsyncTask off the main thread.
     */
    private void handleQRCodeImageSelected(List<String> resultList)
    {
        if (resultList == null || resultList.size() == 0)
        {
            return;
        }

        String picturePath = resultList.get(0);


        if (picturePath != null && !picturePath.equals(""))
        {
            new QRIMGAsyncTask(this, picturePath).execute();
        }

    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark)
    {

    }

    private void vibrate()
    {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    /**
     * Each successful scan vibrates for 200 ms before the text is handled the same way as an image
     * result.
     */
    @Override
    public void onScanQRCodeSuccess(String nick)
    {
        LogUtils.d("onScanQRCodeSuccess: 扫描结果: " + nick);
        vibrate();


        disposeResult(this, nick);


    }


    @Override
    public void onScanQRCodeOpenCameraError()
    {
        LogManager.e("打开相机出错");
    }


    /**
     * Runs the bind on a worker thread. On success the result is RESULT_OK with no data and the
     * screen closes. On a failure reply or an exception a hint is shown and scanning restarts
     * through runOnUiThread, because the view must be touched on the UI thread.
     */
    public void bindDevice()
    {
        //先暂停扫描，防止重复请求
        mQRCodeView.stopSpot();
        ThreadUtil.execute(new Runnable()
        {
            @Override
            public void run()
            {

                // The id is uppercased, so a typed ab12 is sent as AB12, together with this
                // screen's codeId and device type.
                Protocol protocol = new PostBindDeviceProtocol(devicesid.toUpperCase(), codeId, devicesType);


                try
                {
                    AppDataParcel dataParcel = protocol.submit();
                    if (dataParcel.isSucceed())
                    {
                        setResult(RESULT_OK);
                        finish();

                    } else
                    {

                        THintUtil.t(dataParcel.message());

                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                mQRCodeView.startSpot();
                            }
                        });

                    }

                } catch (Protocol.ProtocolException ex)
                {
                    ex.printStackTrace();
                    THintUtil.t("数据异常，重新扫描");
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            mQRCodeView.startSpot();
                        }
                    });
                }


            }
        });


    }

    /**
     * Sends the login request with the parameters parsed from the scanned login text, on a worker
     * thread so the scan callback is not blocked; the server message is shown for both success and
     * failure replies.
     */
    public void qrLogin(final Map<String, String> params)
    {
        ThreadUtil.execute(new Runnable()
        {
            @Override
            public void run()
            {
                // The screen closes only on success. A failure shows the server message, and an
                // exception shows a hint and restarts scanning.
                Protocol protocol = new QRLoginProtocol(params, 1);


                try
                {
                    AppDataParcel dataParcel = protocol.submit();

                    THintUtil.t(dataParcel.message());
                    if (dataParcel.isSucceed())
                    {
                        finish();
                    }

                } catch (Protocol.ProtocolException ex)
                {
                    ex.printStackTrace();
                    THintUtil.t("数据异常，重新扫描");
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            mQRCodeView.startSpot();
                        }
                    });
                }
            }
        });


    }

    /**
     * Handles decoded text in a fixed order. Web callers get it back unchanged and the screen
     * closes. Otherwise the login prefix goes to qrLogin, an http or https address opens in
     * WebActivityTest and closes this screen, and any other non-empty text is a device id. Type 1
     * binds any id, while type 4 binds only an id of exactly 11 characters, so a 10-character SN
     * sends nothing. devicesid is overwritten for every result, login and web ones included.
     */
    private void disposeResult(Activity activity, String result)
    {

        devicesid = result;
        //web
        if (webTag == FromWeb)
        {
            Intent intent = new Intent();
            intent.putExtra("result", devicesid);
            activity.setResult(RESULT_OK, intent);
            activity.finish();
        }
        else
        {
            if (result.startsWith(LoginStart))
            {
                if (result.startsWith(LoginStart))
                {
                    qrLogin(CommonTools.urlSplit(result));
                }

            } else if (result.startsWith("http://") || result.startsWith("https://"))
            {
                WebActivityTest.into(activity, result);
                finish();
            } else if (!TextUtils.isEmpty(devicesid))
            {
                if (devicesType == 1)
                {
                    bindDevice();
                } else if (devicesType == 4 && devicesid.length() == 11)
                {
                    bindDevice();
                }

            }
        }


    }


    /**
     * Decodes a picked image off the main thread. The activity is held weakly, so a pending task
     * does not keep a closed screen alive, and the result is dropped once the activity is gone.
     */
    class QRIMGAsyncTask extends AsyncTask<Void, Void, String>
    {

        private String picturePath;
        private WeakReference<Context> weakReference;

        public QRIMGAsyncTask(Context context, String picturePath)
        {
            this.picturePath = picturePath;
            this.weakReference = new WeakReference<Context>(context);
        }

        @Override
        protected String doInBackground(Void... params)
        {

            return QRCodeDecoder.syncDecodeQRCode(picturePath);
        }

        @Override
        protected void onPostExecute(String result)
        {

            Activity activity = (Activity) weakReference.get();

            if (activity == null)
            {
                return;
            }

            // A null or empty result means no code was found in the image; otherwise the text
            // takes the same path as a camera scan.
            if (TextUtils.isEmpty(result))
            {
                THintUtil.t("未发现二维码");
            } else
            {
                disposeResult(activity, result);
            }
        }
    }

}

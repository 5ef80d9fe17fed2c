/*
 * Builds the food-library home screen and drives a photo-based food recognition flow. A header row
 * of shortcuts is inserted at index 0 of a vertical container, and category sections fetched on a
 * worker thread are inserted after it. The AI entry runs a chain of steps: camera permission,
 * Bluetooth and location checks, an optional advert screen, then the custom camera.
 * onActivityResult moves the chain forward by request code. The photo's compressed path is sent
 * through BgRecordEditorViewModel, and its LiveData result is observed once and shown in a dialog.
 */
package so.ttq.tv3.foodlib.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qingniu.qnble.utils.BleUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.base.BaseSubActivity;
import so.ttq.dialog.imp.GuideDialog2;
import so.ttq.manager.WrapContentGridLayoutManager;
import so.ttq.net.outdated.NetAiFood;
import so.ttq.tv3.foodlib.adapter.FoodLibIndexAdapter;
import so.ttq.tv3.foodlib.bean.FoodLibTypeEntity;
import so.ttq.tv3.foodlib.protocol.GetFoodlibIndexProtocol;
import so.ttq.ui.GuideView;
import so.ttq.ui.viewmodels.BgRecordEditorViewModel;
import so.ttq.ui.viewmodels.ViewRequest;
import so.ttq.utils.THintUtil;
import so.ttq.v3.NetResult;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;
import so.ttq.v4.permissions.PermissionTools;
import so.ttq.v4.tools.BalanceConnectTools;
import so.ttq.v4.tools.GlideEngine;
import so.ttq.v4.ui.ai.AIAdvertActivity;
import so.ttq.v4.ui.ai.AIAdvertViewModel;
import so.ttq.v4.ui.camera.CustomCameraActivity;
import so.ttq.v4.ui.dlgs.AwaitHintDlg;
import so.ttq.v4.ui.dlgs.ai.AiFoodDlgFgmt;
import so.ttq.v4.ui.dlgs.common.CommonDlg;
import so.ttq.v4.ui.dlgs.common.CommonDlgFgmt;
import so.ttq.v4.ui.dlgs.common.CommonViewModel;

/**
 * 食物库首页
 */
public class FoodLibIndexActivity extends BaseSubActivity implements View.OnClickListener {

    private ImageView img_back, img_food_list;
    private LinearLayout ly_toolbar, ly_layout, ly_compute, ly_foodlist, ly_food, ly_ai;
    private AIAdvertViewModel viewModel;
    /**
     * Request codes that onActivityResult uses to tell which step of the recognition chain has
     * returned, so it knows which step comes next.
     */
    public static final int REQUEST_LOCATION_CODE = 1;
    public static final int REQUEST_CAMERA_CODE = 2;
    public static final int REQUEST_ADVERT_CODE = 3;

    public static final int REQUEST_BLUETOOTH_CODE = 4;
    /**
     * Created in initViewModel; disposeAIDiscern both observes its AI result and starts the upload
     * through it.
     */
    private BgRecordEditorViewModel mBgRecordEditorViewModel;

    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foodlib_index);

        img_back = (ImageView) findViewById(R.id.id_food_detial_img_back);
        img_back.setOnClickListener(this);
        ly_toolbar = (LinearLayout) findViewById(R.id.id_food_toolbar);
        ly_toolbar.setOnClickListener(this);

        ly_layout = (LinearLayout) findViewById(R.id.id_linearlayout_01);
        // Inflated with no parent, which is why InflateParams is suppressed. It is added at index
        // 0 so that category sections can be placed at index i + 1 after it.
        View head_View = LayoutInflater.from(this).inflate(R.layout.item_foodlib_top_layout, null);
        ly_compute = (LinearLayout) head_View.findViewById(R.id.id_ly_compute);
        ly_foodlist = (LinearLayout) head_View.findViewById(R.id.id_ly_food_list);
        ly_food = (LinearLayout) head_View.findViewById(R.id.id_ly_food);
        ly_ai = (LinearLayout) head_View.findViewById(R.id.id_ly_ai);
        img_food_list = (ImageView) head_View.findViewById(R.id.id_img_food_list);
        ly_compute.setOnClickListener(this);
        ly_foodlist.setOnClickListener(this);
        ly_food.setOnClickListener(this);
        ly_ai.setOnClickListener(this);

        ly_layout.addView(head_View, 0);
        getTypeData();
        // The guide anchors on img_food_list from the header, so the header must be inflated
        // before this call.
        showGuide();
        // Both view models are only used later, from click handlers and activity results, so
        // creating them after the fetch has started is enough.
        this.initViewModel();
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(AIAdvertViewModel.class);

        mBgRecordEditorViewModel = new ViewModelProvider(this).get(BgRecordEditorViewModel.class);
    }

    private void showGuide() {
        GuideDialog2 guideDialog2 = new GuideDialog2(this);
        guideDialog2.showGuide(img_food_list, getString(R.string.food_guide11), 80, GuideView.Direction.LEFT_BOTTOM, 0, 20, false);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_food_detial_img_back) {
            finish();
        } else if (v.getId() == R.id.id_food_toolbar) {//搜索
            FoodLibSearchActivity.into(this);
        } else if (v.getId() == R.id.id_ly_compute) {
            FoodLibCarbonComputerActivity.into(this);
        } else if (v.getId() == R.id.id_ly_food_list) {//食物清单
            FoodLibFoodListActivity.into(this);
        } else if (v.getId() == R.id.id_ly_food) {//我的食物表
            FoodLibMyFoodActivity.into(this);
        } else if (v.getId() == R.id.id_ly_ai) {//AI识别
            selectPhoto();
        }
    }

    @SuppressLint("InflateParams")
    private void getTypeData() {
        ThreadUtil.execute(new Runnable() {

            @Override
            public void run() {
                final GetFoodlibIndexProtocol protocol = new GetFoodlibIndexProtocol(0);
                try {
                    // A blocking network call, so it runs inside ThreadUtil's runnable. A failed
                    // parcel is ignored without any message, and only ProtocolException is caught.
                    AppDataParcel dataParcel = (AppDataParcel) protocol.submit();
                    if (dataParcel.isSucceed()) {
                        final List<FoodLibTypeEntity> foodLibEntities = GsonSupport.IMPL.parseJson(dataParcel.getDataString(), new TypeToken<List<FoodLibTypeEntity>>() {
                        }.getType());
                        // The fetch can finish after the user has left the screen, so UI work is
                        // skipped when the activity is destroyed or finishing.
                        if (isDestroyed()) return;
                        if (isFinishing()) return;
                        runOnUiThread(new Runnable() {
                            @SuppressLint("InflateParams")
                            @Override
                            public void run() {
                                // Each category is inserted at i + 1 so sections keep the server's
                                // order after the header. For example, three categories land at
                                // indexes 1, 2 and 3.
                                for (int i = 0; i < foodLibEntities.size(); i++) {
                                    FoodLibTypeEntity entity = foodLibEntities.get(i);
                                    View view = LayoutInflater.from(FoodLibIndexActivity.this).inflate(R.layout.item_foodlib_layout, null);
                                    TextView textView_title = (TextView) view.findViewById(R.id.id_textview_titel_1);
                                    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.id_recyclerview_1);
                                    recyclerView.setFocusableInTouchMode(false);
                                    recyclerView.requestFocus();
                                    View view_01 = view.findViewById(R.id.id_view_01);
                                    ly_layout.addView(view, i + 1);
                                    // A three-column grid whose vertical scrolling is turned off,
                                    // so the grid does not scroll on its own inside the page.
                                    recyclerView.setLayoutManager(new WrapContentGridLayoutManager(FoodLibIndexActivity.this, 3) {
                                        @Override
                                        public boolean canScrollVertically() {
                                            return false;
                                        }
                                    });
                                    textView_title.setText(entity.title);
                                    FoodLibIndexAdapter adapter = new FoodLibIndexAdapter(entity.subCategoryList);
                                    recyclerView.setAdapter(adapter);
                                    // Only the last section hides its id_view_01. INVISIBLE keeps
                                    // its space in the layout. With 3 categories, this is true
                                    // only when i is 2.
                                    if (foodLibEntities.size() == i + 1) {
                                        view_01.setVisibility(View.INVISIBLE);
                                    }
                                }
                            }
                        });
                    }
                } catch (Protocol.ProtocolException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void into(Context context) {
        context.startActivity(enterIntent(context));
    }

    public static Intent enterIntent(Context context) {
        return new Intent(context, FoodLibIndexActivity.class);
    }

    /**
     * Asks the user to enable Bluetooth and location. Only confirm leads on, dismissing the dialog
     * and entering checkLocationPermission. Nothing here reacts to cancel.
     */
    public void openBluetoothDialog() {
        CommonDlg commonDlg = new CommonDlg();
        commonDlg.setContent("连接食物秤，需打开蓝牙、定位权限，是否去打开？");
        commonDlg.setCancel("取消");
        commonDlg.setConfirm("打开");
        commonDlg.setClose(false);
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        CommonViewModel commonViewModel = viewModelProvider.get(CommonViewModel.class);
        // The dialog texts are stored on the activity-scoped CommonViewModel before the fragment
        // is created and shown.
        commonViewModel.setCommonDlg(commonDlg);
        CommonDlgFgmt commonDlgFgmt = new CommonDlgFgmt();
        commonDlgFgmt.setConfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDlgFgmt.dismiss();
                checkLocationPermission();
            }
        });
        commonDlgFgmt.show(getSupportFragmentManager(), null);
    }

    /**
     * If the location service is off, the settings screen is opened, and its return re-enters this
     * method through REQUEST_LOCATION_CODE. From Android S onward, the Bluetooth scan and connect
     * permissions are requested together with location. A denial ends the chain without any
     * message.
     */
    private void checkLocationPermission() {
        if (!BalanceConnectTools.checkLocationService(this)) {
            openLocationService();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PermissionTools.init(this, ResourcesUtil.getString(R.string.permission_tips_bluetooth_scan), new PermissionTools.OnRequestListener() {
                    @Override
                    public void onSuccess(boolean success) {
                        if (!success)
                            return;
                        openBluetoothOrAdvert();
                    }
                }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
            } else {
                PermissionTools.init(this, ResourcesUtil.getString(R.string.permission_tips_bluetooth_scan), new PermissionTools.OnRequestListener() {
                    @Override
                    public void onSuccess(boolean success) {
                        if (!success)
                            return;
                        openBluetoothOrAdvert();
                    }
                }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            }
        }
    }

    /**
     * If Bluetooth is off, or its state cannot be read because a SecurityException is thrown, the
     * user is sent to the system enable request or to Bluetooth settings. Both return under
     * REQUEST_BLUETOOTH_CODE. Otherwise the advert step follows at once.
     */
    private void openBluetoothOrAdvert() {
        try {
            if (!BleUtils.isEnable(this)) {
                startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_BLUETOOTH_CODE);
                return;
            }
        } catch (SecurityException securityException) {
            securityException.printStackTrace();
            startActivityForResult(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS), REQUEST_BLUETOOTH_CODE);
            return;
        }
        openAIAdvert();
    }

    private void openLocationService() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, REQUEST_LOCATION_CODE);
    }

    /**
     * The first three branches act whatever the resultCode is, so declining Bluetooth or closing
     * the advert still moves on toward the camera. Only the camera result requires RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从开启定位回调
        if (requestCode == REQUEST_LOCATION_CODE) {
            boolean value = BalanceConnectTools.checkLocationService(this);
            // Location turned on: go back through the permission step. Still off: skip ahead to
            // the advert and camera without Bluetooth.
            if (value)
                checkLocationPermission();
            else {
                openAIAdvert();
            }
        }
        if (requestCode == REQUEST_BLUETOOTH_CODE) {
            openAIAdvert();
        }
        if (requestCode == REQUEST_ADVERT_CODE) {
            openCustomCamera();
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    // 拍照结果回调，取压缩后的路径
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (!selectList.isEmpty()) {
                        String path = selectList.get(0).getCompressPath();
                        disposeAIDiscern(path);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void openAIAdvert() {
        // The advert screen is shown while the stored count is 0, 1 or 2. From 3 onward the camera
        // opens directly. After the advert, REQUEST_ADVERT_CODE leads to openCustomCamera.
        if (viewModel.getAiAdvertCount() > 2) {
            openCustomCamera();
        } else {
            AIAdvertActivity.into(this, REQUEST_ADVERT_CODE);
        }
    }

    private void openCustomCamera() {
        // Sets PictureSelector options: image only, single selection, custom camera, no crop,
        // compression on. The capture screen itself is CustomCameraActivity, started next under
        // REQUEST_CAMERA_CODE, and its result is read back with
        // PictureSelector.obtainMultipleResult.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isUseCustomCamera(true)
                .isEnableCrop(false)
                .isCompress(true);
        CustomCameraActivity.into(this, REQUEST_CAMERA_CODE);
    }

    /**
     * Entry point of the AI chain. After camera permission is granted, the scale-connection checks
     * decide the route: if they already pass, go straight to the advert or camera; otherwise go
     * through the location and Bluetooth steps.
     */
    private void selectPhoto() {
        PermissionTools.init(this, ResourcesUtil.getString(R.string.permission_tips_camera_and_storage_to_photo), new PermissionTools.OnRequestListener() {
            @Override
            public void onSuccess(boolean success) {
                if (!success)
                    return;
                //判断蓝牙
                if (BalanceConnectTools.checkConnectBleCondition(FoodLibIndexActivity.this)) {
                    openAIAdvert();
                } else {
                    checkLocationPermission();
                }
            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * The observer is registered before the upload starts, so the result cannot arrive unobserved.
     * It removes itself on the first value, so repeated scans do not pile up observers.
     */
    private void disposeAIDiscern(String path) {
        if (TextUtils.isEmpty(path)) {
            THintUtil.t("未识别到食物");
            return;
        }
        AwaitHintDlg hintDlg = AwaitHintDlg.newInstance(getString(R.string.app_ai_food_aiing_hint));
        // Not cancelable, so the wait hint stays up until the observer dismisses it.
        hintDlg.setCancelable(false);
        LiveData<NetResult<ArrayList<NetAiFood>>> liveData = mBgRecordEditorViewModel.getAiResult();
        liveData.observe(this, new Observer<NetResult<ArrayList<NetAiFood>>>() {
            @Override
            public void onChanged(NetResult<ArrayList<NetAiFood>> netAiFoodNetResult) {
                //收到一次后移除
                liveData.removeObserver(this);
                hintDlg.dismiss();
                // A null result means a network failure. A retCode other than 1 shows the server's
                // msg. A non-empty list shows only its first food. An empty list counts as a
                // recognition failure.
                if (netAiFoodNetResult == null) {
                    THintUtil.t(ResourcesUtil.getString(R.string.network_connection_fails_please_retry));
                } else if (netAiFoodNetResult.retCode != 1) {
                    THintUtil.t(netAiFoodNetResult.msg);
                } else if (!netAiFoodNetResult.data.isEmpty()) {
                    NetAiFood netAiFood = netAiFoodNetResult.data.get(0);
                    //识别图优先展示
                    showAiFoodDialog(netAiFood, TextUtils.isEmpty(netAiFood.title_img) ? path : netAiFood.title_img);
                } else {
                    THintUtil.t("识别失败");
                }
            }
        });
        hintDlg.show(getSupportFragmentManager(), null);

        // The photo file is wrapped in a ViewRequest and handed to the view model, which publishes
        // its answer through getAiResult.
        ViewRequest<File> request = new ViewRequest<>();
        request.setData(new File(path));
        mBgRecordEditorViewModel.doAiImage(request);
    }

    public void showAiFoodDialog(NetAiFood netAiFood, String path) {
        new AiFoodDlgFgmt().setData(netAiFood).setImagePath(path).show(getSupportFragmentManager(), null);
    }
}

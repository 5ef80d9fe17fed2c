/*
 * Runs the image selector as a chain of activity results. A fresh start offers camera or gallery,
 * and cancelling that choice closes the activity. Picked images are copied to cache files. Single
 * selection stores one source path in the presenter and passes it through optional system crop and
 * preview, while multiple selection goes straight to disposeResult. disposeResult downsizes large
 * images on a background thread and finishes with RESULT_OK and a list of file paths. The
 * presenter holds the selection type, max count, source path and result list that these steps
 * share, so setSourcePath must run before disposeActions reads the path.
 */
package so.ttq.v3.activites.photo.selector;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import cn.pelnovia.talnelor.android.tools.utils.BitmapUtil;
import cn.pelnovia.talnelor.t.tools.helper.DialogHelper;
import cn.pelnovia.talnelor.t.tools.utils.IOUtil;
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.base.BaseSubActivity;
import so.ttq.factory.DialogFactory;
import so.ttq.utils.BitUtil;
import so.ttq.utils.BitmapUtils;
import so.ttq.utils.StorageAccessHelper;
import so.ttq.utils.ToastUtils;
import so.ttq.v3.activites.photo.selector.PhotoSelectorContarct.OnCallback;
import so.ttq.v3.activites.photo.selector.imp.PhotoSelectorPresenterImp;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.v3.utils.SystemCameraUtil;
import so.ttq.v4.permissions.PermissionTools;

/**
 * 系统图库
 */
public class PhotoSelectorAcitivty extends BaseSubActivity implements PhotoSelectorContarct.OnCallback, View.OnClickListener {

    /**
     * Extra key for the ArrayList of file paths returned in the result Intent.
     */
    public static final String RESULT = PhotoSelectorAcitivty.class.getCanonicalName() + ".Results";

    @Deprecated
    public static final int REQUEST_CODE = 600;
    /**
     * Request codes for the system crop and camera screens, whose results are routed in
     * onActivityResult.
     */
    final static int REQUEST_CODE_OPEN_SYSTEM_CORP = 601, REQUEST_CODE_OPEN_SYSTEM_CAMERA = 602;

    /// 启动选择动作（1.系统内置的裁剪 2.图片编辑 3....）
    public static final int ACTIONS_SYSTEM_CROP = 1;
    /**
     * Bit flags combined with OR; a step runs only when the bit is in both mActions from the
     * intent and the requestActions passed to disposeActions.
     */
    public static final int ACTIONS_EDIT = 1 << 1;
    public static final int ACTIONS_PREVIEW = 1 << 2;

    /// 控制参数
    final static int TARGET_WIDTH = 960,
            TARGET_HEIGHT = 1280,
            TARGET_SIZE = 300;
    /// 输入参数
    static final String TAG_SELECTION_TYPE = PhotoSelectorAcitivty.class.getCanonicalName() + ".SelectionType",
            TAG_MAX_COUNT           = PhotoSelectorAcitivty.class.getCanonicalName() + ".MaxCount",
            TAG_ACTIONS             = PhotoSelectorContarct.class.getCanonicalName() + ".Actions",
            TAG_ASPECT_X            = PhotoSelectorContarct.class.getCanonicalName() + ".AspectX",
            TAG_ASPECT_Y            = PhotoSelectorContarct.class.getCanonicalName() + ".AspectY",
            TAG_OUTPUT_X            = PhotoSelectorContarct.class.getCanonicalName() + ".OutputX",
            TAG_OUTPUT_Y            = PhotoSelectorContarct.class.getCanonicalName() + ".OutputY";
    private PhotoSelectorContarct.Presenter mPresenter;
    /**
     * Copied from intent extras in onCreate, each 0 when absent, and passed on unchanged to the
     * system crop.
     */
    private int mActions, mAspectX, mAspectY, mOutputX, mOutputY;
    private TextView mCommit;

    @Deprecated
    public static void into(Activity activity, @PhotoSelectorContarct.SelectionType int type, int actions, int maxCount, int aspectX, int aspectY,
                            int outputX, int outputY) {
        // The deprecated form always uses REQUEST_CODE 600 for the caller's onActivityResult.
        into(activity, type, actions, maxCount, aspectX, aspectY, outputX, outputY, REQUEST_CODE);
    }

    public static void into(Activity activity, @PhotoSelectorContarct.SelectionType int type, int actions, int maxCount, int aspectX, int aspectY,
                            int outputX, int outputY, int requestCode) {
        Intent intent = createIntent(activity, type,
                actions, maxCount,
                aspectX, aspectY,
                outputX, outputY);
        activity.startActivityForResult(intent, requestCode);
    }

    public static Intent createIntent(Context context, @PhotoSelectorContarct.SelectionType int type, int actions, int maxCount, int aspectX, int aspectY,
                                      int outputX, int outputY) {
        Intent intent = new Intent(context, PhotoSelectorAcitivty.class);
        intent.putExtra(TAG_SELECTION_TYPE, type);
        intent.putExtra(TAG_MAX_COUNT, maxCount);

        // Preview is always enabled here, so actions of ACTIONS_SYSTEM_CROP (1) are stored as 5.
        intent.putExtra(TAG_ACTIONS, actions | ACTIONS_PREVIEW);

        intent.putExtra(TAG_ASPECT_X, aspectX);
        intent.putExtra(TAG_ASPECT_Y, aspectY);

        intent.putExtra(TAG_OUTPUT_X, outputX);
        intent.putExtra(TAG_OUTPUT_Y, outputY);

        return intent;
    }

    /**
     * Created as field initializers so registration happens during construction, before the
     * activity starts, as the Activity Result API requires; a cancelled pick gives a null uri,
     * which becomes an empty list.
     */
    private final ActivityResultLauncher<PickVisualMediaRequest> pickImageLauncher =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
                List<Uri> uris = new ArrayList<>();
                if (uri != null) {
                    uris.add(uri);
                }
                handlePickedImages(uris);
            });

    /**
     * The system picker itself allows up to 50 items, and handlePickedImages then trims to the
     * presenter's max count.
     */
    private final ActivityResultLauncher<PickVisualMediaRequest> pickImagesLauncher =
            registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(50), this::handlePickedImages);

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Presenter state goes into the bundle; onCreate still reads the action and crop settings
        // from the intent, and it restores only the presenter from the saved bundle.
        mPresenter.onSaveInstanceState(outState);

        outState.putInt(TAG_ACTIONS, mActions);
        outState.putInt(TAG_ASPECT_X, mAspectX);
        outState.putInt(TAG_ASPECT_Y, mAspectY);
        outState.putInt(TAG_OUTPUT_X, mOutputX);
        outState.putInt(TAG_OUTPUT_Y, mOutputY);

        super.onSaveInstanceState(outState);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_activity_photo_selector);

        findViewById(R.id.tv_back).setOnClickListener(this);

        // setting
        mCommit = findViewById(R.id.id_photo_selector_commit_button);
        mCommit.setOnClickListener(this);

        // data
        mPresenter = new PhotoSelectorPresenterImp();
        Intent intent = getIntent();
        mActions = intent.getIntExtra(TAG_ACTIONS, 0);
        mAspectX = intent.getIntExtra(TAG_ASPECT_X, 0);
        mAspectY = intent.getIntExtra(TAG_ASPECT_Y, 0);
        mOutputX = intent.getIntExtra(TAG_OUTPUT_X, 0);
        mOutputY = intent.getIntExtra(TAG_OUTPUT_Y, 0);

        @PhotoSelectorContarct.SelectionType
        int selectionType = intent.getIntExtra(TAG_SELECTION_TYPE, PhotoSelectorContarct.TYPE_SINGLE);
        mPresenter.setSelectionType(selectionType);
        mPresenter.setMaxCount(intent.getIntExtra(TAG_MAX_COUNT, 1));

        // After recreation the source dialog is skipped, so the chooser appears only on a fresh
        // start.
        if (savedInstanceState != null) {
            mPresenter.onRestoreInstanceState(savedInstanceState);
        } else {
            // 2 is TYPE_MULTIPLE, which chooses the multi-image picker.
            showPhotoSourceDialog(selectionType == 2);
        }
    }

    private void showPhotoSourceDialog(final boolean multiple) {
        // Item 0 opens the camera and item 1 the gallery picker; backing out of the dialog
        // finishes the activity with no result.
        new AlertDialog.Builder(this)
                .setItems(new CharSequence[]{getString(R.string.take_photos), getString(R.string.photo)}, (dialog, which) -> {
                    if (which == 0) {
                        openSystemCamera();
                    } else {
                        openSystemPicker(multiple);
                    }
                })
                .setOnCancelListener(dialog -> finish())
                .show();
    }

    private void openSystemPicker(boolean multiple) {
        PickVisualMediaRequest request = new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build();
        if (multiple) {
            pickImagesLauncher.launch(request);
        } else {
            pickImageLauncher.launch(request);
        }
    }

    private void handlePickedImages(List<Uri> uris) {
        List<String> paths = new ArrayList<>();
        try {
            // With 5 picked uris and max count 3, only the first 3 are copied; a copy failure
            // stops the loop but keeps the paths copied before it.
            int count = Math.min(uris.size(), mPresenter.getMaxCount());
            for (int i = 0; i < count; i++) {
                paths.add(StorageAccessHelper.copyImageUriToCache(this, uris.get(i)).getAbsolutePath());
            }
        } catch (Exception e) {
            ToastUtils.show("读取所选图片失败");
        }
        // Covers a cancelled pick and a failure before any copy succeeded.
        if (paths.isEmpty()) {
            finish();
            return;
        }
        // Single selection uses only the first path and starts crop or preview; multiple selection
        // skips both and goes to disposeResult.
        if (mPresenter.getSelectionType() == PhotoSelectorContarct.TYPE_SINGLE) {
            mPresenter.setSourcePath(paths.get(0));
            disposeActions(ACTIONS_SYSTEM_CROP | ACTIONS_EDIT | ACTIONS_PREVIEW);
        } else {
            disposeResult(paths);
        }
    }

    private void openSystemCamera() {
        PermissionTools.init(this, ResourcesUtil.getString(R.string.permission_tips_camera_and_storage_to_photo), new PermissionTools.OnRequestListener() {
            @Override
            public void onSuccess(boolean allGranted) {
                // If any permission is refused nothing happens, and the activity stays open with
                // no dialog.
                if (!allGranted) {
                    return;
                }
                String path = SystemCameraUtil.createPath(PhotoSelectorAcitivty.this);
                // Stored before launch so the camera result handler can hand the same file to
                // disposeActions.
                mPresenter.setSourcePath(path);
                if (-1
                        !=
                        SystemCameraUtil.callSystemCamera(PhotoSelectorAcitivty.this, path,
                                REQUEST_CODE_OPEN_SYSTEM_CAMERA)) {
                    ToastUtils.show("open camera error!!");
                }
            }
        }, Manifest.permission.CAMERA);
    }

    @Override
    public void onCallback(@OnCallback.ActionDef final int action, Bundle bundle) {
        switch (action) {
            case OnCallback.ACTION_ERROR_SELECTION_SIZE_FULL:
                ToastUtils.show(getString(R.string.text_photo_selector_overfulfil));
                break;
            case OnCallback.ACTION_COMPLETE:
                disposeResult(mPresenter.getResult());
                break;
            // Copies every selected model's path into the presenter's results through add, then
            // re-enters as ACTION_COMPLETE, which hands getResult to disposeResult.
            case OnCallback.ACTION_MULTIPLE_COMPLETE:
                ArrayList<PhotoSelectorContarct.Moled> moleds = mPresenter.getSelectionMoleds();
                int size = moleds.size();
                for (int i = 0;
                     i < size;
                     i++) {
                    String selectionPath = moleds.get(i).getPath();
                    mPresenter.add(selectionPath);
                }
                onCallback(OnCallback.ACTION_COMPLETE, null);
                break;
            case OnCallback.ACTION_MULTIPLE_FILTRATE:
                ArrayList<PhotoSelectorContarct.Moled> list = mPresenter.getSelectionMoleds();
                // The current selection is passed both as all images and as the selected set,
                // opening at position 0.
                PhotoSelectorPagerActivity.into(this, list, list, mPresenter.getMaxCount(), 0);
                break;
            case OnCallback.ACTION_MULTIPLE_SELECTION_SIZE_CHANGE:
                // This action and the two that read a path or position need a non-null bundle;
                // only ACTION_COMPLETE and ACTION_MULTIPLE_COMPLETE are sent with null here.
                displayCommit(bundle.getInt(PhotoSelectorContarct.View.TAG_SELECTION_SIZE));
                break;
            case OnCallback.ACTION_OPEN_SYSTEM_CAMERA:
                openSystemCamera();
                break;
            case OnCallback.ACTION_SINGLE_SELECTION_COMPLETE:
                // Follows the same route as a single picker result, storing the path and then
                // trying crop or preview.
                String selectionPath = bundle.getString(PhotoSelectorContarct.View.TAG_PATH);
                mPresenter.setSourcePath(selectionPath);

                disposeActions(ACTIONS_SYSTEM_CROP | ACTIONS_EDIT | ACTIONS_PREVIEW);
                break;
            case OnCallback.ACTION_MULTIPLE_INTO_PAGER_SELECTED:
                final int position = bundle.getInt(PhotoSelectorContarct.View.TAG_POSITION);
                PhotoSelectorPagerActivity.into(this,
                        mPresenter.getMoleds(),
                        mPresenter.getSelectionMoleds(),
                        mPresenter.getMaxCount(),
                        position);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_photo_selector_commit_button) {
            // The commit button always takes the multiple-selection completion route.
            onCallback(OnCallback.ACTION_MULTIPLE_COMPLETE, null);

        } else if (v.getId() == R.id.tv_back){
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results move the flow on, apart from request 603, which is handled below
        // for other result codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_OPEN_SYSTEM_CORP:
                    // By this point the source path already points at the crop output, so the
                    // preview shows the cropped image.
                    disposeActions(ACTIONS_EDIT | ACTIONS_PREVIEW);
                    break;
                case 603:
                    // 做清洗之后更新预览图
                    ArrayList<PhotoSelectorContarct.Moled> moleds = (ArrayList<PhotoSelectorContarct.Moled>) data.getSerializableExtra(PhotoSelectorPagerActivity.RESULT);
                    // The returned list replaces the selection before completing, so completion
                    // uses the edited selection.
                    mPresenter.setSelectionMoleds(moleds);
                    onCallback(OnCallback.ACTION_MULTIPLE_COMPLETE, null);
                    break;
                case 604:
                    disposeActions(ACTIONS_PREVIEW);
                    break;
                case 605:
                    // The current source path becomes the result, and completion sends it through
                    // disposeResult.
                    mPresenter.add(mPresenter.getSourcePath());
                    onCallback(OnCallback.ACTION_COMPLETE, null);
                    break;
                case REQUEST_CODE_OPEN_SYSTEM_CAMERA:
                    // The photo is at the source path set in openSystemCamera, and it goes through
                    // crop or preview like a picked image.
                    disposeActions(ACTIONS_SYSTEM_CROP | ACTIONS_EDIT | ACTIONS_PREVIEW);
                    break;
            }
        } else if (requestCode == 603) {
            ArrayList<PhotoSelectorContarct.Moled> moleds = (ArrayList<PhotoSelectorContarct.Moled>) data.getSerializableExtra(PhotoSelectorPagerActivity.RESULT);
            if (mPresenter != null) {
                // A null list leaves the earlier selection in place instead of clearing it.
                if (moleds != null) { // 这里如果空了就全清了
                    mPresenter.setSelectionMoleds(moleds);
                }
            }
        }
    }


    /**
     * 显示确定按钮,更新选择数量
     */
    void displayCommit(int size) {
        // With size 3 and max count 9 the button reads its label followed by (3/9); with size 0 it
        // shows the plain label and is disabled.
        mCommit.setVisibility(View.VISIBLE);
        StringBuilder sb = new StringBuilder(getString(R.string.text_photo_selector_commit));
        if (size != 0) {
            sb.append("(" + size + "/" + mPresenter.getMaxCount() + ")");
            mCommit.setEnabled(true);
        } else {
            mCommit.setEnabled(false);
        }

        mCommit.setText(sb.toString());
    }

    /**
     * 处理结果
     *
     * @see PhotoSelectorContarct.Presenter#getResult()
     */
    void disposeResult(final List<String> result) {
        final Dialog dialog = DialogFactory.optionDialog(this, DialogFactory.Type.BAR, 3);
        DialogHelper.showDialog(this, dialog);
        // Bitmap decoding and compression run off the UI thread while the progress dialog is
        // shown.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> newResult = new ArrayList<String>();
                int size = result.size();
                for (int i = 0; i < size; i++) {
                    String item = result.get(i);

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(item, options);
                    int imgWidth = options.outWidth;
                    int imgHeight = options.outHeight;
                    // Only images larger than 960 by 1280 on both sides are resized; an 800 by
                    // 2000 image is kept as is, and a file that can't be decoded reports -1 and is
                    // also kept.
                    if (!(imgWidth > TARGET_WIDTH && imgHeight > TARGET_HEIGHT)) {
                        newResult.add(item);
                        continue;
                    }
                    // For 2000 by 1500 the rate is 1500 / 1280 = 1.171875, giving 1706 by 1280.
                    float rate = calcCorpRate(TARGET_WIDTH, TARGET_HEIGHT, imgWidth, imgHeight);
                    imgWidth = (int) (imgWidth / rate);
                    imgHeight = (int) (imgHeight / rate);
                    try {
                        // The resized bitmap is written as a JPEG at quality 80 to a new file, and
                        // that file's path replaces the original in the result.
                        Bitmap bitmap = BitmapUtil.compressImage(BitmapUtils.getRotate2NormalBm(item, imgWidth, imgHeight), 300,
                                10);
                        String path = SystemCameraUtil.createPath(PhotoSelectorAcitivty.this);
                        FileOutputStream fos = new FileOutputStream(new File(path));

                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                        IOUtil.quietFlush(fos);
                        IOUtil.quietClose(fos);
                        bitmap.recycle();
                        newResult.add(path);

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        newResult.add(item);
                    }
                }

                DialogHelper.dismissDialog(PhotoSelectorAcitivty.this, dialog);
                // Setting the result and finishing run on the UI thread, and the paths keep the
                // input order.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent i = new Intent();
                        i.putStringArrayListExtra(RESULT, new ArrayList<String>(newResult));
                        setResult(RESULT_OK, i);
                        finish();

                    }
                });
            }
        }).start();




    }

    /**
     * Returns the factor by which both sides are divided, based on the shorter side of the image.
     * Example: 1200 by 1600 against 960 by 1280 takes the width branch, 1200 / 960 = 1.25, giving
     * 960 by 1280. On a square image both branches match and the width ratio wins, and the result
     * is 1 unless both sides exceed the target.
     */
    float calcCorpRate(int tw, int th, int rw, int rh) {

        float rate = 1;
        if (rw > tw && rh > th) {
            float max = Math.min(rh, rw);
            if (max == rh) {
                rate = (float) rh / th;
            }

            if (max == rw) {
                rate = (float) rw / tw;
            }
        }

        return rate;
    }

    /**
     * 处理Action,req:{@link #REQUEST_CODE_OPEN_SYSTEM_CORP}
     *
     * @param requestActions 本次需要执行的Action
     * @see #ACTIONS_SYSTEM_CROP
     * @see #ACTIONS_EDIT
     * @see #ACTIONS_PREVIEW
     */
    void disposeActions(int requestActions) {
        // Crop and preview are exclusive branches: when both are allowed, crop runs now and
        // preview runs later from the crop result. Only these two bits are tested here.
        if (BitUtil.isContains(mActions, ACTIONS_SYSTEM_CROP)
                &&
                BitUtil.isContains(requestActions, ACTIONS_SYSTEM_CROP)) {
            String srcPath = mPresenter.getSourcePath();

            int requestCode = REQUEST_CODE_OPEN_SYSTEM_CORP;
            // 旧路径作为源,新路径作为输出
            String newPath = SystemCameraUtil.createCropPath(this);
            mPresenter.setSourcePath(newPath);

            Uri inputUri;
            // From API 24 the input is shared as a content URI through the app's FileProvider,
            // because file URIs handed to other apps are rejected there.
            if (Build.VERSION.SDK_INT >= 24) {
                inputUri = FileProvider.getUriForFile(this,
                            "so.ttq.fileProvider",
                            new File(srcPath));
            } else {
                inputUri = Uri.fromFile(new File(srcPath));
            }

            SystemCameraUtil.callSystemCrop(this,
                    inputUri,
                    Uri.fromFile(new File(newPath)),
                    mAspectX, mAspectY,
                    mOutputX, mOutputY,
                    requestCode);
        } else
        if (BitUtil.isContains(mActions, ACTIONS_PREVIEW)
                &&
                BitUtil.isContains(requestActions, ACTIONS_PREVIEW)){
            PhotoSelectorPreviewActivity.into(this, mPresenter.getSourcePath());

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GlideHelper.clearAction(this);

    }
}

/*
 * Shows a CameraX preview, takes one photo into a file, and lets the user confirm it, retake it or
 * pick an image from the gallery instead. The controller, the flash state and the current output
 * file are fields shared by the click handler and its helpers. createImageFile also writes
 * config.cameraPath, which the confirm path reads later. initCamera must succeed before any camera
 * button is used, because those handlers call the controller without a null check. On confirm, the
 * file path goes back either through the base class's camera dispatch or as this activity's
 * result.
 */
package so.ttq.v4.ui.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.view.CameraController;
import androidx.camera.view.LifecycleCameraController;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.luck.picture.lib.PictureMediaScannerConnection;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity;
import com.luck.picture.lib.PictureSystemPickerActivity;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.thread.PictureThreadUtils;
import com.luck.picture.lib.tools.AndroidQTransformUtils;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.DoubleUtils;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;

import java.io.File;

import so.ttq.R;
import so.ttq.databinding.ActivityCustomCameraBinding;
import so.ttq.v3.utils.Toasts;
import so.ttq.v4.tools.GlideEngine;
import so.ttq.v4.tools.helper.PictureSelectorUIStyleHelper;

public class CustomCameraActivity extends PictureSelectorCameraEmptyActivity implements View.OnClickListener {
    /**
     * The three flash constants are consecutive values, so the flash button can step through them
     * by incrementing and wrap from OFF back to AUTO.
     */
    private static final int TYPE_FLASH_AUTO = 0x021;
    private static final int TYPE_FLASH_ON = 0x022;
    private static final int TYPE_FLASH_OFF = 0x023;
    private static final int REQUEST_ALBUM_CODE = 1;
    /**
     * Starts at OFF, so the first tap moves to AUTO: 0x23 + 1 = 0x24 is above OFF and is reset to
     * 0x21.
     */
    private int type_flash = TYPE_FLASH_OFF;
    /**
     * Created only in initCamera when camera permission is granted; otherwise it stays null until
     * destroy.
     */
    private LifecycleCameraController mCameraController;
    /**
     * Replaced on each shutter press. The preview load, confirm, onPictureSuccess and resetState
     * all read it, and resetState deletes it on retake.
     */
    private File mOutMediaFile;

    private ActivityCustomCameraBinding binding;


    @Override
    public boolean isImmersive() {
        return false;
    }

    /**
     * The caller's onActivityResult later receives requestCode with this screen's result.
     */
    public static void into(Activity fragmentActivity, int requestCode) {
        Intent intent = new Intent(fragmentActivity, CustomCameraActivity.class);
        fragmentActivity.startActivityForResult(intent, requestCode);
    }

    public static void into(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), CustomCameraActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置竖屏
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        View decorView = getWindow().getDecorView();
        //设置全屏显示
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
        binding = ActivityCustomCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The layout must be inflated first, because initData attaches listeners and the preview
        // controller to binding views.
        initData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-applies image-only, single-choice, custom-camera, no-crop, compressed options through
        // the PictureSelector builder whenever the activity returns from being stopped; the chain
        // starts no screen.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(1)
                .isUseCustomCamera(true)
                .isEnableCrop(false)
                .isCompress(true);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Listeners are set even when initCamera later finds no camera permission.
        initEvent();
        initCamera();
    }

    /**
     * 初始化点击事件
     */
    private void initEvent() {
        binding.ivFlash.setOnClickListener(this);
        binding.ivSwitch.setOnClickListener(this);
        binding.ivTake.setOnClickListener(this);
        binding.ivSuccess.setOnClickListener(this);
        binding.ivFinish.setOnClickListener(this);
        binding.ivReset.setOnClickListener(this);
        binding.ivGallery.setOnClickListener(this);
    }

    /**
     * 有相机权限时初始化相机并绑定到预览
     */
    public void initCamera() {
        // Permission is only checked here, never requested; without it nothing is bound and the
        // preview stays empty.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            mCameraController = new LifecycleCameraController(getContext());
            // The cast needs getContext to return a LifecycleOwner; the camera then opens and
            // closes with that lifecycle.
            mCameraController.bindToLifecycle((LifecycleOwner) getContext());
            mCameraController.setCameraSelector(CameraSelector.DEFAULT_BACK_CAMERA);
            binding.pvCamera.setController(mCameraController);
            // Pushes the current flash state (OFF at start) into the new controller and sets the
            // matching icon.
            setFlashRes();
        }
    }

    @Override
    public void onClick(View v) {
        // Taps too close to the previous one are dropped, so a single press can't start two
        // captures.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_finish) {
            onBackPressed();
        } else if (id == R.id.iv_reset) {
            resetState();
        } else if (id == R.id.iv_flash) {
            // Cycle: AUTO (0x21) → ON (0x22) → OFF (0x23) → 0x24, which wraps to AUTO.
            type_flash++;
            if (type_flash > TYPE_FLASH_OFF) {
                type_flash = TYPE_FLASH_AUTO;
            }
            setFlashRes();
        } else if (id == R.id.iv_switch) {
            toggleCamera();
        } else if (id == R.id.iv_gallery) {
            selectPhoto();
        } else if (id == R.id.iv_take) {
            // The shutter is disabled during capture; both callbacks re-enable it, and only
            // onError brings the flash and switch buttons back.
            binding.ivTake.setEnabled(false);
            binding.ivFlash.setVisibility(View.INVISIBLE);
            binding.ivSwitch.setVisibility(View.INVISIBLE);
            //其参数是 File、OutputStream 或 ContentResolver
            mOutMediaFile = createImageFile();
            ImageCapture.Metadata metadata = new ImageCapture.Metadata();
            // mirror is done only for front camera
            metadata.setReversedHorizontal(mCameraController.getCameraSelector().getLensFacing() ==
                    CameraSelector.LENS_FACING_FRONT);
            //单拍设置
            mCameraController.setEnabledUseCases(CameraController.IMAGE_CAPTURE);
            //设置图像存储
            ImageCapture.OutputFileOptions options = new ImageCapture.OutputFileOptions.Builder(
                    mOutMediaFile).setMetadata(metadata).build();
            // The callbacks run on the main executor, so they can change views directly.
            mCameraController.takePicture(options, ContextCompat.getMainExecutor(getContext()),
                    new ImageCapture.OnImageSavedCallback() {
                        @Override
                        public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                            binding.ivTake.setEnabled(true);
                            // The captured file is drawn into pvImage only when the library config
                            // and its static image engine exist; the overlay and the confirm and
                            // retake buttons appear in either case.
                            if (config != null
                                    && PictureSelectionConfig.imageEngine != null
                                    && mOutMediaFile != null) {
                                PictureSelectionConfig.imageEngine.loadImage(getContext(),
                                        mOutMediaFile.getAbsolutePath(), binding.pvImage);
                            }
                            binding.pvImage.setVisibility(View.VISIBLE);
                            binding.ivFinish.setVisibility(View.GONE);
                            binding.ivTake.setVisibility(View.GONE);
                            binding.ivSuccess.setVisibility(View.VISIBLE);
                            binding.ivReset.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError(@NonNull ImageCaptureException exception) {
                            binding.ivTake.setEnabled(true);
                            binding.ivFlash.setVisibility(View.VISIBLE);
                            binding.ivSwitch.setVisibility(View.VISIBLE);
                            Toasts.show(CustomCameraActivity.this, exception.getMessage());
                        }
                    });
        } else if (id == R.id.iv_success) {
            // Confirm does nothing when no capture file exists, for example after a retake deleted
            // it.
            if (mOutMediaFile != null && mOutMediaFile.exists()) {
                // On Android Q and later, with a content Uri as cameraPath, the JPEG is copied
                // into that Uri on a background thread before finishing; otherwise the file is
                // handed back as it is.
                if (SdkVersionUtils.isQ() && PictureMimeType.isContent(config.cameraPath)) {
                    PictureThreadUtils.executeBySingle(new PictureThreadUtils.SimpleTask<Boolean>() {
                        @Override
                        public Boolean doInBackground() throws Throwable {
                            return PictureFileUtils.writeFileFromIS(new java.io.FileInputStream(mOutMediaFile),
                                    com.luck.picture.lib.PictureContentResolver.getContentResolverOpenOutputStream(getContext(), Uri.parse(config.cameraPath)));
                        }

                        @Override
                        public void onSuccess(Boolean result) {
                            // Runs after the copy task completes; it hides the overlay and returns
                            // the result as in the non-copy branch.
                            if (mCameraController.isImageCaptureEnabled()) {
                                binding.pvImage.setVisibility(View.INVISIBLE);
                                onPictureSuccess();
                            }
                        }
                    });
                } else {
                    if (mCameraController.isImageCaptureEnabled()) {
                        binding.pvImage.setVisibility(View.INVISIBLE);
                        onPictureSuccess();
                    }
                }
            }
        }
    }

    /**
     * 拍照完调用
     */
    private void onPictureSuccess() {
        // The result carries the file path under "mediaPath" and the whole config. With
        // config.camera set, the base class's dispatchHandleCamera takes over; otherwise the
        // intent becomes this activity's result and the screen exits.
        config.cameraMimeType = PictureMimeType.ofImage();
        Intent intent = new Intent();
        intent.putExtra("mediaPath", mOutMediaFile.getAbsolutePath());
        intent.putExtra("PictureSelectorConfig", config);
        if (config.camera) {
            dispatchHandleCamera(intent);
        } else {
            setResult(RESULT_OK, intent);
            onBackPressed();
        }
    }

    /**
     * 根据闪光模式设置图标
     */
    private void setFlashRes() {
        // Each state sets both the icon and the controller's flash mode so the two stay in step;
        // any other value leaves both unchanged.
        switch (type_flash) {
            case TYPE_FLASH_AUTO:
                binding.ivFlash.setImageResource(com.luck.picture.lib.R.drawable.picture_ic_flash_auto);
                mCameraController.setImageCaptureFlashMode(ImageCapture.FLASH_MODE_AUTO);
                break;
            case TYPE_FLASH_ON:
                binding.ivFlash.setImageResource(com.luck.picture.lib.R.drawable.picture_ic_flash_on);
                mCameraController.setImageCaptureFlashMode(ImageCapture.FLASH_MODE_ON);
                break;
            case TYPE_FLASH_OFF:
                binding.ivFlash.setImageResource(com.luck.picture.lib.R.drawable.picture_ic_flash_off);
                mCameraController.setImageCaptureFlashMode(ImageCapture.FLASH_MODE_OFF);
                break;
        }
    }

    /**
     * Switches between the default back and front selectors only when the target lens exists; the
     * check compares by reference, so a selector that is neither default stays as it is.
     */
    public void toggleCamera() {
        // Switch which camera is being used.
        if ((mCameraController.getCameraSelector() == CameraSelector.DEFAULT_BACK_CAMERA) &&
                mCameraController.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)) {
            mCameraController.setCameraSelector(CameraSelector.DEFAULT_FRONT_CAMERA);
        } else if ((mCameraController.getCameraSelector() == CameraSelector.DEFAULT_FRONT_CAMERA) &&
                mCameraController.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)) {
            mCameraController.setCameraSelector(CameraSelector.DEFAULT_BACK_CAMERA);
        }
    }

    /**
     * 重置状态
     */
    private void resetState() {
        // Retake: hides the captured image, deletes its file and brings back the shooting buttons.
        if (mCameraController.isImageCaptureEnabled()) {
            binding.pvImage.setVisibility(View.INVISIBLE);
        }
        if (mOutMediaFile != null && mOutMediaFile.exists()) {
            mOutMediaFile.delete();
            // The media scanner is asked to recheck the deleted path only below Android Q.
            if (!SdkVersionUtils.isQ()) {
                new PictureMediaScannerConnection(getContext(), mOutMediaFile.getAbsolutePath()); // 最后通知图库更新
            }
        }
        binding.ivFinish.setVisibility(View.VISIBLE);
        binding.ivSwitch.setVisibility(View.VISIBLE);
        binding.ivFlash.setVisibility(View.VISIBLE);
        binding.ivTake.setVisibility(View.VISIBLE);
        binding.ivReset.setVisibility(View.GONE);
        binding.ivSuccess.setVisibility(View.GONE);
    }

    /**
     * On Android Q and later, it returns a time-named .jpeg in the app's disk cache dir and
     * separately stores a new content Uri as config.cameraPath, which confirm copies into. If that
     * Uri is null, cameraPath keeps its previous value. Below Q, the library creates the camera
     * file and its absolute path becomes cameraPath.
     */
    public File createImageFile() {
        if (SdkVersionUtils.isQ()) { // Android Q版本兼容
            String diskCacheDir = PictureFileUtils.getDiskCacheDir(getContext());
            File rootDir = new File(diskCacheDir);
            if (!rootDir.exists()) {
                rootDir.mkdirs();
            }
            //-- Android Q By Uri
            String cameraFileName = DateUtils.getCreateFileName("IMG_") + ".jpeg";
            File cameraFile = new File(rootDir, cameraFileName);
            Uri imageUri = com.luck.picture.lib.tools.CameraFileUtils.createImageUri(getContext(), "", "");
            if (imageUri != null) {
                // 保存 content 类型的 Uri 作为拍照路径
                config.cameraPath = imageUri.toString();
            }
            return cameraFile;
        } else {
            File cameraFile = PictureFileUtils.createCameraFile(getContext(), PictureMimeType.ofImage(), "", "", "");
            config.cameraPath = cameraFile.getAbsolutePath();
            return cameraFile;
        }
    }

    /**
     * 选择照片
     */
    private void selectPhoto() {
        // Configures an image-only, single-choice gallery without a camera entry, then opens the
        // system picker under REQUEST_ALBUM_CODE.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .setPictureUIStyle(PictureSelectorUIStyleHelper.createCustomUIStyle())
                .selectionMode(1)
                .isCamera(false)
                .isEnableCrop(false)
                .isCompress(true);
        startActivityForResult(new Intent(this, PictureSystemPickerActivity.class), REQUEST_ALBUM_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, -2, data);
        // A picked image's data is passed straight on as this activity's result and the screen
        // closes; any other result, including a cancel, leaves the camera open.
        if (resultCode == RESULT_OK && requestCode == REQUEST_ALBUM_CODE) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The back key and the close button both leave through the base class's exit.
        exit();
    }


    @Override
    protected void onDestroy() {
        // The controller is null when permission was missing, so there is nothing to unbind.
        if (mCameraController != null) {
            mCameraController.unbind();
        }
        super.onDestroy();
    }
}

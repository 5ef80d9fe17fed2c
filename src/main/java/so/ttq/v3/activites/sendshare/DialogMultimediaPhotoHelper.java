/*
 * Shows a DialogMultimedia sheet and turns the user's choice into image file paths. Choosing the
 * gallery opens PictureSelector directly; choosing the camera first asks for the CAMERA permission
 * through PermissionTools. Activity and Fragment entry points mirror each other: the public show
 * and showCrop methods all pass into a private show, where zeros for the four crop values mean no
 * crop. Every picker run compresses its images and reports through resultCallback, which reduces
 * each LocalMedia to one path using getUploadablePath.
 */
package so.ttq.v3.activites.sendshare;

import android.Manifest;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.v4.permissions.PermissionTools;
import so.ttq.v4.tools.GlideEngine;
import so.ttq.v4.tools.helper.PictureSelectorUIStyleHelper;

public final class DialogMultimediaPhotoHelper {

    private DialogMultimediaPhotoHelper() {
    }

    /**
     * Called only after a successful pick, never on cancel. The list holds only non-empty paths
     * and may be empty.
     */
    public interface Callback {
        void onResult(List<String> paths);
    }

    /**
     * Multi-select without cropping. The zero crop values make shouldCrop false.
     */
    public static void show(FragmentActivity activity, int maxSelectNum, Callback callback) {
        show(activity, false, maxSelectNum, 0, 0, 0, 0, callback);
    }

    /**
     * single=true maps to PictureSelector selection mode 1 instead of 2.
     */
    public static void show(FragmentActivity activity, boolean single, int maxSelectNum, Callback callback) {
        show(activity, single, maxSelectNum, 0, 0, 0, 0, callback);
    }

    /**
     * Cropping forces single selection with a maximum of one. For example, showCrop(a, 1, 1, 400,
     * 400, cb) crops at 1:1 with 400x400 output. If any of the four values is zero or less, such
     * as (1, 1, 0, 400), the image is picked without cropping.
     */
    public static void showCrop(FragmentActivity activity, int aspectRatioX, int aspectRatioY, int outputWidth, int outputHeight, Callback callback) {
        show(activity, true, 1, aspectRatioX, aspectRatioY, outputWidth, outputHeight, callback);
    }

    private static void show(FragmentActivity activity, boolean single, int maxSelectNum,
                             int aspectRatioX, int aspectRatioY, int outputWidth, int outputHeight, Callback callback) {
        new DialogMultimedia(1, new DialogMultimedia.Callback() {

            @Override
            public void openPhotoChooser() {
                selectPhoto(activity, single, maxSelectNum, aspectRatioX, aspectRatioY, outputWidth, outputHeight, callback);
            }

            @Override
            public void openTakePic() {
                // The camera opens only when the listener reports isInit true. Otherwise nothing
                // happens and the Callback is never called.
                PermissionTools.init(activity, activity.getString(R.string.permission_tips_camera_and_storage_to_photo),
                        new PermissionTools.OnRequestListener() {
                            @Override
                            public void onSuccess(boolean isInit) {
                                if (!isInit) return;
                                takePhoto(activity, aspectRatioX, aspectRatioY, outputWidth, outputHeight, callback);
                            }
                        }, Manifest.permission.CAMERA);
            }

            @Override
            public void openVideoChooser() {
            }

            @Override
            public void openTakeVideo() {
            }
        }).show(activity.getSupportFragmentManager(), DialogMultimedia.TAG);
    }

    /**
     * Fragment version of the plain multi-select entry point. It behaves like the activity one.
     */
    public static void show(Fragment fragment, int maxSelectNum, Callback callback) {
        show(fragment, false, maxSelectNum, 0, 0, 0, 0, callback);
    }

    public static void show(Fragment fragment, boolean single, int maxSelectNum, Callback callback) {
        show(fragment, single, maxSelectNum, 0, 0, 0, 0, callback);
    }

    public static void showCrop(Fragment fragment, int aspectRatioX, int aspectRatioY, int outputWidth, int outputHeight, Callback callback) {
        show(fragment, true, 1, aspectRatioX, aspectRatioY, outputWidth, outputHeight, callback);
    }

    /**
     * The dialog is attached to the fragment's child fragment manager, so it belongs to the
     * fragment rather than to the host activity.
     */
    private static void show(Fragment fragment, boolean single, int maxSelectNum,
                             int aspectRatioX, int aspectRatioY, int outputWidth, int outputHeight, Callback callback) {
        new DialogMultimedia(1, new DialogMultimedia.Callback() {

            @Override
            public void openPhotoChooser() {
                selectPhoto(fragment, single, maxSelectNum, aspectRatioX, aspectRatioY, outputWidth, outputHeight, callback);
            }

            @Override
            public void openTakePic() {
                PermissionTools.init(fragment, fragment.getString(R.string.permission_tips_camera_and_storage_to_photo),
                        new PermissionTools.OnRequestListener() {
                            @Override
                            public void onSuccess(boolean isInit) {
                                if (!isInit) return;
                                takePhoto(fragment, aspectRatioX, aspectRatioY, outputWidth, outputHeight, callback);
                            }
                        }, Manifest.permission.CAMERA);
            }

            @Override
            public void openVideoChooser() {
            }

            @Override
            public void openTakeVideo() {
            }
        }).show(fragment.getChildFragmentManager(), DialogMultimedia.TAG);
    }

    /**
     * Opens an images-only gallery in a three-column grid. The picker's own camera tile is hidden,
     * so photos are taken only through openTakePic. crop is computed here and again in applyCrop
     * from the same inputs, so the enable flag and the ratio and size settings always agree.
     */
    private static void selectPhoto(FragmentActivity activity, boolean single, int maxSelectNum,
                                    int aspectRatioX, int aspectRatioY, int outputWidth, int outputHeight, Callback callback) {
        boolean crop = shouldCrop(aspectRatioX, aspectRatioY, outputWidth, outputHeight);
        PictureSelectionModel model = PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .setPictureUIStyle(PictureSelectorUIStyleHelper.createCustomUIStyle())
                .isCamera(false)
                .selectionMode(single ? 1 : 2)
                .imageSpanCount(3)
                .maxSelectNum(maxSelectNum)
                .isEnableCrop(crop);
        // Compression is always on, so compressPath is normally filled and comes first in
        // getUploadablePath.
        applyCrop(model, aspectRatioX, aspectRatioY, outputWidth, outputHeight)
                .isCompress(true)
                .forResult(resultCallback(callback));
    }

    private static void selectPhoto(Fragment fragment, boolean single, int maxSelectNum,
                                    int aspectRatioX, int aspectRatioY, int outputWidth, int outputHeight, Callback callback) {
        boolean crop = shouldCrop(aspectRatioX, aspectRatioY, outputWidth, outputHeight);
        PictureSelectionModel model = PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .setPictureUIStyle(PictureSelectorUIStyleHelper.createCustomUIStyle())
                .isCamera(false)
                .selectionMode(single ? 1 : 2)
                .imageSpanCount(3)
                .maxSelectNum(maxSelectNum)
                .isEnableCrop(crop);
        applyCrop(model, aspectRatioX, aspectRatioY, outputWidth, outputHeight)
                .isCompress(true)
                .forResult(resultCallback(callback));
    }

    /**
     * Camera capture takes no selection mode or maximum; it uses only the crop settings and shares
     * the result path with the gallery.
     */
    private static void takePhoto(FragmentActivity activity, int aspectRatioX, int aspectRatioY,
                                  int outputWidth, int outputHeight, Callback callback) {
        boolean crop = shouldCrop(aspectRatioX, aspectRatioY, outputWidth, outputHeight);
        PictureSelectionModel model = PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .setPictureUIStyle(PictureSelectorUIStyleHelper.createCustomUIStyle())
                .isEnableCrop(crop);
        applyCrop(model, aspectRatioX, aspectRatioY, outputWidth, outputHeight)
                .isCompress(true)
                .forResult(resultCallback(callback));
    }

    private static void takePhoto(Fragment fragment, int aspectRatioX, int aspectRatioY,
                                  int outputWidth, int outputHeight, Callback callback) {
        boolean crop = shouldCrop(aspectRatioX, aspectRatioY, outputWidth, outputHeight);
        PictureSelectionModel model = PictureSelector.create(fragment)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .setPictureUIStyle(PictureSelectorUIStyleHelper.createCustomUIStyle())
                .isEnableCrop(crop);
        applyCrop(model, aspectRatioX, aspectRatioY, outputWidth, outputHeight)
                .isCompress(true)
                .forResult(resultCallback(callback));
    }

    /**
     * A null callback is tolerated. onCancel is empty, so a cancelled pick reports nothing rather
     * than an empty list.
     */
    private static OnResultCallbackListener<LocalMedia> resultCallback(Callback callback) {
        return new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                if (callback != null) callback.onResult(toPaths(result));
            }

            @Override
            public void onCancel() {
            }
        };
    }

    /**
     * Returns the model unchanged when not cropping, so withAspectRatio and cropImageWideHigh
     * never receive zero or negative values.
     */
    private static PictureSelectionModel applyCrop(PictureSelectionModel model, int aspectRatioX,
                                                   int aspectRatioY, int outputWidth, int outputHeight) {
        if (!shouldCrop(aspectRatioX, aspectRatioY, outputWidth, outputHeight)) return model;
        return model
                .withAspectRatio(aspectRatioX, aspectRatioY)
                .cropImageWideHigh(outputWidth, outputHeight);
    }

    /**
     * Never returns null. Media with no usable path are dropped, so the list can be shorter than
     * the result.
     */
    private static List<String> toPaths(List<LocalMedia> result) {
        List<String> list = new ArrayList<>();
        if (result == null) return list;
        for (int i = 0; i < result.size(); i++) {
            String path = getUploadablePath(result.get(i));
            if (!TextUtils.isEmpty(path)) list.add(path);
        }
        return list;
    }

    /**
     * Makes two passes in priority order: compressed, cropped, Android Q copy, real path, raw
     * path. The first pass returns the first path whose file exists; for example, if the
     * compressed file is gone but the cropped file exists, the cropped path wins. The second pass
     * falls back to the first non-empty string even when no file is found. Only when all five are
     * empty does it return null.
     */
    private static String getUploadablePath(LocalMedia media) {
        if (media == null) return null;
        String compressPath = media.getCompressPath();
        String cutPath = media.getCutPath();
        String androidQ = media.getAndroidQToPath();
        String realPath = media.getRealPath();
        String path = media.getPath();
        String[] priors = {compressPath, cutPath, androidQ, realPath, path};
        for (String item : priors) if (isExistingFilePath(item)) return item;
        for (String item : priors) if (!TextUtils.isEmpty(item)) return item;
        return null;
    }

    private static boolean isExistingFilePath(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * All four values must be positive. One zero or negative value turns off cropping for the
     * whole run.
     */
    private static boolean shouldCrop(int aspectRatioX, int aspectRatioY, int outputWidth, int outputHeight) {
        return aspectRatioX > 0 && aspectRatioY > 0 && outputWidth > 0 && outputHeight > 0;
    }
}

/*
 * Starts the system camera, video recorder or crop screen for a result. createPath and
 * createCropPath give timestamped files in pictureDir. cameraIntent checks that some app handles
 * the capture action and passes the path as EXTRA_OUTPUT, where the captured file is written. The
 * result comes back to onActivityResult of the activity or fragment with the given requestCode.
 */
package so.ttq.v3.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * 调用系统相机与系统裁剪。The call methods return -1 once the system screen is started, and 0
 * when no app can take the request.
 */
public final class SystemCameraUtil {

    /**
     * Must match a FileProvider authority declared in the manifest whose paths cover the picture
     * folder, or getUriForFile throws IllegalArgumentException.
     */
    private static final String AUTHORITY = "so.ttq.fileProvider";

    private SystemCameraUtil() {
    }

    /**
     * A new picture file path in the app's picture folder, e.g. .../Pictures/IMG_1700000000000.jpg.
     */
    public static String createPath(Context context) {
        // Names differ only by the millisecond time, e.g. IMG_1700000000000.jpg.
        return new File(pictureDir(context), "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /**
     * A new path for a cropped picture in the app's picture folder.
     */
    public static String createCropPath(Context context) {
        return new File(pictureDir(context), "CROP_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    public static int callSystemCamera(Activity activity, String path, int requestCode) {
        // Type 0 selects the still-picture capture action.
        return callSystemCameraFromPhotoOrVideo(activity, path, requestCode, 0);
    }

    public static int callSystemCamera(Fragment fragment, String path, int requestCode) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        Intent intent = cameraIntent(fragment.requireContext(), path, 0);
        if (intent == null) {
            return 0;
        }
        fragment.startActivityForResult(intent, requestCode);
        return -1;
    }

    /**
     * @param type 0 takes a picture, any other value records a video
     */
    public static int callSystemCameraFromPhotoOrVideo(Activity activity, String path, int requestCode, int type) {
        Intent intent = cameraIntent(activity, path, type);
        if (intent == null) {
            return 0;
        }
        activity.startActivityForResult(intent, requestCode);
        return -1;
    }

    public static int callSystemCrop(Activity activity, Uri input, Uri output, int aspectX, int aspectY,
                                     int outputX, int outputY, int requestCode) {
        // Not every device has an app for this action; the resolveActivity check below returns 0
        // then.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(input, "image/*");
        // Lets the crop app read a content Uri input and write to the output Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        // The cropped image goes to the output Uri rather than coming back as a bitmap in the
        // result intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.putExtra("outputFormat", "JPEG");
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return 0;
        }
        activity.startActivityForResult(intent, requestCode);
        return -1;
    }

    private static Intent cameraIntent(Context context, String path, int type) {
        Intent intent = new Intent(type == 0 ? MediaStore.ACTION_IMAGE_CAPTURE : MediaStore.ACTION_VIDEO_CAPTURE);
        // Checked before the path is used, so with no camera app nothing is built and the caller
        // gets 0.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return null;
        }
        File file = new File(path);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, AUTHORITY, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        return intent;
    }

    private static File pictureDir(Context context) {
        // getExternalFilesDir returns null when shared storage is not available; a Pictures folder
        // in internal storage is used then.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "Pictures");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}

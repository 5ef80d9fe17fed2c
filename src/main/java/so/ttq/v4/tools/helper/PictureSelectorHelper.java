/*
 * Opens PictureSelector's external full-screen preview for one or several image paths, from an
 * Activity or a Fragment. Each public overload builds a selector bound to its host and wraps the
 * paths as LocalMedia whose position matches the list index. It then passes them to previewPicture
 * with a start position, which is 0 when none is given. previewPicture applies the app theme and
 * the Glide image engine. Paths outside /storage/emulated/0 are rewritten with
 * ImagePathPatchKit.patchUrl first.
 */
package so.ttq.v4.tools.helper;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.belbefen.ttq.patch.ImagePathPatchKit;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.v4.tools.GlideEngine;

public class PictureSelectorHelper {

    /* 图片浏览 */
    public static void intoPreviewPicture(Activity activity, String path) {
        previewPicture(PictureSelector.create(activity), createLocalMedia(path));
    }

    public static void intoPreviewPicture(Activity activity, String path, int position) {
        previewPicture(PictureSelector.create(activity), createLocalMedia(path), position);
    }

    public static void intoPreviewPicture(Activity activity, List<String> paths) {
        previewPicture(PictureSelector.create(activity), createLocalMedia(paths));
    }

    public static void intoPreviewPicture(Activity activity, List<String> paths, int position) {
        previewPicture(PictureSelector.create(activity), createLocalMedia(paths), position);
    }

    public static void intoPreviewPicture(Fragment fragment, String path) {
        previewPicture(PictureSelector.create(fragment), createLocalMedia(path));
    }

    public static void intoPreviewPicture(Fragment fragment, String path, int position) {
        previewPicture(PictureSelector.create(fragment), createLocalMedia(path), position);
    }

    public static void intoPreviewPicture(Fragment fragment, List<String> paths) {
        previewPicture(PictureSelector.create(fragment), createLocalMedia(paths));
    }

    public static void intoPreviewPicture(Fragment fragment, List<String> paths, int position) {
        previewPicture(PictureSelector.create(fragment), createLocalMedia(paths), position);
    }

    /**
     * A single path becomes a one-item list at position 0.
     */
    private static List<LocalMedia> createLocalMedia(String path) {
        List<LocalMedia> selectList = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(handlePathUrl(path));
        localMedia.setPosition(0);
        selectList.add(localMedia);
        return selectList;
    }

    private static List<LocalMedia> createLocalMedia(List<String> paths) {
        List<LocalMedia> mediaList = new ArrayList<>();
        // Each LocalMedia's position is its index in paths, so the list order is the preview
        // order.
        for (int i = 0; i < paths.size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(handlePathUrl(paths.get(i)));
            localMedia.setPosition(i);
            mediaList.add(localMedia);
        }
        return mediaList;
    }

    private static void previewPicture(PictureSelector selector, List<LocalMedia> selectList) {
        previewPicture(selector, selectList, 0);
    }

    /**
     * position indexes into selectList and picks the image the preview opens on.
     */
    private static void previewPicture(PictureSelector selector, List<LocalMedia> selectList, int position) {
        selector.themeStyle(R.style.picture_default_style)// xml设置主题
                .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, selectList);
    }

    private static String handlePathUrl(String iconUrl) {
        // Paths containing "/storage/emulated/0" are treated as local files and kept as they are.
        // Any other path goes through patchUrl, and a null path throws here.
        if (!iconUrl.contains("/storage/emulated/0")) {
            return ImagePathPatchKit.patchUrl(iconUrl);
        }
        return iconUrl;
    }
}

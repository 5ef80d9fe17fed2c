/*
 * Lets the user pick images, videos or audio through the system photo picker or a content chooser,
 * copies each chosen item into the app cache as a LocalMedia, can send a single image through
 * UCrop first, and then returns the list. Mode, limits and flags come from the shared
 * PictureSelectionConfig singleton read in onCreate. All three launchers feed handlePickedMedia,
 * while onActivityResult only handles the return from UCrop. Results go to the static listener
 * when callback mode is on, otherwise through setResult, and the activity finishes after it
 * delivers or cancels.
 */
package com.luck.picture.lib;

import android.content.ContentResolver;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.manager.UCropManager;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 使用 Android Photo Picker 的系统选择器入口 Activity。
 */
public class PictureSystemPickerActivity extends ComponentActivity {

    /**
     * The picker returns null when nothing was chosen; that becomes an empty list, which
     * handlePickedMedia treats as a cancel.
     */
    private final ActivityResultLauncher<PickVisualMediaRequest> pickMediaLauncher =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
                List<Uri> uriList = new ArrayList<>();
                if (uri != null) {
                    uriList.add(uri);
                }
                handlePickedMedia(uriList);
            });
    /**
     * The picker itself allows at most 50 items, and handlePickedMedia then trims to maxSelectNum;
     * for example 12 picks with maxSelectNum 9 copies only the first 9.
     */
    private final ActivityResultLauncher<PickVisualMediaRequest> pickMultipleMediaLauncher =
            registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(50),
                    this::handlePickedMedia);
    /**
     * Audio goes through GetContent with a MIME filter, because the visual picker offers only
     * images and videos.
     */
    private final ActivityResultLauncher<String> pickAudioLauncher =
            registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
                List<Uri> uriList = new ArrayList<>();
                if (uri != null) {
                    uriList.add(uri);
                }
                handlePickedMedia(uriList);
            });
    private PictureSelectionConfig config;
    /**
     * The single image handed to UCrop, kept between handlePickedMedia and the crop result; it
     * stays null when no crop is pending.
     */
    private LocalMedia pendingCropMedia;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = PictureSelectionConfig.getInstance();
        // The picker opens only on the first creation; after a recreation the registered launchers
        // deliver the pending result instead of opening a second picker.
        if (savedInstanceState == null) {
            openPicker();
        }
    }

    private void openPicker() {
        // Audio returns early because it needs a different launcher and a MIME string rather than
        // a visual media type.
        if (config.chooseMode == PictureMimeType.ofAudio()) {
            pickAudioLauncher.launch("audio/*");
            return;
        }
        ActivityResultContracts.PickVisualMedia.VisualMediaType mediaType;
        if (config.chooseMode == PictureMimeType.ofImage()) {
            mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
        } else if (config.chooseMode == PictureMimeType.ofVideo()) {
            mediaType = ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE;
        } else {
            mediaType = ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE;
        }
        PickVisualMediaRequest request = new PickVisualMediaRequest.Builder()
                .setMediaType(mediaType)
                .build();
        // 1 为单选模式
        if (config.selectionMode == 1) {
            pickMediaLauncher.launch(request);
        } else {
            pickMultipleMediaLauncher.launch(request);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results arrive through the launcher callbacks, so the only request handled here
        // is the UCrop one.
        if (requestCode != UCrop.REQUEST_CROP) {
            return;
        }
        // On success, the cut, compress and AndroidQ paths all point at the cropped file.
        if (resultCode == RESULT_OK && data != null && pendingCropMedia != null) {
            Uri resultUri = UCrop.getOutput(data);
            if (resultUri != null) {
                String path = resultUri.getPath();
                pendingCropMedia.setCut(true);
                pendingCropMedia.setCutPath(path);
                pendingCropMedia.setCompressPath(path);
                pendingCropMedia.setAndroidQToPath(path);
                pendingCropMedia.setCompressed(true);
                List<LocalMedia> result = new ArrayList<>();
                result.add(pendingCropMedia);
                deliverResult(result);
                return;
            }
        }
        // Any other outcome, such as a cancelled crop, missing data, no pending media or no output
        // uri, cancels the whole selection.
        cancelSelection();
    }

    private void handlePickedMedia(List<Uri> uris) {
        try {
            List<LocalMedia> result = new ArrayList<>();
            // The min() covers both limits: surplus uris are dropped, and zero uris or a
            // maxSelectNum of 0 leave the list empty, which cancels.
            int maxCount = Math.min(uris.size(), config.maxSelectNum);
            for (int i = 0; i < maxCount; i++) {
                result.add(copyToCache(uris.get(i)));
            }
            if (result.isEmpty()) {
                cancelSelection();
                return;
            }
            // Cropping happens only for exactly one image; several items or a non-image skip it.
            // The activity stays open and waits for REQUEST_CROP.
            if (config.enableCrop && result.size() == 1 && PictureMimeType.isHasImage(result.get(0).getMimeType())) {
                pendingCropMedia = result.get(0);
                config.cameraPath = pendingCropMedia.getPath();
                UCropManager.ofCrop(this, pendingCropMedia.getPath(), pendingCropMedia.getMimeType(),
                        pendingCropMedia.getWidth(), pendingCropMedia.getHeight());
                return;
            }
            deliverResult(result);
        } catch (Exception exception) {
            cancelSelection();
        }
    }

    private void deliverResult(List<LocalMedia> result) {
        // Callback mode also needs the static listener to be set; otherwise the result goes back
        // as an Intent.
        if (config.isCallbackMode && PictureSelectionConfig.listener != null) {
            PictureSelectionConfig.listener.onResult(result);
        } else {
            setResult(RESULT_OK, PictureSelector.putIntentResult(result));
        }
        finish();
    }

    /**
     * 将系统媒体选择器返回的 Uri 内容复制为 App 缓存文件，并据此生成 LocalMedia。
     * @param source 系统选择器返回的 Uri
     */
    private LocalMedia copyToCache(Uri source) throws Exception {
        ContentResolver contentResolver = getContentResolver();
        // getType can return null; the suffix then becomes ".tmp" and the MIME type falls back to
        // defaultMimeType.
        String mimeType = contentResolver.getType(source);
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        // For example "image/png" gives a file such as selected_<random>.png; the external cache
        // dir is used when present, otherwise the internal one.
        File cacheFile = File.createTempFile("selected_", "." + (TextUtils.isEmpty(extension) ? "tmp" : extension),
                getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir());
        try (InputStream inputStream = contentResolver.openInputStream(source);
             FileOutputStream outputStream = new FileOutputStream(cacheFile)) {
            // A null stream is turned into an exception so handlePickedMedia cancels the
            // selection.
            if (inputStream == null) {
                throw new IllegalStateException("Unable to open selected content");
            }
            byte[] buffer = new byte[8192];
            int length;
            // Copies in 8 KB chunks until read returns -1 at end of stream.
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
        }
        LocalMedia media = new LocalMedia();
        media.setPath(cacheFile.getAbsolutePath());
        // Every path field refers to the same cached copy.
        media.setRealPath(cacheFile.getAbsolutePath());
        media.setAndroidQToPath(cacheFile.getAbsolutePath());
        media.setCompressPath(cacheFile.getAbsolutePath());
        media.setCompressed(config.isCompress);
        media.setFileName(cacheFile.getName());
        media.setMimeType(mimeType != null ? mimeType : defaultMimeType());
        media.setChooseModel(config.chooseMode);
        // Size is read after the copy, so it is the byte length of the cached file.
        media.setSize(cacheFile.length());
        // Duration is read only in pure video or audio mode; in mixed image-and-video mode no
        // duration is set, even for videos.
        if (config.chooseMode == PictureMimeType.ofVideo() || config.chooseMode == PictureMimeType.ofAudio()) {
            // 读取音视频时长（9 为 METADATA_KEY_DURATION）
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(cacheFile.getAbsolutePath());
                String duration = retriever.extractMetadata(9);
                // A missing duration leaves it unset, while a non-numeric one throws
                // NumberFormatException and cancels the batch.
                if (!TextUtils.isEmpty(duration)) {
                    media.setDuration(Long.parseLong(duration));
                }
            } finally {
                // Releasing in finally frees the retriever even when setDataSource throws.
                retriever.release();
            }
        }
        return media;
    }

    /**
     * Used only when the resolver reports no type; mixed modes get the generic octet-stream.
     */
    private String defaultMimeType() {
        if (config.chooseMode == PictureMimeType.ofImage()) {
            return "image/jpeg";
        }
        if (config.chooseMode == PictureMimeType.ofVideo()) {
            return "video/mp4";
        }
        if (config.chooseMode == PictureMimeType.ofAudio()) {
            return "audio/mpeg";
        }
        return "application/octet-stream";
    }

    private void cancelSelection() {
        // Mirrors deliverResult: the listener is used in callback mode, otherwise RESULT_CANCELED
        // is set.
        if (config != null && config.isCallbackMode && PictureSelectionConfig.listener != null) {
            PictureSelectionConfig.listener.onCancel();
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}

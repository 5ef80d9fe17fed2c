/*
 * Decodes one frame of a MediaStore video on a two-thread pool, scales it to 240 pixels wide and
 * posts it to the caller's listener on the main thread, tagged with a key packed from type and id.
 * generateThumbnail and cancelAllTask share the pool and the list of pending futures under the
 * mTasks lock. cancelAllTask cancels and interrupts the work, shuts the pool and drops results
 * already posted. A later generateThumbnail builds a fresh pool, so the generator stays usable
 * after a cancel.
 */
package com.belbefen.modules.aliyun.helper;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Makes small thumbnails of MediaStore videos in the background. Each result comes back on the
 * main thread with the key of the media it belongs to, so a recycled view can tell whether the
 * bitmap is still its own.
 */
public class ThumbnailGenerator {

    /**
     * Target width in pixels; the height follows the frame's aspect ratio.
     */
    private static final int THUMBNAIL_WIDTH = 240;

    public interface OnThumbnailGenerateListener {
        void onThumbnailGenerate(int key, Bitmap thumbnail);
    }

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Not final because generateThumbnail replaces it once cancelAllTask has shut it down.
     */
    private ExecutorService mExecutor = Executors.newFixedThreadPool(2);
    /**
     * Only cancelAllTask empties this list, after cancelling each entry.
     */
    private final List<Future<?>> mTasks = new ArrayList<>();

    public ThumbnailGenerator(Context context) {
        mContext = context.getApplicationContext();
    }

    public static int generateKey(int type, int id) {
        // The type fills the top 4 bits and the low 28 bits of the id fill the rest, so type 1 and
        // id 5 give 0x10000005.
        return (type << 28) | (id & 0x0FFFFFFF);
    }

    /**
     * The frame at timeUs microseconds (0: the first) of the video with this MediaStore id.
     */
    public void generateThumbnail(int type, int id, long timeUs, OnThumbnailGenerateListener listener) {
        final int key = generateKey(type, id);
        ExecutorService executor;
        // The pool is read and replaced under the same lock cancelAllTask uses to shut it.
        synchronized (mTasks) {
            if (mExecutor.isShutdown()) {
                mExecutor = Executors.newFixedThreadPool(2);
            }
            executor = mExecutor;
        }
        Future<?> task = executor.submit(() -> {
            Bitmap thumbnail = null;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                retriever.setDataSource(mContext, uri);
                // OPTION_CLOSEST_SYNC takes the key frame nearest timeUs, so the picture may come
                // from a little before or after it.
                Bitmap frame = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (frame != null && frame.getWidth() > 0) {
                    // A 1920x1080 frame gives 240 * 1080 / 1920 = 135. Math.max keeps a very wide
                    // frame from giving a height of 0, which createScaledBitmap would reject.
                    int height = THUMBNAIL_WIDTH * frame.getHeight() / frame.getWidth();
                    thumbnail = Bitmap.createScaledBitmap(frame, THUMBNAIL_WIDTH, Math.max(height, 1), true);
                }
            } catch (RuntimeException e) {
                // An unreadable video gets no thumbnail.
            } finally {
                try {
                    // Runs in finally so the retriever is freed even when setDataSource or
                    // getFrameAtTime throws.
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            final Bitmap result = thumbnail;
            // A task interrupted by cancelAllTask posts nothing. A failed decode also never
            // reaches the listener, so callers get no signal for it.
            if (result != null && !Thread.currentThread().isInterrupted()) {
                mMainHandler.post(() -> listener.onThumbnailGenerate(key, result));
            }
        });
        synchronized (mTasks) {
            mTasks.add(task);
        }
    }

    public void cancelAllTask() {
        synchronized (mTasks) {
            for (Future<?> task : mTasks) {
                // cancel(true) drops queued tasks and interrupts running ones; the interrupt check
                // before posting keeps their results from being delivered.
                task.cancel(true);
            }
            mTasks.clear();
            mExecutor.shutdown();
        }
        // Drops thumbnails posted before the cancel but not yet delivered; mMainHandler is private
        // to this generator.
        mMainHandler.removeCallbacksAndMessages(null);
    }
}

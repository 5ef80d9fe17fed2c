/*
 * Copies picked content into app cache files, names download targets in app-private storage, and
 * publishes bitmaps, image files and videos to the shared gallery. Gallery saves branch on API
 * level. At 28 and below they request legacy write permission through PermissionTools, write into
 * a fixed subfolder of the public Pictures or Movies directory and ask the media scanner to index
 * the file. Above 28 they insert a pending MediaStore row, stream the bytes into it, then clear
 * the pending flag. The path and video entry points issue the permission request on the main
 * thread, decode and copy on a new worker thread, and post the Boolean result back through
 * dispatchOnMain.
 */
package so.ttq.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap

import androidx.fragment.app.FragmentActivity

import java.io.File
import java.io.IOException

import kotlin.concurrent.thread

import so.ttq.v4.permissions.PermissionTools

object StorageAccessHelper {

    /**
     * Bound to the main looper once for the whole object; dispatchOnMain posts through it only
     * when called from another thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * A fun interface, so callers can pass a lambda; success is false for null or blank input,
     * denied permission, or any failed write.
     */
    fun interface SaveCallback {
        fun onComplete(success: Boolean)
    }

    /**
     * Create a temporary file in app-specific external/cache directory.
     * Does not require storage permission.
     */
    @JvmStatic
    fun createTempFile(context: Context, prefix: String, suffix: String): File {
        // externalCacheDir is null when shared storage is unavailable, so internal cache is used
        // instead; createTempFile puts random characters between prefix and suffix, so repeated
        // calls don't collide.
        val dir = context.externalCacheDir ?: context.cacheDir
        return File.createTempFile(prefix, suffix, dir)
    }

    /**
     * Copy content from a URI into a temp file in cache.
     */
    @JvmStatic
    fun copyUriToCache(context: Context, uri: Uri, suffix: String = ".tmp"): File {
        val outFile = createTempFile(context, "selected_", suffix)
        // openInputStream may return null, which requireNotNull turns into an
        // IllegalArgumentException; use closes the stream whenever it is non-null.
        context.contentResolver.openInputStream(uri).use { stream ->
            val input = requireNotNull(stream) { "Unable to open selected content" }
            outFile.outputStream().use { output ->
                input.copyTo(output)
            }
        }
        return outFile
    }

    @JvmStatic
    fun copyImageUriToCache(context: Context, uri: Uri): File {
        return copyMediaUriToCache(context, uri, "jpg")
    }

    @JvmStatic
    fun copyVideoUriToCache(context: Context, uri: Uri): File {
        return copyMediaUriToCache(context, uri, "mp4")
    }

    private fun copyMediaUriToCache(context: Context, uri: Uri, fallbackExtension: String): File {
        // Unknown or null types yield no extension and fall back: "image/png" gives ".png", while
        // an unrecognised type with fallback "jpg" gives ".jpg".
        val extensionFromMimeType = MimeTypeMap.getSingleton()
            .getExtensionFromMimeType(context.contentResolver.getType(uri))
            ?.takeIf(String::isNotBlank)
            ?: fallbackExtension
        return copyUriToCache(context, uri, ".$extensionFromMimeType")
    }

    @JvmStatic
    fun appDownloadFile(context: Context, fileName: String): File {
        // Drops any query string, then keeps only the last path segment: "a/b/clip.mp4?t=1"
        // becomes "clip.mp4", and "?x" becomes a timestamp name. The file itself is not created.
        val safeName = File(fileName.substringBefore('?')).name.takeIf(String::isNotBlank)
            ?: "download_${System.currentTimeMillis()}"
        val downloads = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            ?: context.filesDir
        return File(downloads, safeName)
    }

    @JvmStatic
    fun saveBitmapToGallery(
        activity: FragmentActivity,
        bitmap: Bitmap?,
        displayName: String,
        format: Bitmap.CompressFormat,
        quality: Int,
        callback: SaveCallback
    ) {
        Log.d("打印", "saveBitmapToGallery: 执行保存 = $bitmap")
        // A null bitmap fails synchronously on the caller's thread.
        if (bitmap == null) {
            callback.onComplete(false)
            return
        }
        // RELATIVE_PATH and IS_PENDING only exist from API 29, so older devices write real files
        // instead.
        if (Build.VERSION.SDK_INT <= 28) {
            // Compression runs inside the permission callback, on whatever thread PermissionTools
            // calls it from; the && skips writing when permission is denied.
            PermissionTools.requestLegacyGalleryWrite(activity) { granted ->
                callback.onComplete(
                    granted && saveBitmapLegacy(
                        context = activity,
                        bitmap = bitmap,
                        displayName = displayName,
                        format = format,
                        quality = quality
                    )
                )
            }
        } else {
            // On API 29+ the app may insert its own media without a storage permission, so
            // compression and insert run synchronously on the calling thread.
            callback.onComplete(
                saveBitmapMediaStore(
                    context = activity,
                    bitmap = bitmap,
                    displayName = displayName,
                    format = format,
                    quality = quality
                )
            )
        }
    }

    @JvmStatic
    fun saveImagePathToGallery(
        activity: FragmentActivity,
        imagePath: String?,
        displayName: String,
        format: Bitmap.CompressFormat,
        quality: Int,
        callback: SaveCallback
    ) {
        if (imagePath.isNullOrBlank()) {
            // Even the early failure is delivered via dispatchOnMain, so this method reports its
            // result the same way on every path.
            dispatchOnMain { callback.onComplete(false) }
            return
        }
        dispatchOnMain {
            requestLegacyGalleryWriteIfNeeded(activity) { granted ->
                if (!granted) {
                    callback.onComplete(false)
                    return@requestLegacyGalleryWriteIfNeeded
                }
                // Decoding and writing happen on a new thread per call, keeping disk and codec
                // work off the main thread.
                thread {
                    val bitmap = ImageUtils.toBitmap(imagePath)
                    // A null bitmap from ImageUtils.toBitmap yields false through the elvis.
                    val saved = bitmap?.let {
                        try {
                            if (Build.VERSION.SDK_INT <= 28) {
                                saveBitmapLegacy(activity, it, displayName, format, quality)
                            } else {
                                saveBitmapMediaStore(activity, it, displayName, format, quality)
                            }
                        } finally {
                            // Pixel memory is freed whether the save returns or throws, since the
                            // bitmap was created just for this call.
                            it.recycle()
                        }
                    } ?: false
                    dispatchOnMain {
                        callback.onComplete(saved)
                    }
                }
            }
        }
    }

    @JvmStatic
    fun saveVideoToGallery(
        activity: FragmentActivity,
        source: File,
        displayName: String,
        callback: SaveCallback
    ) {
        dispatchOnMain {
            requestLegacyGalleryWriteIfNeeded(activity) { granted ->
                if (!granted) {
                    callback.onComplete(false)
                    return@requestLegacyGalleryWriteIfNeeded
                }
                thread {
                    // Any exception from either branch becomes false, logged with the source size.
                    val saved = try {
                        if (Build.VERSION.SDK_INT <= 28) {
                            saveVideoLegacy(activity, source, displayName)
                        } else {
                            saveVideoMediaStore(activity, source, displayName)
                        }
                    } catch (exception: Exception) {
                        Log.e("StorageAccessHelper", "Video save failed: bytes=${source.length()}", exception)
                        false
                    }
                    dispatchOnMain {
                        callback.onComplete(saved)
                    }
                }
            }
        }
    }

    private fun saveVideoMediaStore(context: Context, source: File, displayName: String): Boolean {
        // A missing or empty source is rejected before any MediaStore row exists.
        if (!source.isFile || source.length() <= 0L) return false
        val retriever = MediaMetadataRetriever()
        val width: Int
        val height: Int
        val duration: Long
        try {
            // Unreadable width or height metadata defaults to 0, which rejects the file; a missing
            // duration defaults to 0 and is still accepted.
            retriever.setDataSource(source.absolutePath)
            width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                ?.toIntOrNull()
                ?: 0
            height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                ?.toIntOrNull()
                ?: 0
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                ?.toLongOrNull()
                ?: 0L
            if (width <= 0 || height <= 0) {
                Log.e("StorageAccessHelper", "Downloaded file has no readable video track: bytes=${source.length()}")
                return false
            }
        } finally {
            // Runs on the early return above as well, so the retriever is always released.
            retriever.release()
        }
        
        val now = System.currentTimeMillis()
        val values = ContentValues().apply {
            // DATE_TAKEN is stored in milliseconds, DATE_ADDED and DATE_MODIFIED in seconds: now =
            // 123456789 ms gives 123456 s.
            put(MediaStore.MediaColumns.DISPLAY_NAME, withExtension(displayName, ".mp4"))
            put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
            put(MediaStore.MediaColumns.RELATIVE_PATH, "${Environment.DIRECTORY_MOVIES}/糖糖圈")
            put(MediaStore.MediaColumns.DATE_TAKEN, now)
            put(MediaStore.MediaColumns.DATE_ADDED, now / 1000L)
            put(MediaStore.MediaColumns.DATE_MODIFIED, now / 1000L)
            put(MediaStore.MediaColumns.WIDTH, width)
            put(MediaStore.MediaColumns.HEIGHT, height)
            put(MediaStore.MediaColumns.DURATION, duration)
            // A pending row stays hidden from other apps until the flag is cleared after the copy.
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
        val resolver = context.contentResolver
        // insert returning null means no row was made, so there is nothing to delete.
        val uri = resolver.insert(MediaStore.Video.Media.getContentUri("external_primary"), values)
            ?: return false
        return try {
            val copied = resolver.openOutputStream(uri)?.use { output ->
                source.inputStream().use { input -> input.copyTo(output) }
            } ?: throw IOException("Unable to open gallery output")
            // copyTo returns the byte count, so a short copy is treated as a failure.
            if (copied != source.length()) throw IOException("Incomplete video copy")

            // Reusing values with only IS_PENDING = 0 makes the update touch that column alone.
            values.clear()
            values.put(MediaStore.MediaColumns.IS_PENDING, 0)
            val updatedRows = resolver.update(uri, values, null, null)
            if (updatedRows != 1) throw IOException("Unable to publish video: rows=$updatedRows")
            resolver.notifyChange(uri, null)
            Log.d("StorageAccessHelper", "Video published: uri=$uri bytes=$copied size=${width}x$height duration=$duration path=Movies/糖糖圈")
            true
        } catch (exception: Exception) {
            Log.e("StorageAccessHelper", "Video publish failed: uri=$uri", exception)
            // Removes the pending row so no half-written entry is left; a failure here is logged,
            // not rethrown.
            try {
                resolver.delete(uri, null, null)
            } catch (cleanupException: Exception) {
                Log.e("StorageAccessHelper", "Unable to remove unfinished video: uri=$uri", cleanupException)
            }
            false
        }
    }

    /**
     * Writing to the public directory relies on the legacy write permission already being granted
     * by the caller.
     */
    private fun saveVideoLegacy(context: Context, source: File, displayName: String): Boolean {
        val directory = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
            "糖糖圈"
        )
        if (!directory.exists() && !directory.mkdirs()) return false
        
        val file = File(directory, withExtension(displayName, ".mp4"))
        return try {
            // overwrite = true replaces an earlier file of the same name.
            source.copyTo(file, overwrite = true)
            // Scanning runs asynchronously with no callback, so true is returned before the file
            // is indexed.
            MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf("video/mp4"), null)
            true
        } catch (exception: Exception) {
            false
        }
    }

    private fun saveBitmapMediaStore(
        context: Context,
        bitmap: Bitmap,
        displayName: String,
        format: Bitmap.CompressFormat,
        quality: Int
    ): Boolean {
        // Any format other than PNG, such as JPEG or WEBP, gets ".jpg" and "image/jpeg".
        val extension = if (format == Bitmap.CompressFormat.PNG) ".png" else ".jpg"
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, withExtension(displayName, extension))
            put(
                MediaStore.MediaColumns.MIME_TYPE,
                if (extension == ".png") "image/png" else "image/jpeg"
            )
            put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                "${Environment.DIRECTORY_PICTURES}/糖糖圈"
            )
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        val saved = try {
            // compress returns false when encoding fails, and a null stream also yields false.
            resolver.openOutputStream(uri)?.use { output ->
                bitmap.compress(format, quality, output)
            } ?: false
        } catch (_: Exception) {
            false
        }
        // Deletes the pending row so a failed write leaves no empty entry.
        if (!saved) {
            resolver.delete(uri, null, null)
            return false
        }
        values.clear()
        values.put(MediaStore.MediaColumns.IS_PENDING, 0)
        resolver.update(uri, values, null, null)
        return true
    }

    private fun saveBitmapLegacy(
        context: Context,
        bitmap: Bitmap,
        displayName: String,
        format: Bitmap.CompressFormat,
        quality: Int
    ): Boolean {
        val extension = if (format == Bitmap.CompressFormat.PNG) ".png" else ".jpg"
        val directory = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "糖糖圈"
        )
        if (!directory.exists() && !directory.mkdirs()) return false
        val file = File(directory, withExtension(displayName, extension))
        return try {
            // use closes the stream before the result is checked; a failed compress deletes the
            // partial file.
            if (!file.outputStream().use { bitmap.compress(format, quality, it) }) {
                file.delete()
                return false
            }
            MediaScannerConnection.scanFile(
                context,
                arrayOf(file.absolutePath),
                arrayOf(if (extension == ".png") "image/png" else "image/jpeg"),
                null
            )
            true
        } catch (_: Exception) {
            false
        }
    }

    private fun withExtension(displayName: String, extension: String): String {
        // The check ignores case: "clip.MP4" stays unchanged, "clip" becomes "clip.mp4", and
        // "clip.mov" becomes "clip.mov.mp4".
        return if (displayName.endsWith(extension, ignoreCase = true)) displayName else displayName + extension
    }

    private fun requestLegacyGalleryWriteIfNeeded(context: Context, callback: (Boolean) -> Unit) {
        // On API 29+ the callback is granted at once and synchronously, with no prompt.
        if (Build.VERSION.SDK_INT <= 28) {
            PermissionTools.requestLegacyGalleryWrite(context, callback)
        } else {
            callback(true)
        }
    }

    private fun dispatchOnMain(action: () -> Unit) {
        // Runs inline when already on the main thread; otherwise the action is queued to run later
        // on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            mainHandler.post(action)
        }
    }
}

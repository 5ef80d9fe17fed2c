package so.ttqv2.exts

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

private const val TEMP_DIR = "uri_temp"

private fun tempDir(context: Context) = File(context.cacheDir, TEMP_DIR)

/**
 * Copies the content behind [uri] into the cache under its display name, so a sent file keeps
 * its name. Null when it can't be read.
 */
fun Context.uriCacheToFile(uri: Uri): File? = try {
    var name: String? = null
    contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) name = cursor.getString(0)
    }
    val dir = tempDir(this).apply { mkdirs() }
    val file = File(dir, File(name ?: uri.lastPathSegment ?: "file_${System.currentTimeMillis()}").name)
    contentResolver.openInputStream(uri)?.use { input ->
        file.outputStream().use { output -> input.copyTo(output) }
        file
    }
} catch (e: Exception) {
    null
}

/**
 * Deletes the files that [uriCacheToFile] left in the cache.
 */
fun clearTempFiles(context: Context) {
    tempDir(context).deleteRecursively()
}

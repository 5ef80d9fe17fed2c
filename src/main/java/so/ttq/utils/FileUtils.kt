/*
 * Groups file helpers. Instance methods resolve names against the external storage root to create
 * files and folders and to copy a stream into a file, while the static helpers read text assets,
 * start downloads through FileDownloader and hand a finished file to an outside viewer. The first
 * downloadFile ties these together: it derives a local name from the URL, opens the file at once
 * if a copy already sits in the app's download location, and otherwise starts a download into that
 * folder. The instance side keeps no state beyond the fixed root path.
 */
package so.ttq.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import cn.pelnovia.talnelor.java.libs.tools.Io
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.nio.charset.Charset
import so.ttq.v3.protocol.downloader.FileDownloader

@Suppress("unused")
class FileUtils {

    /**
     * Root path with a trailing slash; every instance method appends its argument directly, so
     * names passed in are taken as relative to this root.
     */
    val sDPATH = Environment.getExternalStorageDirectory().toString() + "/"

    @Throws(IOException::class)
    fun creatSDFile(fileName: String): File {
        val file = File(sDPATH + fileName)
        // Returns false and keeps an existing file; it throws IOException when the parent folder
        // is missing, which is why write2SDFromInput creates the folder first.
        file.createNewFile()
        return file
    }

    fun creatSDDir(dirName: String): File {
        val dir = File(sDPATH + dirName)
        dir.mkdirs()
        return dir
    }

    fun isFileExist(fileName: String): Boolean {
        val file = File(sDPATH + fileName)
        return file.exists()
    }

    /**
     * Copies input into sDPATH + path + fileName in 1024-byte chunks until read returns -1. path
     * is concatenated as is, so it needs its own trailing slash: "docs/" and "a.txt" give
     * "docs/a.txt". Errors are printed, not thrown; the result is null if the file could not be
     * created, otherwise the file, possibly only partly written. The input stream is left open for
     * the caller.
     */
    fun write2SDFromInput(
        path: String,
        fileName: String,
        input: InputStream,
    ): File? {
        var file: File? = null
        var output: OutputStream? = null
        try {
            creatSDDir(path)
            file = creatSDFile(path + fileName)
            output = FileOutputStream(file)
            val buffer = ByteArray(1024)
            var len: Int
            while (input.read(buffer).also { len = it } != -1) {
                output.write(buffer, 0, len)
            }
            output.flush()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                // If the stream was never opened this throws NullPointerException, which the catch
                // below prints.
                output!!.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return file
    }

    companion object {
        @JvmStatic
        fun getFromAssets(context: Context, fileName: String?): String? {
            var r: String? = null
            var `is`: InputStream? = null
            try {
                val ass = context.resources.assets
                `is` = ass.open(fileName!!)
                r = Io.readString(`is`, 1048576)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                Io.quietClose(`is`)
            }
            return r
        }

        @JvmStatic
        fun getEmojiFile(context: Context, name: String?): MutableList<String>? {
            try {
                val list: MutableList<String> = ArrayList()
                val ass = context.resources.assets
                val inputstream = ass.open(name!!)
                val streamreader =
                    InputStreamReader(inputstream, Charset.forName("UTF-8"))
                val buffreader = BufferedReader(streamreader)
                buffreader.use {
                    var line: String? = buffreader.readLine()
                    while (line != null) {
                        list.add(line)
                        line = buffreader.readLine()
                    }
                }
                return list
            } catch (e1: IOException) {
                e1.printStackTrace()
                return null
            }
        }

        @JvmStatic
        fun downloadFile(
            context: Context?,
            url: String,
            onDownloadCallback: FileDownloader.OnDownloadCallback?,
        ) {
            if (context is FragmentActivity) {
                val outputFile =
                    url.substring(url.lastIndexOf("/") + 1)

                val appDownloadFile = StorageAccessHelper.appDownloadFile(context, outputFile)
                if (appDownloadFile.exists()) {
                    openPDFInNative(context, appDownloadFile)
                    return
                }

                FileDownloader.downloadFile(
                    url,
                    outputFile,
                    appDownloadFile.parentFile!!.absolutePath,
                    onDownloadCallback!!
                )
            }
        }

        @JvmStatic
        fun downloadFile(
            context: Context,
            fileName: String,
            parentFileName: String,
            url: String,
            onDownloadCallback: FileDownloader.OnDownloadCallback?,
        ) {
            // getExternalFilesDir returns null when external storage is unavailable, so internal
            // storage is used instead.
            var dirFile = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            if (null == dirFile) {
                dirFile = context.filesDir
            }

            val targetDir = File(dirFile, parentFileName)
            if (!targetDir.exists()) {
                targetDir.mkdirs()
            }

            // Unlike the overload above, this always downloads, without checking for an existing
            // file.
            FileDownloader.downloadFileScope(
                url,
                fileName,
                targetDir.absolutePath,
                onDownloadCallback!!
            )
        }

        @JvmStatic
        fun openPDFInNative(context: Context, file: File?) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                var uri: Uri? = null
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(
                        context,
                        "so.ttq.fileProvider",
                        file!!
                    )
                } else {
                    uri = Uri.fromFile(file)
                }

                // NEW_TASK lets a non-activity context start the viewer; the read grant lets the
                // viewer open the content URI.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // An exported report may be an Excel sheet; it goes to a viewer of its own type.
                intent.setDataAndType(uri, if (file!!.name.endsWith(".xls")) "application/vnd.ms-excel" else "application/pdf")
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }
}

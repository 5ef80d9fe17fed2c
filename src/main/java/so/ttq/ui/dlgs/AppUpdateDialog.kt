/*
 * Shows an update prompt that downloads an APK, checks its MD5 and installs it. Each constructor
 * sets a fallback URL and file name, then asks ApkUpdateViewModel for version info; that callback
 * sets the real URL, expected MD5 and target apkFile. Confirm starts a FileDownloadHelper that
 * reports back through the listener methods here. onCompleted verifies the hash, then installs the
 * file and flips the confirm button into install mode. Caller setup through the chained setters
 * (version, content, forced update) should happen before the dialog is shown.
 */
package so.ttq.ui.dlgs

import android.content.Context
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil
import com.blankj.utilcode.util.AppUtils
import java.io.File
import java.security.MessageDigest
import so.ttq.R
import so.ttq.WebContract
import so.ttq.databinding.DialogAppUpdateBinding
import so.ttq.helper.update.ApkUpdateViewModel
import so.ttq.utils.FileDownloadHelper
import so.ttq.utils.ToastUtils

class AppUpdateDialog : AlertDialog, FileDownloadHelper.OnFileDownloadListener {
    private val binding: DialogAppUpdateBinding
    private val apkUpdateViewModel: ApkUpdateViewModel

    /**
     * Both constructors repeat the same setup, so a change to one must be copied to the other.
     */
    constructor(context: Context) : super(context) {
        binding = DialogAppUpdateBinding.inflate(LayoutInflater.from(getContext()), null, false)
        apkUpdateViewModel = ApkUpdateViewModel()
        downloadUrl =
            "https://apk-downloads.example/downloads/app/" + (if (WebContract.IS_DEV) "debug" else "release") + "/app_release.apk"
        // With version code 41 this gives "42.apk"; the callback below replaces it, and apkFile is
        // set only there.
        fileName = "${AppUtils.getAppVersionCode() + 1}.apk"
        apkUpdateViewModel.loadApkVersionInfo { versionModel ->
            downloadUrl = versionModel.appVersion.downloadUrl!!
            fileName = "${versionModel.appVersion.md5}.apk"
            // If the server sends a null or blank md5, every finished download fails the check in
            // onCompleted.
            expectedMd5 = versionModel.appVersion.md5
            var dir = getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            // getExternalFilesDir returns null when external storage is unavailable, so internal
            // files/downloads is used instead.
            dir = dir ?: File(getContext().filesDir, "downloads")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            apkFile = File(dir, fileName)
            // A leftover file with the same md5 name is removed so the download writes to an empty
            // path.
            if (apkFile!!.exists()) {
                apkFile?.delete()
            }
        }
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setView(binding.root)
        binding.tvCancel.setOnClickListener { v: View? -> dismiss() }
        // Until a verified download exists this starts a download; afterwards it reinstalls the
        // same file. While apkFile is still null the click does nothing.
        binding.tvConfirm.setOnClickListener { v: View? ->
            if (isNewDownload) {
                AppUtils.installApp(apkFile)
            } else if (apkFile != null) {
                val apkFilePath = apkFile!!.absolutePath
                // Each click builds a new helper, with this dialog as its listener.
                fileDownloadHelper = FileDownloadHelper(downloadUrl, apkFilePath, this)
                fileDownloadHelper!!.start()
            }
        }
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        binding = DialogAppUpdateBinding.inflate(LayoutInflater.from(getContext()), null, false)
        apkUpdateViewModel = ApkUpdateViewModel()
        downloadUrl =
            "https://apk-downloads.example/downloads/app/" + (if (WebContract.IS_DEV) "debug" else "release") + "/app_release.apk"
        fileName = "${AppUtils.getAppVersionCode() + 1}.apk"
        apkUpdateViewModel.loadApkVersionInfo { versionModel ->
            downloadUrl = versionModel.appVersion.downloadUrl!!
            fileName = "${versionModel.appVersion.md5}.apk"
            expectedMd5 = versionModel.appVersion.md5
            var dir = getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            dir = dir ?: File(getContext().filesDir, "downloads")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            apkFile = File(dir, fileName)
            if (apkFile!!.exists()) {
                apkFile?.delete()
            }
        }
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setView(binding.root)
        binding.tvCancel.setOnClickListener { v: View? -> dismiss() }
        binding.tvConfirm.setOnClickListener { v: View? ->
            if (isNewDownload) {
                AppUtils.installApp(apkFile)
            } else if (apkFile != null) {
                val apkFilePath = apkFile!!.absolutePath
                fileDownloadHelper = FileDownloadHelper(downloadUrl, apkFilePath, this)
                fileDownloadHelper!!.start()
            }
        }
    }

    /**
     * Read by onCompleted to decide whether the cancel button comes back.
     */
    private var hasForceUpdate = false
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val window = getWindow()
        if (window != null) {
            window.setBackgroundDrawable(null)
            val params = window.attributes
            params.width = window.context.resources.getDimensionPixelOffset(R.dimen.dp_280)
            window.attributes = params
        }
    }

    fun setVersionName(versionName: String): AppUpdateDialog {
        binding.tvVersion.text = versionName
        return this
    }

    fun setVersionContent(versionContent: String): AppUpdateDialog {
        binding.tvContent.text = versionContent
        return this
    }

    /**
     * Both are assigned in every constructor before any use, so they need no initial value here.
     */
    var fileName: String
    var downloadUrl: String
    var apkFile: File? = null
        private set
    private var fileDownloadHelper: FileDownloadHelper? = null
    fun hasForceUpdate(hasForceUpdate: Boolean): AppUpdateDialog {
        this.hasForceUpdate = hasForceUpdate
        // With the cancel button gone and the dialog not cancelable, the user can only go on with
        // the update.
        binding.tvCancel.visibility = if (hasForceUpdate) View.GONE else View.VISIBLE
        return this
    }

    override fun onStartDownload(total: Long) {
        binding.tvCancel.visibility = View.GONE
        // Hiding both buttons stops a second download from starting while one runs.
        binding.tvConfirm.visibility = View.INVISIBLE
        binding.llProgress.visibility = View.VISIBLE
        binding.tvProgress.text = String.format(ResourcesUtil.getString(R.string.download_process), 0)
        // Max 100 means onProgress values are read as percentages.
        binding.pbApkUpdateProgress.max = 100
    }

    override fun onProgress(progress: Int) {
        binding.tvProgress.text =
            String.format(ResourcesUtil.getString(R.string.download_process), progress)
        binding.pbApkUpdateProgress.progress = progress
    }

    /**
     * Also reached from onCompleted on an MD5 mismatch; either way the user is told and the dialog
     * closes.
     */
    override fun onError(error: String?) {
        ToastUtils.show(String.format(ResourcesUtil.getString(R.string.update_failed), error))
        dismiss()
    }

    private var expectedMd5: String? = null

    /**
     * Returns false for a null or missing file, a blank expected hash, or any read error, so only
     * a real match passes. The file is hashed in 8 KB chunks into lower-case hex, e.g. byte 0x0A
     * becomes "0a", then compared case-insensitively with the trimmed expected value.
     */
    private fun matchesExpectedMd5(file: File?): Boolean {
        val expected = expectedMd5
        if (file == null || !file.exists() || expected.isNullOrBlank()) {
            return false
        }
        val actual = try {
            file.inputStream().use { input ->
                val digest = MessageDigest.getInstance("MD5")
                val buffer = ByteArray(8192)
                var read = input.read(buffer)
                while (read != -1) {
                    digest.update(buffer, 0, read)
                    read = input.read(buffer)
                }
                digest.digest().joinToString("") { "%02x".format(it) }
            }
        } catch (e: Exception) {
            return false
        }
        return actual.equals(expected.trim(), ignoreCase = true)
    }

    private var isNewDownload = false
    override fun onCompleted() {
        // A mismatching file is deleted so neither the install button nor a later attempt can use
        // it.
        if (!matchesExpectedMd5(apkFile)) {
            apkFile?.delete()
            onError("MD5 mismatch")
            return
        }
        // From here on the confirm button installs instead of downloading.
        isNewDownload = true
        binding.tvConfirm.text = ResourcesUtil.getString(R.string.install_immediately)
        binding.tvConfirm.visibility = View.VISIBLE
        if (!hasForceUpdate) {
            binding.tvCancel.visibility = View.VISIBLE
        }
        binding.llProgress.visibility = View.GONE
        // Install starts at once; the install-immediately button lets the user retry if they back
        // out.
        AppUtils.installApp(apkFile)
    }
}

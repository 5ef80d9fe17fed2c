/*
 * Starts the system installer for an APK file by exposing the file through a content URI.
 */
package so.ttq.helper.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 打开系统安装界面安装下载好的 apk (经由 FileProvider so.ttq.fileProvider 给出文件)
 */
public abstract class InstallKit {

    public static void install(Context context, File apkFile) {
        // The authority must match a FileProvider declared in the manifest, and the file must lie
        // under that provider's configured paths.
        Uri uri = FileProvider.getUriForFile(context, "so.ttq.fileProvider", apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets a non-Activity context start the installer, and the read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}

package aliyun.video.storage;

import android.app.Activity;

import com.belbefen.modules.aliyun.ui.atys.MediaStorageAty;

/**
 * Video picker of the recorder. The picking itself is MediaStorageAty's; its result (output path
 * and duration) comes back to the caller's onActivityResult under requestCode.
 */
public class IStorageAty {

    public static void into(Activity activity, int requestCode) {
        activity.startActivityForResult(MediaStorageAty.createIntent(activity), requestCode);
    }
}

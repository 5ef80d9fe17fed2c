// Stand-in for the Aliyun live pusher SDK's AlivcSnapshotListener (com.alivc.live.pusher).
package com.alivc.live.pusher;

import android.graphics.Bitmap;

public interface AlivcSnapshotListener {
    void onSnapshot(Bitmap bitmap);
}

// Stand-in for the Tencent X5 (TBS) class com.tencent.smtt.sdk.TbsReaderView: the X5 document reader view.
// Without the X5 core no document type can be opened: preOpen refuses every suffix and the view stays empty.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class TbsReaderView extends FrameLayout {

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
    }

    /** Whether a document with this suffix can be opened; never here. */
    public boolean preOpen(String suffix, boolean download) {
        return false;
    }

    public void openFile(Bundle params) {
    }

    public void onStop() {
    }
}

// Stand-in for BGAQRCode-Android, not served here; see the class comment.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/** Stand-in for BGAQRCode's ZXingView (library not served): the scanning view; without a camera it finds no code. */
public class ZXingView extends QRCodeView {
    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for BGAQRCode-Android, not served here; see the class comment.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for BGAQRCode's QRCodeView (library not served): the scanning frame. There is no
 * camera here, so no frame is decoded and the delegate never hears of a code; the view shows the
 * scan box while spotting with the box on.
 */
public abstract class QRCodeView extends FrameLayout {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    protected Delegate mDelegate;
    protected boolean mSpotting;
    protected boolean mShowRect;
    protected boolean mBarcodeStyle;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startSpot() {
        mSpotting = true;
        invalidate();
    }

    public void startSpotAndShowRect() {
        mShowRect = true;
        startSpot();
    }

    public void stopSpot() {
        mSpotting = false;
        invalidate();
    }

    public void stopCamera() {
        mShowRect = false;
        stopSpot();
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /** A wide, low box for bar codes instead of the square one. */
    public void changeToScanBarcodeStyle() {
        mBarcodeStyle = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mSpotting || !mShowRect) return;
        float side = Math.min(getWidth(), getHeight()) * 0.65f;
        float height = mBarcodeStyle ? side / 2f : side;
        float left = (getWidth() - side) / 2f, top = (getHeight() - height) / 2f;
        canvas.drawRect(left, top, left + side, top + height, mPaint);
    }
}

// Stand-in for MPAndroidChart 3.1, not served here; see the class comment.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

/**
 * Stand-in for MPAndroidChart's ViewPortHandler (library not served): keeps the touch matrix of
 * a chart (horizontal zoom and scroll only); the chart limits it to its content when it draws.
 */
public class ViewPortHandler {
    private final Matrix mMatrixTouch = new Matrix();
    private final float[] mValues = new float[9];

    public Matrix getMatrixTouch() {
        return mMatrixTouch;
    }

    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        mMatrixTouch.set(newMatrix);
        if (invalidate) chart.invalidate();
        newMatrix.set(mMatrixTouch);
        return newMatrix;
    }

    /**
     * Keeps the x scale at least minScaleX and the x translation inside the scaled content of
     * the given width; returns {scaleX, transX}.
     */
    public float[] limit(float minScaleX, float contentWidth) {
        mMatrixTouch.getValues(mValues);
        float scale = Math.max(minScaleX, Math.max(1f, mValues[Matrix.MSCALE_X]));
        float maxTrans = contentWidth * scale - contentWidth;
        float trans = Math.max(-maxTrans, Math.min(0f, mValues[Matrix.MTRANS_X]));
        mMatrixTouch.setScale(scale, 1f);
        mMatrixTouch.postTranslate(trans, 0f);
        return new float[]{scale, trans};
    }
}

// Stand-in for the urine-strip analysis SDK (OpenCV-style core), not served here; see the class comment.
package com.alvorio.core;

/**
 * Stand-in for the urine-strip SDK's Mat (an OpenCV-style core, not served): an image of rows x
 * cols RGBA pixels, kept as one ARGB int per pixel.
 */
public class Mat {
    int rows;
    int cols;
    int[] pixels;

    public Mat() {
        this(0, 0, CvType.CV_8UC4);
    }

    public Mat(int rows, int cols, int type) {
        set(rows, cols, new int[rows * cols]);
    }

    void set(int rows, int cols, int[] pixels) {
        this.rows = rows;
        this.cols = cols;
        this.pixels = pixels;
    }

    public int width() {
        return cols;
    }

    public int height() {
        return rows;
    }

    public void copyTo(Mat dst) {
        dst.set(rows, cols, pixels.clone());
    }

    public void release() {
        set(0, 0, new int[0]);
    }
}

package com.alvorio;

import com.alvorio.core.Mat;
import com.alvorio.core.Point;
import com.alvorio.core.Rect;
import com.alvorio.core.Scalar;

import java.util.ArrayList;

/**
 * Plain stand-in for the urine-strip SDK's strip locator (an image-recognition algorithm of the
 * vendor, not rebuilt here). It finds no test strip in any frame: LocationProc reports "nothing
 * detected" (a negative fourth channel in value) and the frame is shown unchanged, so the scan
 * screen keeps scanning until the user leaves or the analysis times out.
 */
public class ImageLocation {

    /**
     * Kinds of test strip the locator tells apart.
     */
    public enum PaperType {
        Type_Unknown,
        Type_11i,
        Type_14i,
        Type_Ovulation_Green,
        Type_Early_Pregnancy,
        Type_Mau
    }

    /**
     * value.val[3] set to this means no strip was found in the frame.
     */
    private static final double NOT_DETECTED = -1;

    private PaperType mPaperType = PaperType.Type_Unknown;

    /**
     * Looks for a strip of the expected type inside region of rawMat. Found strips would fill
     * positionPoint with the pad centres and roiMat with the strip; here none is found, so
     * positionPoint is emptied, value gets (0, 0, 0, -1) and rawMat is returned for display.
     */
    public Mat LocationProc(Mat rawMat, Rect region, boolean drawResult, PaperType expectedType, Scalar value,
                            ArrayList<Point> positionPoint, Mat roiMat) {
        mPaperType = PaperType.Type_Unknown;
        positionPoint.clear();
        value.val[0] = 0;
        value.val[1] = 0;
        value.val[2] = 0;
        value.val[3] = NOT_DETECTED;
        return rawMat;
    }

    public PaperType GetPaperType() {
        return mPaperType;
    }

    /**
     * Height in pixels of the strip found; 0 as none is found.
     */
    public int GetPaperHeight() {
        return 0;
    }

    /**
     * Confidence (0-100) of the last location; 0 as none is found.
     */
    public int GetScore() {
        return 0;
    }

    /**
     * Colour class of the strip found; 0 as none is found.
     */
    public int GetPaperColor() {
        return 0;
    }

    /**
     * Image of the strip found; an empty Mat as none is found.
     */
    public Mat GetPaperImg() {
        return new Mat();
    }

    public Mat GetLeftImg() {
        return new Mat();
    }

    public Mat GetRightImg() {
        return new Mat();
    }

    public Mat GetWbImg() {
        return new Mat();
    }
}

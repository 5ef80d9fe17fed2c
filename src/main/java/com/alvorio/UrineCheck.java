package com.alvorio;

import com.alvorio.core.Mat;
import com.alvorio.core.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the urine-strip SDK's pad colour reader (vendor code, not rebuilt here). The
 * stand-in ImageLocation never finds a strip, so there are no pads to read.
 */
public class UrineCheck {

    /**
     * The HSV and Lab values of each pad at positionPoint in roiMat, one float[] per pad; empty, as
     * no pad positions are ever found.
     */
    public List<float[]> GetHsvLabVals(ArrayList<Point> positionPoint, Mat roiMat) {
        return new ArrayList<>();
    }
}

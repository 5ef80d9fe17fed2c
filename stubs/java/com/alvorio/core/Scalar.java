// Stand-in for the urine-strip analysis SDK (OpenCV-style core), not served here; see the class comment.
package com.alvorio.core;

/** Stand-in for the urine-strip SDK's Scalar (an OpenCV-style core, not served): four values. */
public class Scalar {
    public double[] val;

    public Scalar(double v0, double v1, double v2, double v3) {
        val = new double[]{v0, v1, v2, v3};
    }
}

// Stand-in for the urine-strip analysis SDK (OpenCV-style core), not served here; see the class comment.
package com.alvorio.core;

/** Stand-in for the urine-strip SDK's CvType (an OpenCV-style core, not served): the pixel types of a Mat. */
public class CvType {
    /** Four 8-bit channels (RGBA), the only type used here. */
    public static final int CV_8UC4 = 24;
}

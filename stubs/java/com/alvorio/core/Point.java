// Stand-in for the urine-strip analysis SDK (OpenCV-style core), not served here; see the class comment.
package com.alvorio.core;

/** Stand-in for the urine-strip SDK's Point (an OpenCV-style core, not served): a position in an image. */
public class Point {
    public double x;
    public double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return "{" + x + ", " + y + "}";
    }
}

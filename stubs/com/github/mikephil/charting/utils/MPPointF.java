package com.github.mikephil.charting.utils;

/** Stand-in for the MPAndroidChart class of this name (the library is not served here): own code, only what the app calls. */
public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF getInstance(float x, float y) {
        // Always returns a new point, whereas MPAndroidChart takes it from a pool.
        return new MPPointF(x, y);
    }

    /** This stand-in keeps no pool, so there is nothing to give back. */
    public static void recycleInstance(MPPointF point) {
    }
}

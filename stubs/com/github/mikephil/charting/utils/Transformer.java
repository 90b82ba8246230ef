package com.github.mikephil.charting.utils;

/** Stand-in for the MPAndroidChart class of this name (the library is not served here): own code, only what the app calls. */
public class Transformer {
    private final ViewPortHandler viewPortHandler;
    private float xMin, xRange = 1f, yMin, yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    /** Sets the value ranges that fill the content rectangle. */
    public void prepare(float xMin, float xMax, float yMin, float yMax) {
        this.xMin = xMin;
        this.xRange = xMax > xMin ? xMax - xMin : 1f;
        this.yMin = yMin;
        this.yRange = yMax > yMin ? yMax - yMin : 1f;
    }

    /** Turns x, y value pairs into pixel positions in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            // Maps values straight onto the content rectangle with no zoom or pan, which
            // MPAndroidChart's matrices also apply.
            pts[i] = viewPortHandler.content.left + (pts[i] - xMin) / xRange * viewPortHandler.content.width();
            pts[i + 1] = viewPortHandler.content.bottom - (pts[i + 1] - yMin) / yRange * viewPortHandler.content.height();
        }
    }
}

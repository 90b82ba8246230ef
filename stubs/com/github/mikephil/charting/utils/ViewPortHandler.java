package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** Stand-in for the MPAndroidChart class of this name (the library is not served here): own code, only what the app calls. */
public class ViewPortHandler {
    public final RectF content = new RectF();

    public float contentTop() {
        return content.top;
    }

    public float contentBottom() {
        return content.bottom;
    }

    public boolean isInBoundsX(float x) {
        return x >= content.left - 1f && x <= content.right + 1f;
    }
}

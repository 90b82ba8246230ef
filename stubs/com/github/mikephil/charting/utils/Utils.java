package com.github.mikephil.charting.utils;

import android.content.res.Resources;

/** Stand-in for the MPAndroidChart class of this name (the library is not served here): own code, only what the app calls. */
public final class Utils {
    public static float convertDpToPixel(float dp) {
        // Reads the system display metrics, whereas MPAndroidChart uses metrics set by Utils.init.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}

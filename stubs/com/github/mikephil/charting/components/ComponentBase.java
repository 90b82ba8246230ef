package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;

/** Stand-in for the MPAndroidChart class of this name (the library is not served here): own code, only what the app calls. */
public class ComponentBase {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public float getYOffset() {
        return Utils.convertDpToPixel(5f);
    }

    public float getTextSize() {
        return Utils.convertDpToPixel(10f);
    }

    /**
     * This is fixed black here, whereas MPAndroidChart returns a colour that setTextColor can
     * change.
     */
    public int getTextColor() {
        return Color.BLACK;
    }
}

package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** Stand-in for the MPAndroidChart class of this name (the library is not served here): own code, only what the app calls. */
public class AxisBase extends ComponentBase {
    /** Label positions, worked out by the chart before each draw. */
    public float[] mEntries = new float[0];
    public int mEntryCount;
    public float mAxisMinimum = Float.NaN;
    public float mAxisMaximum = Float.NaN;
    public int mLabelCount = 6;
    public float mGranularity = 1f;
    private boolean granularityEnabled;
    private ValueFormatter formatter = new ValueFormatter() {
    };

    /** This stand-in draws no grid lines. */
    public void setDrawGridLines(boolean enabled) {
    }

    /**
     * Stores any count as given, whereas MPAndroidChart clamps it to 2..25.
     */
    public void setLabelCount(int count) {
        mLabelCount = count;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    /** The smallest step between labels: the granularity when it is enabled. */
    public float getStep(float range) {
        float step = range / Math.max(1, mLabelCount);
        return granularityEnabled ? Math.max(mGranularity, (float) Math.ceil(step)) : step;
    }

    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mAxisMaximum = max;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.formatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return formatter;
    }

    /**
     * This is always true in this stub, whereas in MPAndroidChart it follows setDrawLabels.
     */
    public boolean isDrawLabelsEnabled() {
        return true;
    }
}

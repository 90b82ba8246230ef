package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/** Stand-in for the MPAndroidChart class of this name (the library is not served here): own code, only what the app calls. */
public class LineDataSet implements ILineDataSet {
    public List<Entry> values;
    public final String label;
    public int color = Color.BLUE;
    public int circleColor = Color.BLUE;
    public int highLightColor = Color.YELLOW;
    /**
     * Starts at 1 dp here, whereas MPAndroidChart starts at 2.5 dp.
     */
    public float lineWidth = Utils.convertDpToPixel(1f);
    /**
     * Starts at 4 dp here, whereas MPAndroidChart starts at 8 dp.
     */
    public float circleRadius = Utils.convertDpToPixel(4f);
    public float valueTextSize = Utils.convertDpToPixel(17f);
    public boolean drawValues = true;
    public boolean drawFilled;
    public boolean drawCircleHole = true;
    public ValueFormatter valueFormatter = new ValueFormatter() {
    };
    public Drawable fillDrawable;

    public enum Mode { LINEAR }

    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
        this.label = label;
    }

    public void setValues(List<Entry> values) {
        this.values = values;
    }

    /** Nothing is cached here: the chart reads the values when it draws. */
    public void notifyDataSetChanged() {
    }

    /**
     * Takes any width, whereas MPAndroidChart clamps it to 0..10 dp before converting.
     */
    public void setLineWidth(float width) {
        lineWidth = Utils.convertDpToPixel(width);
    }

    /**
     * Takes any radius, whereas MPAndroidChart ignores a radius below 1 dp.
     */
    public void setCircleRadius(float radius) {
        circleRadius = Utils.convertDpToPixel(radius);
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public void setValueTextSize(float size) {
        valueTextSize = Utils.convertDpToPixel(size);
    }

    /** This stand-in draws no icons. */
    public void setDrawIcons(boolean enabled) {
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    /** Lines are always straight here. */
    public void setMode(Mode mode) {
    }

    /** Used only by curved modes, which this stand-in lacks. */
    public void setCubicIntensity(float intensity) {
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }
}

package com.github.mikephil.charting.components;

/** Stand-in for the MPAndroidChart class of this name (the library is not served here): own code, only what the app calls. */
public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }
}

package com.github.mikephil.charting.interfaces.datasets;

/** Stand-in for the MPAndroidChart class of this name (the library is not served here): own code, only what the app calls. */
public interface ILineDataSet {
}

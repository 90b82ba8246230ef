package com.github.mikephil.charting.components;

/** Stand-in for the MPAndroidChart class of this name (the library is not served here): own code, only what the app calls. */
public class XAxis extends AxisBase {
    public float mLabelRotatedHeight;
    private XAxisPosition position = XAxisPosition.TOP;

    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }
}

package app.discover.ui;

import java.util.Comparator;

/**
 * Stateless, so one shared instance serves every sort. It sorts ascending by the value getX()
 * returns.
 */
public final class FloatValueComparator implements Comparator {
    public static final FloatValueComparator instance = new FloatValueComparator();

    @Override
    public final int compare(Object first, Object second) {
        // Elements of any other type fail the cast with ClassCastException.
        com.github.mikephil.charting.data.Entry chartEntry1 = (com.github.mikephil.charting.data.Entry) first;
        com.github.mikephil.charting.data.Entry chartEntry2 = (com.github.mikephil.charting.data.Entry) second;
        return Float.compare(chartEntry1.getX(), chartEntry2.getX());       // Compare float values
    }
}

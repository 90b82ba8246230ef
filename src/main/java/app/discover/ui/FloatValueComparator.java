package app.discover.ui;

import com.github.mikephil.charting.data.Entry;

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
        Entry chartEntry1 = (Entry) first;
        Entry chartEntry2 = (Entry) second;
        return Float.compare(chartEntry1.getX(), chartEntry2.getX());       // Compare float values
    }
}

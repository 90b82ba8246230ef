package app.discover.ui;

import java.util.Comparator;

/**
 * Stateless, so one shared instance serves every sort. It sorts ascending by the value B()
 * returns.
 */
public final class FloatValueComparator implements Comparator {
    public static final FloatValueComparator instance = new FloatValueComparator();

    @Override
    public final int compare(Object first, Object second) {
        // Elements of any other type fail the cast with ClassCastException.
        d.f.a.a.d.g_2 chartEntry1 = (d.f.a.a.d.g_2) first;
        d.f.a.a.d.g_2 chartEntry2 = (d.f.a.a.d.g_2) second;
        return Float.compare(chartEntry1.B(), chartEntry2.B());       // Compare float values
    }
}

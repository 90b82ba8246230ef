package app.discover.ui;

import java.util.Comparator;

/**
 * Stateless, so one shared instance serves every sort. It orders ascending by B(), the same order
 * as FloatValueComparator.
 */
public final class ScoreComparator implements Comparator {
    public static final ScoreComparator instance = new ScoreComparator();

    @Override
    public final int compare(Object p0, Object p1) {

        final d.f.a.a.d.g_2 chartEntry1 = (d.f.a.a.d.g_2) p0;
        final d.f.a.a.d.g_2 chartEntry2 = (d.f.a.a.d.g_2) p1;
        return Float.compare(chartEntry1.B(),
                chartEntry2.B());       // Compare float values
    }
}

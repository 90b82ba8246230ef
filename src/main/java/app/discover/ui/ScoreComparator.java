package app.discover.ui;

import java.util.Comparator;

/**
 * Stateless, so one shared instance serves every sort. It orders ascending by getX(), the same order
 * as FloatValueComparator.
 */
public final class ScoreComparator implements Comparator {
    public static final ScoreComparator instance = new ScoreComparator();

    @Override
    public final int compare(Object p0, Object p1) {

        final com.github.mikephil.charting.data.Entry chartEntry1 = (com.github.mikephil.charting.data.Entry) p0;
        final com.github.mikephil.charting.data.Entry chartEntry2 = (com.github.mikephil.charting.data.Entry) p1;
        return Float.compare(chartEntry1.getX(),
                chartEntry2.getX());       // Compare float values
    }
}

/*
 * Formats chart values with String.valueOf, so 3f shows as "3.0", with no rounding and no units.
 */
package app.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class PlainFloatFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}

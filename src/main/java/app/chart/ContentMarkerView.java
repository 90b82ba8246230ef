/*
 * A chart marker that shows the y value of the highlighted entry as text and draws itself centred
 * above that point. It inflates the given layout, which must contain a TextView with id tvContent;
 * the constructor looks that view up once.
 */
package app.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.app.simple.yoga.home.Workout.R;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

@SuppressLint("ViewConstructor")
public class ContentMarkerView extends MarkerView {
    public final TextView contentView;

    public ContentMarkerView(Context context, int layoutResId) {
        super(context, layoutResId);
        contentView = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        // Writes the raw float, so an entry at 12.5f shows "12.5". super runs after the text is
        // set, so the marker is measured and laid out with the new text.
        contentView.setText(String.valueOf(entry.getY()));

        super.refreshContent(entry, highlight);
    }

    /**
     * For a marker 80 wide and 40 high the offset is (-40, -40), which puts the marker's bottom
     * centre on the point.
     */
    @Override
    public MPPointF getOffset() {
        // center the marker horizontally above the selected point
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}

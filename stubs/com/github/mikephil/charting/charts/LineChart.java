/*
 * Recomputes its whole layout on every draw: content rectangle from the extra offsets plus a label
 * band on each side, data bounds, transformer and x-axis entries. Setters therefore only store
 * values and invalidate, and a tap only records the entry that the next draw passes to the marker.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Stand-in for MPAndroidChart's LineChart (the library is not served here): own code, only what
 * the app calls. A plain View that keeps its data and axes and draws the whole x range as straight
 * lines, the point values, the x labels through its XAxisRenderer, and a tapped point's marker.
 * It does not zoom or scroll.
 */
public class LineChart extends View {
    private final ComponentBase description = new ComponentBase();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Transformer transformer = new Transformer(viewPortHandler);
    private XAxisRenderer xAxisRenderer = new XAxisRenderer(viewPortHandler, xAxis, transformer);
    private final float[] extraOffsets = new float[4];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private MarkerView marker;
    private Entry highlighted;
    private boolean touchEnabled = true;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ComponentBase getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    /**
     * The axis argument is ignored and both y axes share one transformer, unlike MPAndroidChart,
     * which keeps one per axis.
     */
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return transformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        xAxisRenderer = renderer;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** No grid background is drawn here. */
    public void setDrawGridBackground(boolean enabled) {
    }

    /** No zooming here. */
    public void setScaleXEnabled(boolean enabled) {
    }

    /** No zooming here. */
    public void setScaleYEnabled(boolean enabled) {
    }

    /** No zooming here. */
    public void setVisibleXRangeMinimum(float range) {
    }

    /** The whole x range is always in view here, so there is nothing to scroll. */
    public void moveViewToX(float x) {
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = Utils.convertDpToPixel(left);
        extraOffsets[1] = Utils.convertDpToPixel(top);
        extraOffsets[2] = Utils.convertDpToPixel(right);
        extraOffsets[3] = Utils.convertDpToPixel(bottom);
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    /**
     * Only invalidates, unlike MPAndroidChart, which recalculates bounds and offsets here; this
     * class recomputes them in onDraw anyway.
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    private LineDataSet set(int i) {
        return (LineDataSet) data.getDataSetByIndex(i);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float label = xAxis.getTextSize() + 2 * xAxis.getYOffset();
        viewPortHandler.content.set(extraOffsets[0] + label, extraOffsets[1] + label,
                getWidth() - extraOffsets[2] - label, getHeight() - extraOffsets[3] - label);
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (int i = 0; data != null && i < data.getDataSetCount(); i++) {
            for (Entry e : set(i).values) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (!Float.isNaN(xAxis.mAxisMinimum)) xMin = xAxis.mAxisMinimum;
        if (!Float.isNaN(xAxis.mAxisMaximum)) xMax = xAxis.mAxisMaximum;
        // With no data and no fixed x bounds the bounds stay inverted and nothing is drawn, unlike
        // MPAndroidChart, which draws its no-data text.
        if (xMin > xMax) return;
        float pad = yMax > yMin ? (yMax - yMin) * 0.1f : 1f;
        transformer.prepare(xMin, xMax, yMin - pad, yMax + pad);
        float step = xAxis.getStep(xMax - xMin);
        xAxis.mEntryCount = (int) ((xMax - xMin) / step) + 1;
        xAxis.mEntries = new float[xAxis.mEntryCount];
        for (int i = 0; i < xAxis.mEntryCount; i++) {
            xAxis.mEntries[i] = xMin + i * step;
        }
        for (int i = 0; data != null && i < data.getDataSetCount(); i++) {
            drawSet(canvas, set(i));
        }
        xAxisRenderer.renderAxisLabels(canvas);
        if (marker != null && highlighted != null) {
            float[] p = {highlighted.getX(), highlighted.getY()};
            transformer.pointValuesToPixel(p);
            marker.draw(canvas, p[0], p[1]);
        }
    }

    private void drawSet(Canvas canvas, LineDataSet set) {
        float[] pts = new float[set.values.size() * 2];
        for (int i = 0; i < set.values.size(); i++) {
            pts[2 * i] = set.values.get(i).getX();
            pts[2 * i + 1] = set.values.get(i).getY();
        }
        transformer.pointValuesToPixel(pts);
        Path line = new Path();
        for (int i = 0; i < pts.length; i += 2) {
            if (i == 0) line.moveTo(pts[0], pts[1]);
            else line.lineTo(pts[i], pts[i + 1]);
        }
        if (set.drawFilled && set.fillDrawable != null && pts.length > 0) {
            Path fill = new Path(line);
            fill.lineTo(pts[pts.length - 2], viewPortHandler.contentBottom());
            fill.lineTo(pts[0], viewPortHandler.contentBottom());
            fill.close();
            int save = canvas.save();
            canvas.clipPath(fill);
            set.fillDrawable.setBounds((int) pts[0], (int) viewPortHandler.contentTop(), (int) pts[pts.length - 2], (int) viewPortHandler.contentBottom());
            set.fillDrawable.draw(canvas);
            canvas.restoreToCount(save);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(set.lineWidth);
        paint.setColor(set.color);
        canvas.drawPath(line, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(set.valueTextSize);
        for (int i = 0; i < pts.length; i += 2) {
            paint.setColor(set.circleColor);
            canvas.drawCircle(pts[i], pts[i + 1], set.circleRadius, paint);
            if (set.drawCircleHole) {
                paint.setColor(Color.WHITE);
                canvas.drawCircle(pts[i], pts[i + 1], set.circleRadius / 2, paint);
            }
            if (set.drawValues) {
                String text = set.valueFormatter.getFormattedValue(set.values.get(i / 2).getY());
                paint.setColor(set.color);
                canvas.drawText(text, pts[i] - paint.measureText(text) / 2, pts[i + 1] - set.circleRadius - 2, paint);
            }
        }
    }

    /** A tap picks the point nearest to it along x and shows the marker there. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || event.getAction() != MotionEvent.ACTION_UP) return touchEnabled;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            for (Entry e : set(i).values) {
                float[] p = {e.getX(), e.getY()};
                transformer.pointValuesToPixel(p);
                if (Math.abs(p[0] - event.getX()) < best) {
                    best = Math.abs(p[0] - event.getX());
                    highlighted = e;
                }
            }
        }
        if (marker != null && highlighted != null) {
            marker.refreshContent(highlighted, new Highlight(highlighted.getX(), highlighted.getY()));
        }
        invalidate();
        return true;
    }
}

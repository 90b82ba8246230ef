/*
 * Draws the x-axis labels of an MPAndroidChart chart. It picks the label row's y position and text
 * anchor from the axis position. For TOP, TOP_INSIDE, BOTTOM and BOTTOM_INSIDE it hands one row to
 * the inherited drawLabels. In any other position it draws a top row itself, using the formatter
 * passed to the constructor, and then a bottom row through drawLabels. One pooled MPPointF carries
 * the anchor for every row and is returned to the pool at the end.
 */
package app.chart.render;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class AxisLabelRenderer extends XAxisRenderer {


    public ValueFormatter formatter;

    public AxisLabelRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans, ValueFormatter formatter) {
        super(viewPortHandler, xAxis, trans);
        this.formatter = formatter;
    }


    /**
     * draws the x-labels on the side set on the axis
     */
    @Override
    public void renderAxisLabels(Canvas c) {

        // Nothing is drawn when the axis or its labels are disabled, and the pooled point is not
        // taken in that case.
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) return;

        float yoffset = mXAxis.getYOffset();

        // A null typeface makes the paint use the default font, whatever typeface the axis holds.
        mAxisLabelPaint.setTypeface(null);
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mAxisLabelPaint.setColor(mXAxis.getTextColor());

        // Anchor x 0.5 centres each label on its x. Anchor y 1 puts the label's bottom at the
        // given y, and y 0 puts its top there.
        MPPointF pointF = MPPointF.getInstance( 0f, 0f);

        XAxis.XAxisPosition pos = mXAxis.getPosition();

        if (pos == XAxis.XAxisPosition.TOP) {
            pointF.x = 0.5f;
            pointF.y = 1f;
            // The row ends yoffset above the content top, so the labels sit outside the plot.
            drawLabels(c, mViewPortHandler.contentTop() - yoffset, pointF);
        } else if (pos == XAxis.XAxisPosition.TOP_INSIDE) {
            pointF.x = 0.5f;
            pointF.y = 1f;
            // Adding the rotated label height pushes the row down into the plot, so the tallest
            // label still fits below the top edge.
            drawLabels(c, mViewPortHandler.contentTop() + yoffset + mXAxis.mLabelRotatedHeight, pointF);
        } else if (pos == XAxis.XAxisPosition.BOTTOM) {
            pointF.x = 0.5f;
            pointF.y = 0f;
            drawLabels(c, mViewPortHandler.contentBottom() + yoffset, pointF);
        } else if (pos == XAxis.XAxisPosition.BOTTOM_INSIDE) {
            pointF.x = 0.5f;
            pointF.y = 0f;
            // This mirrors TOP_INSIDE: the row is lifted by the offset and the rotated height so
            // it stays inside the plot above the bottom edge.
            drawLabels(c, mViewPortHandler.contentBottom() - yoffset - mXAxis.mLabelRotatedHeight, pointF);
        } else { // BOTH SIDED
            // Both-sided mode draws the top row here by hand, then the bottom row through drawLabels with a
            // bottom anchor.
            pointF.x = 0.5f;
            pointF.y = 1f;
            float topY = mViewPortHandler.contentTop() - yoffset;

            int labelCount = mXAxis.mEntryCount;

            // Holds x,y pairs for the transformer. Only the even slots get entry values and the
            // odd slots stay 0, so 3 entries give a length-6 array.
            float[] positions = new float[labelCount * 2];

            for (int i = 0; i < positions.length; i += 2) {

                // only fill x values
                positions[i] = mXAxis.mEntries[i / 2];

            }

            // Converts the x values from chart units to pixels in place, using the current zoom
            // and pan.
            mTrans.pointValuesToPixel(positions);

            for (int i = 0; i < positions.length; i += 2) {

                final float x = positions[i];

                // Labels whose pixel x falls outside the viewport are skipped, so off-screen
                // entries of a zoomed chart are not drawn.
                if (mViewPortHandler.isInBoundsX(x)) {

                    // i / 2 maps a pair index back to its entry, so i = 4 reads entry 2.
                    String label = formatter.getAxisLabel(mXAxis.mEntries[i / 2], mXAxis);

                    // Rotation is passed as 0, so labels in this top row are never rotated.
                    drawLabel(c, label, x, topY, pointF, 0f);
                }
            }

            pointF.x = 0.5f;
            pointF.y = 0f;
            drawLabels(c, mViewPortHandler.contentBottom() + yoffset, pointF);


        }

        // The point goes back to the pool only after the last drawLabels call, because every
        // branch reuses it.
        MPPointF.recycleInstance(pointF);
    }
}

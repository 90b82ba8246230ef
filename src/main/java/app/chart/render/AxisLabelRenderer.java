package app.chart.render;

import android.graphics.Canvas;

import d.f.a.a.e.d_2;
import d.f.a.a.j.i_2;
import d.f.a.a.k.c_2;
import d.f.a.a.k.e_2;
import d.f.a.a.k.g_2;

public class AxisLabelRenderer extends i_2 {


    public d_2 formatter;

    public AxisLabelRenderer(g_2 viewPortHandler, d.f.a.a.c.i_2 xAxis, e_2 trans, d_2 formatter) {
        super(viewPortHandler, xAxis, trans);
        this.formatter = formatter;
    }


    /**
     * draws the x-labels on the side set on the axis
     */
    @Override
    public void h(Canvas c) {

        // Nothing is drawn unless both axis flags are set.
        if (!h.a || !h.t) return;

        float yoffset = h.c;

        e.setTypeface(null);
        e.setTextSize(h.d_4);
        e.setColor(h.e);

        c_2 pointF = c_2.b( 0f, 0f);

        d.f.a.a.c.i_2.a_2 pos = h.F;

        if (pos == d.f.a.a.c.i_2.a_2.TOP) {
            pointF.d_4 = 0.5f;
            pointF.e = 1f;
            f(c, a.b.top - yoffset, pointF);
        } else if (pos == d.f.a.a.c.i_2.a_2.TOP_INSIDE) {
            pointF.d_4 = 0.5f;
            pointF.e = 1f;
            f(c, a.b.top + yoffset + h.E, pointF);
        } else if (pos == d.f.a.a.c.i_2.a_2.BOTTOM) {
            pointF.d_4 = 0.5f;
            pointF.e = 0f;
            f(c, a.b.bottom + yoffset, pointF);
        } else if (pos == d.f.a.a.c.i_2.a_2.BOTTOM_INSIDE) {
            pointF.d_4 = 0.5f;
            pointF.e = 0f;
            f(c, a.b.bottom - yoffset - h.E, pointF);
        } else { // BOTH SIDED
            // Both-sided mode draws the top row here by hand, then the bottom row through f with a
            // bottom anchor.
            pointF.d_4 = 0.5f;
            pointF.e = 1f;
            float topY = a.b.top - yoffset;

            int labelCount = h.m;

            // Positions are stored as x, y pairs, so three labels need six slots; only x slots are
            // filled and y stays 0.
            float[] positions = new float[labelCount * 2];

            for (int i = 0; i < positions.length; i += 2) {

                // only fill x values
                positions[i] = h.k[i / 2];

            }

            // Converts the x values to screen positions in place, so positions holds pixels after
            // this call.
            this.c.f(positions);

            for (int i = 0; i < positions.length; i += 2) {

                final float x = positions[i];

                if (a.i(x)) {

                    // The label text comes from the original axis value, not from the transformed
                    // pixel position.
                    String label = formatter.a(h.k[i / 2]);

                    e(c, label, x, topY, pointF, 0f);
                }
            }

            pointF.d_4 = 0.5f;
            pointF.e = 0f;
            f(c, a.b.bottom + yoffset, pointF);


        }

        c_2.f.c(pointF);
    }
}

package app.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.app.simple.yoga.home.Workout.R;

import d.f.a.a.c.h_2;
import d.f.a.a.d.d_2;
import d.f.a.a.d.g_2;
import d.f.a.a.f.b_2;
import d.f.a.a.k.c_2;
import d.f.a.a.k.f_2;

@SuppressLint("ViewConstructor")
public class ContentMarkerView extends h_2 {
    public final TextView contentView;

    public ContentMarkerView(Context context, int layoutResId) {
        super(context, layoutResId);
        // The layout passed in must contain R.id.tvContent, or contentView is null.
        contentView = findViewById(R.id.tvContent);
    }

    @Override
    public void a(g_2 entry, b_2 highlight) {
        if (entry instanceof d_2) {
            d_2 pieEntry = (d_2) entry;
            contentView.setText(f_2.e(0.0F));
        } else {
            contentView.setText(String.valueOf(entry.e()));
        }

        super.a(entry, highlight);
    }

    @Override
    public c_2 getOffset() {
        // center the marker horizontally above the selected point
        return new c_2(-(getWidth() / 2), -getHeight());
    }
}

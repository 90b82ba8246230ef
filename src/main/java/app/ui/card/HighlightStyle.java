package app.ui.card;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.style.ForegroundColorSpan;

import d.m.a.b_2;
import d.m.a.i_2;
import d.m.a.j_2;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

public class HighlightStyle implements i_2 {

    public Context context;
    public int drawableId;
    public HashSet<b_2> allowedItems;

    public HighlightStyle(Context context,int drawableId,List<b_2> list) {
        this.context = context;
        this.drawableId = drawableId;
        this.allowedItems = new HashSet<>(list);
    }

    @Override
    public void a(j_2 styledText) {

        // A drawable that resolves to null is rejected with an exception instead of leaving the
        // text without one.
        Drawable drawable = context.getResources().getDrawable(drawableId);

        if(drawable != null) {
            styledText.c = drawable;
        } else {
            throw new IllegalArgumentException("Cannot be null");
        }

        styledText.a = true;

        ForegroundColorSpan span = new ForegroundColorSpan(Color.BLACK);
        LinkedList<j_2.a_2> spans = styledText.d;
        if (spans!=null) {
            spans.add(new j_2.a_2(span));

            styledText.a = true;
        }

    }

    /**
     * Only items from the constructor list match; duplicates in that list collapse into one set
     * entry.
     */
    @Override
    public boolean b(b_2 styleable) {
        return allowedItems.contains(styleable);
    }
}

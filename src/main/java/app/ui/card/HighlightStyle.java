/*
 * Decorates the MaterialCalendarView days that appear in a given list. shouldDecorate checks the
 * day against a hash set built from the list. decorate gives matching days the drawable as their
 * selection background and black text. The set is copied once in the constructor, so later changes
 * to the list are not seen, and CalendarDay equality decides which days match.
 */
package app.ui.card;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.HashSet;
import java.util.List;

public class HighlightStyle implements DayViewDecorator {

    public Context context;
    public int drawableId;
    public HashSet<CalendarDay> allowedItems;

    public HighlightStyle(Context context,int drawableId,List<CalendarDay> list) {
        this.context = context;
        this.drawableId = drawableId;
        this.allowedItems = new HashSet<>(list);
    }

    @Override
    public void decorate(DayViewFacade view) {

        Drawable drawable = context.getResources().getDrawable(drawableId);
        view.setSelectionDrawable(drawable);

        ForegroundColorSpan span = new ForegroundColorSpan(Color.BLACK);
        view.addSpan(span);

    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return allowedItems.contains(day);
    }
}

/*
 * Robolectric tests of ReportsActivity, fed by rows that ReportsData writes. The first test seeds
 * two workouts. It reads the marked calendar days back by walking the calendar's view tree. It
 * checks the history rows newest first, then clicks today's row, which must start ExercisesList
 * and copy that workout's ids and name into the ID_STORAGE preferences. The second test checks the
 * toolbar's up button, the refresh button and back, each of which starts another screen.
 */
package com.ixlevia.components.activity.reports;

import static com.ixlevia.components.activity.reports.ReportsData.day;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.simple.yoga.home.Workout.R;
import com.ixlevia.components.activity.MainMasterTabsActivity;
import com.ixlevia.components.activity.article.ExercisesList;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** The reports: a calendar of workout days and the workout history. */
@RunWith(RobolectricTestRunner.class)
public class ReportsActivityTest {
    /** The days that the calendar shows marked: their day views carry the decorator's text span. */
    private static void markedDays(View view, Set<String> out) throws Exception {
        // Day cells are matched by simple class name, so the walk needs no reference to that
        // class. Any other ViewGroup is searched child by child, and other leaf views are ignored.
        if (view.getClass().getSimpleName().equals("DayView")) {
            CharSequence label = ((TextView) view).getText();
            // A day counts as marked only if its label holds at least one ForegroundColorSpan; a
            // plain String label or a Spanned without that span is skipped.
            if (label instanceof Spanned && ((Spanned) label).getSpans(0, label.length(), ForegroundColorSpan.class).length > 0) {
                Method date = view.getClass().getMethod("getDate");
                // getDate is called by reflection, and setAccessible lets the call go through even
                // if the declaring class is not public.
                date.setAccessible(true);
                CalendarDay d = (CalendarDay) date.invoke(view);
                // The +1 turns getMonth's 0-based month into the 1 to 12 that day() prints, so the
                // strings compare equal to ReportsData.day.
                out.add(String.format("%04d-%02d-%02d", d.getYear(), d.getMonth() + 1, d.getDay()));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                markedDays(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void calendarMarksWorkoutDaysAndTheHistoryReopensAWorkout() throws Exception {
        // One workout three days ago and one today; the list is expected newest first, so today's
        // workout is position 0 and the older one is position 1.
        ReportsData.workout(3, "Morning routine", 30, 300, 6);
        ReportsData.workout(0, "Yoga for beginners", 45, 3725, 8);
        // visible() attaches the window so the RecyclerView lays out; without a layout pass
        // findViewHolderForAdapterPosition returns null.
        ReportsActivity a = Robolectric.buildActivity(ReportsActivity.class).setup().visible().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        Set<String> marked = new HashSet<>();
        markedDays(a.findViewById(R.id.calender), marked);
        assertTrue(marked.contains(day(0)));
        // Day 3 must be marked only when it shares today's yyyy-MM prefix; if it falls in the
        // previous month the test does not require a view for it.
        assertTrue(marked.contains(day(3)) || !day(3).substring(0, 7).equals(day(0).substring(0, 7)));
        // Days 1 and 2 have no rows, so a decorator that marked whole ranges would fail here.
        assertTrue(!marked.contains(day(1)) && !marked.contains(day(2)));

        RecyclerView list = a.findViewById(R.id.recyclerView);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Yoga for beginners", ((TextView) first.findViewById(R.id.name)).getText().toString());
        assertEquals(day(0) + " 08:00:00", ((TextView) first.findViewById(R.id.dateOfExercise)).getText().toString());
        // 3725 seconds is 62 minutes and 5 seconds (62 × 60 + 5), printed without zero padding as
        // "62:5".
        assertEquals("Calorie Burned: 45 | Time Spent 62:5 secs", ((TextView) first.findViewById(R.id.calorieBurnDetails)).getText().toString());
        assertEquals("Morning routine", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.name)).getText().toString());

        first.findViewById(R.id.lyt_parent).performClick();
        // getNextStartedActivity takes intents off Robolectric's queue in order, so each call
        // reads the next started screen.
        assertEquals(ExercisesList.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The ids come back as strings, the 1545 and 2282 that ReportsData.workout wrote into
        // every row.
        assertEquals("1545", ReportsData.pref("routineId"));
        assertEquals("2282", ReportsData.pref("dayId"));
        assertEquals("Yoga for beginners", ReportsData.pref("type"));
    }

    @Test
    public void upAndBackOpenTheMainTabsAndRefreshReloads() {
        ReportsActivity a = Robolectric.buildActivity(ReportsActivity.class).setup().get();
        assertEquals("Report", a.getSupportActionBar().getTitle().toString());
        ViewGroup toolbar = a.findViewById(R.id.toolbar);
        // Every ImageButton child of the toolbar is clicked, which reaches the navigation (up)
        // button without needing an id for it.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertEquals(MainMasterTabsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Refresh shows a toast and starts ReportsActivity again; the up-button intent was already
        // taken off the queue above, so this read sees the refresh.
        a.findViewById(R.id.reports_refresh).performClick();
        assertEquals("Showing all data", ShadowToast.getTextOfLatestToast());
        assertEquals(ReportsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Back must both finish this activity and start MainMasterTabsActivity.
        a.onBackPressed();
        assertTrue(a.isFinishing());
        Intent tabs = shadowOf(a).getNextStartedActivity();
        assertEquals(MainMasterTabsActivity.class.getName(), tabs.getComponent().getClassName());
    }
}

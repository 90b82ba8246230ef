/*
 * Drives the custom-day screens end to end under Robolectric: the day list for a freshly inserted
 * empty day, the exercise catalogue it opens, and the add-exercise dialog that writes back into
 * that day. Each test starts from the same setup, which inserts the day row and stores the routine
 * and day ids in the ID_STORAGE preferences before any activity is built. The shared `row` helper
 * forces a layout pass so RecyclerView rows exist before they are tapped or read. Assertions then
 * check both the widgets and the DAO rows, so a change to either the screens or the storage layer
 * shows up here.
 */
package com.ixlevia.components.activity.custommenu;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.simple.yoga.home.Workout.R;
import com.ixlevia.components.activity.play.PlayerWorkout;
import com.ixlevia.components.activity.webview.VideoActivty;
import com.ixlevia.components.model.DaysDetails;
import com.ixlevia.components.model.ExerciseDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.LinkedList;

import app.dao.DaysDao;
import app.dao.ExerciseDao;

/** The user's plan day and the exercise catalogue, on a new custom day 10000 of routine 1000000. */
@RunWith(RobolectricTestRunner.class)
public class CustomMenuTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ExerciseDao exercises;

    @Before
    public void openCustomDay() {
        // Inserts the day row straight through the DAO's database with an empty total_exercises,
        // so every test begins on a day that has no exercises yet.
        new DaysDao(context).database.execSQL("INSERT INTO daysdetails (day_name, day_id, routine_id, total_exercises) VALUES ('My Day', 10000, 1000000, '')");
        // commit() rather than apply() so the ids and day name are stored synchronously before any
        // activity is built in the test.
        context.getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE).edit().putString("routineId", "1000000")
                .putString("dayId", "10000").putString("type", "My Day").putString("stretching", "yes")
                .putString("routineBg", "leg_workout_customize").commit();
        exercises = new ExerciseDao(context);
    }

    /**
     * Reads back only the rows with status "active" for routine 1000000, day 10000, which is what
     * the tests treat as the day's current content.
     */
    private LinkedList<ExerciseDetails> day() {
        return exercises.getExercisesByDayAndStatus("1000000", "10000", "active");
    }

    /**
     * Idles the looper briefly, then measures and lays out the list at a fixed 480 by 4000 pixels
     * so view holders exist; a position that does not fit in that height has no holder, and the
     * call fails with a NullPointerException.
     */
    public static View row(RecyclerView list, int position, int id) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        // Returns a child view of the row rather than the row itself, so callers tap the row's own
        // buttons or read its text.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Throws a ClassCastException if the id is not a TextView in the dialog, and a
     * NullPointerException if it is absent.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void anExerciseAddedFromTheCatalogueEndsTheDayAndPlays() {
        ActivityController<CustomExercisesAddedList> controller = Robolectric.buildActivity(CustomExercisesAddedList.class).setup();
        CustomExercisesAddedList screen = controller.get();
        assertEquals("My Day", ((TextView) screen.findViewById(R.id.myImageViewText)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.noresult_lyt).getVisibility());
        // Advances the main looper by one second so any delayed work the screen posted runs before
        // the play button is tapped.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(R.id.fab).performClick();
        // With no exercises, play only shows a toast and starts no activity.
        assertEquals("Please add a exercise to play", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());

        screen.findViewById(R.id.add_exercise_extended_fab).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        // Builds the catalogue from the exact intent the day screen fired, so whatever extras that
        // intent carries reach it.
        AllMenuExercisesList catalogue = Robolectric.buildActivity(AllMenuExercisesList.class, open).setup().get();
        assertEquals("My Day", catalogue.getSupportActionBar().getTitle());
        // Position 9 in the unfiltered catalogue is expected to be Push Ups, a reps exercise, so
        // the dialog shows the reps section and hides the duration one.
        assertEquals("Push Ups", catalogue.adapter.items.get(9).menuName);
        row(catalogue.recyclerView, 9, R.id.lyt_parent).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Push Ups", text(dialog, R.id.exerciseTitle));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.reps_section).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.duration_section).getVisibility());
        // Two increments and one decrement leave a net change of one step, and the field must then
        // read 11.
        dialog.findViewById(R.id.repsplus).performClick();
        dialog.findViewById(R.id.repsplus).performClick();
        dialog.findViewById(R.id.repsminus).performClick();
        assertEquals("11", text(dialog, R.id.repsvalue));
        dialog.findViewById(R.id.bt_submit).performClick();
        assertFalse(dialog.isShowing());
        // Submitting closes the dialog and finishes the catalogue, returning the user to the day
        // screen.
        assertTrue(catalogue.isFinishing());

        // Pausing and resuming the day screen is what makes it reload its list, since the
        // catalogue wrote the new exercise directly to the database.
        controller.pause().resume();
        assertEquals(View.GONE, screen.findViewById(R.id.noresult_lyt).getVisibility());
        assertEquals("Push Ups", ((TextView) row(screen.recyclerView, 0, R.id.name)).getText().toString());
        // Reps are shown with an x prefix, so the 11 chosen in the dialog appears as x11.
        assertEquals("x11", ((TextView) row(screen.recyclerView, 0, R.id.display_type)).getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(R.id.fab).performClick();
        assertEquals(PlayerWorkout.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // After one exercise is added and play is tapped, the day row's tempTotalCount reads "1".
        assertEquals("1", new DaysDao(context).getDaysByRoutine("1000000").getFirst().tempTotalCount);
    }

    @Test
    public void theDayReordersShowsVideosAndGivesUpItsLastExercise() {
        // Plank is timed, has a video link and order 20000; Bicycle Crunch has reps, no video and
        // order 30000, so the pair covers both display types and both video branches.
        exercises.insertExercise("1000000", "10000", "206", "0", "false", "1", "30", "7", "0", "0", "20000", "Plank", "Straight line",
                "https://www.youtube.com/embed/ygPlank0001", "", "1", "", "", "ex_plank", "My Day", "active");
        exercises.insertExercise("1000000", "10000", "207", "20", "true", "1", "0", "7", "0", "0", "30000", "Bicycle Crunch", "Switch",
                "", "", "2", "", "", "ex_crunch", "My Day", "active");
        CustomExercisesAddedList screen = Robolectric.buildActivity(CustomExercisesAddedList.class).setup().get();
        RecyclerView list = screen.recyclerView;
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        // Calling the drag callback directly moves row 0 onto row 1; clearView is the step that
        // persists the new order.
        screen.dragCallback.onMove(list, first, list.findViewHolderForAdapterPosition(1));
        screen.dragCallback.clearView(list, first);
        assertEquals("Bicycle Crunch", day().getFirst().menuName);
        // The moved Bicycle Crunch takes order 20000, the value Plank held in that slot, so order
        // values stay with positions while the exercises swap.
        assertEquals("20000", day().getFirst().order);

        // Row 0 is now Bicycle Crunch, whose empty video link yields a snackbar; row 1 is Plank,
        // whose link opens the video screen titled with its name.
        row(list, 0, R.id.bt_video).performClick();
        assertEquals("No video available", snackbar(screen));
        row(list, 1, R.id.bt_video).performClick();
        Intent video = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoActivty.class.getName(), video.getComponent().getClassName());
        assertEquals("Plank", video.getStringExtra("videotitle"));

        // Closing row 0 twice removes both exercises, because after the first removal the
        // remaining one shifts up to position 0.
        row(list, 0, R.id.bt_close).performClick();
        row(list, 0, R.id.bt_close).performClick();
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(day().isEmpty());
        DaysDetails stored = new DaysDao(context).getDaysByRoutine("1000000").getFirst();
        // Emptying the day resets its tempTotalCount to "0" and totalCount to an empty string.
        assertEquals("0", stored.tempTotalCount);
        assertEquals("", stored.totalCount);
    }

    /**
     * Idles so a pending snackbar gets shown, then reads its message through the Material
     * library's snackbar_text id found in the activity's view tree.
     */
    static String snackbar(android.app.Activity activity) {
        shadowOf(getMainLooper()).idle();
        return ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    /**
     * Runs the catalogue without a launch intent, covering the category tabs, the search filter
     * with its highlight, and the press-and-hold counters of the timed dialog.
     */
    @Test
    public void catalogueTabsSearchAndRepeatingCounters() {
        AllMenuExercisesList catalogue = Robolectric.buildActivity(AllMenuExercisesList.class).setup().get();
        LinearLayout tabs = catalogue.findViewById(R.id.buttonlayout);
        // Five category buttons, and the full catalogue holds 25 exercises; the Arms tab, third
        // button, narrows it to 5 with Push Ups first.
        assertEquals(5, tabs.getChildCount());
        assertEquals(25, catalogue.adapter.getItemCount());
        Button arms = (Button) tabs.getChildAt(2);
        assertEquals("Arms", arms.getText().toString());
        arms.performClick();
        assertEquals(5, catalogue.adapter.getItemCount());
        assertEquals("Push Ups", catalogue.adapter.items.get(0).menuName);
        catalogue.allTab.performClick();
        assertEquals(25, catalogue.adapter.getItemCount());

        // The search action reveals the search bar, and typing filters the adapter on every change
        // without any submit.
        shadowOf(catalogue).clickMenuItem(R.id.action_search);
        assertEquals(View.VISIBLE, catalogue.findViewById(R.id.search_layout).getVisibility());
        EditText search = catalogue.findViewById(R.id.et_search);
        // Upper-case PUSH still matches two names, so matching ignores case.
        search.setText("PUSH");
        assertEquals(2, catalogue.adapter.getItemCount());
        Spanned name = (Spanned) ((TextView) row(catalogue.recyclerView, 1, R.id.name)).getText();
        ForegroundColorSpan mark = name.getSpans(0, name.length(), ForegroundColorSpan.class)[0];
        // The highlight span on Wall Push Ups starts at index 5, where Push begins, rather than at
        // the start of the name.
        assertEquals("Wall Push Ups".indexOf("Push"), name.getSpanStart(mark));
        catalogue.findViewById(R.id.bt_clear_search).performClick();
        assertEquals("", search.getText().toString());
        assertEquals(25, catalogue.adapter.getItemCount());

        // Position 5 of the full list is Plank, a timed exercise, so the dialog opens its duration
        // section.
        row(catalogue.recyclerView, 5, R.id.lyt_parent).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Plank", text(dialog, R.id.exerciseTitle));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.duration_section).getVisibility());
        View minus = dialog.findViewById(R.id.timeminus);
        // A long press on minus keeps decrementing on its own; after 120 ms the value has moved
        // below 30 but not yet reached 1.
        minus.performLongClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(120));
        int held = Integer.parseInt(text(dialog, R.id.timevalue));
        assertTrue(held < 30 && held > 1);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Three more seconds of holding stop at 1, so the counter has a floor of 1.
        assertEquals("1", text(dialog, R.id.timevalue));
        // An ACTION_UP touch is what ends the repeat; a long click alone keeps it running.
        minus.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        View plus = dialog.findViewById(R.id.timeplus);
        plus.performLongClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(120));
        // Releasing plus after 120 ms must freeze the value, which the second check confirms over
        // another full second.
        plus.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        String released = text(dialog, R.id.timevalue);
        assertTrue(Integer.parseInt(released) > 1);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(released, text(dialog, R.id.timevalue));
        dialog.findViewById(R.id.bt_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel closes the dialog without writing, so the day still has no active exercises.
        assertTrue(day().isEmpty());
    }
}

/*
 * Tests ExercisesList for one routine day whose ids, label and background are written to the
 * ID_STORAGE preferences before each launch. Rows are read through CustomMenuTest.row, and
 * reordering is driven by calling the screen's drag callback directly. Results are checked both in
 * the adapter and in what ExerciseDao and DaysDao store, and snackbars are read after draining the
 * main looper. The day's active exercises are loaded once per test instance and serve as the
 * reference order.
 */
package com.ixlevia.components.activity.article;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.simple.yoga.home.Workout.R;
import com.ixlevia.components.activity.custommenu.CustomMenuTest;
import com.ixlevia.components.activity.play.PlayerWorkout;
import com.ixlevia.components.activity.webview.VideoActivty;
import com.ixlevia.components.model.DaysDetails;
import com.ixlevia.components.model.ExerciseDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.LinkedList;

import app.dao.DaysDao;
import app.dao.ExerciseDao;

/** The exercise list of the chosen routine day, here ARM BEGINNER (routine 1545, day 2282). */
@RunWith(RobolectricTestRunner.class)
public class ExercisesListTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ExerciseDao exercises = new ExerciseDao(context);
    /**
     * JUnit builds a new instance for every test, so this list holds the seeded order before any
     * test reorders or closes rows.
     */
    private final LinkedList<ExerciseDetails> day = exercises.getExercisesByDayAndStatus("1545", "2282", "active");

    private ExercisesList open(String stretching) {
        // commit writes synchronously, so the activity built next reads these values. The
        // stretching flag, yes or no, decides whether the first four exercises are listed.
        context.getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE).edit().putString("routineId", "1545")
                .putString("dayId", "2282").putString("type", "ARM BEGINNER").putString("stretching", stretching)
                .putString("routineBg", "arm_beginner").commit();
        return Robolectric.buildActivity(ExercisesList.class).setup().get();
    }

    private static View row(ExercisesList screen, int position, int id) {
        return CustomMenuTest.row(screen.recyclerView, position, id);
    }

    private static String text(ExercisesList screen, int position, int id) {
        return ((TextView) row(screen, position, id)).getText().toString();
    }

    private static String snackbar(Activity activity) {
        shadowOf(getMainLooper()).idle();
        return ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    /**
     * Moves the held row down one position at a time, past each neighbour as a dragging finger
     * would. clearView then ends the drag, and the tests expect the new order to be saved at that
     * point.
     */
    private void drag(ExercisesList screen, int from, int to) {
        RecyclerView.ViewHolder dragged = screen.recyclerView.findViewHolderForAdapterPosition(from);
        for (int i = from; i < to; i++) {
            screen.dragCallback.onMove(screen.recyclerView, dragged, screen.recyclerView.findViewHolderForAdapterPosition(i + 1));
        }
        screen.dragCallback.clearView(screen.recyclerView, dragged);
    }

    @Test
    public void showsTheChosenDayWithItsStretchesOrFromTheFifthExercise() {
        ExercisesList screen = open("yes");
        assertEquals("ARM BEGINNER", ((TextView) screen.findViewById(R.id.myImageViewText)).getText().toString());
        ImageView header = screen.findViewById(R.id.imageRoutineBgDay);
        assertEquals(R.drawable.arm_beginner, shadowOf(header.getDrawable()).getCreatedFromResId());
        assertEquals(day.size(), screen.adapter.getItemCount());
        assertEquals("Neck Rolls", text(screen, 0, R.id.name));
        // Timed exercises show as minutes and seconds, and counted ones as x followed by the
        // count.
        assertEquals("00:30", text(screen, 0, R.id.display_type));
        assertEquals(R.drawable.ex_neck_roll, shadowOf(((ImageView) row(screen, 0, R.id.image)).getDrawable()).getCreatedFromResId());
        assertEquals("Cat Cow Stretch", text(screen, 3, R.id.name));
        assertEquals("x10", text(screen, 3, R.id.display_type));

        screen = open("no");
        // With stretching set to no, the list starts from the fifth exercise of the day, so it has
        // four fewer rows.
        assertEquals(day.size() - 4, screen.adapter.getItemCount());
        assertEquals(day.get(4).menuName, text(screen, 0, R.id.name));
    }

    @Test
    public void aTapShowsTheHintAndADragSavesTheNewOrder() {
        ExercisesList screen = open("yes");
        row(screen, 0, R.id.lyt_parent).performClick();
        assertEquals("Long press the bar icon & drag to change the order", snackbar(screen));
        // Dragging row 0 to position 2 moves rows 1 and 2 up one place, so the saved order becomes
        // 1, 2, 0, 3.
        drag(screen, 0, 2);
        LinkedList<ExerciseDetails> saved = exercises.getExercisesByDayAndStatus("1545", "2282", "active");
        assertEquals(day.get(1).exDetailsId, saved.get(0).exDetailsId);
        assertEquals(day.get(2).exDetailsId, saved.get(1).exDetailsId);
        assertEquals(day.get(0).exDetailsId, saved.get(2).exDetailsId);
        assertEquals(day.get(3).exDetailsId, saved.get(3).exDetailsId);
        // A new screen reads the saved order, so Neck Rolls is now third.
        assertEquals("Neck Rolls", text(open("yes"), 2, R.id.name));
    }

    @Test
    public void closingStoresTheRowsLeftAndRefusesTheLastExercise() {
        // The seeded total is kept to show that closing rows changes only the temporary total.
        String seeded = new DaysDao(context).getDaysByRoutine("1545").getFirst().totalCount;
        ExercisesList screen = open("no");
        // A drag runs first, so the closes below act on a list whose order has already been saved.
        drag(screen, 0, 1);
        // Closes the top row until one is left, starting from day.size() - 4 rows because
        // stretching is off.
        for (int left = day.size() - 4; left > 1; left--) {
            row(screen, 0, R.id.bt_close).performClick();
        }
        DaysDetails stored = new DaysDao(context).getDaysByRoutine("1545").getFirst();
        // tempTotalCount follows the rows left, here 1, while totalCount keeps its seeded value.
        assertEquals("1", stored.tempTotalCount);
        assertEquals(seeded, stored.totalCount);
        // Closing the last row is refused with a snackbar, and that row stays in the list.
        row(screen, 0, R.id.bt_close).performClick();
        assertEquals("Cannot close all. Atlease 1 exercise required.", snackbar(screen));
        assertEquals(1, screen.adapter.getItemCount());
        // Three closes happened, from 4 rows down to 1, so the day has 8 exercises. The 4 hidden
        // stretches and the remaining row make 5 active, and the 3 closed rows have status no.
        assertEquals(5, exercises.getExercisesByDayAndStatus("1545", "2282", "active").size());
        assertEquals(3, exercises.getExercisesByDayAndStatus("1545", "2282", "no").size());
        // A new screen shows only the single active row that follows the hidden stretches.
        assertEquals(1, open("no").adapter.getItemCount());
    }

    @Test
    public void theVideoIconOpensTheEmbedPageOrSaysThereIsNone() {
        ExercisesList screen = open("yes");
        // The second row has no video and shows a snackbar. The first starts VideoActivty, and the
        // test then builds that activity from the same intent.
        row(screen, 1, R.id.bt_video).performClick();
        assertEquals("No video available", snackbar(screen));
        row(screen, 0, R.id.bt_video).performClick();
        Intent video = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoActivty.class.getName(), video.getComponent().getClassName());
        VideoActivty page = Robolectric.buildActivity(VideoActivty.class, video).setup().get();
        assertEquals("Neck Rolls", page.getSupportActionBar().getTitle());
        assertEquals(day.get(0).tips, ((TextView) page.findViewById(R.id.tvDescription)).getText().toString());
        String html = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        // The page is loaded as HTML data whose iframe points at the embed player for the
        // exercise's video, with the JavaScript API and autoplay turned on.
        assertTrue(html.contains("src='https://www.youtube.com/embed/ygNeckRoll1?enablejsapi=1&autoplay=1'"));
    }

    @Test
    public void startSetsTheDaysCountersAndOpensThePlayer() {
        DaysDao days = new DaysDao(context);
        // A stale completed count is stored first, so the test can see Start reset it to 0.
        days.updateTempCompletedCount("1545", "2282", "3");
        ExercisesList screen = open("no");
        // Advances the main looper by one second, so anything the screen posts with a delay has
        // run before Start is pressed.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(R.id.fab).performClick();
        assertEquals(PlayerWorkout.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        DaysDetails stored = days.getDaysByRoutine("1545").getFirst();
        // tempTotalCount becomes the number of rows shown, day.size() - 4, because stretching is
        // off.
        assertEquals(String.valueOf(day.size() - 4), stored.tempTotalCount);
        assertEquals("0", stored.tempCompletedCount);
    }
}

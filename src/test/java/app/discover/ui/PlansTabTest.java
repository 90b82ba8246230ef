/*
 * Robolectric tests that host PlansFragment in a bare AppCompatActivity and check its views, the
 * DaysDao and ExerciseDao records and the "ID_STORAGE" preferences. They drive the tab with
 * clicks, fake drags, dialogs and popup menus. Each test gets a fresh host from openTab. The card
 * and row helpers reach through the pager adapter's fragments into their RecyclerView rows. tap
 * and idle advance the main looper by 100 ms so posted work runs before anything is asserted. Rows
 * are looked up by adapter position, so row fails with a NullPointerException for any row that is
 * not laid out on the 360x900 dp screen set in @Config.
 */
package app.discover.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.dao.DaysDao;
import app.dao.ExerciseDao;

import com.app.simple.yoga.home.Workout.R;
import com.ixlevia.components.activity.article.ExercisesList;
import com.ixlevia.components.activity.custommenu.CustomExercisesAddedList;
import com.ixlevia.components.activity.custommenu.CustomMenuTest;
import com.ixlevia.components.model.DaysDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The plans tab: the carousel of plan cards and the user's own plans, hosted as the app hosts a tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class PlansTabTest {
    /**
     * Both arrays are indexed by card position 0..2: the routine each plan card lists, and the
     * drawable name expected as its header and as the stored "routineBg".
     */
    private static final String[] ROUTINES = {"1557", "1558", "1559"};
    private static final String[] IMAGES = {"yoga_workout_easy", "yoga_workout_normal", "yoga_workout_hard"};
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * The tests write day progress through this DAO and expect the tab to show it after a pause
     * and resume, so both must reach the same records.
     */
    private final DaysDao days = new DaysDao(ctx);
    private ActivityController<AppCompatActivity> host;
    private PlansFragment tab;

    @Before
    public void openTab() {
        // The theme is set before setup, because setup creates the activity and the views inflated
        // during creation use the theme current at that time.
        host = Robolectric.buildActivity(AppCompatActivity.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        tab = new PlansFragment();
        // commitNow attaches the fragment synchronously, so tab.rootView and the pager exist once
        // this returns; idle then lets the pager's posted layout run.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        idle();
    }

    @Test
    public void fourCardsPageButtonsAndElevationFollowingTheSwipe() {
        // Four pages in order: the easy, normal and hard plan cards, then the card listing the
        // user's own plans.
        assertEquals(4, tab.pagerAdapter.getCount());
        assertTrue(card(0) instanceof EasyPlanFragment);
        assertTrue(card(1) instanceof NormalPlanFragment);
        assertTrue(card(2) instanceof HardPlanFragment);
        assertTrue(card(3) instanceof CustomExerciseFragment);
        View prev = tab.rootView.findViewById(R.id.left_nav);
        View next = tab.rootView.findViewById(R.id.right_nav);
        assertEquals(View.GONE, prev.getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());

        // Elevations are compared in units of the adapter's base elevation, so the test does not
        // depend on the screen density.
        float z = tab.pagerAdapter.elevation;
        tab.viewPager.beginFakeDrag();
        // A drag of a quarter of the page width to the left moves a quarter of the way toward page
        // 1. At that offset card 0 must read 3.25z and card 1 must read 1.75z; the 0.05z tolerance
        // absorbs pixel rounding of the drag.
        tab.viewPager.fakeDragBy(-tab.viewPager.getWidth() / 4f);
        assertEquals(3.25f * z, card(0).cardView.getCardElevation(), 0.05f * z);
        assertEquals(1.75f * z, card(1).cardView.getCardElevation(), 0.05f * z);
        tab.viewPager.endFakeDrag();
        // Ending the drag lets the pager settle on a page; idle runs that settle before the button
        // checks.
        idle();

        // A jump without smooth scrolling puts the pager on page 0 whichever page the drag settled
        // on, so the button walk starts from a known place.
        tab.viewPager.setCurrentItem(0, false);
        // Each tap on next moves exactly one page. From page 1 on, the prev button must be
        // visible.
        for (int i = 1; i <= 3; i++) {
            next.performClick();
            assertEquals(i, tab.viewPager.getCurrentItem());
            assertEquals(View.VISIBLE, prev.getVisibility());
        }
        assertEquals(View.GONE, next.getVisibility());
        // Walking back from page 3: next reappears at once, and prev hides again only on page 0.
        for (int i = 2; i >= 0; i--) {
            prev.performClick();
            assertEquals(i, tab.viewPager.getCurrentItem());
            assertEquals(View.VISIBLE, next.getVisibility());
        }
        assertEquals(View.GONE, prev.getVisibility());
    }

    @Test
    public void planCardsShowHeaderDaysAndProgress() {
        // Every plan card starts empty: 0.0% progress, a first row "Day 1" with its progress bar,
        // and row 3 as a rest day that shows the cup icon and no bar.
        for (int c = 0; c < 3; c++) {
            View card = card(c).getView();
            ImageView header = card.findViewById(R.id.image_title_bg);
            // getIdentifier turns the expected drawable name into its resource id, which is
            // compared with the resource the header's drawable was created from.
            assertEquals(ctx.getResources().getIdentifier(IMAGES[c], "drawable", ctx.getPackageName()),
                    shadowOf(header.getDrawable()).getCreatedFromResId());
            assertEquals("Progress: 0.0%", text(card, R.id.pregress_brief));
            assertEquals("Day 1", text(row(c, 0), R.id.dayName));
            assertEquals(View.VISIBLE, row(c, 0).findViewById(R.id.progressBar).getVisibility());
            assertEquals(View.VISIBLE, row(c, 3).findViewById(R.id.bt_cup).getVisibility());
            assertEquals(View.GONE, row(c, 3).findViewById(R.id.progressBar).getVisibility());
        }
        // easy plan, 5 workout days of 8 exercises: days 3 and 6 finished, day 2 half done; shown twice
        days.updateTempCompletedCount("1557", "3003", "8");
        days.updateTempCompletedCount("1557", "3006", "8");
        days.updateTempCompletedCount("1557", "3002", "4");
        // The totals stay at 50% after both cycles, so reloading recomputes them rather than
        // adding to them.
        for (int i = 0; i < 2; i++) {
            host.pause().resume();
            idle();
        }
        // Worked number: 8 + 8 + 4 = 20 exercises done out of 5 × 8 = 40, which is 50.0%. Row 1
        // (day 2) has 4 of 8 done, which is its own 50%.
        assertEquals("Progress: 50.0%", text(card(0).getView(), R.id.pregress_brief));
        assertEquals("50%", text(row(0, 1), R.id.txtProgress));
        assertEquals(50, ((ProgressBar) row(0, 1).findViewById(R.id.progressBar)).getProgress());
        // Rows 2 and 5 are the finished days 3 and 6, struck through and checked. Rows 3 and 6 are
        // unfinished rest days, which keep their cup icon.
        for (int r = 0; r < 7; r++) {
            boolean done = r == 2 || r == 5;
            TextView name = row(0, r).findViewById(R.id.dayName);
            assertEquals(done, (name.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
            assertEquals(done ? View.VISIBLE : View.GONE, row(0, r).findViewById(R.id.bt_checked).getVisibility());
            assertEquals(r == 3 || r == 6 ? View.VISIBLE : View.GONE, row(0, r).findViewById(R.id.bt_cup).getVisibility());
            // the half-done day and the day after a finished one are highlighted
            assertEquals(r == 1 || r == 3 || r == 6 ? Color.WHITE : 0xff212121, name.getCurrentTextColor());
        }
    }

    @Test
    public void workoutDayIsSetActiveAskedAboutStretchingAndOpened() {
        ExerciseDao exercises = new ExerciseDao(ctx);
        for (int c = 0; c < 3; c++) {
            for (int pos = 0; pos < 2; pos++) {
                // Only the first two days of each plan are used; both are workout days.
                DaysDetails day = days.getDaysByRoutine(ROUTINES[c]).get(pos);
                int all = exercises.getExercisesByDayAndStatus(day.routineId, day.dayId, "active").size();
                // The day's exercises are switched off first, so the assertion after the tap
                // proves that tapping the row turns all of them back to "active".
                exercises.updateRecordStatusByDay(day.routineId, day.dayId, "no");
                tap(row(c, pos));
                assertEquals(all, exercises.getExercisesByDayAndStatus(day.routineId, day.dayId, "active").size());
                String answer = pos == 0 ? "yes" : "no";
                // Day 1 answers yes and day 2 answers no, so each plan stores both stretching
                // values.
                ShadowDialog.getLatestDialog().findViewById(pos == 0 ? R.id.bt_yes : R.id.bt_no).performClick();
                SharedPreferences ids = ctx.getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
                assertEquals(ROUTINES[c], ids.getString("routineId", null));
                assertEquals(day.dayId, ids.getString("dayId", null));
                assertEquals("Day " + (pos + 1), ids.getString("type", null));
                assertEquals(answer, ids.getString("stretching", null));
                assertEquals(IMAGES[c], ids.getString("routineBg", null));
                // assertStarted consumes the started intent, so each loop pass checks only its own
                // launch.
                assertStarted(ExercisesList.class);
            }
        }
    }

    @Test
    public void aDayClosedDownToOneExerciseStaysAWorkoutDay() {
        tap(row(0, 1));
        Dialog asked = ShadowDialog.getLatestDialog();
        asked.findViewById(R.id.bt_no).performClick();
        // The intent launched by the "no" answer is used to build the real ExercisesList, so it
        // opens on the same day.
        Intent started = shadowOf(host.get()).getNextStartedActivity();
        ExercisesList list = Robolectric.buildActivity(ExercisesList.class, started).setup().get();
        // Row 0's close button is pressed until one exercise is left. The loop ends as soon as the
        // count reaches 1.
        while (list.adapter.getItemCount() > 1) {
            CustomMenuTest.row(list.recyclerView, 0, R.id.bt_close).performClick();
        }
        host.pause().resume();
        idle();
        tap(row(0, 1));
        // A new dialog instance shows the tap took the workout-day path rather than the rest-day
        // toggle.
        assertTrue(ShadowDialog.getLatestDialog() != asked);
        assertEquals("notcompleted", days.getDaysByRoutine("1557").get(1).breakDayCompleteStatus);
    }

    @Test
    public void restDayTogglesCompleted() {
        for (int c = 0; c < 3; c++) {
            // Row 3 is a rest day in every plan. A tap marks it completed without any dialog: the
            // checkmark replaces the cup and the next day's name turns white.
            tap(row(c, 3));
            assertEquals("completed", days.getDaysByRoutine(ROUTINES[c]).get(3).breakDayCompleteStatus);
            assertEquals(View.VISIBLE, row(c, 3).findViewById(R.id.bt_checked).getVisibility());
            assertEquals(View.GONE, row(c, 3).findViewById(R.id.bt_cup).getVisibility());
            assertEquals(Color.WHITE, ((TextView) row(c, 4).findViewById(R.id.dayName)).getCurrentTextColor());
            // A second tap undoes everything, including the next day's highlight.
            tap(row(c, 3));
            assertEquals("notcompleted", days.getDaysByRoutine(ROUTINES[c]).get(3).breakDayCompleteStatus);
            assertEquals(View.GONE, row(c, 3).findViewById(R.id.bt_checked).getVisibility());
            assertEquals(View.VISIBLE, row(c, 3).findViewById(R.id.bt_cup).getVisibility());
            assertEquals(0xff212121, ((TextView) row(c, 4).findViewById(R.id.dayName)).getCurrentTextColor());
        }
        // Null means no dialog was shown anywhere in this test, so rest-day taps never ask about
        // stretching.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void ownPlansCardAddsPlansWithTheNextDayId() {
        View own = card(3).getView();
        assertEquals(View.VISIBLE, own.findViewById(R.id.noresult_lyt).getVisibility());
        // New own-plan day ids are derived from the largest day id existing before the add.
        int max = days.getMaxDayId();
        // A blank name is accepted and gets the default label "Plan 1". Own plans are stored under
        // routine "1000000".
        addPlan("  ");
        addPlan("Core");
        assertEquals(View.GONE, own.findViewById(R.id.noresult_lyt).getVisibility());
        assertEquals("Plan 1", text(row(3, 0), R.id.dayName));
        assertEquals("Core", text(row(3, 1), R.id.dayName));
        // Each new plan takes an id 10000 past the current maximum. Worked example: if max were
        // 3010, the plans get 13010 and then 23010.
        assertEquals(String.valueOf(max + 10000), days.getDaysByRoutine("1000000").get(0).dayId);
        assertEquals(String.valueOf(max + 20000), days.getDaysByRoutine("1000000").get(1).dayId);

        // Cancel closes the add dialog without writing, so the plan count stays at 2.
        own.findViewById(R.id.add_exercise_extended_fab).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bt_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(2, days.getDaysByRoutine("1000000").size());
    }

    @Test
    public void ownPlanOpensRenamesAddsExercisesAndDeletes() {
        addPlan("Legs");
        DaysDetails plan = days.getDaysByRoutine("1000000").getFirst();
        ExerciseDao exercises = new ExerciseDao(ctx);
        // A Squat exercise is inserted straight into the exercisedetails table for the plan, so
        // the later delete has an exercise to remove.
        ContentValues squat = new ContentValues();
        squat.put("routine_id", 1000000);
        squat.put("day_id", plan.dayId);
        squat.put("order_id", 1);
        squat.put("menu_name", "Squat");
        exercises.database.insert("exercisedetails", null, squat);

        // Tapping an own plan opens CustomExercisesAddedList instead of asking about stretching.
        // It always stores "yes" and the leg background.
        tap(row(3, 0));
        assertStarted(CustomExercisesAddedList.class);
        SharedPreferences ids = ctx.getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
        assertEquals("1000000", ids.getString("routineId", null));
        assertEquals(plan.dayId, ids.getString("dayId", null));
        assertEquals("Legs", ids.getString("type", null));
        assertEquals("yes", ids.getString("stretching", null));
        assertEquals("leg_workout_customize", ids.getString("routineBg", null));

        // Rename rejects a blank name with a toast and keeps the dialog open. A real name closes
        // the dialog and relabels the row.
        menu("RENAME");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Update Name", text(dialog.getWindow().getDecorView(), R.id.day_name_id));
        EditText name = dialog.findViewById(R.id.et_day_post);
        assertEquals("Legs", name.getText().toString());
        name.setText(" ");
        dialog.findViewById(R.id.bt_submit).performClick();
        assertEquals("Please enter name", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        name.setText("Legs day");
        dialog.findViewById(R.id.bt_submit).performClick();
        idle();
        assertEquals("Updated successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertEquals("Legs day", text(row(3, 0), R.id.dayName));

        // ADD EXERCISE opens the exercise list again, with the stored type already carrying the
        // new name.
        menu("ADD EXERCISE");
        assertStarted(CustomExercisesAddedList.class);
        assertEquals("Legs day", ids.getString("type", null));

        // Delete removes the plan and its active exercises, and the card falls back to its empty
        // layout.
        menu("DELETE");
        assertEquals("Deleted Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(days.getDaysByRoutine("1000000").isEmpty());
        assertTrue(exercises.getExercisesByDayAndStatus("1000000", plan.dayId, "active").isEmpty());
        assertEquals(View.VISIBLE, card(3).getView().findViewById(R.id.noresult_lyt).getVisibility());
    }

    private CardFragment card(int i) {
        // Card order matches the pager pages: 0 to 2 are plan cards, 3 is the own-plans card.
        return tab.pagerAdapter.fragments.get(i);
    }

    private View row(int card, int pos) {
        RecyclerView list = card(card).getView().findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition returns null for a row not currently laid out, so
        // .itemView then throws.
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private void tap(View row) {
        // lyt_parentd is the row's click target; idle lets the tab's posted reload finish before
        // the caller asserts.
        row.findViewById(R.id.lyt_parentd).performClick();
        idle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private void addPlan(String name) {
        // The add dialog is opened through the FAB and submitted with the name typed in.
        card(3).getView().findViewById(R.id.add_exercise_extended_fab).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_day_post)).setText(name);
        dialog.findViewById(R.id.bt_submit).performClick();
        idle();
        // Only names the dialog accepts may be passed: a rejected name leaves the dialog open and
        // fails this assertion.
        assertFalse(dialog.isShowing());
    }

    /** Opens the first own plan's menu and taps the item with that title. */
    private void menu(String title) {
        // The more button opens a popup; idle lets it show before the latest popup window is read.
        row(3, 0).findViewById(R.id.more).performClick();
        idle();
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Every item whose title equals the given text is clicked. A title that matches none
        // clicks nothing, and the test's own later assertions fail instead.
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (((MenuItem) items.getAdapter().getItem(i)).getTitle().equals(title)) {
                // The item is clicked with no view, using its position as the id.
                items.performItemClick(null, i, i);
            }
        }
        idle();
    }

    private void assertStarted(Class<?> screen) {
        // This pops the next recorded launch; with none left the result is null and the call below
        // throws.
        Intent started = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    private static void idle() {
        // 100 ms of main-looper time runs posted work and any delayed tasks due within that
        // window.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}

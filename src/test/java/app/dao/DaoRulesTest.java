/*
 * Each test builds DAOs on the application context and reads back what an earlier call wrote. The
 * checks therefore cover how the queries and updates work together, rather than single calls.
 */
package app.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ixlevia.components.model.DaysDetails;
import com.ixlevia.components.model.ExerciseDetails;
import com.ixlevia.components.model.WeightDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedList;

/** The DAO rules that the screens rest on, run on the shipped yogadb.db. */
@RunWith(RobolectricTestRunner.class)
public class DaoRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void shippedDatabaseStartsWithoutSettingsAndSkipsTheWarmUpWithoutStretching() {
        SettingsDao settings = new SettingsDao(context);
        assertFalse(settings.hasSettings());
        assertNull(settings.getLatestSettings());

        ExerciseDao exercises = new ExerciseDao(context);
        // The same two ids and status go to both calls, so both lists describe one day.
        LinkedList<ExerciseDetails> all = exercises.getExercisesByDayAndStatus("1545", "2282", "active");
        LinkedList<ExerciseDetails> withoutStretching = exercises.getRemainingExercises("1545", "2282", "active");
        assertTrue(all.size() >= 5);
        // The list without stretching is the full list minus its first four rows, in the same
        // order. A day of 9 exercises gives 5, starting at the fifth.
        assertEquals(all.size() - 4, withoutStretching.size());
        assertEquals(all.get(4).exDetailsId, withoutStretching.getFirst().exDetailsId);
    }

    @Test
    public void closedExercisesLeaveTheDayUntilItIsSetActiveAgain() {
        ExerciseDao exercises = new ExerciseDao(context);
        LinkedList<ExerciseDetails> day = exercises.getExercisesByDayAndStatus("1528", "2265", "active");
        // Setting one exercise to "no" drops it from the active list.
        exercises.updateRecordStatus(String.valueOf(day.getFirst().exDetailsId), "no");
        assertEquals(day.size() - 1, exercises.getExercisesByDayAndStatus("1528", "2265", "active").size());

        // The day-wide update sets every exercise of that day back to active, including the one
        // closed above.
        exercises.updateRecordStatusByDay("1528", "2265", "active");
        assertEquals(day.size(), exercises.getExercisesByDayAndStatus("1528", "2265", "active").size());
    }

    @Test
    public void planProgressCountsCompletedOfTotalExercises() {
        DaysDao days = new DaysDao(context);
        LinkedList<DaysDetails> plan = days.getDaysByRoutine("1557");
        assertEquals(0.0, days.getCompletionPercent("1557"), 0.001);
        int total = 0;
        for (DaysDetails d : plan) {
            total += Integer.parseInt(d.tempTotalCount);
        }
        DaysDetails first = plan.getFirst();
        // Setting the first day's completed count to its total counts that whole day as done.
        days.updateTempCompletedCount(first.routineId, first.dayId, first.tempTotalCount);
        // The expected percent is rounded to two places. With 7 of 60 done, 7 × 10000 / 60 ≈
        // 1166.67, which rounds to 1167 and gives 11.67.
        double expected = Math.round(Integer.parseInt(first.tempTotalCount) * 10000.0 / total) / 100.0;
        assertEquals(expected, days.getCompletionPercent("1557"), 0.001);
    }

    @Test
    public void oneWeightPerDayAndTheNewestFirst() {
        WeightDao weights = new WeightDao(context);
        // getLatestWeight is null while the table has no rows.
        assertNull(weights.getLatestWeight());
        weights.insertWeight("150.0", "2026-12-01", 1000L);
        weights.insertWeight("152.0", "2026-12-02", 2000L);
        assertTrue(weights.hasWeight("2026-12-01"));
        // Updating an existing day rewrites its weight and time in place, so two rows remain, not
        // three.
        weights.updateWeight("149.0", "2026-12-01", 3000L);

        LinkedList<WeightDetails> recent = weights.getRecentWeights();
        assertEquals(2, recent.size());
        // The order follows the write time: the updated row was written last, so it comes first
        // and is also the latest, even though its day is the earlier one.
        assertEquals(149.0, Double.parseDouble(recent.getFirst().weightLbs), 0.001);
        assertEquals("2026-12-01", weights.getLatestWeight().weightDate);
    }
}

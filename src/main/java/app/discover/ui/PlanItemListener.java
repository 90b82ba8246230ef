package app.discover.ui;

import app.workout.adapter.DaysPlanAdapter;

/**
 * Menu listener registered for the {@link DaysPlanAdapter} list in {@link CustomExerciseFragment}.
 *
 * <p>Has no behaviour of its own.
 */
public class PlanItemListener implements DaysPlanAdapter.DaysMenuListener {
    public final CustomExerciseFragment host;

    /**
     * There are no overrides, so DaysMenuListener's own default methods, if any, handle every
     * callback.
     */
    public PlanItemListener(CustomExerciseFragment host) {
        this.host = host;
    }
}

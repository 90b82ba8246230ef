/*
 * Registers the list activity as a MenuExerciseAdapter.MenuExerciseListener; it stores the
 * activity reference and declares no methods of its own.
 */
package app.custommenu.listeners;

import com.ixlevia.components.activity.custommenu.AllMenuExercisesList;

import app.workout.adapter.MenuExerciseAdapter;

public class ExerciseCallbackListener implements MenuExerciseAdapter.MenuExerciseListener {
    public final AllMenuExercisesList activity;

    public ExerciseCallbackListener(AllMenuExercisesList allMenuExercisesList) {
        this.activity = allMenuExercisesList;
    }
}

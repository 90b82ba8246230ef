/*
 * Click handler for the workout summary screen that opens the ExercisesList activity with an
 * explicit intent built from the application context and started from the summary activity.
 */
package app.reports.listeners;

import android.content.Intent;
import android.view.View;

import com.ixlevia.components.activity.article.ExercisesList;
import com.ixlevia.components.activity.reports.WorkoutSummaryActivity;

public class OpenExercisesClickListener implements View.OnClickListener {
    
    public final WorkoutSummaryActivity activity;
    
    public OpenExercisesClickListener(WorkoutSummaryActivity activity) {this.activity = activity;}
    
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), ExercisesList.class);
        activity.startActivity(intent);
    }
}

/*
 * Shows past workout sessions as a list, one row per ActivityHistoryDetails, with the workout
 * name, its date and a combined calories and time line. Tapping a row does something only when the
 * listener is set. The listener must then be a ReportsListener, because the click handler casts to
 * it to reach its activity. That activity gets the entry's routine id, workout name and day id
 * written into the "ID_STORAGE" preferences, and then starts ExercisesList.
 */
package app.workout.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.simple.yoga.home.Workout.R;
import com.ixlevia.components.activity.article.ExercisesList;
import com.ixlevia.components.model.ActivityHistoryDetails;

import app.reports.listeners.ReportsListener;

import java.util.ArrayList;
import java.util.List;

public class ActivityHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>   {
    /**
     * Must be a ReportsListener whenever it is non-null, or the row click throws
     * ClassCastException. Left null, rows ignore taps.
     */
    public ActivityHistoryListener listener;
    public List<ActivityHistoryDetails> items = new ArrayList<>();
    // constructor add item to dataList on below line.
    public ActivityHistoryAdapter(Context context, List<ActivityHistoryDetails> items) {
        // The caller's list is kept by reference, not copied, so later changes to it show up once
        // the adapter is notified.
        this.items = items;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ActivityHistoryAdapter.ActivityHistoryViewHolder) {
            ActivityHistoryAdapter.ActivityHistoryViewHolder view = (ActivityHistoryAdapter.ActivityHistoryViewHolder) holder;
            ActivityHistoryDetails entry = items.get(position);
            view.name.setText(entry.workoutName);
            view.dateOfExercise.setText(entry.historyDateTime);
            // Shows minutes and seconds, without zero padding. For example, 3725 seconds shows
            // "62:5 secs".
            String calorie_burnt = "Calorie Burned: " + entry.kcals + " | " + "Time Spent " + (Integer.parseInt(entry.timeSpentSecs) / 60)+ ":" + ((Integer.parseInt(entry.timeSpentSecs)) %60) + " secs";
            // timeSpentSecs is parsed twice and must be a decimal integer string, or binding
            // throws NumberFormatException.
            view.calorieBurnDetails.setText(calorie_burnt);
            view.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is the one captured at bind time, and the entry is read
                        // again from items when the click happens.
                        ActivityHistoryDetails clicked = items.get(position);
                        ReportsListener reports = (ReportsListener) listener;
                        String routineId = clicked.routineId;
                        String dayId = clicked.dayId;
                        // All three keys are written and applied before the activity starts. apply
                        // updates the in-memory preferences at once, so a reader in the new screen
                        // sees them.
                        SharedPreferences.Editor editor = reports.activity.getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE).edit();
                        editor.putString("routineId", routineId);
                        editor.putString("type", clicked.workoutName);
                        editor.putString("dayId", dayId);
                        editor.apply();
                        Intent intent = new Intent(reports.activity.getApplicationContext(), ExercisesList.class);
                        reports.activity.startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_people_chat, parent, false);
        return new ActivityHistoryAdapter.ActivityHistoryViewHolder(v);
    }
    public class ActivityHistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView dateOfExercise;
        public TextView calorieBurnDetails;
        public View lyt_parent;


        public ActivityHistoryViewHolder(View itemView) {

            super(itemView);
            name     =  (TextView) itemView.findViewById(R.id.name);
            dateOfExercise = (TextView) itemView.findViewById(R.id.dateOfExercise);
            calorieBurnDetails = (TextView) itemView.findViewById(R.id.calorieBurnDetails);
            lyt_parent     =  itemView.findViewById(R.id.lyt_parent);
        }
    }

    /**
     * Declares no methods; the adapter only checks it for null and casts it to ReportsListener.
     */
    public interface  ActivityHistoryListener {
    }

}

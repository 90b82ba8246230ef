/*
 * Shows the active exercises of the routine day whose ids are stored in the "ID_STORAGE"
 * preferences as a list the user can reorder by long-press dragging, and starts the workout player
 * from the floating button. onCreate reads the ids and the stretching flag, and the flag picks
 * which ExerciseDao query fills the shared exercises list. While a drag runs, dragCallback swaps
 * rows in memory. When the drag ends it rewrites the stored order values of the rows between the
 * start and end positions, then reloads the list. startWorkoutTimer writes the day's temporary
 * total and completed counts before opening PlayerWorkout.
 */
package com.ixlevia.components.activity.article;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.simple.yoga.home.Workout.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.ixlevia.components.activity.play.PlayerWorkout;
import com.ixlevia.components.model.ExerciseDetails;

import app.utils.AppUtils;
import app.workout.adapter.ExerciseAdapter;
import app.dao.DaysDao;
import app.dao.ExerciseDao;
import app.home.listeners.CloseExerciseListener;
import app.home.listeners.ReorderHintListener;
import app.home.listeners.VideoClickListener;

import java.util.Collections;
import java.util.LinkedList;

public class ExercisesList extends AppCompatActivity implements View.OnClickListener {

    public RecyclerView recyclerView;

    /**
     * The list the adapter renders; clearView replaces this reference with a fresh query result
     * after each completed drag, so code holding the old list sees stale data.
     */
    public LinkedList<ExerciseDetails> exercises = new LinkedList<>();

    public ExerciseAdapter adapter;
    public ExerciseDao exerciseRepository;
    public DaysDao daysRepository;
    public String type;
    /**
     * Like type, each of these comes from the preferences and is the empty string when its key is
     * absent; the queries then run with that empty value.
     */
    public String routineId, dayId, stretching, routineBg;
    public View contentView;
    public ExtendedFloatingActionButton fab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_drag);
        contentView = findViewById(android.R.id.content);

        exerciseRepository = new ExerciseDao(getApplicationContext());
        daysRepository = new DaysDao(getApplicationContext());
        fab = findViewById(R.id.fab);
        SharedPreferences sharedpref = getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
        routineId = sharedpref.getString("routineId", "");
        dayId = sharedpref.getString("dayId", "");
        type = sharedpref.getString("type", "");
        stretching = sharedpref.getString("stretching", "");
        routineBg = sharedpref.getString("routineBg", "");
        ImageView header = findViewById(R.id.imageRoutineBgDay);
        TextView titleText = findViewById(R.id.myImageViewText);

        titleText.setText(type);
        AppUtils.loadImage(getApplicationContext(), header, routineBg);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);

        // Any casing of "yes" selects getExercisesByDayAndStatus, and every other value, including
        // empty, selects getRemainingExercises; clearView repeats this same choice, so both places
        // must change together.
        if (stretching.equalsIgnoreCase("yes"))
            exercises = exerciseRepository.getExercisesByDayAndStatus(routineId,dayId, "active");
        else
            exercises = exerciseRepository.getRemainingExercises(routineId,dayId, "active");

        // The adapter receives this exact list object, which is what lets onMove swap through
        // adapter.exercises and clearView read the result from exercises.
        adapter = new ExerciseAdapter(this, exercises);

        recyclerView.setAdapter(adapter);
        adapter.itemClickListener = new ReorderHintListener(this);
        adapter.itemCloseListener = new CloseExerciseListener(this);
        adapter.videoClickListener = new VideoClickListener(this);
        // Dragging starts on long press, because dragCallback enables long-press drag and leaves
        // swipe off.
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(dragCallback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);
        fab.setOnClickListener(this);

    }



    @Override
    public void onClick(View v) {
        // Only the fab id is handled; clicks from any other view fall through and do nothing.
        switch(v.getId()) {
            case R.id.fab: startWorkoutTimer(v);
            return;
        }}

    public ItemTouchHelper.Callback dragCallback = new ItemTouchHelper.Callback() {

        // A value of -1 means no drag is in progress; fromPosition is fixed by the first onMove of
        // a drag, and toPosition tracks the latest target.
        private int fromPosition = -1, toPosition = -1;

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // All four directions are allowed for dragging, and the swipe flags are 0, so rows can
            // only be moved, never swiped away.
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            //Remember the position from where the drag started
            int sourcePosition = viewHolder.getAdapterPosition();
            int targetPosition = target.getAdapterPosition();

            if(this.fromPosition == -1) {
                this.fromPosition = sourcePosition;

            }
            toPosition = targetPosition;

            Log.e("sdd", "--------------------------------------");
            // A long drag arrives as several onMove calls. The list is already in its final order
            // when clearView runs. clearView reads from exercises, so the renumbering relies on
            // adapter.exercises and exercises being the same list.
            Collections.swap(adapter.exercises, sourcePosition, targetPosition); // swap the items
            // Each onMove moves one step, so notifyItemMoved keeps the adapter's view of the rows
            // in step with the swapped list during the drag.
            adapter.notifyItemMoved(sourcePosition, targetPosition);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

        }

        @Override
        public void clearView(RecyclerView rv, RecyclerView.ViewHolder sourceViewHolder) {
            super.clearView(rv, sourceViewHolder);
            //When the drag is finished, shift the stored order values and save them
            if (this.fromPosition != -1 && this.toPosition != -1 && this.fromPosition != this.toPosition) {
                // Worked example with orders A10 B20 C30 D40: dragging B from 1 to 3 leaves A10
                // C30 D40 B20, and currentPos is B's 20; the loop gives B 40 and D 30, and C gets
                // 20, ending as A10 C20 D30 B40.
                long currentPos = Long.parseLong(exercises.get(toPosition).getOrder());
                ExerciseDetails item = null;

                // A downward drag makes each row take the order of the row above it, working from
                // the target back toward the start; an upward drag mirrors this, taking from the
                // row below.
                if (fromPosition < toPosition) {
                    for (int i = toPosition; i > fromPosition; i--) {
                        item = exercises.get(i);
                        long nextPos = Long.parseLong(exercises.get(i - 1).getOrder());
                        item.setOrder(Long.toString(nextPos));
                        exerciseRepository.updateOrder(nextPos, item.getExDetailsId());
                    }

                }
                else
                {
                    for (int i = toPosition; i < fromPosition; i++) {
                        item = exercises.get(i);
                        long nextPos = Long.parseLong(exercises.get(i + 1).getOrder());
                        item.setOrder(Long.toString(nextPos));
                        exerciseRepository.updateOrder(nextPos, item.getExDetailsId());
                    }
                }
                // The row now at the start position receives the lowest of the shifted range's
                // original order values, saved before the loop overwrote them.
                item = exercises.get(fromPosition);
                item.setOrder(Long.toString(currentPos));
                exerciseRepository.updateOrder(currentPos, item.getExDetailsId());
                // The reload makes the list reflect the order values just saved, rather than the
                // in-memory swaps.
                if (stretching.equalsIgnoreCase("yes"))
                    exercises = exerciseRepository.getExercisesByDayAndStatus(routineId,dayId, "active");
                else
                    exercises = exerciseRepository.getRemainingExercises(routineId,dayId, "active");

                adapter.setExercises(exercises);
            }

            //Reset the positions
            this.fromPosition = -1;
            this.toPosition = -1;
        }




    };
    /**
     * Nothing is inflated, so the toolbar shows no menu items beyond the Up button.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up closes the screen; the call still reaches super below, as the default branch
            // does.
            case android.R.id.home: finish();
                break;

            // Any other menu item only shows its title in a short toast.
            default: Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    /**
     * Time of the last accepted fab click, in elapsedRealtime milliseconds; starting at 0 lets the
     * first click through.
     */
    public long lastClickTime = 0;

    public void startWorkoutTimer(View view) {


        // These two counters are written on every click, before the one-second guard below can
        // drop the click.
        daysRepository.updateTempTotalExercises(routineId, dayId, String.valueOf(exercises.size()));
        daysRepository.updateTempCompletedCount(routineId, dayId, String.valueOf(0));

        // Clicks at 5000 ms and 5600 ms are 600 ms apart, so the second click returns here and
        // only one player screen opens.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        Intent mainIntent = new Intent(ExercisesList.this, PlayerWorkout.class);
        ExercisesList.this.startActivity(mainIntent);
    }

}

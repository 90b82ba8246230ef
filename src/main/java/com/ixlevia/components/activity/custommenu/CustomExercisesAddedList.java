/*
 * Shows the active exercises of one routine day and lets the user reorder them by long-press drag,
 * open the catalogue to add more, or start the workout player. The day is chosen by the routine
 * and day ids kept in the "ID_STORAGE" preferences. The list is reloaded from ExerciseDao in
 * onCreate, after each finished drag and in onResume, so what is shown follows the stored data. A
 * drag runs in two phases: onMove only moves rows in the adapter and records the start and end
 * positions, and clearView then writes the new order values to the database and reloads.
 */
package com.ixlevia.components.activity.custommenu;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.app.simple.yoga.home.Workout.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixlevia.components.activity.play.PlayerWorkout;
import com.ixlevia.components.model.ExerciseDetails;

import app.custommenu.listeners.CustomExerciseDeleteListener;
import app.custommenu.listeners.CustomExerciseReorderHintListener;
import app.custommenu.listeners.CustomExerciseVideoListener;
import app.dao.DaysDao;
import app.dao.ExerciseDao;
import app.utils.AppUtils;
import app.workout.adapter.ExerciseAdapter;

import java.util.Collections;
import java.util.LinkedList;

public class CustomExercisesAddedList extends AppCompatActivity implements View.OnClickListener {
    public ExerciseDao exerciseDetailsDb;
    public DaysDao daysDb;
    public RelativeLayout noResultLayout;
    public View rootView;
    public FloatingActionButton fab;
    public RecyclerView recyclerView;
    public ExerciseAdapter adapter;
    public ProgressDialog progressDialog;
    /**
     * Read once in onCreate from preferences; every database query in this screen is keyed by
     * routineId and dayId.
     */
    public String routineId, dayId,workoutType,routineBg;


    //It stores the exercises that are chosen by the user
    public LinkedList<ExerciseDetails> exerciseList = new LinkedList<>();

    /**
     * Tracks one drag gesture: dragFromPosition keeps the first start position of the gesture and
     * dragToPosition the latest target, both -1 while no drag is under way.
     */
    public ItemTouchHelper.Callback dragCallback = new ItemTouchHelper.Callback() {
        int dragFromPosition = -1;
        int dragToPosition = -1;
        //Writes the new order of the moved exercises to the db and reloads the list
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            if (dragFromPosition != -1 && dragToPosition != -1) {
                if (dragFromPosition != dragToPosition) {
                    // Saved before the loops overwrite it, this order goes to the slot at
                    // dragFromPosition once the shift is done. Example with orders 1,2,3,4 and the
                    // first item dragged to the third slot: the two items it passed end with 1 and
                    // 2, the moved item with 3, and the fourth keeps 4. Orders are stored as
                    // strings and must parse as longs, or Long.parseLong throws
                    // NumberFormatException.
                    long newOrder = Long.parseLong(exerciseList.get(dragToPosition).getOrder() );
                    // Downward drag: walking from the end slot back toward the start, each slot
                    // takes the order of the slot just before it, so the values shift by one
                    // place.
                    if (dragFromPosition < dragToPosition) {
                        for (int i = dragToPosition; i > dragFromPosition; --i) {
                            ExerciseDetails exercise = exerciseList.get(i);
                            long nextOrder = Long.parseLong(exerciseList.get(i - 1).getOrder() );
                            exercise.setOrder(Long.toString(nextOrder));
                            exerciseDetailsDb.updateOrder(nextOrder,exercise.getExDetailsId());

                            //it update the old order to new order in the db
                        }
                    } else {
                        // Upward drag, the mirror case: each slot from the end up to the start
                        // takes the order of the slot just after it.
                        for (int i = dragToPosition; i < dragFromPosition; ++i) {
                            ExerciseDetails exercise = exerciseList.get(i);
                            long nextOrder = Long.parseLong(exerciseList.get(i + 1).getOrder() );
                            exercise.setOrder(Long.toString(nextOrder));
                            exerciseDetailsDb.updateOrder(nextOrder,exercise.getExDetailsId());

                        }
                    }
                    // Completes the rotation: the slot at the start position gets the saved end
                    // value, so no order value is lost or duplicated.
                    ExerciseDetails exercise = exerciseList.get(dragFromPosition);
                    exercise.setOrder(Long.toString(newOrder));
                    exerciseDetailsDb.updateOrder(newOrder,exercise.getExDetailsId());
                    // Reloading from the database makes the in-memory list and the adapter match
                    // what was just written.
                    exerciseList=exerciseDetailsDb.getExercisesByDayAndStatus(routineId, dayId,"active");
                    adapter.setExercises(exerciseList);
                }
            }
            // Reset so the next gesture starts fresh; when a drag ends without any onMove call
            // both are still -1 and nothing is written.
            dragFromPosition = dragToPosition = -1;
        }

        //Swaps the two items in the adapter while dragging
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            final int fromPos = viewHolder.getAdapterPosition();
            final int toPos = target.getAdapterPosition();


            // Only the first move of a gesture sets the start; later moves in the same gesture,
            // one swap per row passed, only advance dragToPosition.
            if (dragFromPosition == -1) {
                dragFromPosition = fromPos;
            }
            dragToPosition = toPos;
            Log.e("sdd", "--------------------------------------");
            // Moves the row one step at a time in the adapter's list; nothing reaches storage
            // until clearView runs at the end of the drag.
            Collections.swap(adapter.exercises, fromPos, toPos);
            adapter.notifyItemMoved(fromPos, toPos);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }
        //Drag in all four directions, no swipe
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }
    };

    @Override //To inflate the layout
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_list_drag);
        rootView = findViewById(android.R.id.content);
        exerciseDetailsDb =  new ExerciseDao(getApplicationContext());
        daysDb = new DaysDao(getApplicationContext());
        noResultLayout = findViewById(R.id.noresult_lyt);
        //defining progressbar
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Loading. Please wait...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(true);
        fab =findViewById(R.id.fab);
        fab.setOnClickListener(this);
        //initializing shared preference
        SharedPreferences prefs = getSharedPreferences("ID_STORAGE", MODE_PRIVATE);
        routineId = prefs.getString("routineId", ""); //"" is the default value.
        dayId = prefs.getString("dayId", "");
        workoutType = prefs.getString("type", "");
        prefs.getString("stretching", "");
        routineBg = prefs.getString("routineBg", "");

        ImageView routineBgImage=findViewById(R.id.imageRoutineBgDay);
        TextView myImageViewText=findViewById(R.id.myImageViewText);
        myImageViewText.setText(workoutType);
        AppUtils.loadImage(getApplicationContext(), routineBgImage, routineBg);
        routineBgImage.setImageDrawable(getResources().getDrawable(R.drawable.abs0));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layout);
        recyclerView.setHasFixedSize(true);
        // The adapter gets the initial list here; later reloads reach it through setExercises.
        exerciseList=exerciseDetailsDb.getExercisesByDayAndStatus(routineId, dayId,"active");
        adapter = new ExerciseAdapter(this, exerciseList);
        recyclerView.setAdapter(adapter);
        // Row taps, delete taps and video taps go to listener classes that each receive this
        // activity.
        adapter.itemClickListener=new CustomExerciseReorderHintListener(this);
        adapter.itemCloseListener=new CustomExerciseDeleteListener(this);
        adapter.videoClickListener=new CustomExerciseVideoListener(this);

        //Attach ItemTouchHelper to RecyclerView
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(dragCallback);
        //Drag n Drop feature is initiated
        mItemTouchHelper.attachToRecyclerView(recyclerView);

        ExtendedFloatingActionButton addExercise = findViewById(R.id.add_exercise_extended_fab);
        addExercise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays up while the catalogue opens; onResume dismisses it on return.
                progressDialog.show();
                Intent intent = new Intent(getApplicationContext(), AllMenuExercisesList.class);
                startActivity(intent);

            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
    //getting list when activity come on screen
    @Override
    public void onResume(){
        super.onResume();
        // Reloaded on every return to the screen so exercises added in the catalogue show up; an
        // empty list shows the no-result layout instead of the list.
        exerciseList=exerciseDetailsDb.getExercisesByDayAndStatus(routineId, dayId,"active");
        adapter.setExercises(exerciseList);

        if(exerciseList.size() < 1){
            noResultLayout.setVisibility(View.VISIBLE);
        }else{

            noResultLayout.setVisibility(View.GONE);

        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

    }

    /**
     * Time of the last accepted play tap, in elapsedRealtime milliseconds, used to drop taps less
     * than 1000 ms apart.
     */
    public long lastClickTime = 0;
    //Fab button for play event
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.fab:
                startWorkoutTimerCustom(view);


                break;

        }
    }
    //it starts and moves to workoutplayer
    public void startWorkoutTimerCustom(final View v) {
        // Sets the day's temporary progress to the current list size and zero completed, both
        // stored as strings; this runs before the double-tap check.
        daysDb.updateTempTotalExercises(routineId,dayId,String.valueOf(exerciseList.size()));
        daysDb.updateTempCompletedCount( routineId,dayId,String.valueOf(0));
        // Example: a tap at 5000 ms after one accepted at 4400 ms is ignored, since 600 is under
        // 1000.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        // Re-reads the active list so the play decision uses stored data; an empty day shows a
        // toast instead of opening the player.
        exerciseList=exerciseDetailsDb.getExercisesByDayAndStatus(routineId, dayId,"active");
        if(exerciseList.size()>0 )
        {
            Intent i = new Intent(CustomExercisesAddedList.this, PlayerWorkout.class);
            startActivity(i);

        }
        else{
            Toast.makeText(getApplicationContext(),"Please add a exercise to play",Toast.LENGTH_SHORT).show();
        }
    }

}

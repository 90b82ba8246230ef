/*
 * Shows every menu exercise in a searchable list, with a row of filter tabs built at startup from
 * the top-level menu entries. onCreate loads those entries twice: sorted by name to create one
 * button each, with the entry's ciId as the button id, and sorted by order_id to fill menuIds. It
 * then wires TabClickListener, SearchTextWatcher and ExerciseCallbackListener. Each of these
 * receives the activity itself, so they can read its public fields, such as the adapter,
 * filteredMenuExercises, tabButtons and menuIds. The All tab and the search toolbar toggle are
 * handled here. RepeatUpdater shares the counter fields and handler to step a reps or time value
 * while a press is held.
 */
package com.ixlevia.components.activity.custommenu;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.simple.yoga.home.Workout.R;
import com.ixlevia.components.model.MenuExerciseDetails;

import app.utils.AppUtils;
import app.workout.adapter.MenuExerciseAdapter;
import app.dao.ExerciseDao;
import app.dao.MenuExerciseDao;
import app.custommenu.listeners.ExerciseCallbackListener;
import app.custommenu.listeners.SearchTextWatcher;
import app.custommenu.listeners.TabClickListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class AllMenuExercisesList extends AppCompatActivity {

    public ActionBar actionBar;
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public MenuExerciseAdapter adapter;
    public MenuExerciseDao menuDatabase;
    public ExerciseDao exerciseRepository;
    /**
     * Top-level menu entries sorted by name; one tab button is created for each.
     */
    public List<MenuExerciseDetails> menuExercises = new LinkedList<>();
    /**
     * Rows currently given to the adapter; starts as the full list from getAllMenuExercises and is
     * replaced by the All tab.
     */
    public LinkedList<MenuExerciseDetails> filteredMenuExercises = new LinkedList<>();
    /**
     * Top-level menu ids ordered by order_id, which can differ from the name order of
     * menuExercises.
     */
    public List<String> menuIds = new LinkedList<>();
    public String routineId, dayId, title;
    /**
     * Every dynamically created tab button; the All tab uses this list to reset all of their
     * backgrounds at once.
     */
    public List<Button> tabButtons = new ArrayList<>();
    public Button allTab;
    /**
     * Empties the search box and keeps focus on it; clearing the text is itself a text change, so
     * SearchTextWatcher is notified.
     */
    public void clearSearchText(View view) {
        EditText editSearch = findViewById(R.id.et_search);
        editSearch.getText().clear();
        editSearch.requestFocus();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_exercises_list);
        allTab = findViewById(R.id.tab_all);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        menuDatabase = new MenuExerciseDao(getApplicationContext());
        exerciseRepository = new ExerciseDao(getApplicationContext());
        SharedPreferences sharedpref = getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
        routineId = sharedpref.getString("routineId", "");
        dayId = sharedpref.getString("dayId", "");
        title = sharedpref.getString("type", "");
        sharedpref.getString("stretching", "");
        sharedpref.getString("routineBg", "");
        // Top-level menu entries, ordered by name
        LinkedList<MenuExerciseDetails> menuElements = new LinkedList<>();
        // Only rows with parent_id 0 are top-level entries; the selection has no placeholders, so
        // the argument array is empty.
        Cursor cursor = menuDatabase.database.query("menudetails", menuDatabase.allColumns, "parent_id = 0", new String[0], "", null, "menu_name ASC");
        if (cursor != null) {
            // On an empty result moveToFirst leaves the cursor after the last row, so the loop
            // body never runs and menuElements stays empty.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                menuElements.add(menuDatabase.fromCursor(cursor));
                cursor.moveToNext();
            }
            cursor.close();
        }
        menuExercises = menuElements;
        filteredMenuExercises = menuDatabase.getAllMenuExercises();
        recyclerView.setHasFixedSize(true);
        // The cache is sized to the full item count, so scrolled-off rows keep their views instead
        // of being rebound.
        recyclerView.setItemViewCacheSize(filteredMenuExercises.size());
        // Ids of the top-level menu entries, in display order
        LinkedList<String> ids = new LinkedList<>();
        try {
            String[] idColumn = {"menu_id"};
            // Only menu_id is fetched; an exception while reading is swallowed and leaves ids
            // holding whatever rows were read before it.
            Cursor idCursor = menuDatabase.database.query("menudetails", idColumn, "parent_id = 0", new String[0], "", null, "order_id ASC ");
            if (idCursor != null) {
                idCursor.moveToFirst();
                while (!idCursor.isAfterLast()) {
                    ids.add(idCursor.getString(idCursor.getColumnIndex("menu_id")));
                    idCursor.moveToNext();
                }
                idCursor.close();
            }
        } catch (Exception e) {
        }
        menuIds = ids;
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        AppUtils.setupActivity(this);
        getSupportActionBar().setTitle(title);
        LinearLayout menuLayout = findViewById(R.id.buttonlayout);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // dp values become pixels for the current density; at density 2.0, 35 dp is 70 px of side
        // padding and 40 dp is an 80 px tall button.
        int paddingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics());
        int heightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        for (MenuExerciseDetails menuExercise : menuExercises) {
            LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, heightPx);
            Button button = new Button(this);
            // Each button's id is the entry's ciId truncated to int, and TabClickListener receives
            // that same id to know which tab was pressed.
            button.setId(menuExercise.ciId.intValue());
            final int id = button.getId();
            button.setText(menuExercise.menuName);
            button.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.tab_rounded_accent));
            button.setTextColor(Color.parseColor("#FFFFFF"));
            // The bottom padding of 12 is in raw pixels, unlike the converted side padding.
            button.setPadding(paddingPx, 0, paddingPx, 12);
            button.setHeight(heightPx);
            menuLayout.addView(button,  lp);
            // The lookup returns the first view in the content tree with this id, so it finds the
            // new button only when no earlier view shares the ciId.
            Button btn = findViewById(id);
            tabButtons.add(btn);
            btn.setOnClickListener(new TabClickListener(this,id));
        }
        EditText mEditTextSearch = findViewById(R.id.et_search);
        mEditTextSearch.addTextChangedListener(new SearchTextWatcher(this));
        adapter = new MenuExerciseAdapter(getApplicationContext(), filteredMenuExercises, 0);
        recyclerView.setAdapter(adapter);
        adapter.listener = new ExerciseCallbackListener(this);
        // The All tab reloads the full list, hands the adapter a fresh list filled with it, marks
        // itself selected and returns every menu tab to the unselected drawable.
        allTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filteredMenuExercises = menuDatabase.getAllMenuExercises();
                LinkedList<MenuExerciseDetails> items = new LinkedList<>();
                adapter.items = items;
                items.addAll(filteredMenuExercises);
                adapter.notifyDataSetChanged();
                allTab.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.tab_rounded_primary));
                for (Button btn:tabButtons
                ) {
                    btn.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.tab_rounded_accent));
                }
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Unlike the home-screen list, this screen inflates a menu; any item other than Up opens
        // the search bar.
        getMenuInflater().inflate(R.menu.menu_search_setting, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            // Opening search shows the search layout, hides the tapped item, clears and focuses
            // the box and forces the keyboard up; the navigation click set here closes search
            // again.
            default:
                LinearLayout searchLay = findViewById(R.id.search_layout);
                searchLay.setVisibility(View.VISIBLE);
                item.setVisible(false);
                toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
                // This replaces the toolbar's navigation handler; after search opens, the back
                // arrow closes search instead of finishing the screen.
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Closing search re-applies the toolbar as the action bar, restores the
                        // title, empties the box and hides the keyboard both through hideKeyboard
                        // and directly on the search field's window.
                        setSupportActionBar(toolbar);
                        searchLay.setVisibility(View.GONE);
                        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
                        actionBar.setDisplayHomeAsUpEnabled(true);
                        toolbar.setTitle(title);
                        hideKeyboard();
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        EditText myFilter = findViewById(R.id.et_search);
                        myFilter.getText().clear();
                        myFilter.requestFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(myFilter.getWindowToken(), 0);
                    }
                });
                EditText mEditTextSearch = findViewById(R.id.et_search);
                mEditTextSearch.getText().clear();
                mEditTextSearch.requestFocus();
                InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                break;
        }
        // super runs for every item, including after finish() on Up.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is dismissed whenever the screen loses the foreground, so it does not
        // remain over the next screen.
        hideKeyboard();
    }

    public void hideKeyboard() {
        // With no focused view there is no window token to pass, so nothing is done.
        if (getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.RESULT_UNCHANGED_SHOWN);
        }
    }
    public static final int ZERO = 0;
    /**
     * Together with addMode, counter, timeValueView, repsValueView and handler, these flags are
     * the state RepeatUpdater reads on each tick.
     */
    public boolean repsRepeatActive = false;
    public TextView repsValueView, timeValueView;
    public boolean addMode = false;
    public boolean timeRepeatActive = false;
    public int counter = 10;
    public Handler handler = new Handler();
    // Repeats every 50 ms while a long press holds the time (timeRepeatActive) or reps
    // (repsRepeatActive) counter, counting up in addMode and down otherwise, never below 1
    public class RepeatUpdater implements Runnable {
        @Override
        public void run() {
            // Setting both flags to false ends the chain, because this run then posts no
            // follow-up.
            if (timeRepeatActive || repsRepeatActive) {
                // When both flags are set, the time counter is the one that changes.
                TextView counterView = timeRepeatActive ? timeValueView : repsValueView;
                // counter is re-read from the view on each tick, so its initial 10 is overwritten;
                // the text must parse as an integer.
                counter = Integer.parseInt(counterView.getText().toString());
                // In add mode "9" becomes "10"; in subtract mode "1" stays "1", because decrement
                // requires a value above 1.
                if (addMode) {
                    counterView.setText("" + (++counter));
                } else if (counter > 1) {
                    counterView.setText("" + (--counter));
                }
                // Each tick posts a new RepeatUpdater 50 ms later, about 20 steps per second while
                // a press is held.
                handler.postDelayed(new RepeatUpdater(), 50);
            }
        }
    }

}

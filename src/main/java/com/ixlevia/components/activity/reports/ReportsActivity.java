/*
 * Shows the user's recorded activity history as a list and marks each parseable history date on a
 * month calendar. onCreate reads the "activityhistory" table twice through the DAO's open
 * database: once to feed the list adapter, and once to collect date strings. Those strings pass
 * through parseDate and markStreaks, which sort days by whether neighbouring days also have
 * entries and attach one highlight decorator per group. The back action and the toolbar home
 * button both launch MainMasterTabsActivity.
 */
package com.ixlevia.components.activity.reports;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.utils.AppUtils;
import app.workout.adapter.ActivityHistoryAdapter;
import app.dao.ActivityHistoryDao;
import app.reports.listeners.ReportsListener;
import app.ui.card.HighlightStyle;

import com.app.simple.yoga.home.Workout.R;
import com.ixlevia.components.activity.MainMasterTabsActivity;
import com.ixlevia.components.model.ActivityHistoryDetails;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import org.threeten.bp.LocalDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class ReportsActivity extends AppCompatActivity {

    public MaterialCalendarView calendarView;
    public RecyclerView recyclerView;
    public ActivityHistoryAdapter historyAdapter;
    /**
     * Built in onCreate before either query, since both queries read its database and columns.
     */
    public ActivityHistoryDao historyDb;
    public List<ActivityHistoryDetails> historyList;

    @Override
    public void onBackPressed() {
        // The dispatcher runs the default back handling first; the tab activity is then started
        // explicitly.
        getOnBackPressedDispatcher().onBackPressed();
        startActivity(new Intent(getApplicationContext(), MainMasterTabsActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(android.R.id.content);
        setContentView(R.layout.activity_reports);

        historyDb = new ActivityHistoryDao(getApplicationContext());

        calendarView = findViewById(R.id.calender);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Report");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AppUtils.setupActivity(this);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);

        // Load all history entries, newest first
        LinkedList<ActivityHistoryDetails> historyItems = new LinkedList<>();
        // The empty selection with no arguments matches every row, and "_id DESC" puts the highest
        // ids at the top of the list.
        Cursor cursor = historyDb.database.query("activityhistory", historyDb.columns, "", new String[0], null, null, "_id DESC");
        if (cursor != null) {
            // On an empty table moveToFirst finds no row and isAfterLast is already true, so the
            // loop adds nothing.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                historyItems.add(historyDb.fromCursor(cursor));
                cursor.moveToNext();
            }
            cursor.close();
        }
        historyList = historyItems;
        historyAdapter = new ActivityHistoryAdapter(this, historyList);

        recyclerView.setAdapter(historyAdapter);
        historyAdapter.listener = new ReportsListener(this);
        recyclerView.setFocusable(false);

        calendarView.setShowOtherDates(MaterialCalendarView.SHOW_ALL);

        // These bounds limit calendar navigation; "2020-01-01" parses to year 2020, Calendar month
        // 0 plus 1, day 1.
        LocalDate minDate = parseDate("2020-01-01");
        LocalDate maxDate = parseDate("2050-12-30");
        calendarView.state()
                .edit()
                .setMinimumDate(toDay(minDate))
                .setMaximumDate(toDay(maxDate))
                .commit();

        // Collect the dates of all history entries for the calendar
        LinkedList<String> historyDates = new LinkedList<>();
        // The empty order leaves row order to the database; order does not matter here because
        // markStreaks compares every pair of dates.
        Cursor dateCursor = historyDb.database.query("activityhistory", historyDb.columns, "", new String[0], null, null, "");
        if (dateCursor != null) {
            dateCursor.moveToFirst();
            while (!dateCursor.isAfterLast()) {
                historyDates.add(historyDb.fromCursor(dateCursor).getHistoryDate());
                dateCursor.moveToNext();
            }
            dateCursor.close();
        }
        markStreaks(historyDates);
        // Forces the calendar to redraw with the decorators added by markStreaks.
        calendarView.invalidateDecorators();

        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any items, so the menu is shown empty.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                startActivity(new Intent(getApplicationContext(), MainMasterTabsActivity.class));
                break;
        }
        // Every item, home included, still passes to the superclass after any launch above.
        return super.onOptionsItemSelected(item);
    }

    public void refreshEntire(View view) {
        Toast.makeText(getApplicationContext(), "Showing all data", Toast.LENGTH_LONG).show();
        // Starts a fresh copy of this activity without finishing the current one, so its onCreate
        // reloads every row.
        startActivity(new Intent(this, ReportsActivity.class));
    }

    /**
     * Parses a "yyyy-MM-dd" string through Calendar into a LocalDate, adding 1 because Calendar
     * months start at 0; null input or text that fails to parse returns null. The formatter is
     * lenient by default, so "2020-13-01" rolls over to 2021-01-01.
     */
    public LocalDate parseDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            Date parsed = sdf.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parsed);
            return LocalDate.of(calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1), calendar.get(Calendar.DATE));
        } catch (NullPointerException | ParseException e) {
            return null;
        }
    }

    /** The calendar's day for a date; its months count from 0. */
    public static CalendarDay toDay(LocalDate date) {
        return CalendarDay.from(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
    }

    /**
     * Each call adds a separate decorator that draws the given drawable on the listed days.
     */
    public void addDecorator(List<CalendarDay> days, int drawableId) {
        calendarView.addDecorators(new HighlightStyle(this, drawableId, days));
    }

    /**
     * Dates that fail to parse are dropped, then each remaining date is compared with every other
     * one, so the cost grows with the square of the entry count. A repeated date is added once per
     * occurrence but never counts as its own neighbour.
     */
    public void markStreaks(List<String> historyDates) {
        List<LocalDate> dates = new ArrayList<>();
        for (String historyDate : historyDates) {
            LocalDate localDate = parseDate(historyDate);
            if (localDate != null) {
                dates.add(localDate);
            }
        }
        List<CalendarDay> startList = new ArrayList<>();
        List<CalendarDay> middleList = new ArrayList<>();
        List<CalendarDay> endList = new ArrayList<>();
        List<CalendarDay> noneList = new ArrayList<>();
        for (LocalDate day : dates) {
            boolean hasDayBefore = false;
            boolean hasDayAfter = false;
            for (LocalDate other : dates) {
                // True when other is the day before day; the next check is true when other is the
                // day after.
                if (day.isEqual(other.plusDays(1))) {
                    hasDayBefore = true;
                }
                if (other.isEqual(day.plusDays(1))) {
                    hasDayAfter = true;
                }
            }
            // Example with entries on 3, 4, 5 and 10 March: the 4th has both neighbours and goes
            // to middleList, the 5th has only the day before and goes to startList, the 3rd has
            // only the day after and goes to endList, and the 10th goes to noneList.
            if (hasDayBefore && hasDayAfter) {
                middleList.add(toDay(day));
            } else if (hasDayBefore) {
                startList.add(toDay(day));
            } else if (hasDayAfter) {
                endList.add(toDay(day));
            } else {
                noneList.add(toDay(day));
            }
        }

        addDecorator(middleList, R.drawable.streak_middle);
        addDecorator(startList, R.drawable.streak_middle);
        addDecorator(endList, R.drawable.streak_middle);
        addDecorator(noneList, R.drawable.streak_middle);
    }
}

/*
 * Builds a progress screen with workout totals from the activity history table, a weight summary,
 * two scrollable line charts (daily minutes spent and daily weight) and a BMI bar. All of the work
 * happens in onCreateView, in order: it reads the unit preference, fills the totals and the weight
 * summary, builds a day-by-day x axis for each chart starting in January two years back, loads
 * rows, plots them with add-or-replace logic, wires the add-weight dialog, and then queues the BMI
 * update for the next draw. Weights are stored in pounds and shown in kilograms when the
 * "weightpreference" key holds "kg". Dialog views are kept in public fields, and the fragment
 * itself is passed to the listener and watcher classes that drive the dialog.
 */
package app.discover.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.app.simple.yoga.home.Workout.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.ixlevia.components.model.CustomTimeCountDetails;
import com.ixlevia.components.model.SettingsDetails;
import com.ixlevia.components.model.WeightDetails;

import app.chart.PlainFloatFormatter;
import app.chart.ContentMarkerView;
import app.chart.render.AxisLabelRenderer;
import app.dao.ActivityHistoryDao;
import app.dao.SettingsDao;
import app.dao.WeightDao;
import app.utils.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Objects;

/**
 * Fields are public and read or written both by the static helpers here and by the listener and
 * watcher objects, which receive this fragment.
 */
public class ProgressFragment extends CardFragment {
    public ActivityHistoryDao activityDb;
    /**
     * BMI rounded to two decimals, written by updateBmi.
     */
    public float bmi;
    public View bmiBarView;
    public TextView bmiCategoryView;
    public LinearLayout bmiView;
    public TextView bmiValueView;
    public Button kgButton;
    public EditText kgInput;
    public Button lbButton;
    public EditText lbInput;
    /**
     * Newest stored weight row, fetched again each time the add-weight dialog opens; null when the
     * table has no rows.
     */
    public WeightDetails latestWeight;
    public String latestWeightKg;
    /**
     * Always in pounds. refreshWeightSummary sets it from the newest row ("0.0" when there is
     * none), the dialog replaces it with a two-decimal string, and updateBmi parses it.
     */
    public String latestWeightLb;
    /**
     * Stays null unless SettingsDao returns a row; updateBmi parses it as a number of centimetres.
     */
    public String heightCm;
    public SettingsDetails settings;
    public SettingsDao settingsDb;
    public TextView totalWorkoutsView;
    public TextView totalKcalView;
    public TextView totalDurationView;
    public TextView currentWeightView;
    public TextView heaviestWeightView;
    public TextView lightestWeightView;

    /**
     * Points of the minutes chart, with x as a day index from timeDayIndexes and y as minutes;
     * kept sorted after each insert.
     */
    public ArrayList<Entry> timeEntries;

    public XAxis timeXAxis;
    public LineChart timeChart;

    public SharedPreferences prefs;

    /**
     * Read from SharedPreferences; the charts and the summary treat any value other than "kg" as
     * pounds.
     */
    public String weightUnit;
    public TextView weightUnitView;
    public static final int ZERO_INDEX = 0;

    /**
     * One "dd" label per day of the weight axis, built by the same loop shape as dayLabels.
     */
    public final ArrayList<String> weightDayLabels = new ArrayList<>();
    /**
     * Month labels for the weight axis: a month name at the index of each month's first day, and
     * "" everywhere else.
     */
    public final ArrayList<String> weightLabels = new ArrayList<>();
    public LineChart weightChart;
    /**
     * Points of the weight chart, with x as a day index and y as weight in the unit that was
     * current when the point was added or converted.
     */
    public ArrayList<Entry> weightEntries;
    /**
     * Maps "yyyy-MM-dd" to an x index on the weight axis; addWeightEntry looks dates up here.
     */
    public final HashMap<String, Integer> weightDayIndexes = new HashMap<>();
    /**
     * Both the index maps and the row dates use this pattern, so map keys and parsed dates match.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The moment the fragment was created; its year and month decide label style and where the
     * axis range ends.
     */
    public Calendar calendar = Calendar.getInstance();
    /**
     * Reflects the unit of the values now in weightEntries; set while loading and again in
     * convertWeightUnits.
     */
    public boolean isKg = true;
    /**
     * Used for month labels of past years and in the "before" message.
     */
    public SimpleDateFormat monthFormat = new SimpleDateFormat("MMM yyyy");
    public WeightDao weightDb;
    public XAxis weightXAxis;

    public View rootView;
    public String pickedDate;
    public Long pickedDateMillis;

    /**
     * One "dd" label per day of the time axis; its size also sets the maximum of the weight axis.
     */
    public final ArrayList<String> dayLabels = new ArrayList<>();
    /**
     * Parallel to dayLabels: a month label at each month's first-day index and "" elsewhere, plus
     * one extra month label at the end.
     */
    public final ArrayList<String> timeLabels = new ArrayList<>();
    /**
     * Maps "yyyy-MM-dd" to its x index on the time axis.
     */
    public final HashMap<String, Integer> timeDayIndexes = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        String duration;

        View view = layoutInflater.inflate(R.layout.fragment_progress, viewGroup, false);
        this.rootView = view;
        CardView card = (CardView) view.findViewById(R.id.cardView);
        this.cardView = card;
        // Allows the card shadow to grow to four times its resting elevation.
        card.setMaxCardElevation(card.getCardElevation() * 4.0f);
        this.weightUnitView = (TextView) this.rootView.findViewById(R.id.weight_preference);
        // The summary and charts treat any stored value other than "kg" as pounds.
        this.prefs = this.requireContext().getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
        this.weightUnit = this.prefs.getString("weightpreference", "lb");
        // The label is the unit plus "s", so "kg" shows as "kgs".
        this.weightUnitView.setText(this.weightUnit + "s");
        this.totalWorkoutsView = (TextView) this.rootView.findViewById(R.id.total_workouts);
        this.totalKcalView = (TextView) this.rootView.findViewById(R.id.total_kcal);
        this.totalDurationView = (TextView) this.rootView.findViewById(R.id.total_duration);
        this.currentWeightView = (TextView) this.rootView.findViewById(R.id.current_weight);
        this.heaviestWeightView = (TextView) this.rootView.findViewById(R.id.heaviest_weight);
        this.lightestWeightView = (TextView) this.rootView.findViewById(R.id.lightest_weight);
        this.bmiView = (LinearLayout) this.rootView.findViewById(R.id.bmi_view);
        this.bmiValueView = (TextView) this.rootView.findViewById(R.id.bmi_set_val_tv);
        this.bmiBarView = this.rootView.findViewById(R.id.bmi_bar_view);
        this.bmiCategoryView = (TextView) this.rootView.findViewById(R.id.bmi_category_tv);
        this.activityDb = new ActivityHistoryDao(this.requireContext());
        this.weightDb = new WeightDao(this.requireContext());
        this.settingsDb = new SettingsDao(this.requireContext());
        Cursor countQuery = this.activityDb.database.rawQuery("SELECT COUNT(*) " + " FROM " + "activityhistory", null);
        // With no row, the count falls back to 0.
        int workoutCount = countQuery.moveToFirst() ? countQuery.getInt(0) : 0;
        countQuery.close();
        this.totalWorkoutsView.setText(String.valueOf(workoutCount));
        Cursor kcalQuery = this.activityDb.database.rawQuery("SELECT SUM(kcals) " + " FROM " + "activityhistory", null);
        int kcals = kcalQuery.moveToFirst() ? kcalQuery.getInt(0) : 0;
        kcalQuery.close();
        this.totalKcalView.setText(String.valueOf(kcals));
        // Total time is stored in seconds; it is split into hours, minutes and seconds below.
        Cursor timeQuery = this.activityDb.database.rawQuery("SELECT SUM(total_time) " + " FROM " + "activityhistory", null);
        int totalSeconds = timeQuery.moveToFirst() ? timeQuery.getInt(0) : 0;
        timeQuery.close();
        // Example: 3725 seconds gives 1 hour, (3725 % 3600) / 60 = 2 minutes and 5 seconds, shown
        // as "01:02:05"; 125 seconds is under an hour and shows as "02:05".
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;
        if (totalSeconds >= 3600) {
            duration = String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            duration = String.format("%02d:%02d", minutes, seconds);
        }
        this.totalDurationView.setText(duration);
        // Must run before the BMI runnable, because it fills latestWeightLb, which updateBmi
        // parses.
        refreshWeightSummary();
        AppUtils.setSystemBarColor(this.getActivity(), R.color.colorPrimaryDark);
        this.timeEntries = new ArrayList<>();
        this.timeChart = (LineChart) this.rootView.findViewById(R.id.chart2);
        this.timeChart.setBackgroundColor(Color.WHITE);
        this.timeChart.getDescription().setEnabled(false);
        this.timeChart.setTouchEnabled(true);
        this.timeChart.setDrawGridBackground(false);
        this.timeChart.setScaleXEnabled(true);
        // Only horizontal zoom is allowed, so the y range stays fixed while the user scrolls
        // through days.
        this.timeChart.setScaleYEnabled(false);
        this.timeXAxis = this.timeChart.getXAxis();
        this.timeXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        this.timeXAxis.setDrawGridLines(false);
        ContentMarkerView timeMarker = new ContentMarkerView(requireContext(), R.layout.custom_marker_view);
        timeMarker.setChartView(this.timeChart);
        this.timeChart.setMarker(timeMarker);
        YAxis timeAxisRight = this.timeChart.getAxisRight();
        this.timeChart.getAxisLeft().setLabelCount(4);
        // The right axis is hidden, so the left axis, with four labels, carries the values.
        timeAxisRight.setEnabled(false);
        timeAxisRight.setGranularityEnabled(true);
        timeAxisRight.setGranularity(1.0f);
        // Starts in January two years back, keeping today's day of the month; the loop below
        // resets it to day 1.
        Calendar calendarDay = Calendar.getInstance();
        calendarDay.add(Calendar.YEAR, -2);
        calendarDay.set(Calendar.MONTH, Calendar.JANUARY);
        SimpleDateFormat monthNameFormat = new SimpleDateFormat("MMMM");
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
        // calendarDay is two years back, so this first label always takes the "MMM yyyy" form.
        if (calendarDay.get(Calendar.YEAR) < this.calendar.get(Calendar.YEAR)) {
            this.timeLabels.add(this.monthFormat.format(calendarDay.getTime()));
        } else {
            this.timeLabels.add(monthNameFormat.format(calendarDay.getTime()));
        }
        // dayLabels is still empty here, so this key maps to -1 for now; the loop overwrites it
        // when it reaches that day of January.
        this.timeDayIndexes.put(this.dateFormat.format(calendarDay.getTime()), this.dayLabels.size() - 1);
        calendarDay.set(Calendar.DAY_OF_MONTH, 1);
        // One x index per day, from January two years ago until two months past the current month
        while (calendarDay.get(Calendar.YEAR) * 12 + calendarDay.get(Calendar.MONTH)
                < this.calendar.get(Calendar.YEAR) * 12 + this.calendar.get(Calendar.MONTH) + 2) {
            // Adds one index per calendar day, so a 28-day February gets 28 indexes and a 31-day
            // month gets 31.
            int daysInMonth = calendarDay.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int day = 0; day < daysInMonth; day++) {
                this.dayLabels.add(dayFormat.format(calendarDay.getTime()));
                this.timeLabels.add("");
                this.timeDayIndexes.put(this.dateFormat.format(calendarDay.getTime()), this.dayLabels.size() - 1);
                calendarDay.add(Calendar.DAY_OF_MONTH, 1);
            }
            // Swaps the trailing "" for the next month's label. For January: dayLabels holds
            // indexes 0..30, timeLabels grows to 32 items, index 30 is removed, and the February
            // label lands at index 31, which is February 1st in dayLabels.
            this.timeLabels.remove(this.dayLabels.size() - 1);
            // Months in years before the current one get "MMM yyyy"; months in the current or a
            // later year get the bare "MMMM" name.
            if (calendarDay.get(Calendar.YEAR) < this.calendar.get(Calendar.YEAR)) {
                this.timeLabels.add(this.monthFormat.format(calendarDay.getTime()));
            } else {
                this.timeLabels.add(monthNameFormat.format(calendarDay.getTime()));
            }
            // Maps the next month's first day to the last index for now; the next pass overwrites
            // it with that day's own index, except after the final month.
            this.timeDayIndexes.put(this.dateFormat.format(calendarDay.getTime()), this.dayLabels.size() - 1);
            calendarDay.set(Calendar.DAY_OF_MONTH, 1);
        }
        // The maximum equals the number of days, which is the index where the label for the month
        // after the range sits.
        this.timeXAxis.setAxisMaximum(this.dayLabels.size());
        this.timeXAxis.setGranularityEnabled(true);
        this.timeXAxis.setGranularity(1.0f);
        // Ticks show day numbers from dayLabels, while AxisLabelRenderer gets the month labels
        // from timeLabels.
        this.timeXAxis.setValueFormatter(new IndexAxisValueFormatter(this.dayLabels));
        this.timeChart.setXAxisRenderer(new AxisLabelRenderer(this.timeChart.getViewPortHandler(), this.timeChart.getXAxis(), this.timeChart.getTransformer(YAxis.AxisDependency.LEFT), new IndexAxisValueFormatter(this.timeLabels)));
        this.timeXAxis.setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        // Zooming in cannot narrow the view below five day indexes.
        this.timeChart.setVisibleXRangeMinimum(5.0f);
        // Starts at 0; updateTimeChart raises the minimum to 60 days before the first point once
        // data exists.
        this.timeXAxis.setAxisMinimum(0.0f);
        this.timeChart.invalidate();
        ActivityHistoryDao activityHistoryDao = this.activityDb;
        Objects.requireNonNull(activityHistoryDao);
        Calendar rangeStart = Calendar.getInstance();
        rangeStart.add(Calendar.YEAR, -2);
        rangeStart.set(Calendar.MONTH, Calendar.JANUARY);
        rangeStart.set(Calendar.DAY_OF_MONTH, 1);
        // A text date "YYYY-01-01" for January 1st two years back; it is compared as a string,
        // which orders correctly for the yyyy-MM-dd dates that are parsed below.
        String rangeStartDate = String.valueOf(rangeStart.get(Calendar.YEAR)) + "-01-01";
        LinkedList dayTotals = new LinkedList();
        // Returns one row per activity_date, holding the summed seconds for that day, in ascending
        // date order.
        Cursor timeCursor = activityHistoryDao.database.rawQuery("SELECT sum(total_time) as timecount,activity_date  from activityhistory where  activity_date >='"
                + rangeStartDate + "'  GROUP by activity_date ORDER BY activity_date", null);
        if (timeCursor != null) {
            timeCursor.moveToFirst();
            while (!timeCursor.isAfterLast()) {
                CustomTimeCountDetails row = null;
                try {
                    CustomTimeCountDetails loaded = new CustomTimeCountDetails();
                    loaded.setHistoryTimeSpent(timeCursor.getString(0));
                    loaded.setHistoryDate(timeCursor.getString(1));
                    row = loaded;
                } catch (Exception e) {
                    System.out.println("error------------" + e);
                }
                dayTotals.add(row);
                timeCursor.moveToNext();
            }
            timeCursor.close();
        }
        Iterator it = dayTotals.iterator();
        while (it.hasNext()) {
            // Example: a day total of 125 seconds becomes 125 × 0.0166667 ≈ 2.0833; times 100 that
            // rounds to 208, which gives 2.08 minutes.
            CustomTimeCountDetails dayTotal = (CustomTimeCountDetails) it.next();
            // seconds to minutes, rounded to two decimals
            float minutesSpent = (float) (Math.round(Double.parseDouble(String.valueOf(dayTotal.historyTimeSpent)) * 0.016666699200868607d * 100.0d) / 100.0d);
            String date = dayTotal.historyDate;
            try {
                Calendar earliest = Calendar.getInstance();
                earliest.add(Calendar.YEAR, -2);
                earliest.set(Calendar.MONTH, Calendar.JANUARY);
                Date parse = this.dateFormat.parse(date);
                Calendar rowDate = Calendar.getInstance();
                rowDate.setTime(parse);
                // Only the year is compared, so any date in the starting year or later passes,
                // while earlier dates show a toast and are skipped.
                if (rowDate.get(Calendar.YEAR) < earliest.get(Calendar.YEAR)) {
                    Toast.makeText(requireContext(), "you can not add any entry before " + this.monthFormat.format(earliest.getTime()), Toast.LENGTH_SHORT).show();
                    continue;
                }
            } catch (ParseException e) {
                e.printStackTrace();
                Toast.makeText(requireContext(), "date is invalid", Toast.LENGTH_SHORT).show();
                continue;
            }
            // The date has to be a key of timeDayIndexes, meaning it falls inside the built range
            // and is written as yyyy-MM-dd.
            int index = this.timeDayIndexes.get(date).intValue();
            // Finds a point already at this day index, so that one day never holds two points.
            Iterator<Entry> it2 = this.timeEntries.iterator();
            int existingIndex = -1;
            while (it2.hasNext()) {
                Entry chartEntry = it2.next();
                if (((int) chartEntry.getX()) == index) {
                    existingIndex = this.timeEntries.indexOf(chartEntry);
                    break;
                }
            }
            // A day that is already plotted gets its point replaced in place; a new day is
            // appended and the list is sorted again.
            if (existingIndex > -1) {
                this.timeEntries.set(existingIndex, new Entry((float) this.timeDayIndexes.get(date).intValue(), minutesSpent));
            } else {
                this.timeEntries.add(new Entry((float) this.timeDayIndexes.get(date).intValue(), minutesSpent));
                Collections.sort(this.timeEntries, FloatValueComparator.instance);
            }
            // Redraws after each row; the list is never empty at this point.
            if (this.timeEntries.size() > 0) {
                updateTimeChart(this.timeEntries);
            }
        }
        // With fewer than four points, a 10-unit left offset adds padding.
        if (this.timeEntries.size() < 4) {
            this.timeChart.setExtraOffsets(10.0f, 0.0f, 0.0f, 0.0f);
        }
        if (this.timeEntries.size() > 0) {
            // Moves the view so its left edge sits four indexes before the latest point, which
            // puts recent data in view.
            this.timeChart.moveViewToX(((int) this.timeEntries.get(this.timeEntries.size() - 1).getX()) - 4);
        }
        if (this.timeEntries.size() > 0) {
            // Runs the update one last time after all rows are loaded; it also scrolls to the last
            // point.
            updateTimeChart(this.timeEntries);
        }
        this.weightEntries = new ArrayList<>();
        this.weightChart = (LineChart) this.rootView.findViewById(R.id.chart1);
        this.weightChart.setBackgroundColor(Color.WHITE);
        this.weightChart.getDescription().setEnabled(false);
        this.weightChart.setTouchEnabled(true);
        this.weightChart.setDrawGridBackground(false);
        this.weightChart.setScaleXEnabled(true);
        this.weightChart.setScaleYEnabled(false);
        this.weightXAxis = this.weightChart.getXAxis();
        this.weightXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        this.weightXAxis.setDrawGridLines(false);
        ContentMarkerView weightMarker = new ContentMarkerView(requireContext(), R.layout.custom_marker_view);
        weightMarker.setChartView(this.weightChart);
        this.weightChart.setMarker(weightMarker);
        YAxis weightAxisRight = this.weightChart.getAxisRight();
        this.weightChart.getAxisLeft().setLabelCount(4);
        weightAxisRight.setEnabled(false);
        weightAxisRight.setGranularityEnabled(true);
        weightAxisRight.setGranularity(1.0f);
        // Same start as the time axis: January two years back, today's day of the month.
        Calendar weightDay = Calendar.getInstance();
        weightDay.add(Calendar.YEAR, -2);
        weightDay.set(Calendar.MONTH, Calendar.JANUARY);
        SimpleDateFormat weightMonthNameFormat = new SimpleDateFormat("MMMM");
        SimpleDateFormat weightDayFormat = new SimpleDateFormat("dd");
        if (weightDay.get(Calendar.YEAR) < this.calendar.get(Calendar.YEAR)) {
            this.weightLabels.add(this.monthFormat.format(weightDay.getTime()));
        } else {
            this.weightLabels.add(weightMonthNameFormat.format(weightDay.getTime()));
        }
        // Maps to -1 for now, as on the time axis; the loop overwrites it.
        this.weightDayIndexes.put(this.dateFormat.format(weightDay.getTime()), this.weightDayLabels.size() - 1);
        weightDay.set(Calendar.DAY_OF_MONTH, 1);
        // Same layout as the time axis. weightDayLabels gets one "dd" label per day, weightLabels
        // carries month names at each month's first day, and weightDayIndexes maps yyyy-MM-dd to
        // the day's index.
        while (weightDay.get(Calendar.YEAR) * 12 + weightDay.get(Calendar.MONTH)
                < this.calendar.get(Calendar.YEAR) * 12 + this.calendar.get(Calendar.MONTH) + 2) {
            int weightDaysInMonth = weightDay.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int day = 0; day < weightDaysInMonth; day++) {
                this.weightDayLabels.add(weightDayFormat.format(weightDay.getTime()));
                this.weightLabels.add("");
                this.weightDayIndexes.put(this.dateFormat.format(weightDay.getTime()), this.weightDayLabels.size() - 1);
                weightDay.add(Calendar.DAY_OF_MONTH, 1);
            }
            // Replaces the trailing "" with the next month's label at that month's first-day
            // index, as traced for the time axis.
            this.weightLabels.remove(this.weightDayLabels.size() - 1);
            if (weightDay.get(Calendar.YEAR) < this.calendar.get(Calendar.YEAR)) {
                this.weightLabels.add(this.monthFormat.format(weightDay.getTime()));
            } else {
                this.weightLabels.add(weightMonthNameFormat.format(weightDay.getTime()));
            }
            this.weightDayIndexes.put(this.dateFormat.format(weightDay.getTime()), this.weightDayLabels.size() - 1);
            weightDay.set(Calendar.DAY_OF_MONTH, 1);
        }
        // Uses the time axis's dayLabels for the maximum and for tick text; both loops walk the
        // same days, so the lists hold the same labels.
        this.weightXAxis.setAxisMaximum(this.dayLabels.size());
        this.weightXAxis.setGranularityEnabled(true);
        this.weightXAxis.setGranularity(1.0f);
        this.weightXAxis.setValueFormatter(new IndexAxisValueFormatter(this.dayLabels));
        this.weightChart.setXAxisRenderer(new AxisLabelRenderer(this.weightChart.getViewPortHandler(), this.weightChart.getXAxis(), this.weightChart.getTransformer(YAxis.AxisDependency.LEFT), new IndexAxisValueFormatter(this.weightLabels)));
        this.weightXAxis.setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        this.weightChart.setVisibleXRangeMinimum(5.0f);
        this.weightXAxis.setAxisMinimum(0.0f);
        this.weightChart.invalidate();
        WeightDao weightDao = this.weightDb;
        Objects.requireNonNull(weightDao);
        // Only the year, month and day are reset, so the cutoff is January 1st at the current time
        // of day.
        Calendar weightRangeStart = Calendar.getInstance();
        weightRangeStart.add(Calendar.YEAR, -2);
        weightRangeStart.set(Calendar.MONTH, Calendar.JANUARY);
        weightRangeStart.set(Calendar.DAY_OF_MONTH, 1);
        LinkedList weights = new LinkedList();
        // Loads weight rows since the cutoff, oldest first, with each row turned into a
        // WeightDetails by cursorToWeight.
        Cursor query = weightDao.database.query("weightdetails", weightDao.columns,
                "weight_date_milliseconds >= " + weightRangeStart.getTimeInMillis(),
                new String[0], "", null, "weight_date_milliseconds ASC");
        if (query != null) {
            query.moveToFirst();
            while (!query.isAfterLast()) {
                weights.add(weightDao.cursorToWeight(query));
                query.moveToNext();
            }
            query.close();
        }
        Iterator weightIterator = weights.iterator();
        while (weightIterator.hasNext()) {
            WeightDetails weightDetails = (WeightDetails) weightIterator.next();
            // Stored weights are pounds. Example in kg mode: 150 lb × 0.453592 = 68.0388, times
            // 100 rounds to 6804, which plots as 68.04.
            if (this.weightUnit.equalsIgnoreCase("kg")) {
                this.isKg = true;
                double rounded = Math.round(Double.parseDouble(weightDetails.weightLbs) * 0.453592d * 100.0d);
                addWeightEntry(weightDetails.weightDate, Float.parseFloat(String.valueOf(rounded / 100.0d)));
            } else {
                this.isKg = false;
                // In pound mode the value is only rounded to two decimals, so 150.456 plots as
                // 150.46.
                double pounds = Float.parseFloat(weightDetails.weightLbs);
                double rounded = Math.round(pounds * 100.0d);
                addWeightEntry(weightDetails.weightDate, (float) (rounded / 100.0d));
            }
        }
        // Same padding and scrolling rules as the minutes chart.
        if (this.weightEntries.size() < 4) {
            this.weightChart.setExtraOffsets(10.0f, 0.0f, 0.0f, 0.0f);
        }
        if (this.weightEntries.size() > 0) {
            this.weightChart.moveViewToX(((int) this.weightEntries.get(this.weightEntries.size() - 1).getX()) - 4);
        }
        if (this.weightEntries.size() > 0) {
            updateWeightChart(this.weightEntries);
        }
        ((ImageButton) view.findViewById(R.id.add_weight)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click builds a new dialog with new input views; it can only be left through
                // its own buttons, since back and outside touches do not close it.
                final Dialog dialog = new Dialog(ProgressFragment.this.requireContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_add_weight);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                // The wrap-content size is copied from the window's attributes here and applied
                // after show().
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                ProgressFragment.this.kgInput = (EditText) dialog.findViewById(R.id.weight_kgs);
                ProgressFragment.this.lbInput = (EditText) dialog.findViewById(R.id.weight_lb);
                ProgressFragment.this.kgButton = (Button) dialog.findViewById(R.id.kg);
                ProgressFragment.this.lbButton = (Button) dialog.findViewById(R.id.lb);
                // The watchers are attached before the fields are prefilled below, so they also
                // receive those setText calls.
                ProgressFragment.this.addTextWatchers();
                // A date picked for an earlier entry does not carry over.
                ProgressFragment.this.pickedDate = null;
                // A null unit or any unit other than "lb" opens in kilogram mode; the disabled
                // button marks the unit that is active.
                if (ProgressFragment.this.weightUnit == null || !ProgressFragment.this.weightUnit.equalsIgnoreCase("lb")) {
                    ProgressFragment.this.lbButton.setEnabled(true);
                    ProgressFragment.this.kgButton.setEnabled(false);
                } else {
                    // Pound mode shows the pound field, highlights the lb button and leaves kg as
                    // the one that can be pressed.
                    ProgressFragment.this.lbInput.setVisibility(View.VISIBLE);
                    ProgressFragment.this.kgInput.setVisibility(View.GONE);
                    ViewCompat.setBackgroundTintList(ProgressFragment.this.lbButton, ContextCompat.getColorStateList(ProgressFragment.this.requireContext(), R.color.colorPrimary));
                    ProgressFragment.this.lbButton.setTextColor(Color.WHITE);
                    ViewCompat.setBackgroundTintList(ProgressFragment.this.kgButton, ContextCompat.getColorStateList(ProgressFragment.this.requireContext(), R.color.white));
                    ProgressFragment.this.kgButton.setTextColor(Color.GRAY);
                    ProgressFragment.this.lbButton.setEnabled(false);
                    ProgressFragment.this.kgButton.setEnabled(true);
                }
                ((Button) dialog.findViewById(R.id.bt_pick)).setOnClickListener(new DatePickerOpenListener(ProgressFragment.this));
                ProgressFragment.this.kgButton.setOnClickListener(new KgUnitListener(ProgressFragment.this));
                ProgressFragment.this.lbButton.setOnClickListener(new LbUnitListener(ProgressFragment.this));
                // The newest weight prefills both fields, so the user edits from the last value.
                ProgressFragment.this.latestWeight = ProgressFragment.this.weightDb.getLatestWeight();
                if (ProgressFragment.this.latestWeight != null) {
                    // Example: 150.456 lb rounds to "150.46"; 150.46 × 0.453592 ≈ 68.2475, which
                    // rounds to "68.25" kg. latestWeightLb is replaced by the rounded value.
                    double roundedLb = Math.round(Double.parseDouble(ProgressFragment.this.latestWeight.getWeightLbs()) * 100.0d);
                    ProgressFragment.this.latestWeightLb = String.valueOf(roundedLb / 100.0d);
                    ProgressFragment.this.lbInput.setText(ProgressFragment.this.latestWeightLb);
                    double roundedKg = Math.round(Double.parseDouble(ProgressFragment.this.latestWeightLb) * 0.453592d * 100.0d);
                    ProgressFragment.this.latestWeightKg = String.valueOf(roundedKg / 100.0d);
                    ProgressFragment.this.kgInput.setText(ProgressFragment.this.latestWeightKg);
                }
                ((AppCompatButton) dialog.findViewById(R.id.bt_cancel)).setOnClickListener(new CloseDialogListener(ProgressFragment.this, dialog));
                ((AppCompatButton) dialog.findViewById(R.id.bt_submit)).setOnClickListener(new WeightSaveClickListener(ProgressFragment.this, dialog));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
            }
        });
        // heightCm stays null when no settings row exists.
        SettingsDetails settingsDetails = this.settingsDb.getLatestSettings();
        this.settings = settingsDetails;
        if (settingsDetails != null) {
            this.heightCm = settingsDetails.getHeightCm();
        }
        View bmiLayout = this.bmiView;
        // updateBmi reads view widths and positions, so it runs from a pre-draw callback rather
        // than here, before layout.
        Runnable bmiUpdater = new Runnable() {
            @Override
            public void run() {
                ProgressFragment.updateBmi(ProgressFragment.this);
            }
        };
        // Position the BMI marker once the bar has been laid out
        RunOnPreDrawListener preDrawListener = new RunOnPreDrawListener(bmiLayout, bmiUpdater);
        // The listener is added on bmiLayout's ViewTreeObserver; RunOnPreDrawListener is built
        // with this view and the runnable.
        bmiLayout.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        return view;
    }

    /**
     * Computes BMI from heightCm and latestWeightLb, sets the category text and colour, and slides
     * the marker and value label along the bar. Both fields must hold parsable numbers, and the
     * views must already be laid out.
     */
    public static void updateBmi(ProgressFragment progressFragment) {
        // cm to feet; 4.88 turns lb per square foot into kg per square metre
        double heightFeet = Double.parseDouble(progressFragment.heightCm) * 0.032808d;
        // Squares the height in feet; 170 cm gives 170 × 0.032808 ≈ 5.5774 ft, and its square is
        // about 31.107.
        double heightFeetSquared = Double.parseDouble(progressFragment.heightCm) * 0.032808d * heightFeet;
        // Example: 150 lb × 4.88 = 732, and 732 / 31.107 ≈ 23.53, which falls in the "Normal
        // Weight" range.
        double unroundedBmi = (float) (Double.parseDouble(progressFragment.latestWeightLb) * 4.88d / heightFeetSquared);
        double rounded = Math.round(unroundedBmi * 100.0d);
        progressFragment.bmi = (float) (rounded / 100.0d);
        // These widths and x positions are zero until layout has run, which is why the call waits
        // for pre-draw.
        int width = progressFragment.bmiView.getWidth();
        float x = progressFragment.bmiView.getX();
        float barX = progressFragment.bmiBarView.getX();
        Log.d("bmi_val", String.valueOf(progressFragment.bmi));
        Log.d("bmi_view_width", String.valueOf(width));
        Log.d("bmi_x", String.valueOf(x));
        Log.d("bmi_bar_view_x", String.valueOf(barX));
        // The ranges are checked from low to high. The value is rounded to two decimals, so values
        // such as 24.99 and 25.0 fall on opposite sides of a boundary with nothing in between.
        if (((double) progressFragment.bmi) <= 18.5d) {
            progressFragment.bmiCategoryView.setText("Underweight");
            progressFragment.bmiCategoryView.setTextColor(progressFragment.getResources().getColor(R.color.under_weight));
        } else if (((double) progressFragment.bmi) > 18.5d && ((double) progressFragment.bmi) <= 24.99d) {
            progressFragment.bmiCategoryView.setText("Normal Weight");
            progressFragment.bmiCategoryView.setTextColor(progressFragment.getResources().getColor(R.color.over_weight));
        } else if (progressFragment.bmi >= 25.0f && ((double) progressFragment.bmi) <= 29.99d) {
            progressFragment.bmiCategoryView.setText("Overweight");
            progressFragment.bmiCategoryView.setTextColor(progressFragment.getResources().getColor(R.color.obesity_class_one));
        } else if (progressFragment.bmi >= 30.0f && progressFragment.bmi <= 34.99f) {
            progressFragment.bmiCategoryView.setText("Obesity - Class |");
            progressFragment.bmiCategoryView.setTextColor(progressFragment.getResources().getColor(R.color.obesity_class_two));
        } else if (progressFragment.bmi >= 35.0f && progressFragment.bmi <= 39.99f) {
            progressFragment.bmiCategoryView.setText("Obesity - Class ||");
            progressFragment.bmiCategoryView.setTextColor(progressFragment.getResources().getColor(R.color.morbid_obesity));
        } else if (progressFragment.bmi >= 40.0f) {
            progressFragment.bmiCategoryView.setText("Morbid Obesity");
            progressFragment.bmiCategoryView.setTextColor(progressFragment.getResources().getColor(R.color.morbid_obesity));
        }
        progressFragment.bmiValueView.setText("" + progressFragment.bmi);
        // Measuring with unspecified size after setText gives the label's text width, which is
        // used to centre or right-align it below.
        progressFragment.bmiValueView.measure(0, 0);
        double barWidth = progressFragment.bmiBarView.getWidth();
        float halfBarWidth = (float) (barWidth / 2.0d);
        // Values outside 15..40 are clamped so the marker stays on the bar.
        float clampedBmi = progressFragment.bmi < 15.0f ? 15.0f : progressFragment.bmi > 40.0f ? 40.0f : progressFragment.bmi;
        // The bar spans BMI 15 to 40
        float barPosition = (float) ((clampedBmi - 15.0d) * (width / 25.0d) + x - progressFragment.bmiBarView.getWidth() / 2);
        // Example: bar view 500 px wide at x 20, marker 10 px wide, BMI 23.53 gives 8.53 × 20 + 20
        // − 5 = 185.6.
        progressFragment.bmiBarView.setX(barPosition);
        // Near either end the label is pinned inside the bar, 10 px from the left or flush right,
        // so it cannot spill past the edge; in between it is centred over the marker.
        if (progressFragment.bmi < 17.0f) {
            progressFragment.bmiValueView.setX(progressFragment.bmiView.getX() + 10.0f);
        } else if (progressFragment.bmi > 38.0f) {
            progressFragment.bmiValueView.setX(progressFragment.bmiView.getX() + progressFragment.bmiView.getWidth() - progressFragment.bmiValueView.getMeasuredWidth());
        } else {
            progressFragment.bmiValueView.setX((float) (barPosition - progressFragment.bmiValueView.getMeasuredWidth() / 2.0d + halfBarWidth));
        }
        Log.d("bmi_bar_view_x", String.valueOf(progressFragment.bmiBarView.getX()));
        // The marker, value and category become visible only after they have been placed.
        progressFragment.bmiBarView.setVisibility(View.VISIBLE);
        progressFragment.bmiValueView.setVisibility(View.VISIBLE);
        progressFragment.bmiCategoryView.setVisibility(View.VISIBLE);
    }

    /**
     * Places the weight at the x index of the date (yyyy-MM-dd). An unparsable date, or one from a
     * year before two years ago, is rejected with a message. A date already plotted has its point
     * replaced.
     */
    public final void addWeightEntry(String date, float weight) {
        try {
            Calendar earliest = Calendar.getInstance();
            earliest.add(Calendar.YEAR, -2);
            earliest.set(Calendar.MONTH, Calendar.JANUARY);
            Date parse = this.dateFormat.parse(date);
            Calendar entryDate = Calendar.getInstance();
            entryDate.setTime(parse);
            // Only the year is checked, so any day in the starting year or later is accepted.
            if (entryDate.get(Calendar.YEAR) < earliest.get(Calendar.YEAR)) {
                Toast.makeText(requireContext(), "you can not add any entry before " + this.monthFormat.format(earliest.getTime()), Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            Toast.makeText(requireContext(), "date is invalid", Toast.LENGTH_SHORT).show();
            return;
        }
        // The date must be a key of weightDayIndexes, meaning inside the axis range and written as
        // yyyy-MM-dd.
        int index = this.weightDayIndexes.get(date).intValue();
        Iterator<Entry> it = this.weightEntries.iterator();
        int existingIndex = -1;
        while (it.hasNext()) {
            Entry chartEntry = it.next();
            if ((int) chartEntry.getX() == index) {
                existingIndex = this.weightEntries.indexOf(chartEntry);
                break;
            }
        }
        // Re-adding a day overwrites its old value, so the chart holds at most one weight per day.
        if (existingIndex > -1) {
            this.weightEntries.set(existingIndex, new Entry((float) this.weightDayIndexes.get(date).intValue(), weight));
        } else {
            this.weightEntries.add(new Entry((float) this.weightDayIndexes.get(date).intValue(), weight));
            Collections.sort(this.weightEntries, FloatValueComparator.instance);
        }
        // Redraws after both a replace and an insert; the list holds at least one point here.
        updateWeightChart(this.weightEntries);
    }

    /**
     * lbInput and kgInput must already point at the current dialog's fields. Each dialog has new
     * fields, so the watchers do not pile up on one view.
     */
    public final void addTextWatchers() {
        this.lbInput.addTextChangedListener(new LbInputWatcher(this));
        this.kgInput.addTextChangedListener(new KgInputWatcher(this));
    }

    /**
     * apply() updates the in-memory preferences at once, so the reread below already sees unit.
     */
    public static void setWeightUnit(ProgressFragment progressFragment, String unit) {
        // Changes only the stored preference, the field and the label; plotted values are
        // converted separately by convertWeightUnits.
        SharedPreferences.Editor edit = progressFragment.requireContext().getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE).edit();
        edit.putString("weightpreference", unit);
        edit.apply();
        progressFragment.prefs = progressFragment.requireContext().getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
        progressFragment.weightUnit = progressFragment.prefs.getString("weightpreference", "lb");
        progressFragment.weightUnitView.setText(progressFragment.weightUnit + "s");
    }

    /**
     * Fills the current, heaviest and lightest labels from the stored pound values, converted to
     * the preferred unit and rounded to two decimals.
     */
    public final void refreshWeightSummary() {
        Cursor latestQuery = this.weightDb.database.rawQuery("SELECT weight_lb FROM weightdetails ORDER by weight_date_milliseconds DESC LIMIT 1", null);
        float lightest = 0.0f;
        // With no rows the newest weight is 0.0, so latestWeightLb becomes "0.0".
        float latest = latestQuery.moveToFirst() ? latestQuery.getFloat(0) : 0.0f;
        latestQuery.close();
        // Kept in pounds whatever unit is displayed, because updateBmi expects pounds.
        this.latestWeightLb = String.valueOf(latest);
        Cursor maxQuery = this.weightDb.database.rawQuery("SELECT MAX(weight_lb)  FROM weightdetails", null);
        float heaviest = maxQuery.moveToFirst() ? maxQuery.getFloat(0) : 0.0f;
        maxQuery.close();
        Cursor minQuery = this.weightDb.database.rawQuery("SELECT MIN(weight_lb)  FROM weightdetails", null);
        if (minQuery.moveToFirst()) {
            lightest = minQuery.getFloat(0);
        }
        minQuery.close();
        float current;
        float max;
        int roundedMin;
        // The preference is read again, so the labels follow a unit changed since the screen
        // opened.
        this.prefs = this.requireContext().getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
        this.weightUnit = this.prefs.getString("weightpreference", "lb");
        if (this.weightUnit.equalsIgnoreCase("kg")) {
            // Example: 150.456 lb × 0.453592 ≈ 68.2464; times 100 that rounds to 6825, shown as
            // "68.25 kg".
            current = Math.round(latest * 0.453592f * 100.0f) / 100.0f;
            max = Math.round(heaviest * 0.453592f * 100.0f) / 100.0f;
            roundedMin = Math.round(lightest * 0.453592f * 100.0f);
        } else {
            current = Math.round(latest * 100.0f) / 100.0f;
            max = Math.round(heaviest * 100.0f) / 100.0f;
            roundedMin = Math.round(lightest * 100.0f);
        }
        // The minimum is rounded the same way as the other two, just divided in a separate step.
        float min = roundedMin / 100.0f;
        this.currentWeightView.setText(current + " " + this.weightUnit);
        this.heaviestWeightView.setText(max + " " + this.weightUnit);
        this.lightestWeightView.setText(min + " " + this.weightUnit);
    }

    /**
     * Creates the weight data set on the first call, with styling, a fill and value labels; later
     * calls swap its values, notify the chart, redraw and scroll. entries must not be empty.
     */
    public final void updateWeightChart(ArrayList<Entry> entries) {
        // Leaves 60 day indexes of room before the first point, floored at 0; a first point at
        // index 400 gives a minimum of 340, and one at 30 gives 0.
        int minIndex = ((int) entries.get(0).getX()) - 60;
        if (minIndex >= 0) {
            this.weightXAxis.setAxisMinimum((float) minIndex);
        } else {
            this.weightXAxis.setAxisMinimum(0.0f);
        }
        // With no data set yet, it builds one and returns early, skipping the scroll done by later
        // calls.
        if (this.weightChart.getData() == null || ((LineData) this.weightChart.getData()).getDataSetCount() <= 0) {
            LineDataSet dataSet = new LineDataSet(entries, "Weight");
            dataSet.setLineWidth(2.5f);
            dataSet.setCircleRadius(4.5f);
            dataSet.setCircleColor(Color.GRAY);
            dataSet.setHighLightColor(ContextCompat.getColor(requireContext(), R.color.blue_A100));
            dataSet.setDrawValues(true);
            dataSet.setValueFormatter(new PlainFloatFormatter());
            dataSet.setColor(ContextCompat.getColor(requireContext(), R.color.blue_A100));
            dataSet.setDrawFilled(true);
            dataSet.setValueTextSize(7.0f);
            dataSet.setDrawIcons(false);
            dataSet.setDrawCircleHole(false);
            dataSet.setMode(LineDataSet.Mode.LINEAR);
            dataSet.setCubicIntensity(0.1f);
            dataSet.setFillDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.fade_chart_blue));
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(dataSet);
            this.weightChart.setData(new LineData(dataSets));
            return;
        }
        ((LineDataSet) ((LineData) this.weightChart.getData()).getDataSetByIndex(0)).setValues(entries);
        ((LineDataSet) ((LineData) this.weightChart.getData()).getDataSetByIndex(0)).notifyDataSetChanged();
        ((LineDataSet) ((LineData) this.weightChart.getData()).getDataSetByIndex(0)).notifyDataSetChanged();
        ((LineData) this.weightChart.getData()).notifyDataChanged();
        // The data set, the LineData and the chart are each notified so the new values are
        // recalculated before invalidate() redraws.
        this.weightChart.notifyDataSetChanged();
        this.weightChart.invalidate();
        // Puts the view's left edge four indexes before the newest point.
        this.weightChart.moveViewToX(((int) entries.get(entries.size() - 1).getX()) - 4);
    }

    /**
     * Works like updateWeightChart but on the minutes chart and its axis, with a "Time
     * Spent(Mins)" data set. entries must not be empty.
     */
    public final void updateTimeChart(ArrayList<Entry> entries) {
        int minIndex = ((int) entries.get(0).getX()) - 60;
        if (minIndex >= 0) {
            this.timeXAxis.setAxisMinimum((float) minIndex);
        } else {
            this.timeXAxis.setAxisMinimum(0.0f);
        }
        if (this.timeChart.getData() == null || ((LineData) this.timeChart.getData()).getDataSetCount() <= 0) {
            LineDataSet dataSet = new LineDataSet(entries, "Time Spent(Mins)");
            dataSet.setLineWidth(2.5f);
            dataSet.setCircleRadius(4.5f);
            dataSet.setCircleColor(Color.GRAY);
            dataSet.setHighLightColor(ContextCompat.getColor(requireContext(), R.color.blue_A100));
            dataSet.setDrawValues(true);
            dataSet.setValueFormatter(new PlainFloatFormatter());
            dataSet.setColor(ContextCompat.getColor(requireContext(), R.color.blue_A100));
            dataSet.setDrawFilled(true);
            dataSet.setValueTextSize(7.0f);
            dataSet.setDrawIcons(false);
            dataSet.setDrawCircleHole(false);
            dataSet.setMode(LineDataSet.Mode.LINEAR);
            dataSet.setCubicIntensity(0.1f);
            dataSet.setFillDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.fade_chart_blue));
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(dataSet);
            this.timeChart.setData(new LineData(dataSets));
            return;
        }
        ((LineDataSet) ((LineData) this.timeChart.getData()).getDataSetByIndex(0)).setValues(entries);
        ((LineDataSet) ((LineData) this.timeChart.getData()).getDataSetByIndex(0)).notifyDataSetChanged();
        ((LineDataSet) ((LineData) this.timeChart.getData()).getDataSetByIndex(0)).notifyDataSetChanged();
        ((LineData) this.timeChart.getData()).notifyDataChanged();
        this.timeChart.notifyDataSetChanged();
        this.timeChart.invalidate();
        this.timeChart.moveViewToX(((int) entries.get(entries.size() - 1).getX()) - 4);
    }

    /**
     * Converts every plotted weight into the unit now stored in preferences and redraws. It
     * assumes the points are in the other unit, so each real unit change should trigger exactly
     * one call.
     */
    public void convertWeightUnits() {
        this.prefs = this.requireContext().getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
        String unit = this.prefs.getString("weightpreference", "lb");
        this.weightUnit = unit;
        if (unit.equalsIgnoreCase("kg")) {
            this.isKg = true;
        } else {
            this.isKg = false;
        }
        ArrayList<Entry> converted = new ArrayList<>();
        if (this.isKg) {
            Iterator<Entry> it = this.weightEntries.iterator();
            while (it.hasNext()) {
                Entry entry = it.next();
                // Pounds to kilograms: 150 × 0.453592 = 68.0388, stored as 68.04.
                double kg = entry.getY() * 0.453592f;
                double rounded = Math.round(kg * 100.0d);
                converted.add(new Entry(entry.getX(), (float) (rounded / 100.0d)));
            }
        } else {
            Iterator<Entry> it = this.weightEntries.iterator();
            while (it.hasNext()) {
                Entry entry = it.next();
                // Kilograms to pounds: 68.04 × 2.20462 ≈ 150.0024, stored as 150.0, so a round
                // trip can shift values in the second decimal.
                double lb = entry.getY() * 2.20462f;
                double rounded = Math.round(lb * 100.0d);
                converted.add(new Entry(entry.getX(), (float) (rounded / 100.0d)));
            }
        }

        // The list object itself is refilled instead of replaced, so the weightEntries field keeps
        // pointing at the same list.
        this.weightEntries.clear();
        this.weightEntries.addAll(converted);
        // With no points the chart is left untouched, since updateWeightChart needs at least one
        // entry.
        if (this.weightEntries.size() > 0) {
            updateWeightChart(this.weightEntries);
        }
    }
}

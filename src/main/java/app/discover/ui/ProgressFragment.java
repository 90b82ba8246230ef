package app.discover.ui;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.app.simple.yoga.home.Workout.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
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
 * Progress screen: workout totals, a daily time-spent chart and a weight chart built on the same
 * day-indexed axis layout, a weight summary, and a BMI marker. Weights are stored in pounds and
 * converted only for display.
 */
public class ProgressFragment extends CardFragment {
    public ActivityHistoryDao activityDb;
    public float bmi;
    public View bmiBarView;
    public TextView bmiCategoryView;
    public LinearLayout bmiView;
    public TextView bmiValueView;
    public Button kgButton;
    public EditText kgInput;
    public Button lbButton;
    public EditText lbInput;
    public WeightDetails latestWeight;
    public String latestWeightKg;
    public String latestWeightLb;
    public String heightCm;
    public SettingsDetails settings;
    public SettingsDao settingsDb;
    public TextView totalWorkoutsView;
    public TextView totalKcalView;
    public TextView totalDurationView;
    public TextView currentWeightView;
    public TextView heaviestWeightView;
    public TextView lightestWeightView;

    public ArrayList<Entry> timeEntries;

    public XAxis timeXAxis;
    public LineChart timeChart;

    public SharedPreferences prefs;

    public String weightUnit;
    public TextView weightUnitView;
    public static final int ZERO_INDEX = 0;

    public final ArrayList<String> weightDayKeys = new ArrayList<>();
    public final ArrayList<String> weightLabels = new ArrayList<>();
    public LineChart weightChart;
    public ArrayList<Entry> weightEntries;
    public final HashMap<String, Integer> weightDayIndexes = new HashMap<>();
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Captured at creation; the month labels and the axis range are measured against it.
     */
    public Calendar calendar = Calendar.getInstance();
    public boolean isKg = true;
    public SimpleDateFormat monthFormat = new SimpleDateFormat("MMM yyyy");
    public WeightDao weightDb;
    public XAxis weightXAxis;

    public View rootView;
    public String pickedDate;
    public Long pickedDateMillis;

    public final ArrayList<String> dayLabels = new ArrayList<>();
    public final ArrayList<String> timeLabels = new ArrayList<>();
    public final HashMap<String, Integer> timeDayIndexes = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        String str;

        View view = layoutInflater.inflate(R.layout.fragment_progress, viewGroup, false);
        this.rootView = view;
        CardView card = (CardView) view.findViewById(R.id.cardView);
        this.cardView = card;
        card.setMaxCardElevation(card.getCardElevation() * 4.0f);
        this.weightUnitView = (TextView) this.rootView.findViewById(R.id.weight_preference);
        // Mode 0 is private. The summary and charts treat any stored value other than "kg" as
        // pounds.
        this.prefs = this.requireContext().getSharedPreferences("ID_STORAGE", 0);
        this.weightUnit = this.prefs.getString("weightpreference", "lb");
        TextView textView = this.weightUnitView;
        // Appends "s", giving "lbs" or "kgs".
        textView.setText(this.weightUnit + "s");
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
        TextView textView2 = this.totalWorkoutsView;
        SQLiteDatabase sQLiteDatabase = this.activityDb.database;
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT COUNT(*) ");
        sb.append(" FROM ");
        sb.append("activityhistory");
        Integer valueOf = Integer.valueOf(0);
        Cursor rawQuery = sQLiteDatabase.rawQuery(sb.toString(), null);
        // COUNT(*) always yields one row; the 0 is only a fallback if the cursor is empty.
        Integer valueOf2 = rawQuery.moveToFirst() ? Integer.valueOf(rawQuery.getInt(0)) : valueOf;
        rawQuery.close();
        textView2.setText(valueOf2.toString());
        TextView textView3 = this.totalKcalView;
        SQLiteDatabase sQLiteDatabase2 = this.activityDb.database;
        StringBuilder sb2 = new StringBuilder();
        sb2.append("SELECT SUM(kcals) ");
        sb2.append(" FROM ");
        sb2.append("activityhistory");
        Cursor kcalQuery = sQLiteDatabase2.rawQuery(sb2.toString(), null);
        // SUM also yields a single row, even on an empty table.
        Integer valueOf3 = kcalQuery.moveToFirst() ? Integer.valueOf(kcalQuery.getInt(0)) : valueOf;
        kcalQuery.close();
        textView3.setText(valueOf3.toString());
        Cursor rawQuery2 = this.activityDb.database.rawQuery("SELECT SUM(total_time) " + " FROM " + "activityhistory", null);
        int i = rawQuery2.moveToFirst() ? rawQuery2.getInt(0) : valueOf;
        rawQuery2.close();
        // Example: 3725 s gives 01:02:05; under an hour, 125 s gives 02:05 with no hour field.
        int i2 = i / 3600;
        int i3 = (i % 3600) / 60;
        int seconds = i % 60;
        if (i >= 3600) {
            str = String.format("%02d:%02d:%02d", new Object[]{Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(seconds)});
        } else {
            str = String.format("%02d:%02d", new Object[]{Integer.valueOf(i3), Integer.valueOf(seconds)});
        }
        this.totalDurationView.setText(str);
        // Fills the weight summary and sets latestWeightLb, which updateBmi reads later.
        refreshthingi();
        AppUtils.setSystemBarColor(this.getActivity(), R.color.colorPrimaryDark);
        this.timeEntries = new ArrayList<>();
        this.timeChart = (LineChart) this.rootView.findViewById(R.id.chart2);
        this.timeChart.setBackgroundColor(-1);
        this.timeChart.getDescription().setEnabled(false);
        this.timeChart.setTouchEnabled(true);
        this.timeChart.setDrawGridBackground(false);
        // Zoom is horizontal only; the y range stays fixed.
        this.timeChart.setScaleXEnabled(true);
        this.timeChart.setScaleYEnabled(false);
        this.timeXAxis = this.timeChart.getXAxis();
        this.timeXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        this.timeXAxis.setDrawGridLines(false);
        ContentMarkerView contentMarkerView = new ContentMarkerView(requireContext(), R.layout.custom_marker_view);
        contentMarkerView.setChartView(this.timeChart);
        this.timeChart.setMarker(contentMarkerView);
        YAxis axisRight = this.timeChart.getAxisRight();
        this.timeChart.getAxisLeft().setLabelCount(4);
        axisRight.setEnabled(false);
        axisRight.setGranularityEnabled(true);
        axisRight.setGranularity(1.0f);
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.YEAR, -2);
        instance.set(Calendar.MONTH, 0);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd");
        // Months of earlier years are labelled "MMM yyyy", while months of the current year get
        // only the full month name.
        if (instance.get(Calendar.YEAR) < this.calendar.get(Calendar.YEAR)) {
            this.timeLabels.add(this.monthFormat.format(instance.getTime()));
        } else {
            this.timeLabels.add(simpleDateFormat.format(instance.getTime()));
        }
        // The key is January of two years ago on today's day of month, mapped to -1. The loop
        // below always overwrites it, because January has all 31 days.
        this.timeDayIndexes.put(this.dateFormat.format(instance.getTime()), this.dayLabels.size() - 1);
        instance.set(Calendar.DAY_OF_MONTH, 1);
        // One x index per day, from January two years ago until two months past the current month
        while (instance.get(Calendar.YEAR) * 12 + instance.get(Calendar.MONTH)
                < this.calendar.get(Calendar.YEAR) * 12 + this.calendar.get(Calendar.MONTH) + 2) {
            int actualMaximum = instance.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int day = 0; day < actualMaximum; day++) {
                this.dayLabels.add(simpleDateFormat2.format(instance.getTime()));
                // Every day gets an empty axis label; only month starts carry text.
                this.timeLabels.add("");
                this.timeDayIndexes.put(this.dateFormat.format(instance.getTime()), this.dayLabels.size() - 1);
                instance.add(Calendar.DAY_OF_MONTH, 1);
            }
            // Drops the month's last empty label so timeLabels is the same length as dayLabels
            // before the next month label is appended. That label then sits at the index of the
            // next month's first day. For example, after a 31-day January, dayLabels holds 31
            // entries and the February label lands at index 31, the first February day.
            this.timeLabels.remove(this.dayLabels.size() - 1);
            if (instance.get(Calendar.YEAR) < this.calendar.get(Calendar.YEAR)) {
                this.timeLabels.add(this.monthFormat.format(instance.getTime()));
            } else {
                this.timeLabels.add(simpleDateFormat.format(instance.getTime()));
            }
            // Maps the first day past the month to the month's last index. The next month's first
            // day overwrites this key, so only the day after the whole range keeps this value.
            this.timeDayIndexes.put(this.dateFormat.format(instance.getTime()), this.dayLabels.size() - 1);
            instance.set(Calendar.DAY_OF_MONTH, 1);
        }
        AxisBase xAxis = this.timeXAxis;
        float size = (float) this.dayLabels.size();
        xAxis.setAxisMaximum(size);
        AxisBase timeAxisBase = this.timeXAxis;
        timeAxisBase.setGranularityEnabled(true);
        timeAxisBase.setGranularity(1.0f);
        this.timeXAxis.setValueFormatter(new IndexAxisValueFormatter(this.dayLabels));
        this.timeChart.setXAxisRenderer(new AxisLabelRenderer(this.timeChart.getViewPortHandler(), this.timeChart.getXAxis(), this.timeChart.getTransformer(YAxis.AxisDependency.LEFT), new IndexAxisValueFormatter(this.timeLabels)));
        this.timeXAxis.setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        // Zooming in stops at five x slots, that is, five days.
        this.timeChart.setVisibleXRangeMinimum(5.0f);
        this.timeXAxis.setAxisMinimum(0.0f);
        this.timeChart.invalidate();
        ActivityHistoryDao activityHistoryDao = this.activityDb;
        Objects.requireNonNull(activityHistoryDao);
        Calendar instance2 = Calendar.getInstance();
        instance2.add(Calendar.YEAR, -2);
        instance2.set(Calendar.MONTH, 0);
        instance2.set(Calendar.DAY_OF_MONTH, 1);
        String str3 = String.valueOf(instance2.get(Calendar.YEAR)) + "-01-01";
        LinkedList linkedList = new LinkedList();
        // Rows are looked up by activity_date in timeDayIndexes, so the column must hold
        // yyyy-MM-dd text. In that format the text comparison and ORDER BY follow date order.
        Cursor rawQuery3 = activityHistoryDao.database.rawQuery("SELECT sum(total_time) as timecount,activity_date  from activityhistory where  activity_date >='"
                + str3 + "'  GROUP by activity_date ORDER BY activity_date", null);
        if (rawQuery3 != null) {
            rawQuery3.moveToFirst();
            while (!rawQuery3.isAfterLast()) {
                CustomTimeCountDetails customTimeCountDetails = null;
                try {
                    CustomTimeCountDetails customTimeCountDetails2 = new CustomTimeCountDetails();
                    customTimeCountDetails2.setHistoryTimeSpent(rawQuery3.getString(0));
                    customTimeCountDetails2.setHistoryDate(rawQuery3.getString(1));
                    customTimeCountDetails = customTimeCountDetails2;
                } catch (Exception e) {
                    System.out.println("error------------" + e);
                }
                linkedList.add(customTimeCountDetails);
                rawQuery3.moveToNext();
            }
            rawQuery3.close();
        }
        Iterator it = linkedList.iterator();
        while (it.hasNext()) {
            CustomTimeCountDetails customTimeCountDetails3 = (CustomTimeCountDetails) it.next();
            // seconds to minutes, rounded to two decimals
            float parseFloat = (float) (Double.valueOf((double) Math.round(Double.parseDouble(String.valueOf(customTimeCountDetails3.historyTimeSpent)) * 0.016666699200868607d * 100.0d)) / 100.0d);
            String str4 = customTimeCountDetails3.historyDate;
            try {
                Calendar instance3 = Calendar.getInstance();
                instance3.add(Calendar.YEAR, -2);
                instance3.set(Calendar.MONTH, 0);
                Date parse = this.dateFormat.parse(str4);
                Calendar instance4 = Calendar.getInstance();
                instance4.setTime(parse);
                // Rows from before January of two years ago are skipped with a message instead of
                // plotted.
                if (instance4.get(Calendar.YEAR) < instance3.get(Calendar.YEAR)) {
                    Toast.makeText(requireContext(), "you can not add any entry before " + this.monthFormat.format(instance3.getTime()), 0).show();
                    continue;
                }
            } catch (ParseException e) {
                e.printStackTrace();
                Toast.makeText(requireContext(), "date is invalid", 0).show();
                continue;
            }
            // The date must be one of the keys built above, that is, a day from January two years
            // ago to the end of the indexed range.
            int intValue = this.timeDayIndexes.get(str4).intValue();
            Iterator<Entry> it2 = this.timeEntries.iterator();
            int i4 = -1;
            while (it2.hasNext()) {
                Entry chartEntry = it2.next();
                if (((int) chartEntry.getX()) == intValue) {
                    i4 = this.timeEntries.indexOf(chartEntry);
                    break;
                }
            }
            // One point per day index: a repeated day replaces its value, and a new day is
            // appended and the list re-sorted.
            if (i4 > -1) {
                this.timeEntries.set(i4, new Entry((float) this.timeDayIndexes.get(str4).intValue(), parseFloat));
            } else {
                this.timeEntries.add(new Entry((float) this.timeDayIndexes.get(str4).intValue(), parseFloat));
                Collections.sort(this.timeEntries, FloatValueComparator.instance);
            }
            if (this.timeEntries.size() > 0) {
                updateTimeChart(this.timeEntries);
            }
        }
        LineChart lineChart = this.timeChart;
        if (this.timeEntries.size() < 4) {
            lineChart.setExtraOffsets(10.0f, 0.0f, 0.0f, 0.0f);
        }
        if (this.timeEntries.size() > 0) {
            LineChart lineChart2 = this.timeChart;
            ArrayList<Entry> arrayList2 = this.timeEntries;
            lineChart2.moveViewToX(((int) arrayList2.get(arrayList2.size() - 1).getX()) - 4);
        }
        if (this.timeEntries.size() > 0) {
            updateTimeChart(this.timeEntries);
        }
        this.weightEntries = new ArrayList<>();
        this.weightChart = (LineChart) this.rootView.findViewById(R.id.chart1);
        this.weightChart.setBackgroundColor(-1);
        this.weightChart.getDescription().setEnabled(false);
        this.weightChart.setTouchEnabled(true);
        this.weightChart.setDrawGridBackground(false);
        this.weightChart.setScaleXEnabled(true);
        this.weightChart.setScaleYEnabled(false);
        this.weightXAxis = this.weightChart.getXAxis();
        this.weightXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        this.weightXAxis.setDrawGridLines(false);
        ContentMarkerView contentMarkerView2 = new ContentMarkerView(requireContext(), R.layout.custom_marker_view);
        contentMarkerView2.setChartView(this.weightChart);
        this.weightChart.setMarker(contentMarkerView2);
        YAxis axisRight2 = this.weightChart.getAxisRight();
        this.weightChart.getAxisLeft().setLabelCount(4);
        axisRight2.setEnabled(false);
        axisRight2.setGranularityEnabled(true);
        axisRight2.setGranularity(1.0f);
        Calendar instance5 = Calendar.getInstance();
        instance5.add(Calendar.YEAR, -2);
        instance5.set(Calendar.MONTH, 0);
        SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("MMMM");
        SimpleDateFormat simpleDateFormat4 = new SimpleDateFormat("dd");
        if (instance5.get(Calendar.YEAR) < this.calendar.get(Calendar.YEAR)) {
            this.weightLabels.add(this.monthFormat.format(instance5.getTime()));
        } else {
            this.weightLabels.add(simpleDateFormat3.format(instance5.getTime()));
        }
        this.weightDayIndexes.put(this.dateFormat.format(instance5.getTime()), this.weightDayKeys.size() - 1);
        instance5.set(Calendar.DAY_OF_MONTH, 1);
        // Same layout as the time axis. weightDayKeys gets one "dd" label per day, weightLabels
        // carries month names at each month's first day, and weightDayIndexes maps yyyy-MM-dd to
        // the day's index.
        while (instance5.get(Calendar.YEAR) * 12 + instance5.get(Calendar.MONTH)
                < this.calendar.get(Calendar.YEAR) * 12 + this.calendar.get(Calendar.MONTH) + 2) {
            int actualMaximum2 = instance5.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int day = 0; day < actualMaximum2; day++) {
                this.weightDayKeys.add(simpleDateFormat4.format(instance5.getTime()));
                this.weightLabels.add("");
                this.weightDayIndexes.put(this.dateFormat.format(instance5.getTime()), this.weightDayKeys.size() - 1);
                instance5.add(Calendar.DAY_OF_MONTH, 1);
            }
            this.weightLabels.remove(this.weightDayKeys.size() - 1);
            if (instance5.get(Calendar.YEAR) < this.calendar.get(Calendar.YEAR)) {
                this.weightLabels.add(this.monthFormat.format(instance5.getTime()));
            } else {
                this.weightLabels.add(simpleDateFormat3.format(instance5.getTime()));
            }
            this.weightDayIndexes.put(this.dateFormat.format(instance5.getTime()), this.weightDayKeys.size() - 1);
            instance5.set(Calendar.DAY_OF_MONTH, 1);
        }
        AxisBase weightXAxis2 = this.weightXAxis;
        float size2 = (float) this.dayLabels.size();
        weightXAxis2.setAxisMaximum(size2);
        AxisBase weightAxisBase = this.weightXAxis;
        weightAxisBase.setGranularityEnabled(true);
        weightAxisBase.setGranularity(1.0f);
        this.weightXAxis.setValueFormatter(new IndexAxisValueFormatter(this.dayLabels));
        this.weightChart.setXAxisRenderer(new AxisLabelRenderer(this.weightChart.getViewPortHandler(), this.weightChart.getXAxis(), this.weightChart.getTransformer(YAxis.AxisDependency.LEFT), new IndexAxisValueFormatter(this.weightLabels)));
        this.weightXAxis.setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        this.weightChart.setVisibleXRangeMinimum(5.0f);
        this.weightXAxis.setAxisMinimum(0.0f);
        this.weightChart.invalidate();
        WeightDao weightDao = this.weightDb;
        Objects.requireNonNull(weightDao);
        Calendar instance6 = Calendar.getInstance();
        instance6.add(Calendar.YEAR, -2);
        instance6.set(Calendar.MONTH, 0);
        instance6.set(Calendar.DAY_OF_MONTH, 1);
        instance6.getTimeInMillis();
        LinkedList linkedList2 = new LinkedList();
        // Rows from January 1 two years ago onward, oldest first, so entries normally arrive in x
        // order.
        Cursor query = weightDao.database.query("weightdetails", weightDao.columns,
                new StringBuilder("weight_date_milliseconds >= ").append(instance6.getTimeInMillis()).toString(),
                new String[0], "", null, "weight_date_milliseconds ASC");
        if (query != null) {
            query.moveToFirst();
            while (!query.isAfterLast()) {
                linkedList2.add(weightDao.cursorToWeight(query));
                query.moveToNext();
            }
            query.close();
        }
        Iterator it3 = linkedList2.iterator();
        while (it3.hasNext()) {
            WeightDetails weightDetails = (WeightDetails) it3.next();
            // Weights are read as pounds. With the kg preference each one is converted and rounded
            // to two decimals: 150 lb × 0.453592 = 68.0388, shown as 68.04.
            if (this.weightUnit.equalsIgnoreCase("kg")) {
                this.isKg = true;
                double round = Math.round(Double.parseDouble(weightDetails.weightLbs) * 0.453592d * 100.0d);
                addtimeentry(weightDetails.weightDate, Float.parseFloat(String.valueOf(round / 100.0d)));
            } else {
                this.isKg = false;
                double parseFloat2 = Float.parseFloat(weightDetails.weightLbs);
                double round2 = Math.round(parseFloat2 * 100.0d);
                addtimeentry(weightDetails.weightDate, (float) (round2 / 100.0d));
            }
        }
        LineChart lineChart3 = this.weightChart;
        if (this.weightEntries.size() < 4) {
            lineChart3.setExtraOffsets(10.0f, 0.0f, 0.0f, 0.0f);
        }
        if (this.weightEntries.size() > 0) {
            LineChart lineChart4 = this.weightChart;
            ArrayList<Entry> arrayList3 = this.weightEntries;
            lineChart4.moveViewToX(((int) arrayList3.get(arrayList3.size() - 1).getX()) - 4);
        }
        if (this.weightEntries.size() > 0) {
            updateWeightChart(this.weightEntries);
        }
        ((ImageButton) view.findViewById(R.id.add_weight)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LayoutInflater.from(ProgressFragment.this.requireContext()).inflate(R.layout.dialog_add_weight, null);
                final Dialog dialog = new Dialog(ProgressFragment.this.requireContext());
                // requestWindowFeature must come before setContentView.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_add_weight);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                // -2 is wrap content for both width and height.
                layoutParams.width = -2;
                layoutParams.height = -2;
                ProgressFragment.this.kgInput = (EditText) dialog.findViewById(R.id.weight_kgs);
                ProgressFragment.this.lbInput = (EditText) dialog.findViewById(R.id.weight_lb);
                ProgressFragment.this.kgButton = (Button) dialog.findViewById(R.id.kg);
                ProgressFragment.this.lbButton = (Button) dialog.findViewById(R.id.lb);
                ProgressFragment.this.addTextWatchers();
                // A date picked for an earlier entry does not carry over.
                ProgressFragment.this.pickedDate = null;
                // A missing unit, or any value other than "lb", opens the dialog in kg mode. The
                // active unit's button is the disabled one.
                if (ProgressFragment.this.weightUnit == null || !ProgressFragment.this.weightUnit.equalsIgnoreCase("lb")) {
                    ProgressFragment.this.lbButton.setEnabled(true);
                    ProgressFragment.this.kgButton.setEnabled(false);
                } else {
                    ProgressFragment.this.lbInput.setVisibility(View.VISIBLE);
                    ProgressFragment.this.kgInput.setVisibility(View.GONE);
                    ViewCompat.setBackgroundTintList(ProgressFragment.this.lbButton, ContextCompat.getColorStateList(ProgressFragment.this.requireContext(), R.color.colorPrimary));
                    ProgressFragment.this.lbButton.setTextColor(-1);
                    ViewCompat.setBackgroundTintList(ProgressFragment.this.kgButton, ContextCompat.getColorStateList(ProgressFragment.this.requireContext(), R.color.white));
                    ProgressFragment.this.kgButton.setTextColor(-7829368);
                    ProgressFragment.this.lbButton.setEnabled(false);
                    ProgressFragment.this.kgButton.setEnabled(true);
                }
                ((Button) dialog.findViewById(R.id.bt_pick)).setOnClickListener(new DatePickerOpenListener(ProgressFragment.this));
                ProgressFragment.this.kgButton.setOnClickListener(new KgUnitListener(ProgressFragment.this));
                ProgressFragment.this.lbButton.setOnClickListener(new WeightUnitToggleListener(ProgressFragment.this));
                ProgressFragment.this.latestWeight = ProgressFragment.this.weightDb.getLatestWeight();
                // Prefills both inputs from the latest stored pound value. The kg figure is
                // derived from the already rounded pounds, so 150.0 lb gives 68.04 kg.
                if (ProgressFragment.this.latestWeight != null) {
                    double round = (double) Math.round(Double.parseDouble(ProgressFragment.this.latestWeight.getWeightLbs()) * 100.0d);
                    ProgressFragment.this.latestWeightLb = String.valueOf(round / 100.0d);
                    ProgressFragment.this.lbInput.setText(ProgressFragment.this.latestWeightLb);
                    double round2 = (double) Math.round(Double.parseDouble(ProgressFragment.this.latestWeightLb.toString()) * 0.453592d * 100.0d);
                    ProgressFragment.this.latestWeightKg = String.valueOf(round2 / 100.0d);
                    ProgressFragment.this.kgInput.setText(ProgressFragment.this.latestWeightKg);
                }
                AppCompatRatingBar appCompatRatingBar = (AppCompatRatingBar) dialog.findViewById(R.id.rating_bar);
                ((AppCompatButton) dialog.findViewById(R.id.bt_cancel)).setOnClickListener(new CloseDialogListener(ProgressFragment.this, dialog));
                ((AppCompatButton) dialog.findViewById(R.id.bt_submit)).setOnClickListener(new WeightSaveClickListener(ProgressFragment.this, dialog));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
            }
        });
        SettingsDetails settingsDetails = this.settingsDb.getLatestSettings();
        this.settings = settingsDetails;
        // Without a settings row, heightCm keeps its previous value, which is null on first
        // creation.
        if (settingsDetails != null) {
            this.heightCm = settingsDetails.getHeightCm();
        }
        View bmiLayout = this.bmiView;
        Runnable bmiUpdater = new Runnable() {
            @Override
            public void run() {
                ProgressFragment.updateBmi(ProgressFragment.this);
            }
        };
        // Position the BMI marker once the bar has been laid out
        RunOnPreDrawListener preDrawListener = new RunOnPreDrawListener(bmiLayout, bmiUpdater);
        bmiLayout.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        return view;
    }

    /**
     * Computes BMI from heightCm and latestWeightLb, which must both parse as numbers, then sets
     * the category text and colour and moves the marker and value label. It reads widths and
     * positions, so bmiView and bmiBarView must already be laid out.
     */
    public static void updateBmi(ProgressFragment progressFragment) {
        // cm to feet; 4.88 turns lb per square foot into kg per square metre
        double heightFeet = Double.parseDouble(progressFragment.heightCm) * 0.032808d;
        Double c = Double.valueOf(Double.parseDouble(progressFragment.heightCm) * 0.032808d * heightFeet);
        // Example: 170 cm is 5.577 ft, which squared is 31.107; 150 lb × 4.88 = 732; 732 / 31.107
        // = 23.53.
        double parseFloat2 = (double) Float.valueOf((float) (Double.valueOf(Double.parseDouble(progressFragment.latestWeightLb) * 4.88d).doubleValue() / c.doubleValue())).floatValue();
        double rounded = (double) Math.round(parseFloat2 * 100.0d);
        progressFragment.bmi = Float.valueOf((float) (rounded / 100.0d)).floatValue();
        int width = progressFragment.bmiView.getWidth();
        float x = progressFragment.bmiView.getX();
        float barX = progressFragment.bmiBarView.getX();
        Log.d("bmi_val", String.valueOf(progressFragment.bmi));
        Log.d("bmi_view_width", String.valueOf(width));
        Log.d("bmi_x", String.valueOf(x));
        Log.d("bmi_bar_view_x", String.valueOf(barX));
        // Category bands: up to 18.5, above 18.5 to 24.99, 25 to 29.99, 30 to 34.99, 35 to 39.99,
        // and 40 or more.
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
        // Measures the label with its new text so that getMeasuredWidth below reflects the current
        // value.
        progressFragment.bmiValueView.measure(0, 0);
        double width2 = (double) progressFragment.bmiBarView.getWidth();
        float halfBarWidth = (float) (width2 / 2.0d);
        // Clamped to 15–40 so the marker position stays within that span.
        float f3 = progressFragment.bmi < 15.0f ? 15.0f : progressFragment.bmi > 40.0f ? 40.0f : progressFragment.bmi;
        // The bar spans BMI 15 to 40
        float barPosition = (float) ((((double) f3) - 15.0d) * (((double) width) / 25.0d) + ((double) x) - ((double) (progressFragment.bmiBarView.getWidth() / 2)));
        // Example: with a 500 px wide bmiView at x 0 and a 20 px marker, BMI 27.5 gives 12.5 × 20
        // − 10 = 240.
        progressFragment.bmiBarView.setX(barPosition);
        // The value label is placed 10 px in from the left edge below 17, right-aligned to the
        // layout's right edge above 38, and otherwise centred over the marker.
        if (progressFragment.bmi < 17.0f) {
            progressFragment.bmiValueView.setX(progressFragment.bmiView.getX() + 10.0f);
        } else if (progressFragment.bmi > 38.0f) {
            progressFragment.bmiValueView.setX((progressFragment.bmiView.getX() + ((float) progressFragment.bmiView.getWidth())) - ((float) progressFragment.bmiValueView.getMeasuredWidth()));
        } else {
            progressFragment.bmiValueView.setX((float) (((double) barPosition) - ((double) progressFragment.bmiValueView.getMeasuredWidth()) / 2.0d + ((double) halfBarWidth)));
        }
        Log.d("bmi_bar_view_x", String.valueOf(progressFragment.bmiBarView.getX()));
        progressFragment.bmiBarView.setVisibility(View.VISIBLE);
        progressFragment.bmiValueView.setVisibility(View.VISIBLE);
        progressFragment.bmiCategoryView.setVisibility(View.VISIBLE);
    }

    /**
     * Places weight f at the x index of date str (yyyy-MM-dd). An unparsable date, or one from a
     * year before two years ago, is rejected with a message. A date already plotted has its point
     * replaced.
     */
    public final void addtimeentry(String str, float f) {
        try {
            Calendar instance = Calendar.getInstance();
            instance.add(Calendar.YEAR, -2);
            instance.set(Calendar.MONTH, 0);
            Date parse = this.dateFormat.parse(str);
            Calendar instance2 = Calendar.getInstance();
            instance2.setTime(parse);
            if (instance2.get(Calendar.YEAR) < instance.get(Calendar.YEAR)) {
                Toast.makeText(requireContext(), "you can not add any entry before " + this.monthFormat.format(instance.getTime()), 0).show();
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            Toast.makeText(requireContext(), "date is invalid", 0).show();
            return;
        }
        int intValue = this.weightDayIndexes.get(str).intValue();
        Iterator<Entry> it = this.weightEntries.iterator();
        int i = -1;
        while (it.hasNext()) {
            Entry chartEntry = it.next();
            if ((int) chartEntry.getX() == intValue) {
                i = this.weightEntries.indexOf(chartEntry);
                break;
            }
        }
        if (i > -1) {
            this.weightEntries.set(i, new Entry((float) this.weightDayIndexes.get(str).intValue(), f));
        } else {
            this.weightEntries.add(new Entry((float) this.weightDayIndexes.get(str).intValue(), f));
            // Re-sorted only when a new day is appended; replacing a point keeps the existing
            // order.
            Collections.sort(this.weightEntries, ScoreComparator.instance);
        }
        updateWeightChart(this.weightEntries);
    }

    public final void addTextWatchers() {
        this.lbInput.addTextChangedListener(new WeightInputWatcher(this));
        this.kgInput.addTextChangedListener(new WeightTextWatcher(this));
    }

    /**
     * apply() updates the in-memory preferences at once, so the reread below already sees str.
     */
    public static void setWeightUnit(ProgressFragment progressFragment, String str) {
        SharedPreferences.Editor edit = progressFragment.requireContext().getSharedPreferences("ID_STORAGE", 0).edit();
        edit.putString("weightpreference", str);
        edit.apply();
        progressFragment.prefs = progressFragment.requireContext().getSharedPreferences("ID_STORAGE", 0);
        progressFragment.weightUnit = progressFragment.prefs.getString("weightpreference", "lb");
        TextView textView = progressFragment.weightUnitView;
        textView.setText(progressFragment.weightUnit + "s");
    }

    /**
     * With no weight rows the latest value falls back to 0, so latestWeightLb becomes "0.0".
     */
    public final void refreshthingi() {
        // Latest by weight_date_milliseconds, not by insertion order.
        Cursor rawQuery = this.weightDb.database.rawQuery("SELECT weight_lb FROM weightdetails ORDER by weight_date_milliseconds DESC LIMIT 1", null);
        float lightest = 0.0f;
        float latest = rawQuery.moveToFirst() ? rawQuery.getFloat(0) : 0.0f;
        rawQuery.close();
        this.latestWeightLb = String.valueOf(latest);
        Cursor rawQuery2 = this.weightDb.database.rawQuery("SELECT MAX(weight_lb)  FROM weightdetails", null);
        float heaviest = rawQuery2.moveToFirst() ? rawQuery2.getFloat(0) : 0.0f;
        rawQuery2.close();
        Cursor rawQuery3 = this.weightDb.database.rawQuery("SELECT MIN(weight_lb)  FROM weightdetails", null);
        if (rawQuery3.moveToFirst()) {
            lightest = rawQuery3.getFloat(0);
        }
        rawQuery3.close();
        float current;
        float max;
        int roundedMin;
        this.prefs = this.requireContext().getSharedPreferences("ID_STORAGE", 0);
        this.weightUnit = this.prefs.getString("weightpreference", "lb");
        // Values are stored in pounds. The kg display converts with 0.453592 and rounds to two
        // decimals, so 200 lb shows as 90.72 kg.
        if (this.weightUnit.equalsIgnoreCase("kg")) {
            current = Math.round(latest * 0.453592f * 100.0f) / 100.0f;
            max = Math.round(heaviest * 0.453592f * 100.0f) / 100.0f;
            roundedMin = Math.round(lightest * 0.453592f * 100.0f);
        } else {
            current = Math.round(latest * 100.0f) / 100.0f;
            max = Math.round(heaviest * 100.0f) / 100.0f;
            roundedMin = Math.round(lightest * 100.0f);
        }
        float min = roundedMin / 100.0f;
        TextView textView = this.currentWeightView;
        StringBuilder sb = new StringBuilder();
        sb.append(String.valueOf(current));
        sb.append(" ");
        sb.append(this.weightUnit);
        textView.setText(sb.toString());
        TextView textView2 = this.heaviestWeightView;
        StringBuilder sb2 = new StringBuilder();
        sb2.append(String.valueOf(max));
        sb2.append(" ");
        sb2.append(this.weightUnit);
        textView2.setText(sb2.toString());
        TextView textView3 = this.lightestWeightView;
        StringBuilder sb3 = new StringBuilder();
        sb3.append(String.valueOf(min));
        sb3.append(" ");
        sb3.append(this.weightUnit);
        textView3.setText(sb3.toString());
    }

    /**
     * The list must be non-empty and ordered by x, since its first and last x values are read
     * below.
     */
    public final void updateWeightChart(ArrayList<Entry> arrayList) {
        // The first point's index minus 60, never below 0: a first point at 100 gives 40, and one
        // at 30 gives 0.
        int i = ((int) arrayList.get(0).getX()) - 60;
        if (i >= 0) {
            this.weightXAxis.setAxisMinimum((float) i);
        } else {
            this.weightXAxis.setAxisMinimum(0.0f);
        }
        // The data set is built and styled only once. Later calls hand the new list to the
        // existing first data set, so styling here reaches a chart only before its first data
        // arrives.
        if (this.weightChart.getData() == null || ((LineData) this.weightChart.getData()).getDataSetCount() <= 0) {
            LineDataSet lineDataSet2 = new LineDataSet(arrayList, "Weight");
            lineDataSet2.setLineWidth(2.5f);
            lineDataSet2.setCircleRadius(4.5f);
            lineDataSet2.setCircleColor(-7829368);
            lineDataSet2.setHighLightColor(ContextCompat.getColor(requireContext(), R.color.blue_A100));
            lineDataSet2.setDrawValues(true);
            lineDataSet2.setValueFormatter(new PlainFloatFormatter());
            lineDataSet2.setColor(ContextCompat.getColor(requireContext(), R.color.blue_A100));
            lineDataSet2.setDrawFilled(true);
            lineDataSet2.setValueTextSize(7.0f);
            lineDataSet2.setDrawIcons(false);
            lineDataSet2.setDrawCircleHole(false);
            lineDataSet2.setMode(LineDataSet.Mode.LINEAR);
            lineDataSet2.setCubicIntensity(0.1f);
            lineDataSet2.setFillDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.fade_chart_blue));
            ArrayList<ILineDataSet> arrayList2 = new ArrayList<>();
            arrayList2.add(lineDataSet2);
            this.weightChart.setData(new LineData(arrayList2));
            return;
        }
        ((LineDataSet) ((LineData) this.weightChart.getData()).getDataSetByIndex(0)).setValues(arrayList);
        ((LineDataSet) ((LineData) this.weightChart.getData()).getDataSetByIndex(0)).notifyDataSetChanged();
        ((LineDataSet) ((LineData) this.weightChart.getData()).getDataSetByIndex(0)).notifyDataSetChanged();
        ((LineData) this.weightChart.getData()).notifyDataChanged();
        this.weightChart.notifyDataSetChanged();
        this.weightChart.invalidate();
        this.weightChart.moveViewToX(((int) arrayList.get(arrayList.size() - 1).getX()) - 4);
    }

    /**
     * Same handling as updateWeightChart, for the time-spent series in minutes.
     */
    public final void updateTimeChart(ArrayList<Entry> arrayList) {
        int i = ((int) arrayList.get(0).getX()) - 60;
        if (i >= 0) {
            this.timeXAxis.setAxisMinimum((float) i);
        } else {
            this.timeXAxis.setAxisMinimum(0.0f);
        }
        if (this.timeChart.getData() == null || ((LineData) this.timeChart.getData()).getDataSetCount() <= 0) {
            LineDataSet lineDataSet2 = new LineDataSet(arrayList, "Time Spent(Mins)");
            lineDataSet2.setLineWidth(2.5f);
            lineDataSet2.setCircleRadius(4.5f);
            lineDataSet2.setCircleColor(-7829368);
            lineDataSet2.setHighLightColor(ContextCompat.getColor(requireContext(), R.color.blue_A100));
            lineDataSet2.setDrawValues(true);
            lineDataSet2.setValueFormatter(new PlainFloatFormatter());
            lineDataSet2.setColor(ContextCompat.getColor(requireContext(), R.color.blue_A100));
            lineDataSet2.setDrawFilled(true);
            lineDataSet2.setValueTextSize(7.0f);
            lineDataSet2.setDrawIcons(false);
            lineDataSet2.setDrawCircleHole(false);
            lineDataSet2.setMode(LineDataSet.Mode.LINEAR);
            lineDataSet2.setCubicIntensity(0.1f);
            lineDataSet2.setFillDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.fade_chart_blue));
            ArrayList<ILineDataSet> arrayList2 = new ArrayList<>();
            arrayList2.add(lineDataSet2);
            this.timeChart.setData(new LineData(arrayList2));
            return;
        }
        ((LineDataSet) ((LineData) this.timeChart.getData()).getDataSetByIndex(0)).setValues(arrayList);
        ((LineDataSet) ((LineData) this.timeChart.getData()).getDataSetByIndex(0)).notifyDataSetChanged();
        ((LineDataSet) ((LineData) this.timeChart.getData()).getDataSetByIndex(0)).notifyDataSetChanged();
        ((LineData) this.timeChart.getData()).notifyDataChanged();
        this.timeChart.notifyDataSetChanged();
        this.timeChart.invalidate();
        this.timeChart.moveViewToX(((int) arrayList.get(arrayList.size() - 1).getX()) - 4);
    }

    /**
     * Converts the plotted points in place to the unit now stored, assuming they hold the other
     * unit. Call it only after the preference has flipped, since each call converts again.
     * Example: 68.04 kg × 2.20462 = 150.002, shown as 150.0 lb.
     */
    public void convertWeightUnits() {
        this.prefs = this.requireContext().getSharedPreferences("ID_STORAGE", 0);
        String string = this.prefs.getString("weightpreference", "lb");
        this.weightUnit = string;
        if (string.equalsIgnoreCase("kg")) {
            this.isKg = true;
        } else {
            this.isKg = false;
        }
        ArrayList<Entry> arrayList = new ArrayList<>();
        if (this.isKg) {
            Iterator<Entry> it = this.weightEntries.iterator();
            while (it.hasNext()) {
                Entry chartEntry2 = it.next();
                // Only the y values change; each point keeps its day index.
                double e2 = (double) (chartEntry2.getY() * 0.453592f);
                double round2 = (double) Math.round(e2 * 100.0d);
                arrayList.add(new Entry(chartEntry2.getX(), (float) (round2 / 100.0d)));
            }
        } else {
            Iterator<Entry> it = this.weightEntries.iterator();
            while (it.hasNext()) {
                Entry chartEntry3 = it.next();
                double e2 = (double) (chartEntry3.getY() * 2.20462f);
                double round2 = (double) Math.round(e2 * 100.0d);
                arrayList.add(new Entry(chartEntry3.getX(), (float) (round2 / 100.0d)));
            }
        }

        this.weightEntries.clear();
        this.weightEntries.addAll(arrayList);
        if (this.weightEntries.size() > 0) {
            updateWeightChart(this.weightEntries);
        }
    }
}

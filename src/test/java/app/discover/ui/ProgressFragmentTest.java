/*
 * Robolectric tests that open the real MainMasterTabsActivity, switch it to the progress tab and
 * read the tab's views and charts. Each test seeds height, workouts, weights and preferences
 * through ReportsData before calling openTab, so the tab shows exactly that data. text reads a
 * TextView under a root. points returns the entries of a chart's first data set: chart1 holds
 * weights and chart2 holds minutes per day. The add-weight dialog is driven through its own decor
 * view, and the date picker is reached through the activity's fragment manager.
 */
package app.discover.ui;

import static com.ixlevia.components.activity.reports.ReportsData.day;
import static com.ixlevia.components.activity.reports.ReportsData.storedLb;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.simple.yoga.home.Workout.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.ixlevia.components.activity.MainMasterTabsActivity;
import com.ixlevia.components.activity.reports.ReportsData;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

/** The progress tab of the main screen: totals, weights, charts, BMI and the add-weight dialog. */
@RunWith(RobolectricTestRunner.class)
public class ProgressFragmentTest {
    private View tab;

    private void openTab() {
        MainMasterTabsActivity activity = Robolectric.buildActivity(MainMasterTabsActivity.class).setup().visible().get();
        activity.findViewById(R.id.main_tab_progress).performClick();
        // Idling lets the tab switch's fragment transaction finish, so findFragmentById returns
        // the progress fragment.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        tab = activity.getSupportFragmentManager().findFragmentById(R.id.main_tabs_container).getView();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private List<Entry> points(int chart) {
        return ((LineDataSet) ((LineChart) tab.findViewById(chart)).getData().getDataSetByIndex(0)).values;
    }

    @Test
    public void showsTotalsWeightsChartsAndBmi() {
        ReportsData.height("170");
        // Worked numbers: 70 + 50 = 120 kcal, and 3300 + 600 = 3900 s, which is 01:05:00. The
        // minute chart gets 55 and 10. The first argument counts days back, so the points sit one
        // day apart.
        ReportsData.workout(1, "Yoga for beginners", 70, 3300, 8);
        ReportsData.workout(0, "Yoga for beginners", 50, 600, 8);
        // Weights: 150 yesterday and 160 today. The current weight is the latest, 160; the
        // heaviest is 160 and the lightest 150.
        ReportsData.weight(1, "150");
        ReportsData.weight(0, "160");
        openTab();

        assertEquals("2", text(tab, R.id.total_workouts));
        assertEquals("120", text(tab, R.id.total_kcal));
        assertEquals("01:05:00", text(tab, R.id.total_duration));
        assertEquals("lbs", text(tab, R.id.weight_preference));
        assertEquals("160.0 lb", text(tab, R.id.current_weight));
        assertEquals("160.0 lb", text(tab, R.id.heaviest_weight));
        assertEquals("150.0 lb", text(tab, R.id.lightest_weight));

        List<Entry> minutes = points(R.id.chart2);
        assertEquals(2, minutes.size());
        assertEquals(55.0f, minutes.get(0).getY(), 0.001f);
        assertEquals(10.0f, minutes.get(1).getY(), 0.001f);
        assertEquals(1f, minutes.get(1).getX() - minutes.get(0).getX(), 0f);
        // The second weight point is today's 160, drawn in blue_A100.
        assertEquals(160.0f, points(R.id.chart1).get(1).getY(), 0.001f);
        LineDataSet weights = (LineDataSet) ((LineChart) tab.findViewById(R.id.chart1)).getData().getDataSetByIndex(0);
        assertEquals(ContextCompat.getColor(tab.getContext(), R.color.blue_A100), weights.color);

        assertEquals("25.1", text(tab, R.id.bmi_set_val_tv));
        assertEquals("Overweight", text(tab, R.id.bmi_category_tv));
        assertTrue(tab.findViewById(R.id.bmi_bar_view).isShown());
    }

    @Test
    public void addWeightConvertsUnitsAndSavesThePickedDayReplacingItsWeight() {
        ReportsData.height("170");
        ReportsData.weight(1, "150");
        ReportsData.pref("weightpreference", "kg");
        // With the kg preference, 150 lb is shown as 68.04 kg (150 × 0.4536 ≈ 68.04).
        openTab();
        assertEquals("68.04 kg", text(tab, R.id.current_weight));

        tab.findViewById(R.id.add_weight).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View form = dialog.getWindow().getDecorView();
        assertEquals("68.04", text(form, R.id.weight_kgs));
        // Switching the dialog to lb saves the preference at once and redraws the tab in pounds
        // before anything is submitted.
        form.findViewById(R.id.lb).performClick();
        assertEquals("lb", ReportsData.pref("weightpreference"));
        assertEquals("150.0", text(form, R.id.weight_lb));
        assertTrue(form.findViewById(R.id.weight_lb).isShown());
        assertEquals("150.0 lb", text(tab, R.id.current_weight));
        assertEquals(150.0f, points(R.id.chart1).get(0).getY(), 0.01f);

        ((TextView) form.findViewById(R.id.weight_lb)).setText("165");
        // The pick button shows the date picker; idle lets its fragment be added so it can be
        // found by its tag.
        form.findViewById(R.id.bt_pick).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ((androidx.fragment.app.FragmentActivity) tab.getContext())
                .getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        // The earliest pickable date is the first day of the year two years back, which is why
        // DAY_OF_YEAR must be 1.
        Calendar min = picker.getMinDate();
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 2, min.get(Calendar.YEAR));
        assertEquals(0, min.get(Calendar.DAY_OF_YEAR) - 1);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // The listener is called directly with yesterday's fields. Calendar.MONTH is already
        // zero-based, as onDateSet expects.
        picker.getOnDateSetListener().onDateSet(picker, yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        // The pick button then shows the chosen day, in the same format ReportsData.day uses for
        // stored keys.
        assertEquals(day(1), text(form, R.id.bt_pick));

        // Submitting replaces yesterday's 150 with 165 and stores nothing for today, so the chart
        // still has one point.
        form.findViewById(R.id.bt_submit).performClick();
        assertEquals("Weight added successfully ", ShadowToast.getTextOfLatestToast());
        assertEquals(165.0, storedLb(day(1)), 0.001);
        assertEquals(null, storedLb(day(0)));
        assertEquals("165.0 lb", text(tab, R.id.current_weight));
        assertEquals(1, points(R.id.chart1).size());
        assertEquals(165.0f, points(R.id.chart1).get(0).getY(), 0.001f);
        assertEquals("25.88", text(tab, R.id.bmi_set_val_tv));
    }

    @Test
    public void anEmptyOrLonePointPoundFieldSavesNothing() {
        ReportsData.height("170");
        ReportsData.weight(0, "165");
        openTab();
        tab.findViewById(R.id.add_weight).performClick();
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Both an empty field and a lone "." are refused with a toast, and today's stored 165 is
        // left as it was.
        for (String typed : new String[]{"", "."}) {
            ((TextView) form.findViewById(R.id.weight_lb)).setText(typed);
            form.findViewById(R.id.bt_submit).performClick();
            assertEquals("Please enter your weight", ShadowToast.getTextOfLatestToast());
            assertEquals(165.0, storedLb(day(0)), 0.0);
        }
    }

    @Test
    public void switchingToKgWorksWithNoWeightInTheChartAndALonePointInTheField() {
        ReportsData.height("170");
        // A weight from four years back is older than the chart's range. It still serves as the
        // current weight, shown as 68.04 kg after the switch.
        ReportsData.weight(4 * 365, "150");
        openTab();
        tab.findViewById(R.id.add_weight).performClick();
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) form.findViewById(R.id.weight_lb)).setText(".");
        form.findViewById(R.id.kg).performClick();
        assertTrue(form.findViewById(R.id.weight_kgs).isShown());
        assertEquals("68.04 kg", text(tab, R.id.current_weight));
    }
}

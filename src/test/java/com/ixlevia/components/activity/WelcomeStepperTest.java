/*
 * Drives the three-step onboarding WelcomeStepper through its own views: gender, then age, height
 * and weight with unit switches, then a reminder time from the time picker dialog. Helpers keep
 * the current activity in a field, click and then drain the main looper, read and set view texts,
 * and pick a time in the dialog. Tests cover validation toasts, moving between steps, and what
 * Finish writes to the settings, weight and music tables. They also cover the immediate jump to
 * the main tabs when settings already exist, and exiting with back pressed twice.
 */
package com.ixlevia.components.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.app.simple.yoga.home.Workout.R;
import com.ixlevia.components.model.SettingsDetails;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

import app.dao.MusicDao;
import app.dao.SettingsDao;
import app.dao.WeightDao;

/** The onboarding stepper, started as the launcher, used through its views. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeStepperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by start, so every helper below needs start to have run first.
     */
    private WelcomeStepper stepper;

    private WelcomeStepper start() {
        stepper = Robolectric.buildActivity(WelcomeStepper.class).setup().get();
        return stepper;
    }

    /**
     * Draining the looper after each click lets posted work, such as dialog fragments and toasts,
     * take effect before the assertions run.
     */
    private void click(int id) {
        stepper.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) stepper.findViewById(id)).getText().toString();
    }

    /**
     * setText fires any text watchers, as typing would, but no keyboard is involved.
     */
    private void type(int id, String value) {
        ((TextView) stepper.findViewById(id)).setText(value);
    }

    private boolean shown(int id) {
        return stepper.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Step 1 to step 3 with age 30, 170 cm and 150 lb. */
    private void fillStepsOneAndTwo() {
        // The first Next leaves the gender step with whatever gender is selected.
        click(R.id.lyt_next);
        type(R.id.age, "30");
        type(R.id.height_cm, "170");
        type(R.id.weight_lb, "150");
        click(R.id.lyt_next);
    }

    /**
     * The button shows the picker as a dialog fragment under the tag looked up next. The radial
     * layout's time is set directly, then OK confirms it as a user would.
     */
    private void pickTime(int hour, int minute) {
        click(R.id.bt_pick_notification);
        TimePickerDialog picker = (TimePickerDialog) stepper.getSupportFragmentManager().findFragmentByTag("Timepickerdialog");
        View dialog = picker.getDialog().getWindow().getDecorView();
        ((RadialPickerLayout) dialog.findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_time_picker)).setTime(new Timepoint(hour, minute));
        dialog.findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstStartShowsTheGenderStepAndKeepsTheChoice() {
        start();
        assertEquals("Step 1 of 3", text(R.id.status));
        assertTrue(shown(R.id.step1_gender_lyt));
        assertFalse(shown(R.id.step2_age_height_weight_lyt));
        // Male is checked and stored on first start without any click.
        assertTrue(((RadioButton) stepper.findViewById(R.id.radio_male)).isChecked());
        assertEquals("Male", stepper.gender);

        click(R.id.radio_female);
        assertEquals("Female", stepper.gender);
        // Choosing a gender also toasts its name.
        assertEquals("Female", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unitButtonsConvertWhatWasTypedAndSaveTheUnit() {
        start();
        click(R.id.lyt_next);
        // A lone dot is typed before the first switch of each unit to check that unparsable input
        // does not break the conversion. The expected values come from the real entries that
        // follow.
        type(R.id.height_cm, ".");
        click(R.id.btn_ftin);
        click(R.id.btn_cm);
        type(R.id.height_cm, "182");
        // 182 cm is about 71.65 in, which must show as 6 ft 0 in, that is 72 in.
        click(R.id.btn_ftin);
        assertTrue(shown(R.id.height_ft_inch_lyt));
        assertFalse(shown(R.id.height_cm));
        assertEquals("6", text(R.id.height_ft));
        assertEquals("0", text(R.id.height_inch));
        type(R.id.height_inch, "1");
        // 6 ft 1 in is 73 in, and 73 × 2.54 gives 185.42 cm.
        click(R.id.btn_cm);
        assertEquals("185.42", text(R.id.height_cm));

        type(R.id.weight_lb, ".");
        click(R.id.kg);
        click(R.id.lb);
        type(R.id.weight_lb, "150");
        // 150 lb × 0.453592 gives 68.0388 kg, compared within 0.001.
        click(R.id.kg);
        assertTrue(shown(R.id.weight_kgs));
        assertEquals(68.0388, Double.parseDouble(text(R.id.weight_kgs)), 0.001);
        // The last unit chosen for height and for weight is kept in the ID_STORAGE preferences.
        assertEquals("cm", context.getSharedPreferences("ID_STORAGE", 0).getString("heightpreference", ""));
        assertEquals("kg", context.getSharedPreferences("ID_STORAGE", 0).getString("weightpreference", ""));
    }

    @Test
    public void nextChecksStepTwoWithTheCodesMessagesAndBackReturnsAStep() {
        start();
        click(R.id.lyt_next);
        assertEquals("Step 2 of 3", text(R.id.status));
        assertTrue(shown(R.id.step2_age_height_weight_lyt));
        assertTrue(shown(R.id.lyt_back));

        // Each pair types one value and presses Next: empty age, age 5, valid age with empty
        // height, height 60, valid height with empty weight, then weight 60. The fields keep
        // earlier values, so the order matters, and every case must toast its message and stay on
        // step 2.
        int[] fields = {R.id.age, R.id.age, R.id.age, R.id.height_cm, R.id.height_cm, R.id.weight_lb};
        String[] values = {"", "5", "30", "60", "170", "60"};
        String[] messages = {"Please enter age", "Invalid age 5", "Please enter height", "Invalid height ",
                "Please enter weight", "Invalid weight "};
        for (int i = 0; i < fields.length; i++) {
            type(fields[i], values[i]);
            click(R.id.lyt_next);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            assertEquals("Step 2 of 3", text(R.id.status));
        }
        // A valid step 2 must show no toast, so the count is saved and compared after Next.
        int toasts = ShadowToast.shownToastCount();
        type(R.id.weight_lb, "150");
        click(R.id.lyt_next);
        assertEquals("Step 3 of 3", text(R.id.status));
        assertEquals("FINISH", text(R.id.next_finish));
        assertTrue(shown(R.id.step3_notification_time_lyt));
        assertEquals(toasts, ShadowToast.shownToastCount());

        click(R.id.lyt_back);
        assertEquals("Step 2 of 3", text(R.id.status));
        assertTrue(shown(R.id.step2_age_height_weight_lyt));
        click(R.id.lyt_back);
        assertTrue(shown(R.id.step1_gender_lyt));
        // On the first step Back is invisible, which still keeps its space in the layout.
        assertEquals(View.INVISIBLE, stepper.findViewById(R.id.lyt_back).getVisibility());
    }

    @Test
    public void pickedTimeShowsOnTheButtonAndSchedulesTheReminder() {
        start();
        fillStepsOneAndTwo();
        pickTime(7, 5);
        // Hour and minute are shown without zero padding.
        assertEquals("NOTIFICATION TIME 7 : 5", text(R.id.bt_pick_notification));
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Calendar at = Calendar.getInstance();
        // The alarm's trigger time is read from the shadow's next scheduled alarm.
        at.setTimeInMillis(shadowOf(alarms).getNextScheduledAlarm().triggerAtTime);
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, at.get(Calendar.MINUTE));
    }

    @Test
    public void finishWritesTheSettingsTheWeightAndTheMusicThenOpensTheMainTabs() {
        start();
        click(R.id.radio_female);
        fillStepsOneAndTwo();
        click(R.id.lyt_next);
        // Finish without a reminder time only shows a toast and writes no settings.
        assertEquals("Select daily remainder time", ShadowToast.getTextOfLatestToast());
        assertFalse(new SettingsDao(context).hasSettings());

        pickTime(21, 30);
        click(R.id.lyt_next);
        SettingsDetails settings = new SettingsDao(context).getLatestSettings();
        assertEquals("Female", settings.gender);
        // Age 30 is stored as a birth date of January 1 of the current year minus 30.
        assertEquals((Calendar.getInstance().get(Calendar.YEAR) - 30) + "-01-01", settings.dob);
        // None of the values 25, 10 or the two true flags were typed, so Finish writes them
        // itself.
        assertEquals(25, settings.trainingRest);
        assertEquals(10, settings.trainingStart);
        assertEquals("true", settings.muteVoiceGuide);
        assertEquals("true", settings.muteCouchTips);
        // Height is stored as text with one decimal place. Weight is stored in pounds under
        // today's date.
        assertEquals("170.0", settings.heightCm);
        assertEquals("21", settings.notificationHr);
        assertEquals("30", settings.notificationMin);
        assertEquals(150, Double.parseDouble(new WeightDao(context).getLatestWeight().weightLbs), 0.001);
        assertTrue(new WeightDao(context).hasWeight(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        // Finishing also writes five music ids.
        assertEquals(5, new MusicDao(context).getAllMusicIds().size());
        assertEquals(MainMasterTabsActivity.class.getName(),
                shadowOf(stepper).getNextStartedActivity().getComponent().getClassName());
        assertTrue(stepper.isFinishing());
    }

    @Test
    public void laterStartWithSettingsOpensTheMainTabsAtOnce() {
        // A row holding only a gender is enough for start to skip onboarding and finish.
        new SettingsDao(context).database.execSQL("INSERT INTO settingsdetails (gender) VALUES (?)", new Object[]{"Male"});
        start();
        assertEquals(MainMasterTabsActivity.class.getName(),
                shadowOf(stepper).getNextStartedActivity().getComponent().getClassName());
        assertTrue(stepper.isFinishing());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesTheApp() {
        start();
        stepper.onBackPressed();
        assertEquals("Press BACK again to exit", ShadowToast.getTextOfLatestToast());
        // 2100 ms outlasts the two-second window, so the next press only starts a new window. The
        // press after that falls inside it, finishes the activity and kills the process.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        stepper.onBackPressed();
        assertFalse(stepper.isFinishing());

        stepper.onBackPressed();
        assertTrue(stepper.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void optionsMenuItemShowsItsTitle() {
        start();
        // After setup, the options menu item can be found as a view in the action bar.
        View item = stepper.findViewById(R.id.action_search);
        assertNotNull(item);
        item.performClick();
        assertEquals("Search", ShadowToast.getTextOfLatestToast());
    }
}

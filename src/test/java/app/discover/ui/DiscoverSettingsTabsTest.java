/*
 * Opens the main screen under Robolectric and switches tabs through the bottom navigation. It then
 * taps, types into dialogs and reads back the views, the newest settingsdetails row and the
 * ID_STORAGE preferences. Before each test a settings row like the one onboarding writes is
 * inserted. Helpers keep one activity, tap and then drain the main looper, and query columns of
 * the newest row. Each dialog is read from ShadowDialog right after the tap that opened it, so the
 * order of taps matters.
 */
package app.discover.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.dao.ExerciseDao;
import app.dao.SettingsDao;

import com.app.simple.yoga.home.Workout.R;
import com.codemybrainsout.ratingdialog.RatingDialog;
import com.ixlevia.components.activity.MainMasterTabsActivity;
import com.ixlevia.components.activity.article.ExercisesList;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Discover tab and the Settings tab, opened from the main screen's bottom navigation. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverSettingsTabsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private SettingsDao settings;
    /**
     * It is built on the first host call of a test and reused, so later taps switch tabs within
     * the same activity.
     */
    private MainMasterTabsActivity activity;

    @Before
    public void settingsRowAsOnboardingWritesIt() {
        settings = new SettingsDao(context);
        // All values go in as text. Later tests expect this height of 170 and this birth date
        // unless they change them.
        addSettings("Female", "1990-05-17", "25", "false", "true", "true", "10", "170", "7", "30");
    }

    /**
     * A raw insert through the DAO's open database, bypassing its methods, so each call adds a
     * newer row.
     */
    private void addSettings(Object... row) {
        settings.database.execSQL("INSERT INTO settingsdetails (gender, dob, training_rest, mute_all, mute_voice_guide,"
                + " mute_couch_tips, training_start, height_cm, notification_hr, notification_min)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", row);
    }

    private View host(int tab) {
        if (activity == null) {
            activity = Robolectric.buildActivity(MainMasterTabsActivity.class).setup().get();
        }
        // Draining the looper after the tab tap lets the fragment transaction finish before the
        // container's fragment is read.
        tap(activity.getWindow().getDecorView(), tab);
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_tabs_container).getView();
    }

    private void tap(View root, int id) {
        root.findViewById(id).performClick();
        // Clicks post work such as fragment commits and dialog changes to the main looper, and
        // idle runs that work before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String column(String name) {
        // Only the row that getLastId names is read, so a write that went to an older row would
        // not show here.
        Cursor c = settings.database.rawQuery("SELECT " + name + " FROM settingsdetails WHERE _id = ?",
                new String[]{String.valueOf(settings.getLastId())});
        c.moveToFirst();
        String value = c.getString(0);
        c.close();
        return value;
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The screens keep the chosen routine and the height unit in this preference file.
     */
    private SharedPreferences ids() {
        return context.getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
    }

    @Test
    public void discoverSectionsSetTheDayActiveStoreTheRoutineAndOpenItsExercises() {
        View root = host(R.id.main_tab_discover);
        int[] sections = {R.id.immunity_booster_section, R.id.stay_in_shape_at_home_section, R.id.abs_beginner_section,
                R.id.abs_intermediate_section, R.id.abs_advance_section, R.id.pre_exercise_section,
                R.id.yoga_for_begineer_section, R.id.morning_routine_section, R.id.full_body_stretching_section,
                R.id.stretching_exercises_office_section, R.id.lower_back_pain_reliever_section,
                R.id.knee_pain_relief_section, R.id.posture_correction_section, R.id.fullbody_beginner_section,
                R.id.arm_beginner_section, R.id.fullbody_intermediate_section, R.id.arm_intermediate_section,
                R.id.fullbody_advance_section, R.id.arm_advance_section};
        // isShown also needs every ancestor to be visible, so this proves each section is really
        // on screen and not just in the layout.
        for (int id : sections) {
            assertTrue(root.findViewById(id).isShown());
        }

        ExerciseDao exercises = new ExerciseDao(context);
        int day = exercises.getExercisesByDayAndStatus("1540", "2277", "active").size();
        // One exercise of the day that the knee pain section opens is marked completed first. This
        // lets the check below show that the tap sets the whole day active again.
        exercises.updateRecordStatus(String.valueOf(exercises.getExercisesByDayAndStatus("1540", "2277", "active")
                .getFirst().exDetailsId), "completed");
        tap(root, R.id.knee_pain_relief_section);
        assertEquals(day, exercises.getExercisesByDayAndStatus("1540", "2277", "active").size());
        assertEquals(ExercisesList.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1540", ids().getString("routineId", null));
        assertEquals("2277", ids().getString("dayId", null));
        assertEquals("KNEE PAIN RELIEF", ids().getString("type", null));
        assertEquals("knee_pain_relief", ids().getString("routineBg", null));
        // Knee pain relief opens at once with stretching "yes". Arm beginner asks first, and
        // answering no stores "no" along with its own routine id.
        assertEquals("yes", ids().getString("stretching", null));

        tap(root, R.id.arm_beginner_section);
        // Nothing starts until the question dialog is answered.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.bt_no).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertEquals(ExercisesList.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1545", ids().getString("routineId", null));
        assertEquals("arm_beginner", ids().getString("routineBg", null));
        assertEquals("no", ids().getString("stretching", null));
    }

    @Test
    public void ratingPromptComesEverySeventhVisitAndSendsThreeStarsToTheStore() {
        // Six round trips from Discover to Plans show no prompt, while the seventh opening of
        // Discover does.
        for (int visit = 1; visit <= 6; visit++) {
            host(R.id.main_tab_discover);
            host(R.id.main_tab_plans);
            assertFalse(ShadowDialog.getLatestDialog() instanceof RatingDialog);
        }
        host(R.id.main_tab_discover);
        RatingDialog prompt = (RatingDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        RatingBar stars = prompt.getRatingBarView();
        // Three stars is enough for the dialog to send the user to the store, as an ACTION_VIEW
        // intent whose address names the app's package.
        stars.setRating(3f);
        shadowOf(Looper.getMainLooper()).idle();
        // The store intent is started from the application rather than the activity, so it is read
        // from the application's shadow.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString(), store.getDataString().contains(context.getPackageName()));
    }

    @Test
    public void settingsShowTheNewestRow() {
        // This second, newer row differs in every shown field, so each check below proves the
        // screen reads the newest row.
        addSettings("Male", "1984-02-03", "40", "false", "false", "true", "12", "182", "21", "5");
        // 182 / 2.54 is about 71.65 inches. The expected 6' 0'' means this is rounded to 72
        // inches, which is 6 feet and 0 inches.
        ids().edit().putString("heightpreference", "ftinch").commit();
        View root = host(R.id.main_tab_settings);
        assertEquals("SETTINGS", ((Toolbar) root.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("Male", text(root, R.id.genderTxt));
        // Only the year of the stored birth date is shown.
        assertEquals("1984", text(root, R.id.txtDob));
        assertEquals("6' 0''", text(root, R.id.txtHeight));
        assertEquals("40", text(root, R.id.txtTrainingRest));
        assertEquals("12", text(root, R.id.txtTrainingStart));
        // The voice switch mirrors mute_voice_guide "false" and the coach switch mirrors
        // mute_couch_tips "true".
        assertFalse(((android.widget.Switch) root.findViewById(R.id.muteVoice)).isChecked());
        assertTrue(((android.widget.Switch) root.findViewById(R.id.muteCoach)).isChecked());
        // Hour and minute are shown without padding around " : ", so 21 and 5 read "21 : 5".
        assertEquals("21 : 5", text(root, R.id.txtNotificationTime));
    }

    @Test
    public void genderDialogKeepsTheStoredChoiceAndSavesANewOne() {
        View root = host(R.id.main_tab_settings);
        tap(root, R.id.gender_section);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Index 1 is checked for the stored "Female"; index 0 is "Male", as the second pick shows.
        assertEquals(1, dialog.getListView().getCheckedItemPosition());
        // Confirming without a change keeps the stored choice.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Female", column("gender"));

        tap(root, R.id.gender_section);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        list.performItemClick(list.getChildAt(0), 0, 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Male", column("gender"));
        assertEquals("Male", text(root, R.id.genderTxt));
    }

    @Test
    public void birthDatePickerStartsAtTheStoredDateAndSavesTheNewOne() {
        View root = host(R.id.main_tab_settings);
        tap(root, R.id.dob_section);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(1990, picker.getDatePicker().getYear());
        // DatePicker months count from 0. The stored month 05 therefore shows as 4, and the 0
        // passed below is saved back as 01.
        assertEquals(4, picker.getDatePicker().getMonth());
        assertEquals(17, picker.getDatePicker().getDayOfMonth());
        picker.updateDate(1985, 0, 9);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1985-01-09", column("dob"));
        assertEquals("1985", text(root, R.id.txtDob));
    }

    /**
     * Types a value into the only text field of the dialog a section opens, then confirms it. The
     * looper is drained so that the save and its toast run.
     */
    private void enter(View root, int section, String value) {
        tap(root, section);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((android.view.ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0)).setText(value);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void restAndCountdownDialogsSaveOnlyValuesInTheirRange() {
        View root = host(R.id.main_tab_settings);
        // Rest is accepted from 5 to 180. 4 and 181 get the failure toast, and both ends are
        // saved.
        String[][] cases = {{"4", null}, {"181", null}, {"5", "5"}, {"180", "180"}};
        for (String[] c : cases) {
            enter(root, R.id.training_rest_section, c[0]);
            assertEquals(c[1] == null ? "Failed to save! Invalid Input!" : "✔ Saved: " + c[0] + " as rest time!",
                    ShadowToast.getTextOfLatestToast());
        }
        // Refused values leave nothing behind: the row and the text keep the last accepted 180.
        assertEquals("180", column("training_rest"));
        assertEquals("180", text(root, R.id.txtTrainingRest));

        // The countdown refuses 9 and 16 and keeps 15; the lower end is not tried here.
        String[][] countdown = {{"9", null}, {"16", null}, {"15", "15"}};
        for (String[] c : countdown) {
            enter(root, R.id.countdown_timer_section, c[0]);
            assertEquals(c[1] == null ? "Failed to save! Invalid Input!" : "✔ Saved: " + c[0] + " as countdown time!",
                    ShadowToast.getTextOfLatestToast());
        }
        assertEquals("15", column("training_start"));
        assertEquals("15", text(root, R.id.txtTrainingStart));
    }

    @Test
    public void heightDialogConvertsBetweenUnitsAndSavesAHeightInRange() {
        View root = host(R.id.main_tab_settings);
        tap(root, R.id.height_section);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText cm = dialog.findViewById(R.id.height_cm);
        // The field opens showing the stored 170, yet submitting it untouched is refused as if
        // empty.
        assertEquals("170", cm.getText().toString());
        dialog.findViewById(R.id.bt_submit).performClick();
        assertEquals("Please enter height", ShadowToast.getTextOfLatestToast());

        // 300 cm is out of range and gets its own message.
        cm.setText("300");
        dialog.findViewById(R.id.bt_submit).performClick();
        assertEquals("Invalid height ", ShadowToast.getTextOfLatestToast());
        cm.setText("182");
        // Switching to feet stores the unit preference and converts the typed 182 cm to 6 ft 0 in.
        dialog.findViewById(R.id.btn_ftin).performClick();
        assertEquals("ftinch", ids().getString("heightpreference", null));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.height_ft_inch_lyt).getVisibility());
        assertEquals("6", ((EditText) dialog.findViewById(R.id.height_ft)).getText().toString());
        assertEquals("0", ((EditText) dialog.findViewById(R.id.height_inch)).getText().toString());
        ((EditText) dialog.findViewById(R.id.height_inch)).setText("2");
        // Back in centimetres, 6 ft 2 in is 74 inches, and 74 × 2.54 = 187.96. That value is saved
        // and shown with " cms".
        dialog.findViewById(R.id.btn_cm).performClick();
        assertEquals("cm", ids().getString("heightpreference", null));
        assertEquals("187.96", cm.getText().toString());
        dialog.findViewById(R.id.bt_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Height updated successfully", ShadowToast.getTextOfLatestToast());
        // A valid submit also closes the dialog.
        assertFalse(dialog.isShowing());
        assertEquals("187.96", column("height_cm"));
        assertEquals("187.96 cms", text(root, R.id.txtHeight));
    }

    @Test
    public void aHeightFieldWithNoNumberIsRefusedAfterSwitchingToFeet() {
        View root = host(R.id.main_tab_settings);
        // An empty field and a lone "." both hold no number. Switching to feet and submitting must
        // refuse each one and keep 170.
        for (String typed : new String[]{"", "."}) {
            tap(root, R.id.height_section);
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.height_cm)).setText(typed);
            dialog.findViewById(R.id.btn_ftin).performClick();
            dialog.findViewById(R.id.bt_submit).performClick();
            assertEquals("Invalid height ", ShadowToast.getTextOfLatestToast());
            assertEquals("170", column("height_cm"));
        }
    }

    @Test
    public void aCancelledHeightIsNotSavedByTheNextOpening() {
        View root = host(R.id.main_tab_settings);
        tap(root, R.id.height_section);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.height_cm)).setText("185");
        // A value typed and then cancelled must not carry over: the reopened dialog acts as
        // untouched, and nothing is saved.
        dialog.findViewById(R.id.bt_cancel).performClick();
        tap(root, R.id.height_section);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_submit).performClick();
        assertEquals("Please enter height", ShadowToast.getTextOfLatestToast());
        assertEquals("170", column("height_cm"));
    }

    @Test
    public void voiceGuideAndCoachTipsSwitchesSaveToTheSettingsRow() {
        View root = host(R.id.main_tab_settings);
        // Each switch click saves at once to the newest row, with no confirm step. One click on
        // the voice switch turns the guide off, and the coach tips stay on.
        root.findViewById(R.id.muteVoice).performClick();
        assertEquals("false", settings.getLatestSettings().muteVoiceGuide);
        assertEquals("true", settings.getLatestSettings().muteCouchTips);
        root.findViewById(R.id.muteCoach).performClick();
        // Turning coach tips off and voice back on gives the reverse pair, so each switch writes
        // only its own column.
        root.findViewById(R.id.muteVoice).performClick();
        assertEquals("true", settings.getLatestSettings().muteVoiceGuide);
        assertEquals("false", settings.getLatestSettings().muteCouchTips);
    }

    @Test
    public void reminderHelpOpensTheTimePickerAndShareSendsTheReminderText() {
        View root = host(R.id.main_tab_settings);
        tap(root, R.id.bt_pick_notification);
        Dialog help = ShadowDialog.getLatestDialog();
        // OK on the help dialog closes it and opens the time picker fragment under the tag
        // "Timepickerdialog".
        help.findViewById(R.id.bt_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(help.isShowing());
        TimePickerDialog picker = (TimePickerDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("Timepickerdialog");
        assertTrue(picker.getDialog().isShowing());
        // Calling the listener directly chooses 8:05 without working the picker's clock face.
        picker.getOnTimeSetListener().onTimeSet(picker, 8, 5, 0);
        assertEquals("8", column("notification_hr"));
        assertEquals("5", column("notification_min"));
        assertEquals("8 : 5", text(root, R.id.txtNotificationTime));
        assertEquals("Updated successfully.", ShadowToast.getTextOfLatestToast());
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Calendar at = Calendar.getInstance();
        // The chosen time is scheduled as well: the next alarm fires at 8:05 local time.
        at.setTimeInMillis(shadowOf(alarms).getNextScheduledAlarm().getTriggerAtMs());
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, at.get(Calendar.MINUTE));

        tap(root, R.id.bt_pick_notification);
        // Share in the help dialog sends the reminder text through a chooser that wraps
        // ACTION_SEND.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_send).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(context.getString(R.string.notification_long), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void disclaimerAndPrivacyPolicyOpenTheirPages() {
        View root = host(R.id.main_tab_settings);
        tap(root, R.id.disclaimer);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // Each link opens as an ACTION_VIEW intent whose address contains the page's own word.
        assertTrue(page.getDataString().contains("disclaimer"));
        tap(root, R.id.privacyPolicy);
        page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().contains("privacy"));
    }
}

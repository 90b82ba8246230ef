/*
 * Robolectric tests of WorkoutSummaryActivity, built on one workout row for today and a height of
 * 170 cm, plus the weights each test adds. They check the workout totals, the three confetti
 * emitters, the spoken congratulation and the BMI readout with its category bands. They also cover
 * saving today's weight from the pound or kilogram field, the 30-row weight list, the rating
 * prompt, and the buttons that start other screens. Most tests store rated as yes first so the
 * rating dialog stays away; the two rating tests leave it unset.
 */
package com.ixlevia.components.activity.reports;

import static com.ixlevia.components.activity.reports.ReportsData.day;
import static com.ixlevia.components.activity.reports.ReportsData.storedLb;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.simple.yoga.home.Workout.R;
import com.ixlevia.components.activity.MainMasterTabsActivity;
import com.ixlevia.components.activity.article.ExercisesList;
import com.ixlevia.components.activity.webview.VideoActivty;
import com.plattysoft.leonids.ParticleSystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The screen after a workout, as PlayerWorkout opens it once the workout row is written. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutSummaryActivityTest {
    /**
     * Height must be stored before the activity is built since the BMI uses it; every caller
     * writes its weights before calling this.
     */
    private WorkoutSummaryActivity open() {
        ReportsData.height("170");
        // 725 seconds is 12 minutes 5 seconds, the "12:05" checked below.
        ReportsData.workout(0, "Yoga for beginners", 45, 725, 8);
        // visible() lays out the weight RecyclerView so findViewHolderForAdapterPosition returns
        // holders.
        WorkoutSummaryActivity a = Robolectric.buildActivity(WorkoutSummaryActivity.class).setup().visible().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return a;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String row(WorkoutSummaryActivity a, int position, int id) {
        RecyclerView list = a.findViewById(R.id.weight_recyclerView);
        return text(list.findViewHolderForAdapterPosition(position).itemView, id);
    }

    @Test
    public void showsTheWorkoutCelebratesAndShowsBmi() {
        ReportsData.weight(1, "150");
        WorkoutSummaryActivity a = open();
        assertEquals("8", text(a.getWindow().getDecorView(), R.id.total_exercise));
        assertEquals("45", a.totalKcalText.getText().toString());
        // The duration here pads seconds to two digits ("12:05"), unlike the "62:5" of the report
        // list.
        assertEquals("12:05", a.totalDurationText.getText().toString());

        ViewGroup content = a.findViewById(android.R.id.content);
        // The emitters are found as ParticleSystem tags on views in the content frame, and all
        // three must emit from emiter_bottom.
        int emitters = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i).getTag() instanceof ParticleSystem) {
                ParticleSystem p = (ParticleSystem) content.getChildAt(i).getTag();
                assertEquals(R.id.emiter_bottom, p.emitter.getId());
                emitters++;
            }
        }
        assertEquals(3, emitters);

        // Another second of idling runs the delayed work, after which the congratulation has been
        // spoken and the BMI fields are filled.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("Welldone, Congratulations.", shadowOf(a.tts).getLastSpokenText());
        assertEquals("Normal Weight", a.bmiCategory.getText().toString());
        assertEquals("23.53", a.bmiValue.getText().toString());
        assertTrue(a.bmiBar.isShown());
    }

    @Test
    public void everyBmiFallsInACategoryUpToTheBandEdges() {
        ReportsData.pref("rated", "yes");
        ReportsData.weight(1, "150");
        WorkoutSummaryActivity a = open();
        // Each BMI is paired with its expected category. 18.5 still counts as Underweight, while
        // 25, 30, 35 and 40 each open the next band and the values just under them stay in the
        // band below.
        float[] bmis = {18.5f, 18.51f, 24.99f, 25f, 29.99f, 30f, 34.99f, 35f, 39.99f, 40f};
        String[] names = {"Underweight", "Normal Weight", "Normal Weight", "Overweight", "Overweight", "Obesity - Class |",
                "Obesity - Class |", "Obesity - Class ||", "Obesity - Class ||", "Morbid Obesity"};
        for (int i = 0; i < bmis.length; i++) {
            // Clearing first keeps a label left over from the previous value from passing the
            // check.
            a.bmiCategory.setText("");
            WorkoutSummaryActivity.updateBmiView(a, bmis[i]);
            // The BMI is the failure message, so a broken band edge names its value.
            assertEquals(String.valueOf(bmis[i]), names[i], a.bmiCategory.getText().toString());
        }
    }

    @Test
    public void todaysWeightIsSavedInPoundsFromEitherUnitAndTheButtonsConvertAndSaveTheUnit() {
        ReportsData.pref("rated", "yes");
        ReportsData.weight(1, "150");
        WorkoutSummaryActivity a = open();
        // The lb field starts at the newest stored weight, yesterday's 150 printed as "150.0";
        // nothing is stored for today until the user types.
        assertEquals("150.0", a.lbInput.getText().toString());
        assertNull(storedLb(day(0)));

        a.lbInput.setText("160");
        // Idling runs the text watcher's save. 160 lb becomes today's row, listed first with +10.0
        // against yesterday's 150, and the BMI follows.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(160.0, storedLb(day(0)), 0.001);
        assertEquals("160.0 LB", row(a, 0, R.id.weight));
        assertEquals("+10.0 LB", row(a, 0, R.id.weightdiff));
        assertEquals("25.1", a.bmiValue.getText().toString());

        // The kg button converts the shown value (160 lb to 72.57 kg), swaps which field is
        // visible, stores kg as weightpreference and relabels the list in KG.
        a.findViewById(R.id.kg).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("72.57", a.kgInput.getText().toString());
        assertTrue(a.kgInput.isShown());
        assertFalse(a.lbInput.isShown());
        assertEquals("kg", ReportsData.pref("weightpreference"));
        assertEquals("72.57 KG", row(a, 0, R.id.weight));

        a.kgInput.setText("70");
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Kilograms are stored as pounds: 70 × 2.20462 = 154.3234.
        assertEquals(154.3234, storedLb(day(0)), 0.001);
        assertEquals("70.0 KG", row(a, 0, R.id.weight));
        assertEquals("24.21", a.bmiValue.getText().toString());

        a.findViewById(R.id.lb).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Switching back shows the stored 154.3234 lb with two decimals, and the preference
        // returns to lb.
        assertEquals("154.32", a.lbInput.getText().toString());
        assertEquals("lb", ReportsData.pref("weightpreference"));
        assertEquals("154.32 LB", row(a, 0, R.id.weight));
    }

    @Test
    public void aLonePointInEitherFieldIsSkippedByTheWatcherAndTheUnitButtons() {
        ReportsData.pref("rated", "yes");
        ReportsData.weight(1, "150");
        WorkoutSummaryActivity a = open();
        // A lone decimal point is not a number. The watcher must not save it and both unit buttons
        // must not convert it, so today stays empty and yesterday's 150 is untouched.
        a.lbInput.setText(".");
        a.findViewById(R.id.kg).performClick();
        a.kgInput.setText(".");
        a.findViewById(R.id.lb).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(a.lbInput.isShown());
        assertNull(storedLb(day(0)));
        assertEquals(150.0, storedLb(day(1)), 0.0);
    }

    @Test
    public void listsTheLastThirtyWeightsNewestFirstWithTheirChange() {
        ReportsData.pref("rated", "yes");
        // Writes 32 days, from 31 days ago to today, alternating 150 on even and 152.5 on odd days
        // back; only the 30 newest are listed.
        for (int d = 31; d >= 0; d--) {
            ReportsData.weight(d, d % 2 == 0 ? "150" : "152.5");
        }
        WorkoutSummaryActivity a = open();
        RecyclerView list = a.findViewById(R.id.weight_recyclerView);
        assertEquals(30, list.getAdapter().getItemCount());
        assertEquals(day(0), row(a, 0, R.id.wdate));
        // Today's 150 against day 1's 152.5 is -2.5, a drop drawn as the status icon rotated 315
        // degrees; the rise in row 1 is rotated 135.
        assertEquals("-2.5 LB", row(a, 0, R.id.weightdiff));
        assertEquals(315f, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.weightStatus).getRotation(), 0f);
        assertEquals("+2.5 LB", row(a, 1, R.id.weightdiff));
        assertEquals(135f, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.weightStatus).getRotation(), 0f);
        assertEquals(day(29), row(a, 29, R.id.wdate));
        // Row 29 gets no difference and a hidden arrow even though days 30 and 31 exist, so the
        // change is taken only between listed rows.
        assertEquals("", row(a, 29, R.id.weightdiff));
        assertFalse(list.findViewHolderForAdapterPosition(29).itemView.findViewById(R.id.weightStatus).isShown());
    }

    /**
     * Waits a second for the prompt, which appears after a delay while rated is unset, then sets
     * the stars; the submit label depends on them.
     */
    private Dialog ratePrompt(WorkoutSummaryActivity a, float stars) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        ((RatingBar) prompt.findViewById(R.id.rating_bar)).setRating(stars);
        return prompt;
    }

    @Test
    public void fiveStarsOpenTheStorePageAndTheQuestionIsNotAskedAgain() {
        ReportsData.weight(1, "150");
        WorkoutSummaryActivity a = open();
        Dialog prompt = ratePrompt(a, 5f);
        // Five stars label the button for the store. Submitting starts an ACTION_VIEW intent for a
        // market details URI carrying the package name, closes the prompt and stores rated as yes.
        assertEquals("RATE ON GOOGLE PLAY", text(prompt.getWindow().getDecorView(), R.id.bt_submit));
        prompt.findViewById(R.id.bt_submit).performClick();
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + a.getPackageName(), store.getDataString());
        assertFalse(prompt.isShowing());
        assertEquals("yes", ReportsData.pref("rated"));

        // A new activity idled two seconds shows no new dialog: the latest dialog is still the
        // first prompt.
        WorkoutSummaryActivity again = Robolectric.buildActivity(WorkoutSummaryActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(ShadowDialog.getLatestDialog() == prompt);
    }

    @Test
    public void fewerStarsSayThanks() {
        ReportsData.weight(1, "150");
        WorkoutSummaryActivity a = open();
        Dialog prompt = ratePrompt(a, 3f);
        // Under five stars the button reads "RATE"; submitting only thanks the user with a toast,
        // starts nothing and still stores rated as yes.
        assertEquals("RATE", text(prompt.getWindow().getDecorView(), R.id.bt_submit));
        prompt.findViewById(R.id.bt_submit).performClick();
        assertEquals("Thank you.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("yes", ReportsData.pref("rated"));
    }

    @Test
    public void shareAndTheButtonsOpenTheirScreensAndBackOpensTheReports() {
        ReportsData.pref("rated", "yes");
        // The stored type supplies the workout name in the share text.
        ReportsData.pref("type", "Yoga for beginners");
        ReportsData.weight(1, "150");
        WorkoutSummaryActivity a = open();
        a.shareButton.performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual text/plain share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("I have finished Yoga for beginners workout. "));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=" + a.getPackageName()));

        // Buttons and the screens they start are matched by index; each click's intent is taken
        // off the queue before the next click.
        int[] buttons = {R.id.go_back, R.id.home_btn, R.id.btn_do_it_again, R.id.next_btn, R.id.summary_after_workout_video};
        Class<?>[] screens = {ReportsActivity.class, MainMasterTabsActivity.class, ExercisesList.class, ReportsActivity.class, VideoActivty.class};
        for (int i = 0; i < buttons.length; i++) {
            a.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        // The video button is clicked again because the loop already took its intent off the
        // queue; this one is read for its extras.
        a.findViewById(R.id.summary_after_workout_video).performClick();
        Intent video = shadowOf(a).getNextStartedActivity();
        assertEquals("https://www.youtube.com/embed/X7DHyOXjOSU", video.getStringExtra("url"));
        assertEquals("What to do after workout?", video.getStringExtra("videotitle"));

        // Back finishes the summary and opens the reports screen.
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertEquals(ReportsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}

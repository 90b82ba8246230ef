/*
 * Shows the end-of-workout summary screen, filled from the newest activity-history row, the latest
 * settings and weight, and the recent weight list. onCreate reads these through the DAOs and
 * shared preferences into public fields, then defers work that needs measured views (the BMI
 * marker and the confetti) to the first pre-draw pass. Text-to-speech and the rating dialog are
 * posted on main-thread handlers with delays, and onBackPressed cancels them. The kg/lb buttons
 * convert between the two inputs and store the chosen unit, which the next onCreate reads to pick
 * the visible input.
 */
package com.ixlevia.components.activity.reports;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.simple.yoga.home.Workout.R;
import com.ixlevia.components.activity.webview.VideoActivty;
import com.ixlevia.components.model.ActivityHistoryDetails;
import com.ixlevia.components.model.SettingsDetails;
import com.ixlevia.components.model.WeightDetails;

import app.utils.AppUtils;
import app.workout.adapter.WeightAdapter;
import app.dao.ActivityHistoryDao;
import app.dao.SettingsDao;
import app.dao.WeightDao;
import app.reports.listeners.ConfettiRunnable;
import app.reports.listeners.ConfettiTrophyRunnable;
import app.reports.listeners.LbInputWatcher;
import app.reports.listeners.KgInputWatcher;
import app.reports.listeners.OpenExercisesClickListener;
import app.reports.listeners.OpenMainTabsClickListener;
import app.reports.listeners.OpenReportsClickListener;
import app.reports.listeners.RateAppClickListener;
import app.reports.listeners.RatingChangeListener;
import app.reports.listeners.RatingResetRunnable;
import app.reports.listeners.ShareWorkoutClickListener;
import app.reports.listeners.TtsInitListener;

import java.util.LinkedList;

public class WorkoutSummaryActivity extends AppCompatActivity {

    /**
     * The public fields are shared state that the external listener, watcher and runnable classes
     * get through the activity reference passed to them.
     */
    public LinearLayout bmiView;
    public TextView totalExercisesText, totalKcalText, totalDurationText;
    public ActivityHistoryDao historyDao;
    public ActivityHistoryDetails activityHistory;
    public ImageView goBackView,homeView;
    public Button doItAgainButton,nextButton,kgButton,lbButton;
    public EditText kgInput,lbInput;
    public RecyclerView weightRecyclerView;

    //for shared pref storage
    public SharedPreferences prefs;
    /**
     * Weights are held as strings: lbValue and kgValue are two-decimal numbers, and heightCm comes
     * from the settings row; calculateBmi parses heightCm and lbValue.
     */
    public String rated,kgValue,lbValue,heightCm,weightPreference;

    public Button shareButton;
    public TextView bmiValue,bmiCategory;
    public View bmiBar;

    public SettingsDao settingsHelper;
    public WeightDao weightHelper;
    public SettingsDetails settings;
    public WeightDetails latestWeight;
    public LinkedList<WeightDetails> weightHistory;
    public WeightAdapter adapter;

    public TextToSpeech tts;
    /**
     * Each delayed task has its own main-looper handler, so onBackPressed can cancel all pending
     * speech, review and rating callbacks with removeCallbacksAndMessages(null).
     */
    public final Handler speakHandler = new Handler(Looper.getMainLooper());
    public final Handler reviewHandler = new Handler(Looper.getMainLooper());
    public final Handler ratingHandler = new Handler(Looper.getMainLooper());
    public static final int NO_FLAGS = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_summary);
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Reads the "ID_STORAGE" preferences: rated defaults to an empty string and the weight
        // unit to "lb" when absent.
        prefs = getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
        rated = prefs.getString("rated","");
        weightPreference = prefs.getString("weightpreference","lb");
        historyDao = new ActivityHistoryDao(this.getApplicationContext());
        settingsHelper = new SettingsDao(this.getApplicationContext());
        weightHelper = new WeightDao(this.getApplicationContext());

        goBackView = findViewById(R.id.go_back);
        homeView = findViewById(R.id.home_btn);
        bmiView = findViewById(R.id.bmi_view);
        bmiValue = findViewById(R.id.bmi_set_val_tv);
        bmiBar = findViewById(R.id.bmi_bar_view);
        bmiCategory = findViewById(R.id.bmi_category_tv);
        totalExercisesText = findViewById(R.id.total_exercise);
        totalKcalText = findViewById(R.id.total_kcal);
        totalDurationText = findViewById(R.id.total_duration);

        doItAgainButton = findViewById(R.id.btn_do_it_again);
        nextButton = findViewById(R.id.next_btn);

        shareButton = findViewById(R.id.button_share);
        kgInput = findViewById(R.id.weight_kgs);
        lbInput = findViewById(R.id.weight_lb);
        kgButton = findViewById(R.id.kg);
        lbButton = findViewById(R.id.lb);

        // latest activity history entry
        ActivityHistoryDetails latestActivity = new ActivityHistoryDetails();
        // Sorting by _id descending with "LIMIT 1" folded into the orderBy argument returns only
        // the newest history row.
        Cursor cursor = historyDao.database.query("activityhistory", historyDao.columns, "", new String[0], "", null, "_id DESC LIMIT 1");
        if (cursor != null) {
            cursor.moveToFirst();
            latestActivity = historyDao.fromCursor(cursor);
            cursor.moveToNext();
            cursor.close();
        }
        activityHistory = latestActivity;
        if (activityHistory != null) {
            totalExercisesText.setText(activityHistory.getTotalExercises());
            totalKcalText.setText(activityHistory.getKcals());
            // Splits the stored seconds into hours, minutes and seconds; for example 3725 gives
            // "01:02:05", while 125 stays below an hour and gives "02:05".
            int timeSecs = Integer.parseInt(activityHistory.getTimeSpentSecs());
            int hours = timeSecs / 3600;
            int mins = (timeSecs % 3600) / 60;
            int secs = timeSecs % 60;
            String time;
            if (timeSecs >= 3600) {
                time = String.format("%02d:%02d:%02d", hours, mins, secs);
            } else {
                time = String.format("%02d:%02d", mins, secs);
            }
            totalDurationText.setText(time);
        }

        //get latest settings from db
        settings = settingsHelper.getLatestSettings();
        if(settings!=null){
            heightCm = settings.getHeightCm();
        }

        //get latest weight
        latestWeight = weightHelper.getLatestWeight();
        if(latestWeight!=null){
            // Math.round(x * 100) / 100.0 keeps two decimals; a stored 150 lb gives "150.0", and
            // the kg field is derived from that rounded value, 150 * 0.453592 = 68.0388, shown as
            // "68.04".
            lbValue = String.valueOf(Math.round(Double.parseDouble(latestWeight.getWeightLbs()) * 100.0) / 100.0);
            lbInput.setText(lbValue);
            kgValue = String.valueOf(Math.round((Double.parseDouble(lbValue) * 0.453592) * 100.0) / 100.0);
            kgInput.setText(kgValue);
        }
        // The BMI marker is placed from view widths and X positions, which are valid only after
        // layout, so the update waits for the first pre-draw; by then heightCm and lbValue must
        // hold numbers, or parseDouble throws.
        runOnPreDraw(bmiView, new Runnable() {
            @Override
            public void run() {
                updateBmiView(WorkoutSummaryActivity.this, calculateBmi(WorkoutSummaryActivity.this));
            }
        });
        AppUtils.setupActivity(this);
        // Above API 25 the plain confetti runnable is used, otherwise the trophy variant; both run
        // once, before the content is first drawn.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            runOnPreDraw(findViewById(R.id.nested_content),new ConfettiRunnable(this));
        } else {
            runOnPreDraw(findViewById(R.id.nested_content),new ConfettiTrophyRunnable(this));
        }
        //**tts
        tts = new TextToSpeech(getApplicationContext(), new TtsInitListener(this));
        // Reset any existing speech and speak a success message.
        if (tts.isSpeaking()) {
            tts.stop();
        }
        // Speak after a short delay.
        speakHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Speak a workout completion message.
                tts.speak("Welldone, Congratulations.", TextToSpeech.QUEUE_FLUSH, null);
            }
        }, 1000);

        goBackView.setOnClickListener(new OpenReportsClickListener(this));
        homeView.setOnClickListener(new OpenMainTabsClickListener(this));
        doItAgainButton.setOnClickListener(new OpenExercisesClickListener(this));
        nextButton.setOnClickListener(new OpenReportsClickListener(this));

        shareButton.setOnClickListener(new ShareWorkoutClickListener(this));

        // Each input has its own watcher that gets the activity, so edits in either unit reach the
        // shared fields.
        lbInput.addTextChangedListener(new LbInputWatcher(this));
        kgInput.addTextChangedListener(new KgInputWatcher(this));

        // Weight history list
        weightRecyclerView = findViewById(R.id.weight_recyclerView);
        LinearLayoutManager rvLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        weightRecyclerView.setLayoutManager(rvLayoutManager);
        weightRecyclerView.setHasFixedSize(true);
        // The adapter shows the recent weights; its weightUnit is set at the end of onCreate and
        // again by the unit buttons, each followed by notifyDataSetChanged so rows redraw.
        weightHistory = weightHelper.getRecentWeights();
        adapter = new WeightAdapter(this, weightHistory);
        weightRecyclerView.setAdapter(adapter);

        // The review prompt is posted only while the stored rated flag is "no" or empty, one
        // second after the screen opens.
        if(rated.equalsIgnoreCase("no") || rated.equalsIgnoreCase("") || rated==null) {
            reviewHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics metrics = new DisplayMetrics();
                    wm.getDefaultDisplay().getMetrics(metrics);
                    int smallestDpValue = getResources().getConfiguration().smallestScreenWidthDp;
                    int widthPixels = metrics.widthPixels;
                    int heightPixels = metrics.heightPixels;
                    float widthDpi = metrics.xdpi;
                    float heightDpi = metrics.ydpi;
                    // Physical size in inches comes from pixels divided by dots per inch; for
                    // example 1080/420 by 2340/420 gives about 2.57 by 5.57 inches and a 6.14-inch
                    // diagonal.
                    float widthInches = widthPixels / widthDpi;
                    float heightInches = heightPixels / heightDpi;
                    double screenDiagonal = Math.sqrt( (widthInches * widthInches) + (heightInches * heightInches) );
                    //make dialog itself transparent
                    final Dialog ratingDialog = new Dialog(WorkoutSummaryActivity.this);
                    ratingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    ratingDialog.setContentView(R.layout.activity_dialog_add_review);
                    ratingDialog.setCancelable(true);
                    ratingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Copies the dialog's window attributes so only width and height change; they
                    // are applied after show(), when the dialog window exists.
                    final WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
                    wlp.copyFrom(ratingDialog.getWindow().getAttributes());
                    wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    final AppCompatRatingBar ratingBar = ratingDialog.findViewById(R.id.rating_bar);
                    final ImageView emojiView = ratingDialog.findViewById(R.id.show_emoj);
                    AppCompatButton submitButton = ratingDialog.findViewById(R.id.bt_submit);
                    ImageView imageView = ratingDialog.findViewById(R.id.please_gif);
                    // size the gif by screen diagonal and smallest width
                    if (!(screenDiagonal < 5.6) && !(smallestDpValue < 392)) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(300, 300);
                        params.gravity = Gravity.CENTER;
                        imageView.setLayoutParams(params);
                    } else if (screenDiagonal > 4.6 && screenDiagonal < 5.6 && smallestDpValue > 340 && smallestDpValue < 392) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(150, 150);
                        params.gravity = Gravity.CENTER;
                        imageView.setLayoutParams(params);
                    } else if (screenDiagonal < 4.6 && smallestDpValue < 340) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(70, 70);
                        params.gravity = Gravity.CENTER;
                        imageView.setLayoutParams(params);
                    } else {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(90, 90);
                        params.gravity = Gravity.CENTER;
                        imageView.setLayoutParams(params);
                    }
                    AppUtils.loadGif(getApplicationContext(), imageView, "please_gif");
                    // The bar's "rating" property animates from its current value to 5 over 3000
                    // ms, and the reset runnable is posted at 3500 ms, after the animation has
                    // ended.
                    final ObjectAnimator animation = ObjectAnimator.ofFloat(ratingBar, "rating", ratingBar.getRating(), 5f);
                    animation.setDuration(3000);
                    animation.start();
                    ratingHandler.postDelayed(new RatingResetRunnable(WorkoutSummaryActivity.this, ratingBar, submitButton, emojiView), 3500);
                    // Listener for Rating Event
                    ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(WorkoutSummaryActivity.this, submitButton, emojiView));
                    // The submit handler receives the dialog and the bar to read the final rating.
                    submitButton.setOnClickListener(new RateAppClickListener(WorkoutSummaryActivity.this, ratingDialog, ratingBar));
                    ratingDialog.show();
                    ratingDialog.getWindow().setAttributes(wlp);
                }
            }, 1000);
        }

        // With the lb preference the lb input is shown and the lb button tinted as selected;
        // otherwise only the adapter unit is set to kg, and the inputs and buttons keep their
        // layout state.
        if(weightPreference!=null && weightPreference.equalsIgnoreCase("lb")){

            lbInput.setVisibility(View.VISIBLE);
            kgInput.setVisibility(View.GONE);
            ViewCompat.setBackgroundTintList(lbButton, ContextCompat.getColorStateList(getApplicationContext(), R.color.colorPrimary));
            lbButton.setTextColor(Color.WHITE);
            ViewCompat.setBackgroundTintList(kgButton, ContextCompat.getColorStateList(getApplicationContext(), R.color.white));
            kgButton.setTextColor(Color.GRAY);
            adapter.weightUnit = "lb";
            adapter.notifyDataSetChanged();

        }else {

            adapter.weightUnit = "kg";
            adapter.notifyDataSetChanged();

        }

    }

    /**
     * Registers a one-shot pre-draw listener: it removes itself before running the task, so later
     * frames do not repeat it, and returning true lets the current frame draw.
     */
    public static void runOnPreDraw(View view, final Runnable runnable) {
        final ViewTreeObserver.OnPreDrawListener listener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                runnable.run();
                return true;
            }
        };
        view.getViewTreeObserver().addOnPreDrawListener(listener);
    }

    /**
     * Picks a category label and color from the BMI, writes the unclamped value, then moves the
     * marker along bmiView, whose full width covers BMI 15 to 40.
     */
    public static void updateBmiView(WorkoutSummaryActivity activity, float bmi) {
        int barWidth = activity.bmiView.getWidth();
        float startX = activity.bmiView.getX();
        float x = activity.bmiBar.getX();

        Log.d("bmi_val", String.valueOf(bmi));
        Log.d("bmi_view_width", String.valueOf(barWidth));
        Log.d("bmi_x",String.valueOf(startX));
        Log.d("bmi_bar_view_x",String.valueOf(x));

        if (bmi <= 18.5) {
            activity.bmiCategory.setText("Underweight");
            activity.bmiCategory.setTextColor(activity.getResources().getColor(R.color.under_weight));
        } else if (bmi > 18.5 && bmi <= 24.99) {
            activity.bmiCategory.setText("Normal Weight");
            activity.bmiCategory.setTextColor(activity.getResources().getColor(R.color.over_weight));
        } else if (bmi >= 25 && bmi <= 29.99) {
            activity.bmiCategory.setText("Overweight");
            activity.bmiCategory.setTextColor(activity.getResources().getColor(R.color.obesity_class_one));
        } else if (bmi >= 30 && bmi <= 34.99f) {
            activity.bmiCategory.setText("Obesity - Class |");
            activity.bmiCategory.setTextColor(activity.getResources().getColor(R.color.obesity_class_two));
        } else if (bmi >= 35 && bmi <= 39.99f) {
            activity.bmiCategory.setText("Obesity - Class ||");
            activity.bmiCategory.setTextColor(activity.getResources().getColor(R.color.morbid_obesity));
        } else if (bmi >= 40) {
            activity.bmiCategory.setText("Morbid Obesity");
            activity.bmiCategory.setTextColor(activity.getResources().getColor(R.color.morbid_obesity));
        }
        activity.bmiValue.setText("" + bmi);
        // Measuring with UNSPECIFIED gives the label's own text width, which the placement below
        // needs before the next layout pass.
        activity.bmiValue.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        float center = (float) (activity.bmiBar.getWidth() / 2.0);

        // Clamping keeps the marker inside the scale, while the label set above still shows the
        // real value.
        if (bmi < 15) {
            bmi = 15;
        } else if (bmi > 40) {
            bmi = 40;
        }
        // Each BMI unit spans barWidth / 25 pixels, minus half the marker width so the marker
        // centers on the value; for example BMI 23.53 with startX 0, barWidth 500 and a 10-pixel
        // marker gives 0 + 8.53 * 20 - 5 = 165.6.
        x = (float) ((double) startX + ((bmi - 15) * ((double) (barWidth) / 25)) - (activity.bmiBar.getWidth() / 2));

        activity.bmiBar.setX(x);

        // Near either end the label is pinned inside bmiView, 10 pixels from the left below 17 and
        // flush with the right edge above 38, so it is not cut off; in between it is centered over
        // the marker.
        if (bmi < 17) {
            activity.bmiValue.setX(activity.bmiView.getX() + 10);
        } else if (bmi > 38) {
            activity.bmiValue.setX(activity.bmiView.getX() + activity.bmiView.getWidth() - activity.bmiValue.getMeasuredWidth());
        } else {
            activity.bmiValue.setX((float) (x - (activity.bmiValue.getMeasuredWidth() / 2.0) + center));
        }
        Log.d("bmi_bar_view_x",String.valueOf(activity.bmiBar.getX()));
        activity.bmiBar.setVisibility(View.VISIBLE);
        activity.bmiValue.setVisibility(View.VISIBLE);
        activity.bmiCategory.setVisibility(View.VISIBLE);

    }

    /**
     * Converts centimeters to feet, then divides the scaled pounds by feet squared and rounds to
     * two decimals; for example 170 cm is 5.577 ft, squared 31.107, and 150 lb * 4.88 = 732 gives
     * 732 / 31.107 = 23.53.
     */
    public static Float calculateBmi(WorkoutSummaryActivity activity) {
        Double result;
        float val;
        double heightFeet = Double.parseDouble(activity.heightCm) * 0.032808;
        double heightFeetSquare = heightFeet * heightFeet;
        // BMI from pounds and feet: 703 / 144 = 4.88
        double weightLbsScaled = Double.parseDouble(activity.lbValue) * 4.88;
        result = weightLbsScaled / heightFeetSquare;
        // The result passes through float before rounding, so the two-decimal value carries float
        // precision.
        val = (float) result.doubleValue();
        result = val * 100.0;
        result = (double) Math.round(result);
        result = result / 100.0;
        return (float) result.doubleValue();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cancelling the pending callbacks keeps the speech, review dialog and rating reset from
        // firing after the screen is left; the reports screen is then started explicitly.
        if (speakHandler != null) {
            speakHandler.removeCallbacksAndMessages(null);
        }
        if (reviewHandler != null) {
            reviewHandler.removeCallbacksAndMessages(null);
        }
        if (ratingHandler != null) {
            ratingHandler.removeCallbacksAndMessages(null);
        }
        startActivity(new Intent(getApplicationContext(), ReportsActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Releases the text-to-speech engine created in onCreate.
        tts.shutdown();
        super.onDestroy();
    }

    public void onButtonClickKg(View v){
        kgInput.setVisibility(View.VISIBLE);
        lbInput.setVisibility(View.GONE);
        ViewCompat.setBackgroundTintList(kgButton, ContextCompat.getColorStateList(getApplicationContext(), R.color.colorPrimary));
        kgButton.setTextColor(Color.WHITE);
        ViewCompat.setBackgroundTintList(lbButton, ContextCompat.getColorStateList(getApplicationContext(), R.color.white));
        lbButton.setTextColor(Color.GRAY);
        // Conversion, focus and saving the preference happen only when the lb field holds a number.
        // With an empty field, or a lone ".", only the visible input and the button tints switch.
        if(lbInput.getText().toString()!=null && !lbInput.getText().toString().replace(".", "").isEmpty()) {
            // For example "150" lb gives 150 * 0.453592 = 68.0388, shown as "68.04".
            kgValue = String.valueOf(Math.round((Double.parseDouble(lbInput.getText().toString()) * 0.453592) * 100.0) / 100.0);
            kgInput.setText(kgValue);
            // Focus moves to the newly shown kg field and the soft keyboard is requested for it.
            kgInput.requestFocus();
            InputMethodManager imgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imgr.showSoftInput(kgInput, InputMethodManager.SHOW_IMPLICIT);
            adapter.weightUnit = "kg";
            adapter.notifyDataSetChanged();
            // Stores "kg" so the next onCreate opens with this unit.
            SharedPreferences.Editor editor = getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE).edit();
            editor.putString("weightpreference", "kg");
            editor.apply();

        }
    }

    public void onButtonClickLb(View v){
        kgInput.setVisibility(View.GONE);
        lbInput.setVisibility(View.VISIBLE);
        ViewCompat.setBackgroundTintList(lbButton, ContextCompat.getColorStateList(getApplicationContext(), R.color.colorPrimary));
        lbButton.setTextColor(Color.WHITE);
        ViewCompat.setBackgroundTintList(kgButton, ContextCompat.getColorStateList(getApplicationContext(), R.color.white));
        kgButton.setTextColor(Color.GRAY);
        if(kgInput.getText().toString()!=null && !kgInput.getText().toString().replace(".", "").isEmpty()) {
            // kgValue takes the field text as typed, and lbValue the converted, rounded value; for
            // example 68.04 * 2.20462 = 150.0023, stored as "150.0".
            kgValue = kgInput.getText().toString();
            lbValue = String.valueOf(Math.round((Double.parseDouble(kgInput.getText().toString()) * 2.20462) * 100.0) / 100.0);
            lbInput.setText(lbValue);
            lbInput.requestFocus();
            InputMethodManager imgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imgr.showSoftInput(lbInput, InputMethodManager.SHOW_IMPLICIT);
            adapter.weightUnit = "lb";
            adapter.notifyDataSetChanged();
            SharedPreferences.Editor editor = getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE).edit();
            // Stores "lb", the same value onCreate uses as the default.
            editor.putString("weightpreference", "lb");
            editor.apply();
        }
    }

    /**
     * Opens the video screen with a fixed URL, a title and an empty description as string extras.
     */
    public void onButtonClickNext(View v){
        Intent videoIntent = new Intent(getApplicationContext(), VideoActivty.class);
        videoIntent.putExtra("url","https://www.youtube.com/embed/X7DHyOXjOSU");
        videoIntent.putExtra("videotitle","What to do after workout?");
        videoIntent.putExtra("description","");
        startActivity(videoIntent);

    }

}

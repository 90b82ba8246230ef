/*
 * Runs a three-step onboarding screen: gender first, then age, height and weight, then a
 * notification time. The field currentStep drives both updateStepVisibility and
 * updateStepIndicator, and the back and next click listeners are given this activity so they can
 * move between steps. The unit buttons convert the entered height between cm and ft/in and the
 * weight between kg and lb, and store the chosen unit under the "ID_STORAGE" preferences. If
 * settings already exist, onCreate opens the main tabs activity and finishes without showing the
 * stepper.
 */
package com.ixlevia.components.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.app.simple.yoga.home.Workout.R;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import app.utils.AppUtils;
import app.onboarding.GenderRadioListener;
import app.onboarding.HeightCmWatcher;
import app.onboarding.HeightFtInchWatcher;
import app.onboarding.NextStepClick;
import app.onboarding.PreviousStepClick;
import app.onboarding.NotificationTimeClickListener;
import app.onboarding.TimePickerListener;
import app.onboarding.WeightKgWatcher;
import app.onboarding.WeightLbsWatcher;
import app.dao.MusicDao;
import app.dao.SettingsDao;
import app.dao.WeightDao;

import java.util.Calendar;

@SuppressWarnings({"CanBeFinal", "ConstantConditions", "FieldCanBeLocal"})
public class WelcomeStepper extends AppCompatActivity {

    public static final int DEFAULT_STEP = 0;

    // One-based step number, starting at 1. updateStepVisibility treats any value other than 1 or
    // 2 as the third step, and updateStepIndicator indexes its dots with it, so it should stay
    // between 1 and MAX_STEP.
    public int currentStep =1;
    public EditText ageEditText;
    public EditText heightCmEditText, heightFtEditText, heightInchEditText;
    public EditText weightKgEditText, weightLbEditText;
    public Button cmButton, ftInButton, kgButton, lbButton;
    public TextView statusText;


    public RadioGroup genderRadioGroup;
    public AppCompatRadioButton maleRadioButton, femaleRadioButton;
    public LinearLayout heightFtInchLayout;

    // Set to "Male" in onCreate before the user touches either radio button.
    public String gender;
    // Text copies of the height and weight fields, updated by the unit buttons whenever a
    // conversion is made.
    public String heightFt, heightInch, heightCm, weightKg, weightLb;
    public String age, notificationHour, notificationMinute;
    // True only during the two seconds after a first back press; a second press in that window
    // exits.
    public boolean backPressedOnce = false;
    public String savedWeightState, savedHeightState, savedUnitState;

    public SettingsDao settingsHelper;
    public WeightDao weightHelper;
    public MusicDao musicHelper;

    // Scales by 10^places, rounds half up with Math.round, then scales back. For example,
    // 172.71999 with 2 places becomes 17271.999, rounds to 17272 and gives 172.72. A negative
    // places value throws IllegalArgumentException.
    public static double roundDecimal(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        long factor = (long) Math.pow(10, places);
        value = value * factor;
        long rounded = Math.round(value);
        return (double) rounded / factor;
    }

    // Returns "feet inches" separated by a single space, which onButtonClickFtIn splits on. Empty
    // or null input, or a lone ".", gives "0 0". Other non-numeric input throws
    // NumberFormatException.
    public static String cmToFeetInches(String cmStr) {
        int feet = 0;
        int inches = 0;

        if (!TextUtils.isEmpty(cmStr) && !cmStr.equals(".")) {
            double totalInches = Math.round(Double.valueOf(cmStr) / 2.54);
            feet = (int) Math.floor(totalInches / 12);

            System.out.println(totalInches - feet * 12);

            // Rounded to whole inches before the split, so inches stay below 12. For example,
            // 170 cm is 66.93 in, rounded 67, so "5 7". 182 cm is 71.65 in, rounded 72, so "6 0".
            inches = (int) (totalInches - feet * 12);
        }

        return String.format("%d %d", feet, inches);
    }

    // Missing or blank parts count as zero. If feet parses but inches does not, the feet value is
    // kept. If feet fails to parse, inches is never read and the result is 0. For example, "5" and
    // "8" give 5 × 30.48 + 8 × 2.54 = 152.4 + 20.32 = 172.72.
    public static double feetInchesToCm(String feet, String inches) {
        double feetValue = 0, inchesValue = 0;

        try {
            if (feet != null && feet.trim().length() != 0)
                feetValue = Double.parseDouble(feet);

            if (inches != null && inches.trim().length() != 0)
                inchesValue = Double.parseDouble(inches);
        } catch (NumberFormatException e) {
            // values that could not be parsed count as zero
        }

        return feetValue * 30.48 + inchesValue * 2.54d;
    }

    // Opens a 24-hour time picker preset to the current hour and minute. The chosen time is
    // delivered to a TimePickerListener that holds this activity.
    public final void showTimePicker(){
        Calendar now = Calendar.getInstance();

        TimePickerDialog tpd = TimePickerDialog.newInstance(new TimePickerListener(this), now.get(Calendar.HOUR_OF_DAY),
                now.get(Calendar.MINUTE), true);

        tpd.setThemeDark(false);
        tpd.setAccentColor(getResources().getColor(R.color.colorPrimary));

        // The tag identifies the dialog fragment in the support fragment manager.
        tpd.show(getSupportFragmentManager(), "Timepickerdialog");
    }

    // Reads currentStep, so callers must change currentStep before calling it. Exactly one of the
    // three step layouts is left visible.
    public final void updateStepVisibility() {
        LinearLayout gender_layout = findViewById(R.id.step1_gender_lyt);
        LinearLayout age_height_weight_layout = findViewById(R.id.step2_age_height_weight_lyt);
        RelativeLayout notification_time_layout = findViewById(R.id.step3_notification_time_lyt);
        TextView remainder_help = findViewById(R.id.remainder_help_id);

            if (currentStep == 1) {
                gender_layout.setVisibility(View.VISIBLE);
                age_height_weight_layout.setVisibility(View.GONE);
                notification_time_layout.setVisibility(View.GONE);
            } else if (currentStep == 2) {
                gender_layout.setVisibility(View.GONE);
                age_height_weight_layout.setVisibility(View.VISIBLE);
                notification_time_layout.setVisibility(View.GONE);
            } else {
                gender_layout.setVisibility(View.GONE);
                age_height_weight_layout.setVisibility(View.GONE);
                notification_time_layout.setVisibility(View.VISIBLE);
                // Makes the help text scrollable inside its bounds. It is set again each time step
                // three is shown.
                remainder_help.setMovementMethod(new ScrollingMovementMethod());
            }
    }

    @Override
    public void onBackPressed() {

        // A second press within two seconds closes every activity in this task and then calls
        // ExitHelper.
        if (backPressedOnce) {
            finishAffinity();
            ExitHelper.exitApp();
        } else {
            backPressedOnce = true;
            Toast.makeText(this, "Press BACK again to exit", Toast.LENGTH_SHORT).show();

            // The no-argument Handler posts to the calling thread's looper, here the main thread.
            // The delayed reset is what requires a second press within two seconds.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        }
    }

    // Switches height input to the cm field and highlights the cm button. It converts the current
    // ft/in text and stores "cm" as the height preference even when no conversion happened.
    public void onButtonClickCm(View v) {

        heightCmEditText.setVisibility(View.VISIBLE);
        heightFtInchLayout.setVisibility(View.GONE);

        ViewCompat.setBackgroundTintList(cmButton, ContextCompat.getColorStateList(this.getApplicationContext(), R.color.colorPrimary));
        cmButton.setTextColor(Color.WHITE);

        ViewCompat.setBackgroundTintList(ftInButton, ContextCompat.getColorStateList(this.getApplicationContext(), R.color.white));
        ftInButton.setTextColor(Color.GRAY);

        String feet = heightFtEditText.getText().toString();
        String inches = heightInchEditText.getText().toString();
        // Converted and rounded to two decimals. For example, 5 ft 8 in gives 172.72.
        double cmVal = roundDecimal(feetInchesToCm(feet, inches), 2);

        // Empty or zero ft/in gives 0, so the cm field keeps its existing text rather than being
        // set to "0.0".
        if (cmVal > 1) {
            heightCm = String.valueOf(cmVal);
            heightFt = feet;
            heightInch = inches;
            heightCmEditText.setText(heightCm);
        }

        SharedPreferences.Editor preferences = getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE).edit();
        preferences.putString("heightpreference", "cm");
        preferences.apply();
    }

    // Switches height input to the ft/in pair and highlights that button, converting the cm text
    // first. Non-numeric cm text other than "." makes cmToFeetInches throw NumberFormatException
    // here.
    public void onButtonClickFtIn(View v) {

            heightFtInchLayout.setVisibility(View.VISIBLE);
            heightCmEditText.setVisibility(View.GONE);

            ViewCompat.setBackgroundTintList(ftInButton, ContextCompat.getColorStateList(this.getApplicationContext(), R.color.colorPrimary));
            ftInButton.setTextColor(Color.WHITE);

            ViewCompat.setBackgroundTintList(cmButton, ContextCompat.getColorStateList(this.getApplicationContext(), R.color.white));
            cmButton.setTextColor(Color.GRAY);

            String cmValue = heightCmEditText.getText().toString();
            // The two-part split relies on cmToFeetInches always returning "feet inches" with one
            // space.
            String[] separated = cmToFeetInches(cmValue).split(" ", 2);
            String feetStr = separated[0];
            String inchesStr = separated[1];

            // An empty cm field converts to "0 0", so the ft and in fields keep their current text
            // instead of being zeroed.
            if (Integer.parseInt(feetStr) > 0 || Integer.parseInt(inchesStr) > 0) {
                heightFt = feetStr;
                heightInch = inchesStr;
                heightFtEditText.setText(feetStr);
                heightInchEditText.setText(inchesStr);
            }

        // The "ftinch" preference is written whether or not a conversion took place.
        SharedPreferences.Editor preferences = getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE).edit();
        preferences.putString("heightpreference", "ftinch");
        preferences.apply();
    }

    public void onButtonClickKg(View v) {
        weightKgEditText.setVisibility(View.VISIBLE);
        weightLbEditText.setVisibility(View.GONE);

        ViewCompat.setBackgroundTintList(kgButton, ContextCompat.getColorStateList(this.getApplicationContext(), R.color.colorPrimary));
        kgButton.setTextColor(Color.WHITE);

        ViewCompat.setBackgroundTintList(lbButton, ContextCompat.getColorStateList(this.getApplicationContext(), R.color.white));
        lbButton.setTextColor(Color.GRAY);

        // Conversion and the "kg" preference happen only when the lb field holds a number. The result is
        // not rounded: 150 lb gives 68.0388 kg.
        if (!(weightLbEditText.getText().toString() == null || weightLbEditText.getText().toString().replace(".", "").isEmpty())) {

            weightKg = String.valueOf(Double.parseDouble(weightLbEditText.getText().toString()) * 0.453592);
            weightLb = weightLbEditText.getText().toString();

            weightKgEditText.setText(weightKg);

            SharedPreferences.Editor preferences = getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE).edit();
            preferences.putString("weightpreference", "kg");
            preferences.apply();
        }
    }

    public void onButtonClickLb(View v) {
        weightKgEditText.setVisibility(View.GONE);
        weightLbEditText.setVisibility(View.VISIBLE);

        ViewCompat.setBackgroundTintList(lbButton, ContextCompat.getColorStateList(this.getApplicationContext(), R.color.colorPrimary));
        lbButton.setTextColor(Color.WHITE);

        ViewCompat.setBackgroundTintList(kgButton, ContextCompat.getColorStateList(this.getApplicationContext(), R.color.white));
        kgButton.setTextColor(Color.GRAY);

        // Conversion and the "lb" preference happen only when the kg field holds a number. For example,
        // 70 kg gives 154.3234 lb.
        if (!(weightKgEditText.getText().toString() == null || weightKgEditText.getText().toString().replace(".", "").isEmpty())) {

            weightKg = weightKgEditText.getText().toString();

            if (weightKg.matches(""))
                weightKg = "0";

            weightLb = String.valueOf(Double.parseDouble(weightKg) * 2.20462);

            weightLbEditText.setText(weightLb);

            SharedPreferences.Editor preferences = getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE).edit();
            preferences.putString("weightpreference", "lb");
            preferences.apply();
        }
    }

    // The DAOs use the application context, so they do not hold on to this activity.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settingsHelper = new SettingsDao(getApplicationContext());
        weightHelper = new WeightDao(getApplicationContext());
        musicHelper = new MusicDao(getApplicationContext());


        // With stored settings, the user goes straight to the main tabs. finish() removes the
        // stepper from the back stack, and no layout or views are set up.
        if (settingsHelper.hasSettings()) {
            Intent intent = new Intent(getApplicationContext(), MainMasterTabsActivity.class);
            startActivity(intent);
            finish();
        } else {
            setContentView(R.layout.activity_welcome_stepper);

        ageEditText = findViewById(R.id.age);
        heightCmEditText = findViewById(R.id.height_cm);
        heightFtEditText = findViewById(R.id.height_ft);
        heightInchEditText = findViewById(R.id.height_inch);
        weightKgEditText = findViewById(R.id.weight_kgs);
        weightLbEditText = findViewById(R.id.weight_lb);

        heightFtInchLayout = findViewById(R.id.height_ft_inch_lyt);

        cmButton = findViewById(R.id.btn_cm);
        ftInButton = findViewById(R.id.btn_ftin);
        kgButton = findViewById(R.id.kg);
        lbButton = findViewById(R.id.lb);

        // The remaining setup relies on the views found above, so the layout must be set and
        // looked up first.
        AppUtils.setupActivity(WelcomeStepper.this);


        statusText = findViewById(R.id.status);

        final LinearLayout lyt_back = findViewById(R.id.lyt_back);
        lyt_back.setOnClickListener(new PreviousStepClick(this));

        final LinearLayout lyt_next = findViewById(R.id.lyt_next);
        lyt_next.setOnClickListener(new NextStepClick(this));

        String statusTextFormat = getString(R.string.step_of);
        // Fills the step_of string resource with the current step and MAX_STEP, which is 1 and 3
        // on first display.
        String text = String.format(statusTextFormat, currentStep, MAX_STEP);
        statusText.setText(text);

        // Both calls read currentStep, so the first screen shows step one with its dot
        // highlighted.
        updateStepIndicator(currentStep);
        updateStepVisibility();

        findViewById(R.id.bt_pick_notification)
                .setOnClickListener(new NotificationTimeClickListener(this));


        // Default gender. The radio listeners update it when the user taps a button.
        gender = "Male";
        genderRadioGroup = findViewById(R.id.genderRadioGroup);
        maleRadioButton = findViewById(R.id.radio_male);
        femaleRadioButton = findViewById(R.id.radio_female);
        maleRadioButton.setOnClickListener(new GenderRadioListener(this));
        femaleRadioButton.setOnClickListener(new GenderRadioListener(this));

        // TextWatchers also fire on programmatic setText, so the conversions in the unit button
        // handlers will trigger these watchers too.
        heightCmEditText.addTextChangedListener(new HeightCmWatcher(this));
        heightFtEditText.addTextChangedListener(new HeightFtInchWatcher(this));
        heightInchEditText.addTextChangedListener(new HeightFtInchWatcher(this));
        weightLbEditText.addTextChangedListener(new WeightLbsWatcher(this));
        weightKgEditText.addTextChangedListener(new WeightKgWatcher(this));


    }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu show.
        getMenuInflater().inflate(R.menu.menu_search_setting, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item closes this screen. Other items only show their title in a toast,
        // and every case is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }


    // Number of onboarding steps. It sizes the indicator dots, chooses the FINISH label and
    // appears in the status text.
    private static final int MAX_STEP = 3;

    // The parameter is the 1-based step whose dot gets highlighted. It must be between 1 and
    // MAX_STEP, or the index throws.
    public final void updateStepIndicator(int step) {
        LinearLayout sliderDotspanel = findViewById(R.id.layoutDots);

        ImageView[] dots = new ImageView[MAX_STEP];

        // Clearing the panel first makes repeated calls rebuild exactly MAX_STEP dots instead of
        // adding more.
        sliderDotspanel.removeAllViews();

        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(this);

            // LayoutParams sizes and margins are raw pixels, so the dots look smaller on denser
            // screens.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(15, 15));
            layoutParams.setMargins(10, 10, 10, 10);

            dots[i].setLayoutParams(layoutParams);
            dots[i].setImageResource(R.drawable.shape_circle);
            dots[i].setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);

            sliderDotspanel.addView(dots[i]);
        }
        // Every dot is first tinted grey, and only the current step's dot is tinted with the
        // primary colour.
        dots[step - 1].setImageResource(R.drawable.shape_circle);
        dots[step - 1].setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);


        TextView next_finish = findViewById(R.id.next_finish);
        LinearLayout lyt_back = findViewById(R.id.lyt_back);

        // The label and back button follow the currentStep field, not the step parameter, so
        // callers should pass currentStep to keep the dots and buttons in agreement.
        if (currentStep == MAX_STEP) {
            next_finish.setText("FINISH");
        } else {
            next_finish.setText("NEXT");
        }

        if (currentStep == 1) {
            // INVISIBLE rather than GONE keeps the back button's space, so the next button does
            // not shift on step one.
            lyt_back.setVisibility(View.INVISIBLE);
        } else {
            lyt_back.setVisibility(View.VISIBLE);
        }
    }

}

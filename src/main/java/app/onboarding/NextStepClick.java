/*
 * Advances the three-step welcome stepper on each Next click and saves the collected profile at
 * the end. A click on step 1 shows the age/height/weight layout and moves to step 2. A click on
 * step 2 checks the age, height and weight held on the stepper and moves to step 3 only if all
 * pass. A click on step 3 needs a reminder time; it then seeds default music, writes a settings
 * row and a weight entry, and opens the main tabs activity. Every click ends by refreshing the
 * status text, step indicator and visible layout from currentStep.
 */
package app.onboarding;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.dao.SettingsDao;

import com.app.simple.yoga.home.Workout.R;
import com.ixlevia.components.activity.MainMasterTabsActivity;
import com.ixlevia.components.activity.WelcomeStepper;

import app.utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class NextStepClick implements View.OnClickListener {
    public final WelcomeStepper stepper;

    public NextStepClick(WelcomeStepper stepper) {
        this.stepper = stepper;
    }

    @Override
    public void onClick(View v) {
        // Starts true, so only a failed step-2 check can stop the step from advancing.
        boolean sectionOk = true;
        // Kept because currentStep changes further down; the finishing branch must test the step
        // that was clicked, not the step just reached.
        int clickedStep = stepper.currentStep;
        if (stepper.currentStep == 1) {
            LinearLayout step1Layout = stepper.findViewById(R.id.step1_gender_lyt);
            LinearLayout step2Layout = stepper.findViewById(R.id.step2_age_height_weight_lyt);
            RelativeLayout step3Layout = stepper.findViewById(R.id.step3_notification_time_lyt);
            if (stepper.currentStep == 1) {
                // The step-1 layout is hidden and the step-2 layout shown at once; the counter
                // itself is raised further down.
                step1Layout.setVisibility(View.GONE);
                step2Layout.setVisibility(View.VISIBLE);
                step3Layout.setVisibility(View.GONE);
            }
        }

        if (stepper.currentStep == 2) {
            if (stepper.currentStep == 2) {
                // Age must be present and non-blank after trimming before any range checks run.
                if (stepper.ageEditText != null && stepper.ageEditText.getText().toString().trim() != null && !stepper.ageEditText.getText().toString().trim().equalsIgnoreCase("")) {
                    String ageText = stepper.ageEditText.getText().toString();
                    if (ageText.matches("")) {
                        ageText = "0";
                    }
                    int age = Integer.parseInt(ageText);

                    // Accepted ages run from 6 to 99; 5 and 100 both get the Invalid age toast.
                    if (age > 5 && age < 100) {
                        stepper.age = String.valueOf(age);

                        // Height counts as entered if any of the three height fields is set; the
                        // range check below reads heightCm alone, in centimetres.
                        if (stepper.heightCm == null && stepper.heightInch == null && stepper.heightFt == null) {
                            Toast.makeText(stepper, "Please enter height", Toast.LENGTH_SHORT).show();
                            sectionOk = false;

                        } else {
                            Double heightValue = Double.parseDouble(stepper.heightCm);
                            // Height must lie strictly between 60 and 300 cm, and it is written
                            // back in Double form, so "170" becomes "170.0".
                            if (heightValue > 60 && heightValue < 300) {
                                stepper.heightCm = String.valueOf(heightValue);
                                // Both weight strings must be set. Each weight watcher fills in
                                // the other unit whenever one unit is typed, so a single entry
                                // meets this check.
                                if (stepper.weightKg != null && stepper.weightLb != null) {

                                    Double weightLbValue = Double.parseDouble(stepper.weightLb);
                                    // Only the pound value is range-checked, strictly between 60
                                    // and 800 lb; for example, 30 kg becomes about 66.14 lb and
                                    // passes.
                                    if (weightLbValue > 60 && weightLbValue < 800) {
                                        stepper.weightLb = String.valueOf(weightLbValue);
                                        sectionOk = true;
                                    } else {
                                        Toast.makeText(stepper, "Invalid weight ", Toast.LENGTH_SHORT).show();
                                        sectionOk = false;
                                    }

                                } else {
                                    Toast.makeText(stepper, "Please enter weight", Toast.LENGTH_SHORT).show();
                                    sectionOk = false;
                                }
                            } else {
                                Toast.makeText(stepper, "Invalid height ", Toast.LENGTH_SHORT).show();
                                sectionOk = false;
                            }
                        }
                    } else {
                        Toast.makeText(stepper.getApplicationContext(), "Invalid age " + age, Toast.LENGTH_SHORT).show();
                        sectionOk = false;
                    }
                } else {
                    Toast.makeText(stepper, "Please enter age", Toast.LENGTH_SHORT).show();
                    sectionOk = false;
                }
            }

            // Only a step-2 click that passes every check moves on to step 3.
            if (sectionOk && stepper.currentStep < 3) {
                stepper.currentStep++;
                AppUtils.animateView(stepper.statusText);
            }
        }

        // Placed after the step-2 block, so a click on step 1 raises the step once, to 2, without
        // running the step-2 checks in the same click.
        if (stepper.currentStep == 1 && stepper.currentStep < 3) {
            stepper.currentStep++;
            AppUtils.animateView(stepper.statusText);
        }

        // Fills the step_of string with the current step and a fixed total of 3.
        String txt = String.format(stepper.getString(R.string.step_of), stepper.currentStep, 3);
        stepper.statusText.setText(txt);
        stepper.updateStepIndicator(stepper.currentStep);

        boolean timeSet = true;
        // Only a click made on step 3 checks the reminder time and finishes.
        if (clickedStep == 3) {

            if (stepper.currentStep == 3) {
                // Only the hour is tested; TimePickerListener always sets the hour and minute
                // together, so a set hour means the minute is set too.
                if (stepper.notificationHour != null) {
                    timeSet = true;
                } else {
                    Toast.makeText(stepper, "Select daily remainder time", Toast.LENGTH_SHORT).show();
                    timeSet = false;
                }
            }

            if (timeSet) {
                final ProgressDialog progressDialog = new ProgressDialog(stepper);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setTitle("Loading");
                progressDialog.setMessage("Creating workouts plan...");
                progressDialog.setIndeterminate(true);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();

                // Birth year is the current year minus the entered age; age 30 gives the year 30
                // years back, stored below as January 1st of that year.
                int birthYear = Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(stepper.age);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String dateString = sdf.format(new Date());

                // Default tracks are inserted only when the music table holds no ids, so running
                // onboarding again does not add them twice.
                if (stepper.musicHelper.getAllMusicIds().size() < 1) {
                    stepper.musicHelper.insertMusic("namaste.mp3", "Namste", "no");
                    stepper.musicHelper.insertMusic("indian_bansuri.mp3", "Indian Bansuri", "no");
                    stepper.musicHelper.insertMusic("lord_krishna.mp3", "Lord Krishna", "no");
                    stepper.musicHelper.insertMusic("meditation.mp3", "Meditation", "no");
                    stepper.musicHelper.insertMusic("positive_vibes.mp3", "Positive Vibes", "no");
                }

                final SettingsDao settingsDao = stepper.settingsHelper;
                // Store the initial settings row and read it back
                try {
                    ContentValues values = new ContentValues();
                    values.put("gender", stepper.gender);
                    values.put("dob", birthYear + "-01-01");
                    values.put("training_rest", "25");
                    values.put("mute_all", "false");
                    values.put("mute_voice_guide", "true");
                    values.put("mute_couch_tips", "true");
                    values.put("training_start", "10");
                    values.put("height_cm", stepper.heightCm);
                    values.put("notification_hr", stepper.notificationHour);
                    values.put("notification_min", stepper.notificationMinute);
                    // insert returns the new row id, or -1 on failure, and the query that follows
                    // selects by that id.
                    long insertId = settingsDao.database.insert("settingsdetails", null, values);
                    Cursor cursor = settingsDao.database.query("settingsdetails", settingsDao.columns, "_id = " + insertId, null, null, null, null);
                    cursor.moveToFirst();
                    settingsDao.cursorToSettings(cursor);
                    cursor.close();
                } catch (Exception e) {
                    Log.e("exception", "exception in CreateSettings class - " + e);
                }

                // Stores the pound value together with today's date as yyyy-MM-dd and the current
                // time in milliseconds.
                stepper.weightHelper.insertWeight(stepper.weightLb, dateString, System.currentTimeMillis());

                Intent myIntent = new Intent(stepper.getApplicationContext(), MainMasterTabsActivity.class);
                stepper.startActivity(myIntent);
                progressDialog.dismiss();
                // Finishing the stepper after starting the main screen removes onboarding from the
                // back stack.
                stepper.finish();
            }
        }
        // Runs on every click after currentStep has its final value, so the visible layout matches
        // the step reached.
        stepper.updateStepVisibility();
    }
}

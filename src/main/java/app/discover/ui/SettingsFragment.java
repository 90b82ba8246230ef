/*
 * Settings screen backed by SettingsDao. onCreateView creates the DAO and calls loadSettings,
 * which copies the newest settings row into public fields. It then fills the summary texts and
 * switches from those fields and routes section taps to onClick. onClick opens the matching
 * editor: a gender list, a date picker, number dialogs for rest and countdown, a height dialog
 * with cm and ft/in modes, or a reminder dialog that leads to a time picker. Separate listener
 * classes receive this fragment and read or write its public fields, such as the pending height
 * strings and selectedGender. The height summary and the height dialog use the "heightpreference"
 * key in ID_STORAGE to choose their unit.
 */
package app.discover.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import app.dao.SettingsDao;
import app.utils.AppUtils;

import com.app.simple.yoga.home.Workout.R;
import com.ixlevia.components.model.SettingsDetails;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Settings screen. It reads the latest settings row through settingsRepository, shows it, and
 * opens editors for gender, birth date, height, rest and countdown durations. Height is kept in
 * heightCm; feet and inches are only derived from it for display and entry.
 */
public class SettingsFragment extends CardFragment implements View.OnClickListener {
    /**
     * The dialog lists genders in this order, and a stored gender is matched against these exact
     * strings. Renaming an entry stops older rows from being preselected.
     */
    public static final String[] GENDERS = {"Male", "Female"};
    /**
     * Created in onCreateView; every read and write on this screen goes through it.
     */
    public SettingsDao settingsRepository;
    public TextView dobTxt, trainingRestTxt, trainingStartTxt, heightTxt, notificationTxt, genderTxt;
    /**
     * Copied from the newest settings row by loadSettings. heightCm is text in centimetres.
     */
    public String gender, dob, heightCm, notificationHr, notificationMin, muteVoiceGuide, muteCouchTips;
    public int trainingStart, trainingRest;
    public Switch muteVoiceSwitch, muteCoachSwitch;
    /**
     * Filled while the height dialog is open by HeightCmWatcher and the feet/inches watcher;
     * showHeightDialog clears all three to null when it opens.
     */
    public String pendingInches, pendingFeet, pendingHeight;
    /**
     * Primed with the stored gender when the gender dialog opens.
     */
    public String selectedGender;

    public View rootView;
    public static final String [] WEEKDAYS = {"Sunday",  // 0
            "Monday",  // 1
            "Tuesday", // 2
            "Wendensday",   //3
            "Thursday", //4
            "Friday",   //5
            "Saturday"  //6
    };

    /**
     * Converts feet and inches to centimetres, e.g. 5 ft 10 in = 152.4 + 25.4 = 177.8. A null or
     * blank part counts as zero. Parsing stops at the first failure, so a bad feet value leaves
     * inches unparsed and gives 0, while a bad inches value keeps the feet.
     */
    public static double toCentimetres(String feet, String inches) {
        double feetValue = 0, inchesValue = 0;
        try {
            if (feet != null && feet.trim().length() != 0) {
                feetValue = Double.parseDouble(feet);
            }
            if (inches != null && inches.trim().length() != 0) {
                inchesValue = Double.parseDouble(inches);
            }
        } catch (NumberFormatException nfe) {
            // values that could not be parsed count as zero
        }
        return feetValue * 30.48 + inchesValue * 2.54;
    }


    /**
     * Rounds half up at the given number of decimals. For example, roundTo(2.567, 2) scales to
     * 256.7, rounds to 257 and returns 2.57. Negative places throw IllegalArgumentException.
     */
    public static double roundTo(double d, int places) {
        if (places < 0) throw new IllegalArgumentException();
        // The factor is 100 for two places; Math.pow returns a double, and the cast turns it into
        // a whole long.
        long factor = (long) Math.pow(10, places);
        d = d * factor;
        long tmp = Math.round(d);
        return (double) tmp / factor;
    }

    /**
     * Converts centimetres to "feet inches" text. For example, 170 cm is 66.93 in, rounded to 67;
     * the floor gives 5 ft, and the 7 in left over give "5 7". Null or empty input, or a lone
     * ".", gives "0 0", and other non-numeric text throws NumberFormatException. The result
     * always holds exactly one space, which callers split on.
     */
    public static String cmToFeetInches(String centimetres) {
        double totalInches = 0, feet = 0, inches = 0;
        if (!TextUtils.isEmpty(centimetres) && !centimetres.equals(".")) {
            // Math.round gives whole inches before the split, e.g. 182.9 cm is 72.007 in, which
            // rounds to 72 and gives "6 0".
            totalInches = Math.round(Double.parseDouble(centimetres) / 2.54);
            feet = (int) Math.floor(totalInches / 12);
            System.out.println(totalInches - (feet * 12));
            // totalInches is already whole, so ceil changes nothing, and the leftover is always 0
            // to 11.
            inches = (int) (Math.ceil((totalInches - (feet * 12))));
        }
        // The casts are needed because %d accepts only integer arguments.
        return String.format("%d %d", (int) feet, (int) inches);
    }


    /**
     * toggleSoftInput flips the keyboard's visibility, so calling this while the keyboard is open
     * hides it.
     */
    public void toggleKeyboard() {
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is the flag used when this toggle opens the keyboard.
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }


    // show time picker
    public final void showTimePicker() {
        // The picker opens at the current time of day, not at the saved notification time.
        final Calendar c = Calendar.getInstance();
        int mHour = c.get(Calendar.HOUR_OF_DAY);
        int mMin = c.get(Calendar.MINUTE);
        final TimePickerDialog timePickerDialog =
                TimePickerDialog.newInstance(new NotificationTimeSetListener(this), mHour, mMin, true);
        timePickerDialog.setThemeDark(false);
        timePickerDialog.setAccentColor(getResources().getColor(R.color.colorPrimary));

        // Shown through the activity's fragment manager under this tag.
        timePickerDialog.show(requireActivity().getSupportFragmentManager(), "Timepickerdialog");
    }

    // show date picker
    public void showDatePicker() {
        String storedDob = null;
        // getLastId selects the newest settings row, and its id is joined into the query text.
        Integer id = settingsRepository.getLastId();
        // Precondition: the latest settings row must hold dob as yyyy-MM-dd.
        Cursor cursor = settingsRepository.database.rawQuery("SELECT dob  FROM settingsdetails WHERE _id = " + id, null);
        if (cursor.moveToFirst()) {
            // If no row matches, storedDob stays null and dobTime becomes "null 00:00", which the
            // parse below rejects with DateTimeParseException on API 26 and later.
            storedDob = cursor.getString(0);
        }
        cursor.close();
        // LocalDateTime needs a time part, so " 00:00" is appended to fit the yyyy-MM-dd HH:mm
        // pattern.
        String dobTime = storedDob + " 00:00";
        // Below API 26 nothing is parsed and the picker opens on 1 January 1950.
        int year = 1950, month = 1, day = 1;
        // For example, "1990-05-17" gives 1990, 5 and 17. The dialog takes a zero-based month, so
        // the month passed below is 4.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDateTime ldt = LocalDateTime.parse(dobTime, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
            year = Integer.parseInt(DateTimeFormatter.ofPattern("yyyy", Locale.ENGLISH).format(ldt));
            month = Integer.parseInt(DateTimeFormatter.ofPattern("MM", Locale.ENGLISH).format(ldt));
            day = Integer.parseInt(DateTimeFormatter.ofPattern("dd", Locale.ENGLISH).format(ldt));
        }
        DatePickerDialog dobDatePickerDialog =
                new DatePickerDialog(requireContext(), android.R.style.Theme_Holo_Light_Dialog, new DobDatePickerListener(this), year, month - 1, day);
        // The transparent window background lets the Holo dialog theme's own frame show without
        // the default window frame.
        dobDatePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dobDatePickerDialog.show();
    }


    public void showGenderDialog() {
        int userGenderPosition = 0;
        Integer settingsId = settingsRepository.getLastId();
        String storedGender = "";
        // Reads the same newest row as the date picker. If no row matches, storedGender stays
        // empty and matches no entry.
        Cursor cursor = settingsRepository.database.rawQuery("SELECT gender  FROM settingsdetails WHERE _id = " + settingsId, null);
        if (cursor.moveToFirst()) {
            storedGender = cursor.getString(0);
        }
        cursor.close();
        // This is -1 when the stored value is not exactly one of GENDERS; the match is
        // case-sensitive.
        userGenderPosition = Arrays.asList(GENDERS).indexOf(storedGender);
        selectedGender = storedGender;

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle("Gender");
        DialogInterface.OnClickListener listener = new GenderChoiceListener(this);
        // A position of -1 shows the list with no entry checked. GenderChoiceListener is told
        // about each tap.
        builder.setSingleChoiceItems(GENDERS, userGenderPosition, listener);
        builder.setPositiveButton(R.string.OK, new GenderSaveListener(this));
        // A null listener means Cancel only closes the dialog.
        builder.setNegativeButton(R.string.CANCEL, null);
        builder.show();
    }


    //load settings from the database
    public final void loadSettings() {
        // Copies the latest settings row into the fields. If the query returns several rows, the
        // last one wins; if it returns none, the fields keep their previous values. On API 26+ dob
        // is cut to the year, e.g. "1990-05-17" becomes "1990". Older versions keep the full
        // stored text.
        List<SettingsDetails> list = null;
        // The row is looked up by the newest id, passed as text.
        Integer id = settingsRepository.getLastId();
        list = settingsRepository.getSettingsById(String.valueOf(id));
        for (SettingsDetails row : list) {
            gender = row.gender;
            String dobTime = row.dob + " 00:00";
            heightCm = row.heightCm;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
                // A dob not in yyyy-MM-dd form makes this parse throw DateTimeParseException.
                LocalDateTime dateTime = LocalDateTime.parse(dobTime, formatter);
                String year = DateTimeFormatter.ofPattern("yyyy", Locale.ENGLISH).format(dateTime);
                // Parsing and printing the year again drops nothing from a four-digit year; it
                // yields the plain number text.
                dob = String.valueOf(Integer.parseInt(year));
            } else {
                dob = row.dob;
            }
            trainingRest = row.trainingRest;
            trainingStart = row.trainingStart;
            muteVoiceGuide = row.muteVoiceGuide;
            muteCouchTips = row.muteCouchTips;
            notificationHr = row.notificationHr;
            notificationMin = row.notificationMin;
        }
        Log.e("s", "-------------------------------------- voiceGuide " + muteVoiceGuide + " , couchTips " + muteCouchTips);
    }

    //showCountdownDialog
    public void showCountdownDialog() {
        // Number dialog for the countdown duration. Cancel and Back close the forced keyboard; OK
        // goes to CountdownSaveClickListener with the input field.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.alertDialog);
        // Cancelling toggles the keyboard again, which closes the one forced open at the end of
        // this method.
        DialogInterface.OnCancelListener cancelListener = new KeyboardCancelListener(this);
        builder.setOnCancelListener(cancelListener);
        builder.setTitle("Set duration(10 ~ 15secs)");
        final EditText input = new EditText(requireContext());
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Input is limited to digits, at most three of them (0–999). The filter does not check the
        // 10–15 range shown in the title.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        // SoftInputFocusListener receives the input so it can react when focus changes.
        input.setOnFocusChangeListener(new SoftInputFocusListener(this, input));
        input.requestFocus();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        input.setLayoutParams(lp);
        builder.setView(input);
        DialogInterface.OnClickListener listener = new NoOpDialogClickListener(this);
        builder.setPositiveButton(null, listener);
        // This second setPositiveButton replaces the first, so OK runs CountdownSaveClickListener.
        builder.setPositiveButton(R.string.OK, new CountdownSaveClickListener(this, input));
        // Cancel goes to CancelSettingsListener, which receives only this fragment.
        builder.setNegativeButton(R.string.CANCEL, new CancelSettingsListener(this));
        builder.show();
        // SHOW_FORCED brings the keyboard up with the dialog. Because this is a toggle, any later
        // toggle closes it.
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }


    //showHeightDialog
    public void showHeightDialog() {

        // Height editor. The "heightpreference" key decides which input row shows: "ftinch" in any
        // case selects feet and inches, and anything else, including a missing key, selects
        // centimetres.
        pendingHeight = pendingFeet = pendingInches = null;
        // The pending fields were cleared just above, so reopening the dialog does not reuse
        // values typed earlier.
        final Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_add_height);
        dialog.setCancelable(true);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // lp starts as a copy of the dialog window's attributes, so only the size changes later.
        lp.copyFrom(dialog.getWindow().getAttributes());

        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        EditText height_cm = (EditText) dialog.findViewById(R.id.height_cm);
        EditText height_ft = (EditText) dialog.findViewById(R.id.height_ft);
        EditText height_inc = (EditText) dialog.findViewById(R.id.height_inch);
        LinearLayout height_ft_inch_lyt = (LinearLayout) dialog.findViewById(R.id.height_ft_inch_lyt);
        Button bt_cm = (Button) dialog.findViewById(R.id.btn_cm);
        Button bt_ftin = (Button) dialog.findViewById(R.id.btn_ftin);

        AppCompatButton btn_cancel = (AppCompatButton) dialog.findViewById(R.id.bt_cancel);
        // Cancel closes this dialog through DismissDialogListener, which gets the fragment and the
        // dialog.
        btn_cancel.setOnClickListener(new DismissDialogListener(this, dialog));

        SharedPreferences prefs = requireContext().getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
        String heightPreference = prefs.getString("heightpreference", "");

        // Refreshes heightCm from the database so the dialog starts from the stored value rather
        // than a stale field.
        loadSettings();
        if (heightPreference.equalsIgnoreCase("ftinch")) {
            // heightCm comes from the loadSettings call above. Text that is not a number makes
            // cmToFeetInches throw.
            String[] heightParts = cmToFeetInches(heightCm).split(" ", 2);
            String feet = heightParts[0];
            String inches = heightParts[1];
            // A stored empty height converts to "0 0"; in that case the fields are left blank
            // instead of showing zeros.
            if (Integer.parseInt(feet) > 0 || Integer.parseInt(inches) > 0) {
                height_ft.setText(feet);
                height_inc.setText(inches);
                // The cm field is filled too, though hidden, so switching to cm mode shows the
                // stored value.
                height_cm.setText(heightCm);
            }
            height_cm.setVisibility(View.GONE);
            height_ft_inch_lyt.setVisibility(View.VISIBLE);
            ViewCompat.setBackgroundTintList(bt_ftin, ContextCompat.getColorStateList(requireContext(), R.color.colorPrimary));
            bt_ftin.setTextColor(Color.WHITE);
            ViewCompat.setBackgroundTintList(bt_cm, ContextCompat.getColorStateList(requireContext(), R.color.white));
            bt_cm.setTextColor(Color.GRAY);
        } else {
            height_cm.setText(heightCm);
            height_cm.setText(String.valueOf(heightCm));
            height_cm.setVisibility(View.VISIBLE);
            height_ft_inch_lyt.setVisibility(View.GONE);
            ViewCompat.setBackgroundTintList(bt_cm, ContextCompat.getColorStateList(requireContext(), R.color.colorPrimary));
            bt_cm.setTextColor(Color.WHITE);
            ViewCompat.setBackgroundTintList(bt_ftin, ContextCompat.getColorStateList(requireContext(), R.color.white));
            bt_ftin.setTextColor(Color.GRAY);
        }

        // HeightCmWatcher keeps all three pending strings in step with the cm field.
        height_cm.addTextChangedListener(new HeightCmWatcher(this, height_cm));

        // Both the feet and the inches field get a watcher holding both fields, so an edit in
        // either one sees the full height.
        height_ft.addTextChangedListener(new HeightFeetInchWatcher(this, height_ft, height_inc));
        height_inc.addTextChangedListener(new HeightFeetInchWatcher(this, height_ft, height_inc));

        // Each mode button receives every view it must show, hide or recolour, so switching modes
        // needs no further lookups.
        bt_ftin.setOnClickListener(new FtInchModeListener(this, height_ft_inch_lyt, height_cm, bt_ftin, bt_cm, height_ft, height_inc));
        bt_cm.setOnClickListener(new CmModeListener(this, height_cm, height_ft_inch_lyt, bt_cm, bt_ftin, height_ft, height_inc));

        AppCompatButton submit_button = (AppCompatButton) dialog.findViewById(R.id.bt_submit);
        // HeightSaveListener gets the dialog and works from this fragment's pending fields.
        submit_button.setOnClickListener(new HeightSaveListener(this, dialog));

        dialog.show();
        // The size is set after show(). Because lp was copied from the window's own attributes,
        // only the width and height change.
        dialog.getWindow().setAttributes(lp);
    }

    //show rest dialog
    public void showRestDialog() {
        // Rest duration dialog. It works like the countdown dialog, but with its own cancel, focus
        // and save listeners.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.alertDialog);
        DialogInterface.OnCancelListener onCancelListener = new DialogCancelListener(this);
        builder.setOnCancelListener(onCancelListener);
        builder.setTitle("Set Rest duration(5 ~ 180secs)");
        final EditText input = new EditText(requireContext());
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Input is limited to three digits (0–999), so values up to 180 fit. The filter does not
        // check the 5–180 range itself.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        input.setOnFocusChangeListener(new FocusShowKeyboardListener(this, input));
        input.requestFocus();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        input.setLayoutParams(lp);
        builder.setView(input);
        DialogInterface.OnClickListener listener = new EmptyDialogListener(this);
        builder.setPositiveButton(null, listener);
        // This call replaces the earlier positive button, so OK runs SaveRestTimeListener with the
        // input field.
        builder.setPositiveButton(R.string.OK, new SaveRestTimeListener(this, input));
        builder.setNegativeButton(R.string.CANCEL, new CancelSettingsListener(this));
        builder.show();
        // As in the countdown dialog, SHOW_FORCED opens the keyboard with the dialog, and any
        // later toggle closes it.
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_settings, container, false);
        rootView = root;
        // The DAO must exist before loadSettings runs, since loadSettings reads through it.
        settingsRepository = new SettingsDao(requireContext());
        final Toolbar toolbar = root.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("SETTINGS");
        ((AppCompatActivity) this.getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
        // notificationTxt is looked up early but filled only after loadSettings has run.
        notificationTxt = (TextView) rootView.findViewById(R.id.txtNotificationTime);

        // This fills the fields that the setText calls below read, so it must stay ahead of them.
        loadSettings();

        genderTxt = root.findViewById(R.id.genderTxt);
        genderTxt.setText(gender);
        dobTxt = (TextView) root.findViewById(R.id.txtDob);
        dobTxt.setText(dob);
        heightTxt = (TextView) root.findViewById(R.id.txtHeight);

        // The same preference as in the height dialog decides whether the summary shows feet and
        // inches or centimetres.
        SharedPreferences prefs = requireContext().getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
        String heightPreference = prefs.getString("heightpreference", "");

        if (heightPreference.equalsIgnoreCase("ftinch")) {
            String[] heightParts = cmToFeetInches(heightCm).split(" ", 2);
            String feet = heightParts[0];
            String inches = heightParts[1];
            // For example, a stored height of 177.8 shows as 5' 10''.
            heightTxt.setText(feet + "' " + inches + "''");
        } else {
            // For example, 177.8 shows as "177.8 cms". A null height shows as "null cms".
            heightTxt.setText(heightCm + " cms");
        }

        trainingRestTxt = (TextView) root.findViewById(R.id.txtTrainingRest);
        // The ints are shown as plain numbers, e.g. 30.
        trainingRestTxt.setText(String.valueOf(trainingRest));
        trainingStartTxt = (TextView) root.findViewById(R.id.txtTrainingStart);
        trainingStartTxt.setText(String.valueOf(trainingStart));
        muteVoiceSwitch = root.findViewById(R.id.muteVoice);
        // parseBoolean treats anything other than "true" (in any case), including null, as false.
        muteVoiceSwitch.setChecked(Boolean.parseBoolean(muteVoiceGuide));
        muteCoachSwitch = root.findViewById(R.id.muteCoach);
        muteCoachSwitch.setChecked(Boolean.parseBoolean(muteCouchTips));
        // Shown as stored, e.g. "7 : 30", with no zero padding.
        notificationTxt.setText(notificationHr + " : " + notificationMin);
        LinearLayout gender_section = root.findViewById(R.id.gender_section);
        // All six sections share this fragment as their click listener, and onClick tells them
        // apart by view id.
        gender_section.setOnClickListener(this);
        LinearLayout dob_section = root.findViewById(R.id.dob_section);
        dob_section.setOnClickListener(this);
        LinearLayout training_rest_section = root.findViewById(R.id.training_rest_section);
        training_rest_section.setOnClickListener(this);
        LinearLayout countdown_timer_section = root.findViewById(R.id.countdown_timer_section);
        countdown_timer_section.setOnClickListener(this);
        LinearLayout height_section = root.findViewById(R.id.height_section);
        height_section.setOnClickListener(this);
        LinearLayout bt_pick_notification = root.findViewById(R.id.bt_pick_notification);
        bt_pick_notification.setOnClickListener(this);
        AppUtils.setSystemBarColor(getActivity(), R.color.grey_400);
        muteVoiceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The write goes to the newest settings row, the same row loadSettings reads.
                Integer id = settingsRepository.getLastId();
                // Calling setChecked with the state the switch already has does not fire this
                // listener again, so these calls cannot recurse.
                if (isChecked == true) {
                    muteVoiceSwitch.setChecked(true);
                    // Boolean.toString stores "true" or "false". On the next load parseBoolean
                    // turns that back into the switch state.
                    settingsRepository.updateMuteVoiceGuide((long) id, "false", Boolean.toString(isChecked));
                } else {
                    muteVoiceSwitch.setChecked(false);
                    settingsRepository.updateMuteVoiceGuide((long) id, "false", Boolean.toString(isChecked));
                }
                // Reloads so the fields match what was just written.
                loadSettings();
            }
        });

        muteCoachSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same flow as the voice switch, but for the coach tips column.
                Integer id = settingsRepository.getLastId();
                if (isChecked == true) {
                    muteCoachSwitch.setChecked(true);
                    settingsRepository.updateMuteCouchTips((long) id, "false", Boolean.toString(isChecked));
                } else {
                    muteCoachSwitch.setChecked(false);
                    settingsRepository.updateMuteCouchTips((long) id, "false", Boolean.toString(isChecked));
                }
                loadSettings();
            }
        });
        TextView privacyPolicy = root.findViewById(R.id.privacyPolicy);
        TextView disclaimer = root.findViewById(R.id.disclaimer);
        disclaimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The page opens in whatever app handles ACTION_VIEW for the link. If none does,
                // startActivity throws ActivityNotFoundException.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.publisher.example/disclaimer/"));
                startActivity(browserIntent);
            }
        });

        privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as the disclaimer link, but for the privacy page.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://sites.google.com/view/example-privacy-page"));
                startActivity(browserIntent);
            }
        });
        return root;

    }


    @Override
    public void onClick(View view) {
        // Taps from views with other ids fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.gender_section:
                showGenderDialog();
                break;

            case R.id.dob_section:
                showDatePicker();
                break;

            case R.id.training_rest_section:
                showRestDialog();
                break;

            case R.id.countdown_timer_section:
                showCountdownDialog();
                break;

            case R.id.height_section:
                showHeightDialog();
                break;

            case R.id.bt_pick_notification:
                // Builds the full-screen reminder-info dialog, which leads either to the time
                // picker or to ShareReminderInfoListener.
                final Dialog dialog = new Dialog(requireContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_info_help_remainder_time);
                dialog.setCancelable(true);
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());
                // Full-screen dialog; as with the height dialog, the size is applied after show().
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;

                Button btn_submit = (Button) dialog.findViewById(R.id.bt_ok);
                // OK dismisses this dialog and then opens the time picker.
                btn_submit.setOnClickListener(new OpenTimePickerListener(this, dialog));

                Button bt_send = (Button) dialog.findViewById(R.id.bt_send);
                // The send button gets both the fragment and the dialog.
                bt_send.setOnClickListener(new ShareReminderInfoListener(this, dialog));
                dialog.show();
                dialog.getWindow().setAttributes(lp);
                break;
        }
    }
}

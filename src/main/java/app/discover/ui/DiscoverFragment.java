/*
 * Turns a tap on a routine section into the launch of that routine's exercise list. onCreateView
 * must run first: it creates exerciseDao, which every launch method uses, and attaches one
 * listener per section that calls back into this fragment. Apart from exerciseDao, the launch
 * methods share no fields. What they hand on lives in the ID_STORAGE preferences, and each call
 * overwrites all five keys, so only the last routine chosen is kept there.
 */
package app.discover.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.dao.ExerciseDao;
import app.dao.RoutineDao;
import app.dao.SettingsDao;
import app.ui.listener.DataService;
import app.utils.AppUtils;

import com.app.simple.yoga.home.Workout.R;
import com.codemybrainsout.ratingdialog.RatingDialog;
import com.ixlevia.components.activity.article.ExercisesList;

/**
 * Discover screen with one section per routine. Each start method marks its day active, writes
 * routineId, type, dayId, routineBg and stretching to ID_STORAGE, then passes an intent for
 * ExercisesList to startActivity. These are the same keys the NormalPlanFragment day listeners write.
 */
public class DiscoverFragment extends CardFragment {
    public DataService dataService;
    public SettingsDao settingsDao;
    /**
     * Set only in onCreateView. Every launch method dereferences it, so a launch before the view
     * is created fails with a NullPointerException.
     */
    public ExerciseDao exerciseDao;
    /**
     * The inflated fragment_discover layout, which onCreateView also returns.
     */
    public View rootView;
    /**
     * The layout's toolbar, installed as the activity's support action bar in onCreateView.
     */
    public Toolbar toolbar;
    /**
     * The support action bar that wraps toolbar; its title is cleared and its home button enabled.
     */
    public ActionBar actionBar;

    /**
     * Launches routine 1545 with day 2282 and stores whatever stretching string the caller passes.
     * In every launch method here, dayId is routineId plus 737, for example 1545 + 737 = 2282.
     */
    public void startArmBeginner(String stretching) {
        // The ids go to the DAO as strings, the same string values that are then stored under
        // routineId and dayId.
        this.exerciseDao.updateRecordStatusByDay("1545", "2282", "active");
        // The intent carries no extras, so the routine choice travels to ExercisesList only
        // through the ID_STORAGE values written below.
        Intent intent = new Intent(requireContext(), ExercisesList.class);
        // Every launch method opens the same private ID_STORAGE file, so each call replaces the
        // values left by the previous one.
        SharedPreferences.Editor edit = requireContext().getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE).edit();
        edit.putString("routineId", "1545");
        edit.putString("type", "ARM BEGINNER");
        edit.putString("dayId", "2282");
        edit.putString("routineBg", "arm_beginner");
        edit.putString("stretching", stretching);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so readers in this process see the new values before startActivity runs.
        edit.apply();
        // The order is day status first, then preferences, then the launch. requireContext() above
        // throws IllegalStateException if the fragment is detached, so this must run while it is
        // attached.
        startActivity(intent);
    }

    /**
     * Same steps as startArmBeginner, for routine 1546 and day 2283; the caller's stretching
     * string is stored unchanged.
     */
    public void startArmIntermediate(String stretching) {
        this.exerciseDao.updateRecordStatusByDay("1546", "2283", "active");
        Intent intent = new Intent(requireContext(), ExercisesList.class);
        SharedPreferences.Editor edit = requireContext().getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE).edit();
        edit.putString("routineId", "1546");
        edit.putString("type", "ARM INTERMEDIATE");
        edit.putString("dayId", "2283");
        edit.putString("routineBg", "arm_intermediate");
        edit.putString("stretching", stretching);
        edit.apply();
        startActivity(intent);
    }

    /**
     * Routine 1544, day 2281. Like the other full body and arm methods, it takes its stretching
     * value from the caller instead of fixing it.
     */
    public void startFullBodyAdvance(String stretching) {
        this.exerciseDao.updateRecordStatusByDay("1544", "2281", "active");
        Intent intent = new Intent(requireContext(), ExercisesList.class);
        SharedPreferences.Editor edit = requireContext().getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE).edit();
        edit.putString("routineId", "1544");
        edit.putString("type", "FULL BODY ADVANCE");
        edit.putString("dayId", "2281");
        edit.putString("routineBg", "full_body_advance");
        edit.putString("stretching", stretching);
        edit.apply();
        startActivity(intent);
    }

    /**
     * FullBodyBeginnerClickListener calls this with "yes" or "no" after its prompt.
     */
    public void startFullBodyBeginner(String stretching) {
        // Day 2279 of routine 1542 is the one flagged active; the remaining steps match
        // startArmBeginner.
        this.exerciseDao.updateRecordStatusByDay("1542", "2279", "active");
        Intent intent = new Intent(requireContext(), ExercisesList.class);
        SharedPreferences.Editor edit = requireContext().getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE).edit();
        edit.putString("routineId", "1542");
        edit.putString("type", "FULL BODY BEGINNER");
        edit.putString("dayId", "2279");
        edit.putString("routineBg", "full_body_beginner");
        edit.putString("stretching", stretching);
        edit.apply();
        startActivity(intent);
    }

    /**
     * Routine 1543, day 2280. The type label is stored in mixed case as Full Body Intermediate,
     * unlike the upper-case labels of its neighbours, so anything comparing type must use this
     * exact spelling.
     */
    public void startFullBodyIntermediate(String stretching) {
        this.exerciseDao.updateRecordStatusByDay("1543", "2280", "active");
        Intent intent = new Intent(requireContext(), ExercisesList.class);
        SharedPreferences.Editor edit = requireContext().getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE).edit();
        edit.putString("routineId", "1543");
        edit.putString("type", "Full Body Intermediate");
        edit.putString("dayId", "2280");
        edit.putString("routineBg", "full_body_intermediate");
        edit.putString("stretching", stretching);
        edit.apply();
        startActivity(intent);
    }

    /**
     * Takes no argument, and stretching is always stored as yes. Like every method without a
     * stretching parameter, it needs no answer from the caller. Routine 1537, day 2274.
     */
    public void startFullBodyStretching() {
        this.exerciseDao.updateRecordStatusByDay("1537", "2274", "active");
        Intent intent = new Intent(requireContext(), ExercisesList.class);
        SharedPreferences.Editor edit = requireContext().getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE).edit();
        edit.putString("routineId", "1537");
        edit.putString("type", "FULL BODY STRETCHING");
        edit.putString("dayId", "2274");
        edit.putString("routineBg", "full_body_stretching");
        edit.putString("stretching", "yes");
        edit.apply();
        startActivity(intent);
    }

    /**
     * Routine 1540 with day 2277; the steps are the same as the other fixed methods, with
     * stretching forced to yes.
     */
    public void startKneePainRelief() {
        this.exerciseDao.updateRecordStatusByDay("1540", "2277", "active");
        Intent intent = new Intent(requireContext(), ExercisesList.class);
        SharedPreferences.Editor edit = requireContext().getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE).edit();
        edit.putString("routineId", "1540");
        edit.putString("type", "KNEE PAIN RELIEF");
        edit.putString("dayId", "2277");
        edit.putString("routineBg", "knee_pain_relief");
        edit.putString("stretching", "yes");
        edit.apply();
        startActivity(intent);
    }

    /**
     * Routine 1539, day 2276. The stored type and routineBg say reliever while the method name
     * says relief; the stored strings are what reach ID_STORAGE.
     */
    public void startLowerBackPainRelief() {
        this.exerciseDao.updateRecordStatusByDay("1539", "2276", "active");
        Intent intent = new Intent(requireContext(), ExercisesList.class);
        SharedPreferences.Editor edit = requireContext().getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE).edit();
        edit.putString("routineId", "1539");
        edit.putString("type", "LOWER BACK PAIN RELIEVER");
        edit.putString("dayId", "2276");
        edit.putString("routineBg", "lower_back_pain_reliever");
        edit.putString("stretching", "yes");
        edit.apply();
        startActivity(intent);
    }

    /**
     * Routine 1536, day 2273, stretching yes. Its routineBg, morning_routine, is the lower-case,
     * underscored form of its type label.
     */
    public void startMorningRoutine() {
        this.exerciseDao.updateRecordStatusByDay("1536", "2273", "active");
        Intent intent = new Intent(requireContext(), ExercisesList.class);
        SharedPreferences.Editor edit = requireContext().getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE).edit();
        edit.putString("routineId", "1536");
        edit.putString("type", "MORNING ROUTINE");
        edit.putString("dayId", "2273");
        edit.putString("routineBg", "morning_routine");
        edit.putString("stretching", "yes");
        edit.apply();
        startActivity(intent);
    }

    /**
     * Routine 1541, day 2278. PostureClickListener calls this with no arguments, so stretching is
     * fixed at yes here.
     */
    public void startPostureCorrection() {
        this.exerciseDao.updateRecordStatusByDay("1541", "2278", "active");
        Intent intent = new Intent(requireContext(), ExercisesList.class);
        SharedPreferences.Editor edit = requireContext().getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE).edit();
        edit.putString("routineId", "1541");
        edit.putString("type", "POSTURE CORRECTION");
        edit.putString("dayId", "2278");
        edit.putString("routineBg", "posture_correction");
        edit.putString("stretching", "yes");
        edit.apply();
        startActivity(intent);
    }

    /**
     * Routine 1534, day 2271 (1534 + 737), with stretching stored as yes.
     */
    public void startPreExerciseStretching() {
        this.exerciseDao.updateRecordStatusByDay("1534", "2271", "active");
        Intent intent = new Intent(requireContext(), ExercisesList.class);
        SharedPreferences.Editor edit = requireContext().getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE).edit();
        edit.putString("routineId", "1534");
        edit.putString("type", "PRE EXERCISE STRETCHING");
        edit.putString("dayId", "2271");
        edit.putString("routineBg", "pre_exercise_stretching");
        edit.putString("stretching", "yes");
        edit.apply();
        startActivity(intent);
    }

    /**
     * Routine 1538, day 2275. Its routineBg, stretching_and_exercises_for_office, is longer than
     * its type label; both are stored exactly as written.
     */
    public void startOfficeStretching() {
        this.exerciseDao.updateRecordStatusByDay("1538", "2275", "active");
        Intent intent = new Intent(requireContext(), ExercisesList.class);
        SharedPreferences.Editor edit = requireContext().getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE).edit();
        edit.putString("routineId", "1538");
        edit.putString("type", "STRETCHING FOR OFFICE");
        edit.putString("dayId", "2275");
        edit.putString("routineBg", "stretching_and_exercises_for_office");
        edit.putString("stretching", "yes");
        edit.apply();
        startActivity(intent);
    }

    /**
     * Routine 1535, day 2272, stored with stretching yes like the other methods without a
     * stretching parameter.
     */
    public void startYogaForBeginners() {
        this.exerciseDao.updateRecordStatusByDay("1535", "2272", "active");
        Intent intent = new Intent(requireContext(), ExercisesList.class);
        SharedPreferences.Editor edit = requireContext().getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE).edit();
        edit.putString("routineId", "1535");
        edit.putString("type", "YOGA FOR BEGINNERS");
        edit.putString("dayId", "2272");
        edit.putString("routineBg", "yoga_for_beginners");
        edit.putString("stretching", "yes");
        edit.apply();
        startActivity(intent);
    }

    /**
     * Routine 1530, day 2267, stretching yes; it has the highest id of the three abs routines.
     */
    public void absAdvanceClick(View view) {
        this.exerciseDao.updateRecordStatusByDay("1530", "2267", "active");
        Intent intent = new Intent(requireContext(), ExercisesList.class);
        SharedPreferences.Editor edit = requireContext().getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE).edit();
        edit.putString("routineId", "1530");
        edit.putString("type", "ABS ADVANCE");
        edit.putString("dayId", "2267");
        edit.putString("routineBg", "abs_advance");
        edit.putString("stretching", "yes");
        edit.apply();
        startActivity(intent);
    }

    /**
     * Routine 1528, day 2265, the lowest routine id of all the launch methods here. Its type is
     * stored in mixed case as Abs beginner.
     */
    public void absBeginnerClick(View view) {
        this.exerciseDao.updateRecordStatusByDay("1528", "2265", "active");
        Intent intent = new Intent(requireContext(), ExercisesList.class);
        SharedPreferences.Editor edit = requireContext().getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE).edit();
        edit.putString("routineId", "1528");
        edit.putString("type", "Abs beginner");
        edit.putString("dayId", "2265");
        edit.putString("routineBg", "abs_beginner");
        edit.putString("stretching", "yes");
        edit.apply();
        startActivity(intent);
    }

    /**
     * Routine 1529, day 2266: the abs routine between 1528, used by absBeginnerClick, and 1530,
     * used by absAdvanceClick.
     */
    public void absInterClick(View view) {
        this.exerciseDao.updateRecordStatusByDay("1529", "2266", "active");
        Intent intent = new Intent(requireContext(), ExercisesList.class);
        SharedPreferences.Editor edit = requireContext().getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE).edit();
        edit.putString("routineId", "1529");
        edit.putString("type", "ABS INTERMEDIATE");
        edit.putString("dayId", "2266");
        edit.putString("routineBg", "abs_intermediate");
        edit.putString("stretching", "yes");
        edit.apply();
        startActivity(intent);
    }

    /**
     * Routine 1532, day 2269. The stored type, Stay In Shape, is shorter than its routineBg,
     * stay_in_shape_at_home; each is written exactly as given.
     */
    public void beInShapeClick(View view) {
        this.exerciseDao.updateRecordStatusByDay("1532", "2269", "active");
        Intent intent = new Intent(requireContext(), ExercisesList.class);
        SharedPreferences.Editor edit = requireContext().getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE).edit();
        edit.putString("routineId", "1532");
        edit.putString("type", "Stay In Shape");
        edit.putString("dayId", "2269");
        edit.putString("routineBg", "stay_in_shape_at_home");
        edit.putString("stretching", "yes");
        edit.apply();
        startActivity(intent);
    }

    /**
     * Routine 1531, day 2268 (1531 + 737), with stretching fixed at yes.
     */
    public void immBoosterClick(View view) {
        this.exerciseDao.updateRecordStatusByDay("1531", "2268", "active");
        Intent intent = new Intent(requireContext(), ExercisesList.class);
        SharedPreferences.Editor edit = requireContext().getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE).edit();
        edit.putString("routineId", "1531");
        edit.putString("type", "Immunity Booster");
        edit.putString("dayId", "2268");
        edit.putString("routineBg", "immunity_booster_workouts");
        edit.putString("stretching", "yes");
        edit.apply();
        startActivity(intent);
    }

    /**
     * Nothing checks or limits the answer passed in: whatever string is passed, "no" included, is
     * stored under "stretching".
     */
    public void startArmAdvance(String stretching) {
        // Routine 1547, day 2284, the highest ids of all the launch methods; it flags that day
        // active before storing the caller's answer.
        this.exerciseDao.updateRecordStatusByDay("1547", "2284", "active");
        Intent intent = new Intent(requireContext(), ExercisesList.class);
        SharedPreferences.Editor edit = requireContext().getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE).edit();
        edit.putString("routineId", "1547");
        edit.putString("type", "ARM ADVANCE");
        edit.putString("dayId", "2284");
        edit.putString("routineBg", "arm_advance");
        edit.putString("stretching", stretching);
        edit.apply();
        startActivity(intent);
    }

    /**
     * Builds the screen. It inflates the layout, creates the DAOs, shows the RatingDialog, wires one
     * click listener per routine section and installs the toolbar.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment adds the returned view to its container
        // itself; attaching it here as well would give the view two parents.
        View root = layoutInflater.inflate(R.layout.fragment_discover, viewGroup, false);
        this.rootView = root;
        this.dataService = AppUtils.getClient().create(DataService.class);
        // The DAOs are rebuilt with the fragment's context each time the view is created;
        // exerciseDao must exist before any section click reaches a launch method.
        this.exerciseDao = new ExerciseDao(requireContext());
        this.settingsDao = new SettingsDao(requireContext());
        new RoutineDao(requireContext());
        this.settingsDao.hasSettings();
        // Built and shown on every view creation. Whether it actually appears, and where a rating
        // leads, is left to the rating library, configured with session(7) and threshold(3.0f).
        new RatingDialog.Builder(requireContext()).threshold(3.0f).session(7)
                .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
            @Override
            public void onFormSubmitted(String feedback) {
            }
        }).build().show();
        // Each cast assumes fragment_discover declares these ids as RelativeLayout views. An id
        // missing from the layout yields null, and the matching setOnClickListener call then
        // fails.
        RelativeLayout immunityBoosterSection = (RelativeLayout) root.findViewById(R.id.immunity_booster_section);
        RelativeLayout stayInShapeSection = (RelativeLayout) root.findViewById(R.id.stay_in_shape_at_home_section);
        RelativeLayout absBeginnerSection = (RelativeLayout) root.findViewById(R.id.abs_beginner_section);
        RelativeLayout absIntermediateSection = (RelativeLayout) root.findViewById(R.id.abs_intermediate_section);
        RelativeLayout absAdvanceSection = (RelativeLayout) root.findViewById(R.id.abs_advance_section);
        RelativeLayout preExerciseSection = (RelativeLayout) root.findViewById(R.id.pre_exercise_section);
        RelativeLayout yogaForBeginnersSection = (RelativeLayout) root.findViewById(R.id.yoga_for_begineer_section);
        RelativeLayout morningRoutineSection = (RelativeLayout) root.findViewById(R.id.morning_routine_section);
        RelativeLayout fullBodyStretchingSection = (RelativeLayout) root.findViewById(R.id.full_body_stretching_section);
        RelativeLayout officeStretchingSection = (RelativeLayout) root.findViewById(R.id.stretching_exercises_office_section);
        RelativeLayout lowerBackPainSection = (RelativeLayout) root.findViewById(R.id.lower_back_pain_reliever_section);
        RelativeLayout kneePainSection = (RelativeLayout) root.findViewById(R.id.knee_pain_relief_section);
        RelativeLayout postureSection = (RelativeLayout) root.findViewById(R.id.posture_correction_section);
        RelativeLayout fullBodyBeginnerSection = (RelativeLayout) root.findViewById(R.id.fullbody_beginner_section);
        RelativeLayout armBeginnerSection = (RelativeLayout) root.findViewById(R.id.arm_beginner_section);
        RelativeLayout fullBodyIntermediateSection = (RelativeLayout) root.findViewById(R.id.fullbody_intermediate_section);
        RelativeLayout armIntermediateSection = (RelativeLayout) root.findViewById(R.id.arm_intermediate_section);
        RelativeLayout fullBodyAdvanceSection = (RelativeLayout) root.findViewById(R.id.fullbody_advance_section);
        RelativeLayout armAdvanceSection = (RelativeLayout) root.findViewById(R.id.arm_advance_section);
        // Each section has its own listener, named for its routine. The full body and arm
        // listeners first ask about stretching in a yes or no prompt; the other sections start
        // their routine at once.
        absBeginnerSection.setOnClickListener(new AbsBeginnerClickListener(this));
        absIntermediateSection.setOnClickListener(new AbsIntermediateClickListener(this));
        absAdvanceSection.setOnClickListener(new AbsAdvanceClickListener(this));
        immunityBoosterSection.setOnClickListener(new ImmBoosterClickListener(this));
        stayInShapeSection.setOnClickListener(new BeInShapeClickListener(this));
        preExerciseSection.setOnClickListener(new PreExerciseClickListener(this));
        yogaForBeginnersSection.setOnClickListener(new YogaForBeginnersClickListener(this));
        morningRoutineSection.setOnClickListener(new MorningRoutineClickListener(this));
        fullBodyStretchingSection.setOnClickListener(new FullBodyStretchingClickListener(this));
        officeStretchingSection.setOnClickListener(new OfficeStretchingClickListener(this));
        lowerBackPainSection.setOnClickListener(new LowerBackPainClickListener(this));
        kneePainSection.setOnClickListener(new KneePainClickListener(this));
        postureSection.setOnClickListener(new PostureClickListener(this));
        fullBodyBeginnerSection.setOnClickListener(new FullBodyBeginnerClickListener(this));
        armBeginnerSection.setOnClickListener(new ArmBeginnerClickListener(this));
        fullBodyIntermediateSection.setOnClickListener(new FullBodyIntermediateClickListener(this));
        armIntermediateSection.setOnClickListener(new ArmIntermediateClickListener(this));
        fullBodyAdvanceSection.setOnClickListener(new FullBodyAdvanceClickListener(this));
        // The 19 sections each get their own listener object, and every one holds this same
        // fragment.
        armAdvanceSection.setOnClickListener(new ArmAdvanceClickListener(this));
        // setSupportActionBar must come before getSupportActionBar so that the bar fetched next
        // wraps this toolbar. Both casts require the host activity to be an AppCompatActivity.
        this.toolbar = (Toolbar) root.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(this.toolbar);
        ActionBar supportBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        this.actionBar = supportBar;
        // Up navigation is off while the home button stays enabled, and the empty title leaves the
        // toolbar with no title text.
        supportBar.setDisplayHomeAsUpEnabled(false);
        this.actionBar.setHomeButtonEnabled(true);
        this.actionBar.setTitle("");
        AppUtils.setupActivity(getActivity());
        // Returns the same view that was stored in rootView at the start of this method.
        return this.rootView;
    }
}

/*
 * Lists the days of routine "1000000" with a placeholder shown when there are none, and offers a
 * dialog to add a day. onCreateView opens the DAOs, builds the list adapter and attaches its open
 * and menu listeners, each given this fragment so it can reach its fields. onResume reloads the
 * days and hands them to the adapter, so changes made elsewhere appear on return. The `days` field
 * is shared with updateNoResultVisibility, so it must be reassigned before that method runs.
 */
package app.discover.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.simple.yoga.home.Workout.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.ixlevia.components.model.DaysDetails;

import app.dao.DaysDao;
import app.dao.ExerciseDao;
import app.dao.MenuExerciseDao;
import app.workout.adapter.DaysPlanAdapter;
import app.utils.AppUtils;

import java.util.LinkedList;

public class CustomExerciseFragment extends CardFragment {
    public static final int DEFAULT_VALUE = 0;
    public RecyclerView recyclerView;
    public ExerciseDao exerciseDao;
    public DaysDao daysDao;
    public ImageView bgImage;
    public DaysPlanAdapter adapter;
    public RelativeLayout noResultLayout;
    public LinkedList<DaysDetails> days = new LinkedList<>();
    public View bottomSheet;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_custom_exercise, container, false);
        cardView = v.findViewById(R.id.cardView);
        // Maximum elevation is four times the current elevation, for example 4 becomes 16.
        cardView.setMaxCardElevation(cardView.getCardElevation() * 4);
        noResultLayout = v.findViewById(R.id.noresult_lyt);
        // Resizing the window for the soft keyboard keeps the dialog's text field visible while
        // typing.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        daysDao = new DaysDao(requireContext());
        exerciseDao = new ExerciseDao(requireContext());
        new MenuExerciseDao(requireContext());
        recyclerView = v.findViewById(R.id.recyclerView);
        bgImage = v.findViewById(R.id.image_title_bg);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        bottomSheet = v.findViewById(R.id.bottom_sheet_add_days);
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);

        daysDao.getCompletionPercent("1000000");


        days = daysDao.getDaysByRoutine("1000000");
        updateNoResultVisibility();
        recyclerView.setHasFixedSize(true);
        // The cache is sized from the list as first loaded and is not resized when onResume
        // reloads the days.
        recyclerView.setItemViewCacheSize(days.size());
        AppUtils.loadImage(getActivity(),bgImage,"leg_workout_customize");
        adapter = new DaysPlanAdapter(getActivity(), days, 0);
        recyclerView.setAdapter(adapter);
        adapter.listener = new CustomExercisesOpenListener(this);
        adapter.menuListener = new PlanItemListener(this);

        ExtendedFloatingActionButton planFab = v.findViewById(R.id.add_exercise_extended_fab);
        planFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(requireContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_add_days);
                dialog.setCancelable(true);
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                // Starts from the window's current attributes, so only width and height change
                // when applied.
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                final EditText et_text = dialog.findViewById(R.id.et_day_post);
                AppCompatButton bt_close = dialog.findViewById(R.id.bt_cancel);
                bt_close.setOnClickListener(new ExitDialogListener(CustomExerciseFragment.this, dialog));
                AppCompatButton bt_submit = dialog.findViewById(R.id.bt_submit);
                // The submit listener receives the text field and the dialog, and reads the new
                // day from that field.
                bt_submit.setOnClickListener(new CreatePlanListener(CustomExerciseFragment.this, et_text, dialog));
                // show dialog on screen
                dialog.show();
                // The attributes are applied after show, once the dialog's window has been shown.
                dialog.getWindow().setAttributes(lp);
            }
        });
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreateView, so on first display the days are loaded
        // twice.
        days = daysDao.getDaysByRoutine("1000000");
        updateNoResultVisibility();
        adapter.replaceDays(days);
        daysDao.getCompletionPercent("1000000");
    }

    /**
     * Placeholder is visible only while the list is empty.
     */
    public final void updateNoResultVisibility() {
        if (days.size() < 1)
            noResultLayout.setVisibility(View.VISIBLE);
        else
            noResultLayout.setVisibility(View.GONE);
    }
}

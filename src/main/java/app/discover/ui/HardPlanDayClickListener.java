/*
 * Reacts to a tap on a day row of the hard plan. It always marks the day active through
 * exerciseDao first. It then either opens the stretching prompt, served by
 * HardPlanStartYesListener and HardPlanStartNoListener, or flips the break day's stored status.
 * Each branch returns on its own, so exactly one path runs per tap. A flip switches the row's
 * icons, writes through daysDao and reloads fragment.days into the adapter.
 */
package app.discover.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import app.workout.adapter.EasyPlanAdapter;
import com.app.simple.yoga.home.Workout.R;
import com.ixlevia.components.model.DaysDetails;

/**
 * Handles clicks on rows in {@link HardPlanFragment}.
 *
 * <p>Rows with more than one exercise raise a dialog asking whether to include stretching; other
 * rows toggle the break day between completed and not completed.
 */
public class HardPlanDayClickListener implements EasyPlanAdapter.EasyPlanListener {
    public final HardPlanFragment fragment;

    public HardPlanDayClickListener(HardPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, DaysDetails day, int position) {
        // Every click first marks the day's record "active", including clicks that only toggle a
        // break day.
        fragment.exerciseDao.updateRecordStatusByDay(day.routineId, day.dayId, "active");
        // Parses totalCount as an int, so a null or non-numeric count throws here. Counts above
        // one open the stretching choice.
        if (Integer.parseInt(day.totalCount) > 1) {
            // For example, totalCount "4" opens this prompt, while "1" or "0" goes on to the
            // break-day toggle.
            final Dialog dialog = new Dialog(fragment.requireContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_header_confirm_polygon);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);

            Button btYes = dialog.findViewById(R.id.bt_yes);
            // Both button listeners share this dialog and day; each hides the dialog, stores the
            // day in ID_STORAGE and starts ExercisesList.
            btYes.setOnClickListener(new HardPlanStartYesListener(fragment, dialog, day));

            Button btNo = dialog.findViewById(R.id.bt_no);
            btNo.setOnClickListener(new HardPlanStartNoListener(fragment, dialog, day));
            dialog.show();
            // Returns early so the break-day toggle below does not also run.
            return;
        }
        // The status is compared ignoring case. A null status would throw here.
        if (day.breakDayCompleteStatus.equalsIgnoreCase("completed")) {
            // A completed break day is switched back: the checked icon is hidden and the cup icon
            // is shown again.
            v.findViewById(R.id.bt_checked).setVisibility(View.GONE);
            v.findViewById(R.id.bt_cup).setVisibility(View.VISIBLE);

            fragment.daysDao.updateBreakDayStatus(day.dId, "notcompleted");
            // Reloads the rows after the write so days and the adapter show the saved status.
            // The key "1559" is used for both reloads.
            fragment.days = fragment.daysDao.getDaysByRoutine("1559");
            fragment.adapter.replaceDays(fragment.days);
            return;
        }
        // Reached for any status other than "completed"; this branch changes only the two icons,
        // and the day name's paint flags are left as they are.
        v.findViewById(R.id.bt_cup).setVisibility(View.GONE);
        v.findViewById(R.id.bt_checked).setVisibility(View.VISIBLE);

        // The write comes before the reload, so getDaysByRoutine already returns the new
        // "completed" status for this row.
        fragment.daysDao.updateBreakDayStatus(day.dId, "completed");
        fragment.days = fragment.daysDao.getDaysByRoutine("1559");
        fragment.adapter.replaceDays(fragment.days);
    }
}

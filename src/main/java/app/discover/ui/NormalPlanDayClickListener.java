/*
 * Reacts to a tap on a day row in the normal plan list. Every tap first marks the day active
 * through the fragment's exerciseDao. A day with more than one exercise then gets a stretching
 * prompt; its yes and no handlers write ID_STORAGE and open the exercise list. Any other day has
 * its break-day status flipped through daysDao, after which the fragment's days list and adapter
 * are replaced with fresh data. The fragment must already have exerciseDao, daysDao and adapter
 * set, and its onCreateView does this before installing the listener.
 */
package app.discover.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.app.simple.yoga.home.Workout.R;
import com.ixlevia.components.model.DaysDetails;

import app.workout.adapter.EasyPlanAdapter;

/**
 * Click handler for a day row in NormalPlanFragment's plan list. It branches on the day's exercise
 * count.
 */
public class NormalPlanDayClickListener implements EasyPlanAdapter.EasyPlanListener {
    /**
     * The fragment supplies the DAOs, the adapter and the days list that this listener replaces.
     */
    public final NormalPlanFragment fragment;

    public NormalPlanDayClickListener(NormalPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, DaysDetails item, int position) {
        // The day is marked active before branching, so a break day is marked active as well.
        fragment.exerciseDao.updateRecordStatusByDay(item.routineId, item.dayId, "active");
        // totalCount is text parsed as an int. A count of 1 or less falls through to the break-day
        // toggle.
        if (Integer.parseInt(item.totalCount) > 1) {
            // Several exercises: ask whether to include stretching before starting
            Dialog dialog = new Dialog(fragment.requireContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The dialog layout must contain buttons with ids bt_yes and bt_no, since both are
            // cast to Button and wired below.
            dialog.setContentView(R.layout.dialog_header_confirm_polygon);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // This later setCancelable(true) is the one that takes effect, so Back closes the
            // prompt while outside taps stay ignored.
            dialog.setCancelable(true);
            ((Button) dialog.findViewById(R.id.bt_yes)).setOnClickListener(new NormalPlanStartYesListener(fragment, dialog, item));
            ((Button) dialog.findViewById(R.id.bt_no)).setOnClickListener(new NormalPlanStartNoListener(fragment, dialog, item));
            dialog.show();
        } else {
            // Toggle the completed state of a break day and refresh the list
            if (item.breakDayCompleteStatus.equalsIgnoreCase("completed")) {
                // The row's icons are swapped at once. The status is then saved, and the list is
                // reloaded and handed to the adapter so the rows follow what was stored.
                v.findViewById(R.id.bt_checked).setVisibility(View.GONE);
                v.findViewById(R.id.bt_cup).setVisibility(View.VISIBLE);
                // The status is written by dId, the day row's own id, rather than by dayId.
                fragment.daysDao.updateBreakDayStatus(item.dId, "notcompleted");
                // Both branches reload with the same fixed getDaysByRoutine key.
                fragment.days = fragment.daysDao.getDaysByRoutine("1558");
                fragment.adapter.replaceDays(fragment.days);
            } else {
                v.findViewById(R.id.bt_cup).setVisibility(View.GONE);
                v.findViewById(R.id.bt_checked).setVisibility(View.VISIBLE);
                fragment.daysDao.updateBreakDayStatus(item.dId, "completed");
                fragment.days = fragment.daysDao.getDaysByRoutine("1558");
                fragment.adapter.replaceDays(fragment.days);
            }
        }
    }
}

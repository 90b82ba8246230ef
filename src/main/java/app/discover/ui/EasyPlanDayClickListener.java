/*
 * Reacts to a tap on a day row of the easy plan. It always marks the day active through
 * exerciseDao first. It then either shows the stretching prompt, whose buttons are
 * EasyPlanStartYesListener and EasyPlanStartNoListener, or flips the break day's stored status. A
 * break-day flip switches the row's icons directly, writes the new status through daysDao, and
 * reloads the list into fragment.days and the adapter, so after a flip the fragment holds what the
 * store returns.
 */
package app.discover.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.workout.adapter.EasyPlanAdapter;
import com.app.simple.yoga.home.Workout.R;
import com.ixlevia.components.model.DaysDetails;

/**
 * Handles clicks on rows in {@link EasyPlanFragment}.
 *
 * <p>Rows with more than one exercise show a dialog asking whether to include stretching; other
 * rows toggle the break day between completed and not completed.
 */
public class EasyPlanDayClickListener implements EasyPlanAdapter.EasyPlanListener {
    /**
     * Its DAOs, days list and adapter are read and replaced on every click.
     */
    public final EasyPlanFragment fragment;

    public EasyPlanDayClickListener(EasyPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, DaysDetails day, int position) {
        // Every click first marks the day's record "active", including clicks that only toggle a
        // break day.
        fragment.exerciseDao.updateRecordStatusByDay(day.routineId, day.dayId, "active");
        // Parses totalCount as an int, so a null or non-numeric count throws here. Counts above
        // one open the stretching choice; all others toggle the break day.
        if (Integer.parseInt(day.totalCount) > 1) {
            // For example, totalCount "3" reaches this prompt, while "1" or "0" is handled as a
            // break day below.
            final Dialog dialog = new Dialog(fragment.requireContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_header_confirm_polygon);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // A transparent window background leaves only the layout's own drawing visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);

            Button btYes = dialog.findViewById(R.id.bt_yes);
            // The same dialog and day go to both button listeners; each one hides the dialog and
            // starts ExercisesList for this day.
            btYes.setOnClickListener(new EasyPlanStartYesListener(fragment, dialog, day));

            Button btNo = dialog.findViewById(R.id.bt_no);
            btNo.setOnClickListener(new EasyPlanStartNoListener(fragment, dialog, day));
            dialog.show();
        } else if (day.breakDayCompleteStatus.equalsIgnoreCase("completed")) {
            // The icons are switched on the tapped row v straight away; the reload after the write
            // then gives the adapter the stored rows.
            v.findViewById(R.id.bt_checked).setVisibility(View.GONE);
            v.findViewById(R.id.bt_cup).setVisibility(View.VISIBLE);
            fragment.daysDao.updateBreakDayStatus(day.dId, "notcompleted");

            // Reloads the rows from the store after the write, so days and the adapter show the
            // saved status. The "1557" key must match the one EasyPlanFragment loads.
            fragment.days = fragment.daysDao.getDaysByRoutine("1557");
            fragment.adapter.replaceDays(fragment.days);
        } else {
            v.findViewById(R.id.bt_cup).setVisibility(View.GONE);
            v.findViewById(R.id.bt_checked).setVisibility(View.VISIBLE);
            TextView dayName = (TextView) v.findViewById(R.id.dayName);
            // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the TextView's other paint flags as they were.
            dayName.setPaintFlags(dayName.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            fragment.daysDao.updateBreakDayStatus(day.dId, "completed");

            fragment.days = fragment.daysDao.getDaysByRoutine("1557");
            fragment.adapter.replaceDays(fragment.days);
        }
    }
}

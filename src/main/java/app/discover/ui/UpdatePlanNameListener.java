package app.discover.ui;

import android.app.Dialog;
import android.database.DatabaseUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.dao.DaysDao;
import com.ixlevia.components.model.DaysDetails;

/**
 * Renames an existing custom plan from the edit dialog in {@link CustomExerciseFragment}.
 *
 * <p>Updates the day name for the row identified by {@link DaysDetails#dId}, refreshes the
 * adapter, shows a confirmation message, and dismisses the dialog. Blank names show a short
 * warning toast instead.
 */
public class UpdatePlanNameListener implements View.OnClickListener {
    public final CustomExerciseFragment host;
    public final EditText input;
    public final DaysDetails details;
    public final Dialog dialog;

    public UpdatePlanNameListener(CustomExerciseFragment host, EditText input, DaysDetails details, Dialog dialog) {
        this.host = host;
        this.input = input;
        this.details = details;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        DatabaseUtils.queryNumEntries(host.daysDao.database, "daysdetails");
        host.daysDao.getMaxDayId().intValue();
        host.daysDao.countByRoutine(Integer.parseInt("1000000"));
        // Blank or whitespace-only names only show a toast. The dialog stays open so another name
        // can be typed.
        if (input.getText().toString().trim().isEmpty()) {
            Toast.makeText(host.requireContext(), "Please enter name", Toast.LENGTH_SHORT).show();
        } else {
            // dId is concatenated into the statement. A null id becomes "_id = null", which
            // matches no row.
            Long planId = details.dId;
            DaysDao daysDao = host.daysDao;
            String name = input.getText().toString().trim();
            // The name is bound as an argument so quotes in it cannot break the statement
            daysDao.database.execSQL("UPDATE daysdetails SET day_name=? WHERE _id = " + planId, new Object[]{name});
            // Reloads from the store before replaceDays, so the adapter shows the saved name.
            host.days = host.daysDao.getDaysByRoutine("1000000");
            Toast.makeText(host.requireContext(), "Updated successfully", Toast.LENGTH_SHORT).show();
            host.adapter.replaceDays(host.days);
            dialog.dismiss();
        }
    }
}
